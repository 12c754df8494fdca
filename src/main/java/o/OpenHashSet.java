/*
 * Package-private subclass of setDensity that has only an empty public constructor.
 */
package o;

class OpenHashSet extends setDensity {
    public OpenHashSet() {
    }
}
