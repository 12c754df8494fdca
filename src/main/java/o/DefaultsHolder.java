/*
 * Declares no members of its own and relies entirely on BaseHolder.
 */
package o;

public final class DefaultsHolder extends BaseHolder {}
