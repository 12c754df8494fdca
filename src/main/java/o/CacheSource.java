/*
 * Contract exposing a value holder plus active, ready and cache-hit flags.
 */
package o;

public interface CacheSource extends Detailed {
   ValueHolder holder();

   boolean isActive();

   boolean isReady();

   boolean getCacheHit();
}
