/*
 * Interface that extends ItemBinding and adds no members.
 */
package o;

public interface SimpleSummaryItemViewBinding extends ItemBinding {
}
