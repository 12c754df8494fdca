package o;

/** The snapshot a Subscribable reads out. */
public interface ModernHistoryLayoutBinding {
}
