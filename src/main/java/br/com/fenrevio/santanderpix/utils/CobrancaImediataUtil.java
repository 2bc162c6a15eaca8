/*
 * Builds Pix transaction ids from the charge amount in cents, the due date as ddMMyyyy and a file
 * number, right-padded with zeros to 30 characters.
 */
package br.com.fenrevio.santanderpix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class CobrancaImediataUtil {
	
	/**
	 * Example: valor 12.345 rounds 1234.5 to 1235, then eight date digits, then cgArqNro 7, giving
	 * 13 characters plus 17 zeros. Any null argument yields an empty string. rightPad never
	 * shortens ids longer than 30.
	 */
	public static String gerarTxId(Double valor, Date dataDeVencimento, Integer cgArqNro) {
		try {
			String txId = String.valueOf(Math.round(valor * 100)) 
					+ new SimpleDateFormat("ddMMyyyy").format(dataDeVencimento)
					+ cgArqNro.toString();
			return StringUtils.rightPad(txId, 30, '0');
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Same as gerarTxId, with a random value from 0 to 999999998 appended.
	 */
	public static String gerarTxIdAleatorio(Double valor, Date dataDeVencimento, Integer cgArqNro) {
		try {
			String txId = String.valueOf(Math.round(valor * 100)) 
					+ new SimpleDateFormat("ddMMyyyy").format(dataDeVencimento)
					+ cgArqNro.toString()
					+ new Random().nextInt(999999999);
			return StringUtils.rightPad(txId, 30, '0');
		} catch (Exception e) {
			return "";
		}
	}
	
	public static void main(String[] args) {
		Integer valor = new Random().nextInt(999999999);
		System.out.println(valor.toString());
		System.out.println(valor.toString().length());
	}

}
