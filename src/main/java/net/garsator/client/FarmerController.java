package net.garsator.client;

import net.garsator.client.rest.GarsatorManagementClient;
import net.garsator.client.rest.GarsatorUserClient;

/**
 * Static entry points; TriggerMethod implementations receive an instance of this class as context
 * for their checks.
 */
public class FarmerController {

	public static void registerClient(GarsatorManagementClient operatorClient) {
	}
	
	public static void registerClient(GarsatorUserClient operatorClient) {
	}
	
	public static void startAllBeans() {
	}
	
	public static void startAllBeans(GarsatorManagementClient operatorClient) {
	}


	public static void startAllBeans(GarsatorUserClient userClient) {
	}

	public static void stopAllBeans() {
	}
	
}
