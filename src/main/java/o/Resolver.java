/*
 * A callback that is told whether a labeled error was resolved or not.
 */
package o;

public interface Resolver<T>{
    void onErrorResolved(Labeled<T> error);
    void onErrorNotResolved(Labeled<T> error);
}
