/*
 * Deferred subclass whose two complete overloads, for a value or an error, delegate unchanged to
 * the superclass.
 */
package o;

public final class SmartPosConnection<V> extends ServiceConnection.Deferred<V> {
   @Override
   public final boolean complete(V value) {
      return super.complete(value);
   }

   @Override
   public final boolean complete(Throwable error) {
      return super.complete(error);
   }
}
