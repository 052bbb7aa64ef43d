/*
 * Contract for exporting an object's state as Base64 text and restoring it.
 */
package net.garsator.farmer.storage;

public interface GarsatorExternalStorage {

    public void loadStateFromBase64Format(String stateInBase64Format);

    public String saveStateToBase64Format();

}
