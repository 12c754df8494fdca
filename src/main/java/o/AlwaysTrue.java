/*
 * Stateless singleton flag supplier whose getFlag always returns Boolean true.
 */
package o;

public final class AlwaysTrue implements FlagSupplier {
   public static final AlwaysTrue INSTANCE = new AlwaysTrue();

   private AlwaysTrue() {
   }

   @Override
   public final Boolean getFlag() {
      return true;
   }
}
