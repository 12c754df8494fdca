/*
 * Package-private class with only an empty public constructor.
 */
package o;

class PlaceholderClass {
    public PlaceholderClass() {}
}
