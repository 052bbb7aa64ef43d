/*
 * Root exception for management failures. Because it extends RuntimeException, it and its
 * subclasses are unchecked. Each constructor hands its message, cause and flags straight to
 * RuntimeException.
 */
package net.garsator.manage.exception;

public class GarsatorManageException extends RuntimeException {

	private static final long serialVersionUID = -7273489650290005270L;

	public GarsatorManageException() {
	}

	public GarsatorManageException(final String message) {
		super(message);
	}

	public GarsatorManageException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public GarsatorManageException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public GarsatorManageException(final Throwable cause) {
		super(cause);
	}

}
