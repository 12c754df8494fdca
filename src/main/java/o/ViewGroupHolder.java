/*
 * Mutable holder with one public ViewGroup field that callers set and read.
 */
package o;

import android.view.ViewGroup;

public final class ViewGroupHolder {
    public ViewGroup container;
}
