/*
 * A subclass of QueueItemRemoval that adds no members of its own.
 */
package o;

public final class ModelUnboundEvent extends QueueItemRemoval {
}
