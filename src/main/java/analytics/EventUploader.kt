package analytics

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Posts the tracked events (a JSON array) to the analytics endpoint and answers the HTTP status. */
object EventUploader {
    /** Where the events go; a setting, so that a run can point it at this machine. */
    @JvmStatic
    var endpoint: String = System.getProperty("sonic.events.url", "http://localhost/track")

    fun upload(events: String, token: String): Int = try {
        val connection = URL(endpoint).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(events.toByteArray()) }
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        -1
    }
}
