package analytics

/** Entries waiting per file, and the observers told when a file's entries are flushed. */
class MixpanelStore {
    private val pending = HashMap<String, Int>()
    val observers = HashMap<String, MutableList<LiveDataObserver<LoadState>>>()

    fun getCount(file: String): Int = pending[file] ?: 0

    /** Flushes the file's pending entries and tells the observer that they are ready to sync. */
    fun notify(file: String, observer: LiveDataObserver<LoadState>) {
        pending.remove(file)
        observer.onChanged(file, LoadState.READY_FOR_SYNC)
    }
}
