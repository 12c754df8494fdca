/*
 * Base type whose subclasses supply a text label through getLabel.
 */
package o;

public abstract class LabelProvider {
    public abstract String getLabel();
}
