/*
 * Presents one name of an annotated RPC parameter as a completion entry. The parameter and an
 * index into its annotation's names array are fixed at construction, and each getter reads the
 * annotation again when called. The group and key are always null.
 */
package net.garsator.rpc.completer;

import net.garsator.manage.exception.InvalidParameterException;
import net.garsator.rpc.RpcParameter;

public class RpcParameterCompleter implements CompleterRecord {
   private final int                     namePosition;
   private final RpcParameter       rpcParameter;

   /**
    * A position equal to or greater than the number of names throws, so getCompleterName cannot
    * index past the end of the array.
    */
   public RpcParameterCompleter(final RpcParameter rpcParameter, final int namePosition) {
      // Rejects positions past the last declared name.
      if (rpcParameter.getAnnotation().names().length <= namePosition)
         throw new InvalidParameterException(
                  "nameposition out of range " + namePosition + " >= " + rpcParameter.getAnnotation().names().length);
      this.rpcParameter = rpcParameter;
      this.namePosition = namePosition;
   }

   @Override
   public String getCompleterDescription() {
      return rpcParameter.getAnnotation().description();
   }

   @Override
   public String getCompleterGroup() {
      // Parameter entries carry no group.
      return null;
   }

   @Override
   public String getCompleterKey() {
      // No key is used for parameter entries either.
      return null;
   }

   @Override
   public String getCompleterName() {
      return rpcParameter.getAnnotation().names()[namePosition];
   }

   @Override
   public String getCompleterSummary() {
      // The regex "-*" first matches at index 0, so only leading hyphens are removed. For example,
      // "--verbose" becomes "verbose", while "a-b" is unchanged because the first match is empty.
      return rpcParameter.getAnnotation().names()[namePosition].replaceFirst("-*", "");
   }

   public int getNamePosition() {
      return namePosition;
   }

   public RpcParameter getRpcParameter() {
      return rpcParameter;
   }

   @Override
   public String toString() {
      final StringBuilder builder = new StringBuilder();
      builder.append("RpcParameterCompleter [namePosition=");
      builder.append(namePosition);
      builder.append(", ");
      if (rpcParameter != null) {
         builder.append("rpcParameter=");
         builder.append(rpcParameter);
      }
      builder.append("]");
      return builder.toString();
   }

}
