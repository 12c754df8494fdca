package analytics

/** The keys a session is known by on this device. */
class SessionKeys private constructor(val deviceId: String) {
    companion object {
        fun createSessionKeys(deviceId: String) = SessionKeys(deviceId)
    }
}
