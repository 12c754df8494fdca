/*
 * A final BaseElement subclass that adds no state of its own.
 */
package o;

public final class ElementFlag extends BaseElement {

    public ElementFlag() {
        super();
    }
}
