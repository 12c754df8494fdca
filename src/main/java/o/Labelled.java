/*
 * Contract for any object that can report a text label.
 */
package o;

public interface Labelled {
    String getLabel();
}
