/*
 * Registry that, when built, stores a NullKeyHandler under the null key in the inherited handlers
 * map. On attach it passes the dialog to the base class and then writes it into each entry.
 * entries starts as an empty map.
 */
package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class HandlerRegistry extends BaseRegistry {
   private Map<Class<? extends Object>, HandlerEntry> entries = Collections.emptyMap();

   public HandlerRegistry(RegistryConfig config) {
      super(config);
      this.handlers.put(null, new HandlerRegistry.NullKeyHandler());
   }

   @Override
   public final void attach(DatePickerDialog dialog) {
      super.attach(dialog);
      // The base attach runs first, so base state is set before the entries get the dialog.
      Iterator<HandlerEntry> iterator = this.entries.values().iterator();

      while(iterator.hasNext()) {
         iterator.next().dialog = dialog;
      }

   }

   protected final class NullKeyHandler implements RegistryHandler {
      private HandlerRegistry registry;

      protected NullKeyHandler() {
         this.registry = HandlerRegistry.this;
      }
   }
}
