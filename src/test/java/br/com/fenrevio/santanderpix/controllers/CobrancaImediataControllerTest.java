/*
 * Runs the whole Spring context with MockMvc and points the Pix API address at a local
 * MockWebServer. Each test queues one canned upstream response and calls the controller. It checks
 * the JSON the controller returns, then takes the recorded request to check what was sent
 * upstream. The server and its queue are shared by every test in the class, so each test must
 * consume exactly the one request it caused. If it did not, a later takeRequest would return a
 * stale request. The error tests cover how the upstream status codes map to local responses.
 */
package br.com.fenrevio.santanderpix.controllers;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CobrancaImediataControllerTest {

	/**
	 * Static so the DynamicPropertySource and AfterAll methods can reach it; all tests share its
	 * response queue.
	 */
	static final MockWebServer pixApi = new MockWebServer();

	/**
	 * %d fills revisao. %s is pasted before the closing brace, so extra fields must start with a
	 * comma, and "" adds nothing. The upstream sends valor.original as a string.
	 */
	static final String COBRANCA = "{\"txid\":\"tx1\",\"status\":\"ATIVA\",\"revisao\":%d,"
			+ "\"calendario\":{\"criacao\":\"2026-12-11T07:00:00.358-03:00\",\"expiracao\":3600},"
			+ "\"valor\":{\"original\":\"10.50\"},\"chave\":\"chave@exemplo.com\"%s}";

	@Autowired
	MockMvc mockMvc;

	final ObjectMapper objectMapper = new ObjectMapper();

	/**
	 * Runs before the context starts, so pix.api.endereco is the server's root URL. A call for
	 * txId tx1 then reaches the server with path /cob/tx1.
	 */
	@DynamicPropertySource
	static void enderecoApiPix(DynamicPropertyRegistry registry) {
		registry.add("pix.api.endereco", () -> pixApi.url("/").toString());
	}

	@AfterAll
	static void pararPixApi() throws IOException {
		pixApi.shutdown();
	}

	/**
	 * Responses are served in the order queued. The JSON content type lets the application decode
	 * the body.
	 */
	private void responderPixApi(int status, String corpo) {
		pixApi.enqueue(new MockResponse().setResponseCode(status)
				.setHeader("Content-Type", "application/json").setBody(corpo));
	}

	/**
	 * readUtf8 drains the recorded body buffer, so a second read of the same request would get
	 * nothing.
	 */
	private JsonNode corpo(RecordedRequest request) throws IOException {
		return objectMapper.readTree(request.getBody().readUtf8());
	}

	@Test
	void criaCobranca() throws Exception {
		responderPixApi(201, String.format(COBRANCA, 0, ""));

		// The upstream sends original as the string "10.50", but the response must carry the
		// number 10.5.
		mockMvc.perform(put("/cob/tx1").contentType(MediaType.APPLICATION_JSON)
				.content("{\"valor\":{\"original\":\"10.50\"},\"chave\":\"chave@exemplo.com\"}"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.txid").value("tx1"))
				.andExpect(jsonPath("$.status").value("ATIVA"))
				.andExpect(jsonPath("$.revisao").value(0))
				.andExpect(jsonPath("$.valor.original").value(10.5));

		RecordedRequest request = pixApi.takeRequest();
		assertThat(request.getMethod()).isEqualTo("PUT");
		assertThat(request.getPath()).isEqualTo("/cob/tx1");
		JsonNode enviado = corpo(request);
		// isEqualByComparingTo ignores scale, so a forwarded 10.5 or 10.50 both pass.
		assertThat(enviado.at("/valor/original").decimalValue()).isEqualByComparingTo(new BigDecimal("10.50"));
		assertThat(enviado.get("chave").asText()).isEqualTo("chave@exemplo.com");
	}

	@Test
	void buscaCobranca() throws Exception {
		responderPixApi(200, String.format(COBRANCA, 0,
				",\"pix\":[{\"endToEndId\":\"E1\",\"horario\":\"2026-12-11T07:05:00-03:00\"}]"));

		// The creation time sent with -03:00 must come back three hours later as +00:00, with its
		// milliseconds kept. pix[0].horario is shifted the same three hours but comes back with no
		// offset.
		mockMvc.perform(get("/cob/tx1"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.txid").value("tx1"))
				.andExpect(jsonPath("$.chave").value("chave@exemplo.com"))
				.andExpect(jsonPath("$.calendario.criacao").value("2026-12-11T10:00:00.358+00:00"))
				.andExpect(jsonPath("$.pix[0].horario").value("2026-12-11T10:05:00"));

		RecordedRequest request = pixApi.takeRequest();
		assertThat(request.getMethod()).isEqualTo("GET");
		assertThat(request.getPath()).isEqualTo("/cob/tx1");
	}

	@Test
	void alteraCobranca() throws Exception {
		responderPixApi(200, String.format(COBRANCA, 1, ",\"solicitacaoPagador\":\"Pedido 42\""));

		mockMvc.perform(patch("/cob/tx1").contentType(MediaType.APPLICATION_JSON)
				.content("{\"solicitacaoPagador\":\"Pedido 42\"}"))
				.andExpect(status().isOk())
				.andExpect(jsonPath("$.solicitacaoPagador").value("Pedido 42"))
				.andExpect(jsonPath("$.revisao").value(1));

		RecordedRequest request = pixApi.takeRequest();
		assertThat(request.getMethod()).isEqualTo("PATCH");
		assertThat(request.getPath()).isEqualTo("/cob/tx1");
		// An exact string match means the PATCH body goes upstream with only the field the caller
		// set: no nulls and no added fields.
		assertThat(request.getBody().readUtf8()).isEqualTo("{\"solicitacaoPagador\":\"Pedido 42\"}");
	}

	@ParameterizedTest
	@ValueSource(ints = { 400, 401, 403, 404, 500 })
	void repassaErroDaPixApi(int codigo) throws Exception {
		// The upstream body differs for each code and must reappear verbatim in message. The
		// status code must also pass through unchanged.
		String problema = "{\"title\":\"Erro\",\"status\":" + codigo + "}";
		responderPixApi(codigo, problema);

		// MockMvc's default host is localhost, so path holds the full request URL and not only
		// /cob/tx1.
		mockMvc.perform(get("/cob/tx1"))
				.andExpect(status().is(codigo))
				.andExpect(jsonPath("$.status").value(codigo))
				.andExpect(jsonPath("$.message").value(problema))
				.andExpect(jsonPath("$.path").value("http://localhost/cob/tx1"));
		// Removes this test's request from the shared server so later tests record only their own
		// calls.
		pixApi.takeRequest();
	}

	@Test
	void statusNaoTratadoRespondeErroInterno() throws Exception {
		// 409 is not among the passed-through codes above; the test expects it to become 500 with
		// error "Erro Interno".
		responderPixApi(409, "{\"title\":\"Conflito\",\"status\":409}");

		mockMvc.perform(get("/cob/tx1"))
				.andExpect(status().isInternalServerError())
				.andExpect(jsonPath("$.error").value("Erro Interno"));
		pixApi.takeRequest();
	}

}
