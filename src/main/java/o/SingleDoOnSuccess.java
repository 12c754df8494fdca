/*
 * Contract for a source that is subscribed with a priority and reports through an Observer's
 * onSuccess or onError.
 */
package o;

public interface SingleDoOnSuccess<T> {
   void subscribe(RequestPriority priority, Observer<? super T> observer);

   SourceType getScheduler();

   Class<T> getType();

   void dispose();

   void cancel();

   public interface Observer<T> {
      void onError(Exception error);

      void onSuccess(T value);
   }
}
