/*
 * Checks that PluginRecord.loadAllDefinitions reads an app-store JSON list from a URL into a map.
 * Its keys equal records built from the same four fields, and its values are null. An unreadable
 * URL gives an empty map instead of an error.
 */
package net.garsator.farmer.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

class PluginRecordTest {

	@Test
	void appStoreListIsReadFromAnUrlAndAnUnreadableOneGivesNothing(@TempDir final Path folder) throws Exception {
		final Path store = folder.resolve("store.json");
		Files.writeString(store, "[{\"name\":\"hello\",\"version\":\"1.0\",\"bundleUrl\":\"file:/tmp/hello.jar\",\"thirdPartyName\":\"acme\"}]");

		final Map<PluginRecord, Bundle> plugins = PluginRecord.loadAllDefinitions(store.toUri().toString(), false);
		final PluginRecord expected = new PluginRecord("hello", "1.0", "file:/tmp/hello.jar", "acme");
		assertEquals(1, plugins.size());
		// containsKey finds a record built separately, so PluginRecord equality compares the four
		// fields.
		assertTrue(plugins.containsKey(expected));
		assertNull(plugins.get(expected));

		assertTrue(PluginRecord.loadAllDefinitions(folder.resolve("missing.json").toUri().toString(), false).isEmpty());
	}
}
