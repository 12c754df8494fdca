/*
 * Declares an empty package-private class with a public no-argument constructor.
 */
package o;

class ObjectHolder {
    public ObjectHolder() {
    }
}
