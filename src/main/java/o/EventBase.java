package o;

/** Supertype of the event types (UptimeEvent); no members. */
public interface EventBase {
}
