/*
 * Carries charge timing data with null fields omitted from JSON; isValid in CobrancaImediataDTO
 * adds expiracao as seconds to criacao.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class CalendarioDTO {

    private Integer expiracao;
    private Date criacao;
    private Date dataDeVencimento;
    private Integer validadeAposVencimento;
}
