package shared

import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/** Joda date formats by pattern, each built once; a pattern that Joda refuses finds none. */
object ZoneFormats {
    private val formats = ConcurrentHashMap<String, Format>()

    fun find(pattern: String): Format? = formats[pattern] ?: try {
        Format(DateTimeFormat.forPattern(pattern)).also { formats[pattern] = it }
    } catch (e: IllegalArgumentException) {
        null
    }

    class Format(private val formatter: DateTimeFormatter) {
        fun format(instant: ReadableInstant): String = formatter.print(instant)
    }
}
