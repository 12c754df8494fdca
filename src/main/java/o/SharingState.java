/*
 * Plain mutable holder of public position, range, size and flag fields, with no methods or checks.
 */
package o;

public final class SharingState {
    public int position;
    public int offset;
    public int count;
    public int start;
    public int end;
    public int index;
    public int[] values;
    public boolean enabled;
    public boolean visible;
    public int width;
    public int height;
}
