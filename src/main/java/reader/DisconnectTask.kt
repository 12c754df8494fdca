package reader

internal class DisconnectTask(private val multiPassPlugin: ReaderPlugin) : Function0<Unit> {
    override fun invoke() {
        ReaderPlugin.posService(multiPassPlugin).disconnectBT()
    }
}
