/*
 * Declares an interface with no members beyond those of CompletableBase.
 */
package o;

public interface CompletableOnErrorComplete extends CompletableBase {
}
