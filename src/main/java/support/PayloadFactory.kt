package support

/**
 * Makes the payloads that [PayloadListProvider] lists.
 */
object PayloadFactory {
    @JvmStatic
    fun createPayload(): Payload = Payload()
}
