/*
 * Looks up a type handler whose type parameter matches the requested class.
 */
package support;

interface TypeProvider {
    <T> TypeHandler<T> get(Class<T> type);
}
