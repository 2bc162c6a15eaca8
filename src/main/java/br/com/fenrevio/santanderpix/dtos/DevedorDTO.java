/*
 * Identifies a debtor by CPF, CNPJ and name. Null fields are left out of the JSON.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DevedorDTO {

    private String cpf;
    private String cnpj;
    private String nome;

}
