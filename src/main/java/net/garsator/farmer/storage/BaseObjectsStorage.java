/*
 * Keeps arbitrary values under string labels in a HashMap and is serializable so the whole store
 * can be saved as one object. Saving succeeds only when all stored values are serializable too.
 */
package net.garsator.farmer.storage;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BaseObjectsStorage implements Serializable {

    /**
     * Generated id
     */
    private static final long serialVersionUID = 4933782763440847418L;

    private final Map<String, Object> internalMap = new HashMap<>();

    public Object getValue(final String label) {
	return internalMap.get(label);
    }

    public Collection<String> listLabels() {
	// Returns the map's live key view, so removing a label from it removes that entry.
	return internalMap.keySet();
    }

    public void remove(final String label) {
	internalMap.remove(label);
    }

    public void setValue(final String label, final Object value) {
	// A null value is stored as given, and getValue then returns null just as it does for a
	// missing label.
	internalMap.put(label, value);
    }

}
