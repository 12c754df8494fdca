package support;

/**
 * What CustomAmountItem.getOverflowPolicy answers; its users read no member of it.
 */
public interface OverflowPolicy {
}
