package analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The clock of the session tracker and the form its start and end times are written in. */
object SessionKeysReader {
    fun timestamp(): Long = System.currentTimeMillis()

    fun format(time: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(time))
    }
}
