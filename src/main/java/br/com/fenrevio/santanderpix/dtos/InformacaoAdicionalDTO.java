/*
 * Holds one name and value pair of extra charge information. Null fields are omitted from the
 * JSON.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InformacaoAdicionalDTO {

    private String nome;
    private String valor;

}
