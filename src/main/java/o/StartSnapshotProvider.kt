package o

/**
 * Takes a fresh snapshot of the screen's current state on every call.
 */
internal class StartSnapshotProvider(
    private val screen: EntryScreen,
) : Function0<Snapshot> {
    override fun invoke(): Snapshot {
        return SnapshotFactory.create(screen.currentState())
    }
}
