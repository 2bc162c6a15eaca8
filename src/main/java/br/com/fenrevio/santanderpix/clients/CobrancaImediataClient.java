/*
 * Declares a Retrofit interface whose three calls fetch, create and change a charge under
 * /cob/{txId}, each exchanging a CobrancaImediataDTO as JSON; the caller decides when to execute
 * the returned Call.
 */
package br.com.fenrevio.santanderpix.clients;

import br.com.fenrevio.santanderpix.dtos.CobrancaImediataDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CobrancaImediataClient {

    /**
     * Annotation values must be compile-time constants, so this shared prefix is concatenated into
     * each path.
     */
    String END_POINT_PATH = "/cob";

    @Headers("Content-Type: application/json")
    @GET(END_POINT_PATH + "/{txId}")
    Call<CobrancaImediataDTO> buscar(@Path("txId") String txId);

    @PUT(END_POINT_PATH + "/{txId}")
    Call<CobrancaImediataDTO> criar(@Path("txId") String txId, @Body CobrancaImediataDTO newCobranca);

    @PATCH(END_POINT_PATH + "/{txId}")
    Call<CobrancaImediataDTO> alterar(@Path("txId") String txId, @Body CobrancaImediataDTO cobranca);
}
