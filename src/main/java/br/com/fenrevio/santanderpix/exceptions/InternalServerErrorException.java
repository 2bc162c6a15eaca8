/*
 * Unchecked error with a message, answered with HTTP 500 and that message.
 */
package br.com.fenrevio.santanderpix.exceptions;

public class InternalServerErrorException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InternalServerErrorException(String message) {
		super(message);
	}

}
