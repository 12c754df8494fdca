/*
 * Single-method contract whose check call gives callers a yes-or-no answer.
 */
package o;

public interface CacheCheck {
    boolean check();
}
