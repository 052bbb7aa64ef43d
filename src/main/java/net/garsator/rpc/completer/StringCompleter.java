/*
 * Completion entry built from five fixed strings given to the constructor. Each getter returns its
 * string unchanged, and nulls are kept as given. The fields are package-private and not final.
 */
package net.garsator.rpc.completer;

public class StringCompleter implements CompleterRecord {
   String description;
   String group;
   String key;
   String name;
   String summary;

   /**
    * The argument order is name, summary, description, group, key, so callers must not follow the
    * field order.
    */
   public StringCompleter(final String name, final String summary, final String description, final String group, final String key) {
      super();
      this.name = name;
      this.summary = summary;
      this.description = description;
      this.group = group;
      this.key = key;
   }

   @Override
   public String getCompleterDescription() {
      return description;
   }

   @Override
   public String getCompleterGroup() {
      return group;
   }

   @Override
   public String getCompleterKey() {
      return key;
   }

   @Override
   public String getCompleterName() {
      return name;
   }

   @Override
   public String getCompleterSummary() {
      return summary;
   }
}
