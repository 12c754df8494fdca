/*
 * Event contract that extends EventBase with an accessor for a ValueType.
 */
package o;

public interface UptimeEvent extends EventBase {
    ValueType getType();
}
