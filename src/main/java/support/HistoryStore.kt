package support

/**
 * The history store that the history detail screen looks up lazily; it reads none of its members,
 * so it has none.
 */
interface HistoryStore
