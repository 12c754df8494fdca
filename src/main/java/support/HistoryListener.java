package support;

/** Told about the history list; its selection is what the list shows (kept by the history screen). */
public interface HistoryListener {

    interface Selection {
    }
}
