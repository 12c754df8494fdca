package analytics

/**
 * Part of the stand-in for the sonic branding SDK's session analytics (see [Analytics]): an analytics service is not
 * rebuilt, so the tracked events are posted nowhere. The answer is no HTTP status (-1), so the events stay in their
 * file for a later sync.
 */
object EventUploader {
    fun upload(events: String, token: String): Int = -1
}
