package o

internal class ReconnectAction(
    private val converter: CardReaderController
) : () -> Unit {
    override fun invoke() {
        // Waits 400 ms before restarting the reader service; the service reference comes from the
        // controller's dispatcher and may be null.
        CardReaderController.pause(400L)
        // Resolves the reader service through the controller's member dispatcher
        ReaderService.restart(CardReaderController.dispatch(arrayOf<Any?>(converter),
            1029165834, -1029165821, System.currentTimeMillis().toInt()) as ReaderService?)
    }
}
