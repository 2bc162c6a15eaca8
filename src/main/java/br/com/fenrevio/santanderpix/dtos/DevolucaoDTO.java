/*
 * Holds a refund: ids, a BigDecimal amount, a nested time, status and reason. Null fields are
 * omitted when serialized.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.math.BigDecimal;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DevolucaoDTO {

    private String id;
    private String rtrId;
    private BigDecimal valor;
    private HorarioDTO horario;
    private String status;
    private String motivo;

}
