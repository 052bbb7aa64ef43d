/*
 * Static entry points start and stop the GarsatorFarmer singleton and attach a management or user
 * REST client to its terminal client controller. Each client-taking start overload first starts
 * the beans with a NullStorageProvider, then registers the client on the instance just started.
 */
package net.garsator.client;

import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.client.rest.GarsatorUserClient;
import net.garsator.farmer.GarsatorFarmer;
import net.garsator.farmer.GarsatorTerminalClientController;
import net.garsator.farmer.storage.NullStorageProvider;
import net.garsator.manage.exception.GarsatorManageException;

public class FarmerController {

	/**
	 * The cast means a controller of another type fails here with ClassCastException.
	 */
	public static void registerClient(GarsatorManagementClient operatorClient) {
		((GarsatorTerminalClientController) GarsatorFarmer.getInstance().getTerminalClientController())
				.setGarsatorManagementClient(operatorClient);
	}
	
	public static void registerClient(GarsatorUserClient userClient) {
		GarsatorFarmer.getInstance().getTerminalClientController().getUserSession().setGarsatorUserClient(userClient);
	}
	
	public static void startAllBeans() {
		GarsatorFarmer.startAllBeans(new NullStorageProvider());
	}
	
	public static void startAllBeans(GarsatorManagementClient operatorClient) {
		startAllBeans();
		registerClient(operatorClient);
	}


	public static void startAllBeans(GarsatorUserClient userClient) {
		startAllBeans();
		registerClient(userClient);
	}

	public static void stopAllBeans() {
		try {
			// The OSGi runtime stops before the beans; any failure is rethrown wrapped in
			// GarsatorManageException.
			GarsatorFarmer.getInstance().getPluginFramework().stopOsgiRuntime();
			GarsatorFarmer.stopAllBeans();
		} catch (Exception e) {
			throw new GarsatorManageException(e);
		}
	}
	
}
