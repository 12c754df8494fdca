/*
 * Package-private contract that resolves a Class into a TypeBinding with the same type parameter.
 */
package common;

interface TypeResolver {
  <T> TypeBinding<T> resolve(Class<T> clazz);
}
