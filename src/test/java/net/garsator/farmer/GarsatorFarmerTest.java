/*
 * Tests the bean life cycle of GarsatorFarmer against an in-memory FarmerStorageProvider. Starting
 * finds the annotated beans of the test sources, loads each bean's saved Base64 state by its
 * canonical class name, and leaves out a bean whose constructor throws; stopping saves each state
 * back. The second test reloads the terminal client controller and checks that the new instance
 * runs commands.
 */
package net.garsator.farmer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.garsator.farmer.storage.FarmerStorageProvider;

import org.junit.jupiter.api.Test;

class GarsatorFarmerTest {

	/** Keeps each bean's state in memory. */
	private static class MapStorageProvider implements FarmerStorageProvider {
		/**
		 * Keyed by the component name the farmer passes, which the test expects to be the bean's
		 * canonical class name. The encrypt word is ignored.
		 */
		private final Map<String, String> states = new HashMap<>();

		@Override
		public String loadDataForComponent(final String storageComponentName, final String encryptWord) {
			return states.get(storageComponentName);
		}

		@Override
		public void saveDataForComponent(final String storageComponentName, final String savedStateInBase64Format, final String encryptWord) throws IOException {
			states.put(storageComponentName, savedStateInBase64Format);
		}
	}

	@Test
	void startRegistersScannedBeansWithTheirStoredStateAndStopSavesIt() throws Exception {
		final MapStorageProvider provider = new MapStorageProvider();
		final StoredStateBean stored = new StoredStateBean();
		stored.getStorage().setValue("greeting", "hello");
		// The provider is seeded with a state saved from a separate instance, so the started bean
		// can get "hello" only by loading it.
		provider.states.put(StoredStateBean.class.getCanonicalName(), stored.saveStateToBase64Format());

		GarsatorFarmer.startAllBeans(provider);
		final StoredStateBean bean = (StoredStateBean) GarsatorFarmer.getActiveBeans().get(StoredStateBean.class.getCanonicalName());
		assertEquals("hello", bean.getStorage().getValue("greeting"));
		assertTrue(GarsatorFarmer.getActiveBeans().containsKey(GarsatorTerminalClientController.class.getCanonicalName()));
		// FailingBean's constructor throws, and start carries on without that bean instead of
		// failing.
		assertFalse(GarsatorFarmer.getActiveBeans().containsKey(FailingBean.class.getCanonicalName()));

		bean.getStorage().setValue("greeting", "bye");
		GarsatorFarmer.stopAllBeans();
		final StoredStateBean reloaded = new StoredStateBean();
		// Reading the saved state into a fresh bean shows that stopAllBeans stored the changed
		// value "bye".
		reloaded.loadStateFromBase64Format(provider.states.get(StoredStateBean.class.getCanonicalName()));
		assertEquals("bye", reloaded.getStorage().getValue("greeting"));
	}

	@Test
	void reloadedControllerRunsTheCommands() throws Exception {
		GarsatorFarmer.startAllBeans(new MapStorageProvider());
		try {
			final TerminalClientController old = GarsatorFarmer.getInstance().getTerminalClientController();
			old.getGarsatorTerminal().elaborateCommand("test", "help");
			// reloadBeanState puts a new controller instance in place, so the lookup must be
			// repeated after it.
			GarsatorFarmer.getInstance().reloadBeanState((GarsatorFarmerBeanModel) old);
			final TerminalClientController fresh = GarsatorFarmer.getInstance().getTerminalClientController();
			assertNotSame(old, fresh);
			fresh.getGarsatorTerminal().elaborateCommand("test", "set-exit-disabled --exit-disabled true");
			assertEquals("true", fresh.isExitDisabled());
		} finally {
			// Stopping in finally keeps the static farmer state from reaching other tests when an
			// assertion fails.
			GarsatorFarmer.stopAllBeans();
		}
	}
}
