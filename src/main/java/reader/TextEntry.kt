package reader

/**
 * An entry of the reader's log whose text the reader loggers (ManagerLogger, ManagerFieldLogger,
 * ManagerNameLogger) write as it is when they run.
 */
interface TextEntry {
    val text: String
}
