/*
 * Unchecked error with a message, answered with HTTP 401 Unauthorized.
 */
package br.com.fenrevio.santanderpix.exceptions;

public class UnauthorizedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UnauthorizedException(String message) {
		super(message);
	}

}
