/*
 * Data holder with Lombok-generated accessors; Jackson omits any field that is null when
 * serializing it.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;

import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class AbatimentoDTO {

    private Integer modalidade;
    private BigDecimal valorPerc;
}
