/*
 * GarsatorManageException subtype with no state of its own that forwards either a message or a
 * cause to its superclass.
 */
package net.garsator.manage.exception;

public class PluginManagerException extends GarsatorManageException {

	private static final long serialVersionUID = 1L;

	public PluginManagerException(final String message) {
		super(message);
	}

	public PluginManagerException(final Throwable cause) {
		super(cause);
	}

}
