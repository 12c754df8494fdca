/*
 * Holds a simple summary row: label and value text, a visibility flag for its container, and a
 * fixed text style.
 */
package o;

import java.io.Serializable;

public final class SimpleSummaryItem implements Serializable {
    String label;
    final int textStyle;
    String value;
    int visibility;

    public SimpleSummaryItem(String aLabel, String aValue, int aVisibility) {
        this.label = aLabel;
        this.value = aValue;
        this.textStyle = 1;
        this.visibility = aVisibility;
    }
}
