/*
 * A package-private SelectionBase subclass with only an explicit no-argument constructor and no
 * state of its own.
 */
package o;

class BiometricData extends SelectionBase {
    public BiometricData() {
    }
}
