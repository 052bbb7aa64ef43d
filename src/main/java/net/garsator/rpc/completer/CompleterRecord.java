/*
 * Declares the five text values a completion entry exposes: name, description, group, key and
 * summary.
 */
package net.garsator.rpc.completer;

public interface CompleterRecord {
   public String getCompleterName();

   public String getCompleterDescription();

   public String getCompleterGroup();

   public String getCompleterKey();

   public String getCompleterSummary();
}
