/*
 * Declares an empty public interface that requires no methods.
 */
package o;

public interface ReaderConfigureErrorViewModel {
}
