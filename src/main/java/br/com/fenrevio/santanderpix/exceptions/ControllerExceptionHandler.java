/*
 * Turns exceptions thrown from controllers into a JSON error body with a matching HTTP status.
 * Each of the five unchecked exception types of this package gets its own handler. Each handler
 * fixes the status and delegates to a shared builder that copies the exception's message into the
 * body. ServiceException is handled apart: its own message is replaced by a fixed generic text, so
 * details of the upstream failure never reach the client.
 */
package br.com.fenrevio.santanderpix.exceptions;

import br.com.fenrevio.santanderpix.dtos.ErroDTO;

import java.time.LocalDateTime;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.context.request.WebRequest;

@RestControllerAdvice
public class ControllerExceptionHandler {

	/**
	 * Builds the body shared by the five status handlers: a fixed generic error text, the
	 * exception's message, the full request URL read from the servlet request behind the
	 * WebRequest, the numeric status passed in, and the current server-local time. Callers pass
	 * the same status to this method and to the ResponseEntity, so the body and the HTTP status
	 * line agree.
	 */
	private ErroDTO getErroDTO(RuntimeException exception, HttpStatus status, WebRequest request) {
		ErroDTO dto = new ErroDTO();
		dto.setError("O servidor encontrou uma condição inesperada que o impediu de atender a requisição");
		dto.setMessage(exception.getMessage());
		dto.setPath(((ServletWebRequest) request).getRequest().getRequestURL().toString());
		dto.setStatus(status.value());
		dto.setTimestamp(LocalDateTime.now());

		return dto;
	}

	@ExceptionHandler(BadRequestException.class)
	protected ResponseEntity<ErroDTO> badRequestException(BadRequestException ex, WebRequest request) {
		return ResponseEntity.badRequest().body(getErroDTO(ex, HttpStatus.BAD_REQUEST, request));
	}

	@ExceptionHandler(UnauthorizedException.class)
	protected ResponseEntity<ErroDTO> unauthorizedException(UnauthorizedException ex, WebRequest request) {
		return ResponseEntity.status(HttpStatus.UNAUTHORIZED)
				.body(getErroDTO(ex, HttpStatus.UNAUTHORIZED, request));
	}

	@ExceptionHandler(ForbiddenException.class)
	protected ResponseEntity<ErroDTO> forbiddenException(ForbiddenException ex, WebRequest request) {
		return ResponseEntity.status(HttpStatus.FORBIDDEN).body(getErroDTO(ex, HttpStatus.FORBIDDEN, request));
	}

	@ExceptionHandler(NotFoundException.class)
	protected ResponseEntity<ErroDTO> notFoundException(NotFoundException ex, WebRequest request) {
		return ResponseEntity.status(HttpStatus.NOT_FOUND).body(getErroDTO(ex, HttpStatus.NOT_FOUND, request));
	}

	@ExceptionHandler(InternalServerErrorException.class)
	protected ResponseEntity<ErroDTO> internalServerErrorException(InternalServerErrorException ex,
			WebRequest request) {
		return ResponseEntity.internalServerError()
				.body(getErroDTO(ex, HttpStatus.INTERNAL_SERVER_ERROR, request));
	}

	/**
	 * Same fields as the shared builder, but the message gets the generic text instead of
	 * ex.getMessage(), and the status is always 500.
	 */
	@ExceptionHandler(ServiceException.class)
	protected ResponseEntity<ErroDTO> serviceException(ServiceException ex, WebRequest request) {
		ErroDTO dto = new ErroDTO();
		dto.setError("Erro Interno");
		dto.setMessage("O servidor encontrou uma condição inesperada que o impediu de atender a requisição");
		dto.setPath(((ServletWebRequest) request).getRequest().getRequestURL().toString());
		dto.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
		dto.setTimestamp(LocalDateTime.now());

		return ResponseEntity.internalServerError().body(dto);
	}

}
