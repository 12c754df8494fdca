/*
 * Marker interface that only extends ItemMarker and adds no members.
 */
package o;

public interface ModernFeedbackMessagesAdapterFeedbackDetailItemViewHolder extends ItemMarker {
}
