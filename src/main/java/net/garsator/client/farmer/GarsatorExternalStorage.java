package net.garsator.client.farmer;

/**
 * Stores instance state as one Base64 string and reloads it from such a string.
 */
public interface GarsatorExternalStorage {

	/**
	 * The method load the remote status
	 * @param state
	 * 				The status in base 64 format. It can be loaded
	 * 				with a deserilization method.
	 */
	void loadStateFromBase64Format(String state);
	
	/**
	 * The method save the state of the instances in the operator infrastructure 
     * encoded as a string.
	 * @return the state in base 64 format
	 */
	String saveStateToBase64Format();
}
