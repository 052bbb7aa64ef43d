/*
 * Loads and saves a component's Base64 state by component name, with an extra encryptWord argument
 * on both calls.
 */
package net.garsator.farmer.storage;

import java.io.IOException;

public interface FarmerStorageProvider {

    public String loadDataForComponent(String storageComponentName, String encryptWord);

    public void saveDataForComponent(String storageComponentName, String savedStateInBase64Format, String encryptWord)
	    throws IOException;

}
