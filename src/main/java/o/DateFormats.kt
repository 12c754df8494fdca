package o

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * The date format of the server's JSON dates: ISO 8601, the form the app writes its own dates in
 * (toIso8601String); the parsed date keeps the offset it was sent with.
 */
object DateFormats {
    val defaults: DateFormats get() = this

    private val parser: DateTimeFormatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed()

    fun formatter(): DateTimeFormatter = parser

    fun dateTimeFormatter(): DateTimeFormatter = formatter()
}
