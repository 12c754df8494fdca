/*
 * Declares an empty abstract base type with no members or behavior of its own.
 */
package o;

public abstract class AbstractBase {
}
