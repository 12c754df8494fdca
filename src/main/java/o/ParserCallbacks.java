/*
 * Holds a Listener interface that reports start, errors, cancellation, loaded staff users,
 * messages and completion.
 */
package o;

import java.util.List;

public final class ParserCallbacks {
   public interface Listener {
      void onStart();

      void onError(String message);

      void onCancel();

      void onUsersLoaded(List<StaffUser> users);

      void onMessage(String message);

      void onComplete();
   }
}
