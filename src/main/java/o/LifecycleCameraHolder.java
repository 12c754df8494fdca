/*
 * Class initialization builds one instance, which creates its own LifecycleCameraRepository. The
 * private constructor allows no other instances.
 */
package o;

import androidx.camera.lifecycle.LifecycleCameraRepository;

public final class LifecycleCameraHolder {
   static {
      new LifecycleCameraHolder();
   }

   private final LifecycleCameraRepository repository = new LifecycleCameraRepository();

   private LifecycleCameraHolder() {
   }
}
