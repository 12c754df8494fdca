/*
 * Declares a scroll effect type adding nothing to BaseEffect.
 */
package support;

public interface ScrollEffect extends BaseEffect {
}
