/*
 * Generic interface with two type parameters and no members.
 */
package o;

public interface CoroutineExceptionHandlerImplKt<RequestT, ResponseT> {
}
