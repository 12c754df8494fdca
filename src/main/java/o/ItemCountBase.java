package o;

/** Base class of ModernHistoryDateContainerBinding; no members. */
public abstract class ItemCountBase {
}
