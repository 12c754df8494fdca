package analytics

/** The states a session tracker hears of: the store is set up, or it holds entries to sync. */
enum class LoadState { INITIALIZED, READY_FOR_SYNC }
