/*
 * Holds an original BigDecimal amount plus optional nested multa, juros, desconto and abatimento
 * objects, and skips nulls in JSON.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.math.BigDecimal;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValorDTO {

    private BigDecimal original;
    private Integer modalidadeAlteracao;
    private MultaDTO multa;
    private JurosDTO juros;
    private DescontoDTO desconto;
    private AbatimentoDTO abatimento;

    /**
     * Because this constructor is declared, Lombok generates no no-argument constructor, so
     * callers must supply original.
     */
    public ValorDTO(BigDecimal original) {
        this.original = original;
    }

}
