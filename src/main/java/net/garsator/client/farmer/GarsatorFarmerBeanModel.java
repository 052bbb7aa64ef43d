/*
 * Empty marker interface; it declares no methods for implementers.
 */
package net.garsator.client.farmer;

public interface GarsatorFarmerBeanModel {
}
