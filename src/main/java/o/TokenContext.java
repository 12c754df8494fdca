/*
 * Abstract BaseContext subtype that adds no members of its own.
 */
package o;

public abstract class TokenContext extends BaseContext {
}
