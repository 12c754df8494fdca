/*
 * Supplies ordering, equality, hashing, formatting and conversion logic for instant-like values,
 * built on the getMillis and getCalendarSystem accessors of InstantView. Ordering looks at
 * milliseconds alone, while equality and hashing also take the calendar system into account.
 * Conversions wrap the same millisecond count in Joda-Time Instant, DateTime and MutableDateTime
 * objects.
 */
package app;

import org.joda.convert.ToString;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.MutableDateTime;

public abstract class InstantSupport implements InstantView {
   @Override
   public int compareTo(Object other) {
      // Any argument that is not an InstantView fails this cast with ClassCastException.
      InstantView instant = (InstantView)other;
      if (this == instant) {
         return 0;
      }

      // Only milliseconds are compared, so a result of 0 does not imply equals is true when
      // calendar systems differ; for example, millis 5 against 9 gives -1.
      long otherMillis = instant.getMillis();
      long thisMillis = this.getMillis();
      if (thisMillis == otherMillis) {
         return 0;
      }

      if (thisMillis < otherMillis) {
         return -1;
      }

      return 1;
   }

   @Override
   public Instant asInstant() {
      return new Instant(this.getMillis());
   }

   public DateTime asDateTime() {
      return new DateTime(this.getMillis(), this.getCalendarSystem().getZone());
   }

   public DateTime asDateTimeInZone(DateTimeZone zone) {
      // The calendar system is first passed through TimeUtils.orDefault, then moved to the
      // requested zone, keeping the same instant.
      CalendarSystem system = TimeUtils.orDefault(this.getCalendarSystem()).withZone(zone);
      return new DateTime(this.getMillis(), system);
   }

   public MutableDateTime asMutableDateTime() {
      return new MutableDateTime(this.getMillis(), this.getCalendarSystem().getZone());
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (!(other instanceof InstantView)) {
         result = false;
      } else {
         InstantView instant = (InstantView)other;
         // Equal only when both millis match and the calendar systems are the same reference or
         // equal by equals; one null system against a non-null one gives false.
         if (this.getMillis() == instant.getMillis()) {
            CalendarSystem ownSystem = this.getCalendarSystem();
            CalendarSystem otherSystem = instant.getCalendarSystem();
            if (ownSystem == otherSystem) {
               result = true;
            } else if (ownSystem == null || otherSystem == null || !ownSystem.equals(otherSystem)) {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds the 64-bit millis into 32 bits by XOR of its high and low halves; for example,
      // 0x1_0000_0002 becomes 0x1_0000_0003, whose int value is 3. The calendar system's hash is
      // then added.
      int millisHash = (int)(this.getMillis() ^ this.getMillis() >>> 32);
      return millisHash + this.getCalendarSystem().hashCode();
   }

   @Override
   public final boolean isEarlierThan(InstantView other) {
      long otherMillis = TimeUtils.millisOf(other);
      boolean earlier;
      // Strictly less than, so equal millis yield false.
      if (this.getMillis() < otherMillis) {
         earlier = true;
      } else {
         earlier = false;
      }

      return earlier;
   }

   @Override
   @ToString
   public String toString() {
      // Formats through a shared ISO date-time printer held in IsoFormats.Cache.
      return IsoFormats.Cache.dateTime().print(this);
   }
}
