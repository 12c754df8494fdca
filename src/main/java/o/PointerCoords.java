/*
 * Immutable value class of four int edges (left, top, right, bottom), built from raw ints, a Rect,
 * an Insets, or the per-edge maximum of two instances. Every factory returns the shared ZERO
 * instance when all four values are zero and otherwise allocates a new object. equals and hashCode
 * compare the four fields, so two separately built instances with the same edges are equal.
 */
package o;

import android.graphics.Insets;
import android.graphics.Rect;

public final class PointerCoords {
    public static final PointerCoords ZERO;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    static {
        ZERO = new PointerCoords(0, 0, 0, 0);
    }

    private PointerCoords(int n, int n2, int n3, int n4) {
        this.left = n;
        this.top = n2;
        this.right = n3;
        this.bottom = n4;
    }

    public static PointerCoords of(int n, int n2, int n3, int n4) {
        // The OR of the four values is zero only when every value is zero, because any set bit in
        // any of them survives. For example, of(0, 0, 0, 0) returns ZERO, while of(0, -1, 0, 0)
        // builds a new object.
        if ((n | n2 | n3 | n4) == 0) {
            return ZERO;
        }
        return new PointerCoords(n, n2, n3, n4);
    }

    public static PointerCoords fromRect(Rect rect) {
        int n = rect.left;
        int n2 = rect.top;
        int n3 = rect.right;
        int n4 = rect.bottom;
        if ((n | n2 | n3 | n4) == 0) {
            return ZERO;
        }
        return new PointerCoords(n, n2, n3, n4);
    }

    /**
     * Takes each edge's maximum separately: (1,5,0,2) and (3,0,0,4) give (3,5,0,4), which need not
     * equal either input.
     */
    public static PointerCoords max(PointerCoords pointerCoords, PointerCoords pointerCoords2) {
        int n = Math.max(pointerCoords.left, pointerCoords2.left);
        int n2 = Math.max(pointerCoords.top, pointerCoords2.top);
        int n3 = Math.max(pointerCoords.right, pointerCoords2.right);
        int n4 = Math.max(pointerCoords.bottom, pointerCoords2.bottom);
        if ((n | n2 | n3 | n4) == 0) {
            return ZERO;
        }
        return new PointerCoords(n, n2, n3, n4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            PointerCoords pointerCoords = (PointerCoords) other;
            if (bottom != pointerCoords.bottom) {
                return false;
            }
            if (left != pointerCoords.left) {
                return false;
            }
            if (right != pointerCoords.right) {
                return false;
            }
            return top == pointerCoords.top;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in left, top, right, bottom order with multiplier 31. For (1,2,3,4):
        // 1*31+2=33, 33*31+3=1026, and 1026*31+4=31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString() {
        // Produces text such as Insets{left=1, top=2, right=3, bottom=4}.
        return new StringBuilder().append("Insets{left=").append(left).append(", top=")
                .append(top).append(", right=").append(right).append(", bottom=")
                .append(bottom).append('}').toString();
    }

    public static PointerCoords fromInsets(Insets insets) {
        int n = insets.left;
        int n2 = insets.top;
        int n3 = insets.right;
        int n4 = insets.bottom;
        if ((n | n2 | n3 | n4) == 0) {
            return ZERO;
        }
        return new PointerCoords(n, n2, n3, n4);
    }

    /**
     * Thin wrapper over android.graphics.Insets.of, a platform class available from API level 29.
     */
    public static class InsetsFactory {
        public static Insets create(int n, int n2, int n3, int n4) {
            return Insets.of(n, n2, n3, n4);
        }
    }

}
