/*
 * Element that reports whether it is active and exposes another Element through getOriginal.
 */
package o;

public interface Animatable extends Element {
    boolean isActive();

    Element getOriginal();
}
