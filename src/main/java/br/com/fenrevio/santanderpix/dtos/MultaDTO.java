/*
 * Has the same shape as JurosDTO, with an integer modalidade and a BigDecimal valorPerc, and nulls
 * are omitted from JSON.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.math.BigDecimal;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MultaDTO {

    private Integer modalidade;
    private BigDecimal valorPerc;

}
