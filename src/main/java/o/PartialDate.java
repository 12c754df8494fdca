/*
 * Read-only view of a comparable, indexed set of Joda date-time field types and values,
 * convertible to DateTimeValue.
 */
package o;

import org.joda.time.DateTimeFieldType;

/**
 * A comparable set of date-time fields.
 */
public interface PartialDate extends Comparable<PartialDate> {

    DateTimeFieldType typeAt(int index);

    int valueAt(int index);

    int indexOf(DateTimeFieldType type);

    boolean supports(DateTimeFieldType type);

    DateTimeValue toDateTimeValue();

}
