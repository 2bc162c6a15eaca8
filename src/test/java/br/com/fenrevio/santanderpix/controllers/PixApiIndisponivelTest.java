/*
 * Starts the application with the Pix API address set to a closed loopback port, so every upstream
 * call fails to connect. It checks that a GET on /cob/tx1 then answers 500, with status 500 and
 * error "Erro Interno" in the body. Because the property differs from
 * CobrancaImediataControllerTest, Spring builds a separate context for this class. No
 * MockWebServer is involved, so no queued responses or recorded requests need clearing.
 */
package br.com.fenrevio.santanderpix.controllers;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

// Port 1 on loopback: nothing listens there, so the connection is refused
@SpringBootTest(properties = "pix.api.endereco=http://127.0.0.1:1/")
@AutoConfigureMockMvc
class PixApiIndisponivelTest {

	@Autowired
	MockMvc mockMvc;

	@Test
	void respondeErroInterno() throws Exception {
		mockMvc.perform(get("/cob/tx1"))
				.andExpect(status().isInternalServerError())
				.andExpect(jsonPath("$.status").value(500))
				.andExpect(jsonPath("$.error").value("Erro Interno"));
	}

}
