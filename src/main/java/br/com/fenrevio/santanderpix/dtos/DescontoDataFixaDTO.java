/*
 * Pairs a LocalDate with a BigDecimal amount for one fixed-date discount entry; null fields are
 * skipped when serialized.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
public class DescontoDataFixaDTO {

    private LocalDate data;
    private BigDecimal valorPerc;
}
