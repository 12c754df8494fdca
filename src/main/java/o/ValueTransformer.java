/*
 * Maps one value to another; input and output are untyped Objects.
 */
package o;

interface ValueTransformer {
    java.lang.Object transform(java.lang.Object value);
}
