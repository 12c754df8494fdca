package o

internal class ReconnectHandler(
    private val converter: CardReaderController
) : () -> Unit {
    override fun invoke() {
        // Same restart sequence as ReconnectAction: pause 400 ms, then restart the dispatched
        // service.
        CardReaderController.pause(400L)
        // Resolves the reader service through the controller's member dispatcher
        ReaderService.restart(CardReaderController.dispatch(arrayOf<Any?>(converter),
            1029165834, -1029165821, System.currentTimeMillis().toInt()) as ReaderService?)
    }
}
