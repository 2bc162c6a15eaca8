/*
 * Unchecked error with a message, answered with HTTP 400 by the controller advice.
 */
package br.com.fenrevio.santanderpix.exceptions;

public class BadRequestException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BadRequestException(String message) {
		super(message);
	}

}
