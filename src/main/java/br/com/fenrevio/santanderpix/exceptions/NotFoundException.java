/*
 * Unchecked error with a message, answered with HTTP 404.
 */
package br.com.fenrevio.santanderpix.exceptions;

public class NotFoundException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NotFoundException(String message) {
		super(message);
	}

}
