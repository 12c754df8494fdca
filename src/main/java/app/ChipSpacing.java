/*
 * Empty final class with no members beyond its implicit constructor.
 */
package app;

public final class ChipSpacing {
}
