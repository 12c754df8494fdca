/*
 * Abstract subclass of TipFragmentDirections that adds no members.
 */
package o;

public abstract class OnViewTapListener extends TipFragmentDirections {
}
