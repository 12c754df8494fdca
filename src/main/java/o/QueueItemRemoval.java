package o;

/** Supertype of ModelUnboundEvent; it declares no members. */
public abstract class QueueItemRemoval {
}
