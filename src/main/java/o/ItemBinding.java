package o;

/** Supertype of the item binding markers (SimpleSummaryItemViewBinding); no members. */
public interface ItemBinding {
}
