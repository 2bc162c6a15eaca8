/*
 * Calls the remote Pix immediate-charge API through a Retrofit client built once in the
 * constructor, and exposes lookup, creation and update by transaction id. Each call runs
 * synchronously through one helper. The helper returns the decoded body or turns any HTTP or I/O
 * failure into ServiceException, which the controller advice reports as a 500 with a generic
 * message.
 */
package br.com.fenrevio.santanderpix.services;

import br.com.fenrevio.santanderpix.clients.CobrancaImediataClient;
import br.com.fenrevio.santanderpix.dtos.CobrancaImediataDTO;
import br.com.fenrevio.santanderpix.exceptions.ServiceException;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Service
public class CobrancaImediataService {
	
	private final String enderecoApiPix;
	private final OkHttpClient.Builder okHttpClientBuilder;
	private CobrancaImediataClient cobrancaImediataClient;

	public CobrancaImediataService(OkHttpClient.Builder okHttpClientBuilder,
			@Value("${pix.api.endereco}") String enderecoApiPix) {
		this.enderecoApiPix = enderecoApiPix;
		this.okHttpClientBuilder = okHttpClientBuilder;
		// Must run after both fields are assigned, since the Retrofit builder reads the base URL
		// and the injected OkHttp builder.
		this.cobrancaImediataClient = getRetrofitBuilder().build().create(CobrancaImediataClient.class);
	}
	
	public CobrancaImediataDTO buscar(String txId) {
		Call<CobrancaImediataDTO> call = this.cobrancaImediataClient.buscar(txId);
		return getCobrancaImediataDTO(call);
	}
	
	public CobrancaImediataDTO criar(String txId, CobrancaImediataDTO dto) {
		Call<CobrancaImediataDTO> call = this.cobrancaImediataClient.criar(txId, dto);
		return getCobrancaImediataDTO(call);
	}

	public CobrancaImediataDTO alterar(String txId, CobrancaImediataDTO dto) {
		Call<CobrancaImediataDTO> call = this.cobrancaImediataClient.alterar(txId, dto);
		return getCobrancaImediataDTO(call);
	}

	/**
	 * Gson maps LocalDateTime fields from offset timestamps to UTC wall time: 10:00 at offset
	 * -03:00 becomes 13:00. setDateFormat only affects java.util.Date fields. Connect and read
	 * timeouts of 20 seconds each are set on the injected builder itself before build().
	 */
	private Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
            .baseUrl(enderecoApiPix)
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            		.registerTypeAdapter(LocalDateTime.class, (JsonDeserializer<LocalDateTime>) (json, type, context) ->
            				OffsetDateTime.parse(json.getAsString()).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime())
            		.create()))
            .client(okHttpClientBuilder
            		.connectTimeout(20, TimeUnit.SECONDS)
            		.readTimeout(20, TimeUnit.SECONDS)
            		.build());
    }
	
	/**
	 * execute() blocks the calling thread until a response arrives or a timeout fires. A non-2xx
	 * status is wrapped in HttpException to reuse its "HTTP code message" text. Network and
	 * timeout failures arrive as IOException. Both end as ServiceException with the original as
	 * cause.
	 */
	private CobrancaImediataDTO getCobrancaImediataDTO(Call<CobrancaImediataDTO> call) {
		try {
			Response<CobrancaImediataDTO> response = call.execute();
			if (!response.isSuccessful()) {
				HttpException ex = new HttpException(response);
				throw new ServiceException(ex.getMessage(), ex);
			}
			return response.body();
		} catch (IOException ex) {
			throw new ServiceException(ex.getMessage(), ex);
		}
	}
	
}
