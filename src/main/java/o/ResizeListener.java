/*
 * Element contract combining base and state views, narrowing getModel to ResizeModel.
 */
package o;

public interface ResizeListener extends ElementBase, ElementState {
    public abstract boolean isEnabled();

    @Override
    ResizeModel getModel();

    boolean isFocusable();

    boolean isVisible();

    Source getSource();
}
