/*
 * Fails fast when something is used after release; the private constructor leaves the nested Guard
 * as the only subclass.
 */
package o;

public abstract class ReleaseGuard {
   private ReleaseGuard() {
   }

   public abstract void checkNotReleased();

   abstract void setReleased(boolean released);

   public static final class Guard extends ReleaseGuard {
      /**
       * Volatile, so a release set on one thread is seen by checkNotReleased on another.
       */
      private volatile boolean released;

      @Override
      public final void checkNotReleased() {
         if (this.released) {
            throw new IllegalStateException("Already released");
         }
      }

      @Override
      public final void setReleased(boolean released) {
         this.released = released;
      }
   }
}
