/*
 * Provider that stores nothing: loading always returns null, and saving discards its input without
 * throwing, although the signature allows an IOException.
 */
package net.garsator.farmer.storage;

import java.io.IOException;

public class NullStorageProvider implements FarmerStorageProvider {

    @Override
    public String loadDataForComponent(final String storageComponentName, final String encryptWord) {
	return null;
    }

    @Override
    public void saveDataForComponent(final String storageComponentName, final String savedStateInBase64Format,
	    final String encryptWord) throws IOException {
    }

}
