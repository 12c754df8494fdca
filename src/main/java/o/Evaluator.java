/*
 * Single-method contract computing a V from an input and a scope.
 */
package o;

public interface Evaluator<T, V> {
   V evaluate(T input, Scope<?> scope);
}
