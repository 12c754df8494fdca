/*
 * Marker interface that adds nothing to isRegistered.
 */
package o;

public interface DHValidationParameters extends isRegistered {
}
