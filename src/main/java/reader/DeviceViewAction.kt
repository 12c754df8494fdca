/*
 * Delays through StreamLoader.delay, then sends the manager's Bluetooth device to the dispatched
 * DeviceEventHandler as a DeviceEvent. The device must be non-null, or the call throws before
 * onEvent runs.
 */
package reader

class DeviceViewAction(
    private val manager: StreamLoader
) : (() -> Unit) {
    override fun invoke() {
        StreamLoader.delay(400L)
        // The event handler is resolved through the loader's dispatcher.
        (StreamLoader.dispatch(
            arrayOf(manager),
            -1080605938,
            1080605958,
            System.currentTimeMillis().toInt()
        ) as DeviceEventHandler).onEvent(
            DeviceEventHandler.Event.DeviceEvent(manager.bluetoothDevice()!!)
        )
    }
}
