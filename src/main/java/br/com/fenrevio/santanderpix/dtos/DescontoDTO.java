/*
 * Groups a discount mode with a list of fixed-date entries; Lombok generates accessors and Jackson
 * skips null fields.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class DescontoDTO {

    private Integer modalidade;
    private List<DescontoDataFixaDTO> descontoDataFixa;
}
