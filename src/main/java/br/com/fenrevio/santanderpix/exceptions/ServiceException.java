/*
 * Unchecked exception that carries a message and a cause, so callers need not declare it.
 */
package br.com.fenrevio.santanderpix.exceptions;

public class ServiceException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}

}
