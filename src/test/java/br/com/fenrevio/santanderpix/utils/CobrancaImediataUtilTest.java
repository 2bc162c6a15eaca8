/*
 * Checks the txId strings built from an amount, a due date and a number.
 */
package br.com.fenrevio.santanderpix.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class CobrancaImediataUtilTest {

	private Date vencimento() throws Exception {
		return new SimpleDateFormat("dd/MM/yyyy").parse("25/12/2026");
	}

	@Test
	void gerarTxIdArredondaCentavos() throws Exception {
		// In double arithmetic, 0.29 * 100 is 28.999999999999996, so expecting "29" requires
		// rounding. The string is the cents, the date as ddMMyyyy, then 7, padded with zeros to 30
		// characters.
		assertThat(CobrancaImediataUtil.gerarTxId(0.29, vencimento(), 7))
				.isEqualTo("292512202670000000000000000000");
		assertThat(CobrancaImediataUtil.gerarTxId(0.29, null, 7)).isEmpty();
	}

	@Test
	void gerarTxIdAleatorioAcrescentaNumero() throws Exception {
		// 19.99 gives "1999", followed by the date, 7 and at least one extra digit.
		assertThat(CobrancaImediataUtil.gerarTxIdAleatorio(19.99, vencimento(), 7))
				.matches("1999251220267\\d+").hasSizeGreaterThanOrEqualTo(30);
	}

}
