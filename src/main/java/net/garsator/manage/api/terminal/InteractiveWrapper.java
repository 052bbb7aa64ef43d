package net.garsator.manage.api.terminal;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams and escape character for an interactive command. Every field is null until set. This
 * class never opens or closes the streams; their owner does.
 */
public class InteractiveWrapper {

	private Character escapeCharacter=null;
	private InputStream inputStream=null;
	private OutputStream outputStream=null;
	
	/**
	 * @return the escapeCharacter
	 */
	public Character getEscapeCharacter() {
		return this.escapeCharacter;
	}
	
	/**
	 * @return the inputStream
	 */
	public InputStream getInputStream() {
		return this.inputStream;
	}
	
	/**
	 * @return the outputStream
	 */
	public OutputStream getOutputStream() {
		return this.outputStream;
	}
	
	/**
	 * @param escapeCharacter the escapeCharacter to set
	 */
	public void setEscapeCharacter(final Character escapeCharacter) {
		this.escapeCharacter = escapeCharacter;
	}
	
	/**
	 * @param inputStream the inputStream to set
	 */
	public void setInputStream(final InputStream inputStream) {
		this.inputStream = inputStream;
	}
	
	/**
	 * @param outputStream the outputStream to set
	 */
	public void setOutputStream(final OutputStream outputStream) {
		this.outputStream = outputStream;
	}
	
	
	
}
