/*
 * Serves /cob/{txId} over HTTP. GET reads a charge, PUT creates one under the txId the caller
 * chooses, and PATCH changes one. Each handler passes the path txId, plus the JSON body bound to
 * CobrancaImediataDTO for writes, to CobrancaImediataService. It then returns that service's DTO
 * as the response body with status 200.
 */
package br.com.fenrevio.santanderpix.controllers;

import br.com.fenrevio.santanderpix.dtos.CobrancaImediataDTO;
import br.com.fenrevio.santanderpix.services.CobrancaImediataService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cob")
public class CobrancaImediataController {

	/**
	 * Set once through the constructor so Spring can inject it. Every endpoint relies on it for
	 * the real work.
	 */
	private final CobrancaImediataService cobrancaImediataService;

	public CobrancaImediataController(CobrancaImediataService cobrancaImediataService) {
		this.cobrancaImediataService = cobrancaImediataService;
	}

	@GetMapping("/{txId}")
	public CobrancaImediataDTO buscar(@PathVariable String txId) {
		return cobrancaImediataService.buscar(txId);
	}

	@PutMapping("/{txId}")
	public CobrancaImediataDTO criar(@PathVariable String txId, @RequestBody CobrancaImediataDTO dto) {
		return cobrancaImediataService.criar(txId, dto);
	}

	/**
	 * The body may carry only the fields being changed.
	 */
	@PatchMapping("/{txId}")
	public CobrancaImediataDTO alterar(@PathVariable String txId, @RequestBody CobrancaImediataDTO dto) {
		return cobrancaImediataService.alterar(txId, dto);
	}

}
