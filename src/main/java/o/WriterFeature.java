/*
 * Feature flags, each owning one bit chosen by its ordinal: bit 0 (mask 1) and bit 1 (mask 2),
 * both off by default. enabledIn tests a combined int bitset.
 */
package o;

public enum WriterFeature implements MaskedFeature {
   CAN_WRITE_BINARY_NATIVELY(false),
   CAN_WRITE_FORMATTED_NUMBERS(false);

   private final boolean _defaultState;
   private final int _mask;

   private WriterFeature(boolean defaultState) {
      this._defaultState = defaultState;
      // Reordering the constants changes their masks.
      this._mask = 1 << this.ordinal();
   }

   public final boolean enabledIn(int flags) {
      boolean enabled;
      if ((flags & this._mask) != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   @Override
   public final int getMask() {
      return this._mask;
   }

   @Override
   public final boolean enabledByDefault() {
      return this._defaultState;
   }
}
