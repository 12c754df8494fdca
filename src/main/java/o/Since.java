/*
 * Holds a size limit, several counters and flags, and an atomically replaceable State that starts
 * with a 64-entry string array and a 32-entry Slot array. Only the constructor and field
 * initializers set any of these values. Slot declares no members.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

public final class Since {
   private boolean firstTime;
   private int maxSize;
   private AtomicReference<Since.State> state;
   private boolean dirty;
   private int lastIndex;
   private Since parent = null;
   private int count;

   public Since(int maxSize) {
      this.maxSize = maxSize;
      firstTime = true;
      lastIndex = -1;
      dirty = false;
      count = 0;
      Since.State initialState = new Since.State(new String[64], new Since.Slot[32]);
      state = new AtomicReference<>(initialState);
   }

   static final class Slot {
   }

   static final class State {
      private int tail = 0;
      private String[] strings;
      private Since.Slot[] slots;
      private int count = 0;

      public State(String[] strings, Since.Slot[] slots) {
         this.strings = strings;
         this.slots = slots;
      }
   }
}
