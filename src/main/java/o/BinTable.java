/*
 * Declares one lookup that maps a TimeContext and a ZonedDurationField to a ChronologyField.
 */
package o;

public interface BinTable {
    ChronologyField get(TimeContext context, ZonedDurationField zonedDurationField);
}
