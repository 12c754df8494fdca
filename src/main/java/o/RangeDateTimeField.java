/*
 * Computes a field value that cycles from 0 to range-1 units, where range is how many of the
 * field's units fit into a larger, precise range unit.
 */
package o;

import org.joda.time.DateTimeFieldType;

public class RangeDateTimeField extends UnitDateTimeField {
   private final int range;
   private final DurationUnit rangeUnit;

   @Override
   public final int get(long instant) {
      // For negative instants the formula counts down from range-1 so the values keep cycling:
      // with unitMillis 1000 and range 60, an instant of -1 gives 59 and -1001 gives 58.
      return instant >= 0L ? (int)(instant / this.unitMillis % (long)this.range) : this.range - 1 + (int)((instant + 1L) / this.unitMillis % (long)this.range);
   }

   @Override
   public final long set(long instant, int value) {
      FieldBounds.verify(this, value, this.getMinimumValue(), this.range - 1);
      // Moves by whole units and keeps the remainder below one unit: from 125000 (value 5),
      // setting 10 adds 5000.
      instant += (long)(value - this.get(instant)) * this.unitMillis;
      return instant;
   }

   @Override
   public final DurationUnit getRangeUnit() {
      return this.rangeUnit;
   }

   @Override
   public final int getMaximumValue() {
      return this.range - 1;
   }

   public RangeDateTimeField(DateTimeFieldType type, DurationUnit unit, DurationUnit rangeUnit) {
      super(type, unit);
      if (!rangeUnit.isPrecise()) {
         throw new IllegalArgumentException("Range duration field must be precise");
      } else {
         // For example, a 60000 ms range unit over 1000 ms units gives a range of 60.
         this.range = (int)(rangeUnit.getUnitMillis() / this.unitMillis);
         if (this.range < 2) {
            throw new IllegalArgumentException("The effective range must be at least 2");
         } else {
            this.rangeUnit = rangeUnit;
         }
      }
   }
}
