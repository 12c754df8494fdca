/*
 * Declares an empty final class that holds no members or behavior.
 */
package o;

public final class ListProviders {
}
