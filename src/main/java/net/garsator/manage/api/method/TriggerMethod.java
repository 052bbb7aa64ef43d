package net.garsator.manage.api.method;

import net.garsator.client.FarmerController;

/** 
 * The interface serve to do a pipe with the garsator infrastructure.
 *	
 */
public interface TriggerMethod {
	
	/** 
	 * describe the message after a disable action is done and a modal system is enable is 
	 * necessary to warm the operator why the service has been disabled. 
	 * @param farmerController
	 * 				information about the current configuration
	 * @return string that describe the reaction after the disactive condition
	 */
	public String getDisableMessage(FarmerController farmerController);
		
	/** 
	 * describe the message after a disable active is done and a modal system is enable is 
	 * necessary to warm the operator why the service has been brought in sleep mode 
	 * @param farmerController
	 * 				information about the current configuration
	 * @return string that describe the reaction after the disactive condition
	 */
	public String getDisactiveMessage(FarmerController farmerController);
	/** 
	 * define a condition that can be evaluated on the system through the controller 
	 * in order to allow to bring service in sleep mode.
	 * @param farmerController
	 * 				information about the current configuration
	 * @return boolean that means the condition of disactive service
	 */
	
	public boolean isActive(FarmerController farmerController);
	/** 
	 * describe a condition that can be evaluated on the system through the controller 
	 * in order to allow to bring service in normal mode.
	 * @param farmerController
	 * 				information about the current configuration 
	 * @return boolean that means the condition of enable service
	 */
	public boolean isEnable(FarmerController farmerController);
}
