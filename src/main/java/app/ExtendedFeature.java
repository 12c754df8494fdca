/*
 * Declares no members of its own and only extends BaseFeature.
 */
package app;

public interface ExtendedFeature extends BaseFeature {
}
