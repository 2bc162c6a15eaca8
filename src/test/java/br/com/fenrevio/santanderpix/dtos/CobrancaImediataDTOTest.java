/*
 * Checks isValid against the charge's creation time plus its expiration in seconds.
 */
package br.com.fenrevio.santanderpix.dtos;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class CobrancaImediataDTOTest {

	private CobrancaImediataDTO cobranca(long criadaHaSegundos) {
		CalendarioDTO calendario = new CalendarioDTO();
		// Seconds become milliseconds, so 7200 sets creation two hours back.
		calendario.setCriacao(new Date(System.currentTimeMillis() - criadaHaSegundos * 1000));
		calendario.setExpiracao(3600);
		return new CobrancaImediataDTO(BigDecimal.TEN, calendario, "chave@exemplo.com", "Pedido", List.of());
	}

	@Test
	void isValidEnquantoNaoExpira() {
		assertThat(cobranca(0).isValid()).isTrue();
		// Created 7200 s ago with a 3600 s expiration, the charge has lapsed an hour ago.
		assertThat(cobranca(7200).isValid()).isFalse();
	}

}
