/*
 * Maps a character to a calendar unit by comparing it case-insensitively against each constant's
 * name, falling back to MONTH.
 */
package o

public enum class CalendarPartUnit(var calendarPartValue: Char? = null) {
    MONTH(calendarPartValue = 'm'),
    QUARTER(calendarPartValue = 'q');

    companion object {
        fun Char.fromChar(): CalendarPartUnit = CalendarPartUnit.values().find {
            it.name.equals(this.toString(), true)
        } ?: MONTH

    }
}
