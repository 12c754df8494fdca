package shared;

/**
 * The two drawer flags the home hands to setBuyReaderVisibility, in this order: show the buy-reader
 * menu item, show the reader announcement.
 */
public final class FlagPair {
    public final boolean first;
    public final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
