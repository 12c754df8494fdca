/*
 * No-argument callback that pauses through ReaderPlugin.pause, then calls proceed.
 */
package reader

internal class RefundTask(private val multiPassPlugin: ReaderPlugin) : Function0<Unit> {
    override fun invoke() {
        ReaderPlugin.pause(500L)
        multiPassPlugin.proceed()
    }
}
