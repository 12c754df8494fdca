/*
 * Adds to authenticServerResponse one accessor returning a setRetainInstance value.
 */
package o;

public interface instantScrollToPosition extends authenticServerResponse {
    setRetainInstance createTranslationAppearAnimator();
}
