/*
 * Gives farmer beans a label-to-value store that can be exported and restored as Base64 text.
 * Saving writes the whole BaseObjectsStorage with Java serialization and encodes the bytes.
 * Loading decodes and deserializes such text and replaces the current storage object outright.
 */
package net.garsator.farmer.storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.xml.bind.DatatypeConverter;

import net.garsator.farmer.GarsatorFarmerBeanModel;
import net.garsator.manage.exception.GarsatorManageException;

public abstract class AbstractGarsatorFarmerBeanStorage implements GarsatorFarmerBeanModel {

    private BaseObjectsStorage storage = new BaseObjectsStorage();

    public BaseObjectsStorage getStorage() {
	return storage;
    }

    @Override
    public void loadStateFromBase64Format(final String stateInBase64Format) {
	try {
	    final ByteArrayInputStream bais = new ByteArrayInputStream(
		    DatatypeConverter.parseBase64Binary(stateInBase64Format));
	    final ObjectInputStream ois = new ObjectInputStream(bais);
	    // Replaces the storage object instead of merging, so labels set before loading are lost.
	    storage = (BaseObjectsStorage) ois.readObject();
	    ois.close();
	} catch (final IOException | ClassNotFoundException e) {
	    // I/O failures are wrapped, including an empty input, which has no stream header, and a
	    // stored value whose class cannot be resolved.
	    throw new GarsatorManageException(e);
	}
    }

    @Override
    public String saveStateToBase64Format() {
	try {
	    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    final ObjectOutputStream oos = new ObjectOutputStream(baos);
	    // Every stored value must be serializable; otherwise writeObject throws an IOException,
	    // which ends up wrapped below.
	    oos.writeObject(storage);
	    oos.close();
	    return DatatypeConverter.printBase64Binary(baos.toByteArray());
	} catch (final IOException e) {
	    throw new GarsatorManageException(e);
	}
    }

}
