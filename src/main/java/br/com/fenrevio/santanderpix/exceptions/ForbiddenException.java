/*
 * Unchecked error with a message, answered with HTTP 403.
 */
package br.com.fenrevio.santanderpix.exceptions;

public class ForbiddenException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ForbiddenException(String message) {
		super(message);
	}

}
