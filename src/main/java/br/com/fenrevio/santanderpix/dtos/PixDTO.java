/*
 * Groups identifiers, a BigDecimal amount, a timestamp, payer data and devolucoes for JSON, with
 * Lombok supplying the accessors.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PixDTO {

    private String endToEndId;
    private String txId;
    private BigDecimal valor;
    private LocalDateTime horario;
    private PagadorDTO pagador;
    private String infoPagador;
    /**
     * A null list is omitted, but an empty list still serializes as [].
     */
    private List<DevolucaoDTO> devolucoes;
    private String chave;

}
