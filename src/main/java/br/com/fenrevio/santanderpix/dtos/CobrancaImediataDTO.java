/*
 * Models a charge as sent to and returned by the client calls, with null fields omitted from JSON.
 * The convenience constructors fill only request fields, wrapping the amount in a ValorDTO, while
 * txid, status, revisao and the rest stay null until set from a response. isValid compares the
 * calendar's creation time plus its expiration against the current clock.
 */
package br.com.fenrevio.santanderpix.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CobrancaImediataDTO {

    private CalendarioDTO calendario;
    private DevedorDTO devedor;
    private ValorDTO valor;
    private String chave;
    private String solicitacaoPagador;
    private List<InformacaoAdicionalDTO> infoAdicionais;

    private String txid;
    private String status;
    private String location;
    private Integer revisao;
    private List<PixDTO> pix;
    private String pixCopiaECola;

    public CobrancaImediataDTO(BigDecimal valor, CalendarioDTO calendarioDTO, String chave,
            String solicitacaoPagador, List<InformacaoAdicionalDTO> infoAdicionais) {

        this.valor = new ValorDTO(valor);
        this.chave = chave;
        this.solicitacaoPagador = solicitacaoPagador;
        this.infoAdicionais = infoAdicionais;
        this.calendario = calendarioDTO;
    }

    public CobrancaImediataDTO(BigDecimal valor, CalendarioDTO calendarioDTO, String chave,
            String solicitacaoPagador, List<InformacaoAdicionalDTO> infoAdicionais, DevedorDTO devedorDTO) {

        this.valor = new ValorDTO(valor);
        this.chave = chave;
        this.solicitacaoPagador = solicitacaoPagador;
        this.infoAdicionais = infoAdicionais;
        this.devedor = devedorDTO;
        this.calendario = calendarioDTO;
    }

    // True while creation time plus expiration seconds is still in the future
    public Boolean isValid() {
        Date dataEmissao = this.calendario.getCriacao();
        Date dataAtual = new Date();

        // Both times are cut to whole seconds before subtracting; for example, created at 1000 s
        // with expiracao 3600 gives 100 at 4500 s (valid) and 0 at 4600 s (expired). A null
        // calendario, criacao or expiracao throws NullPointerException.
        Long diferenca = dataEmissao.getTime() / 1000 + this.calendario.getExpiracao() - dataAtual.getTime() / 1000;
        if (diferenca <= 0) {
            return false;
        }

        return true;
    }
}
