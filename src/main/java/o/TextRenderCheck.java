/*
 * Decides whether a Paint can draw a string. From API 23 it asks Paint.hasGlyph directly. Before
 * that it compares measured widths and text bounds, reusing per-thread scratch Rects between
 * calls.
 */
package o;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

public final class TextRenderCheck {
    /**
     * Each thread gets its own Rect pair, so concurrent callers never share scratch rectangles.
     */
    private static final ThreadLocal<ValuePair<Rect, Rect>> boundsCache = new ThreadLocal<>();

    /**
     * Keeps the API 23 call in its own class, which is used only when SDK_INT is at least 23.
     */
    static class Api23 {
        static boolean hasGlyph(Paint paint, String string) {
            return paint.hasGlyph(string);
        }
    }

    public static boolean canRenderText(Paint paint, String string) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23.hasGlyph(paint, string);
        }
        int stringLength = string.length();
        // A single whitespace character is accepted at once, without measuring.
        if (stringLength == 1 && Character.isWhitespace(string.charAt(0))) {
            return true;
        }
        float referenceWidth = paint.measureText("");
        float baseWidth = paint.measureText("");
        float textWidth = paint.measureText(string);
        // A zero width means nothing is drawn, so the string is rejected.
        if (textWidth == 0.0F) {
            return false;
        }
        // A multi-code-point string must draw narrower than its code points measured one by one.
        // For example, two code points of width 10 each total 20, so a combined width of 20 is
        // rejected while 12 passes.
        if (string.codePointCount(0, string.length()) > 1) {
            if (textWidth > baseWidth * 2.0F) {
                return false;
            }
            float sumOfComponentWidths = 0.0F;
            int i = 0;
            while (i < stringLength) {
                // Advancing by charCount measures a surrogate pair as one code point rather than
                // splitting it.
                int next = i + Character.charCount(string.codePointAt(i));
                sumOfComponentWidths += paint.measureText(string, i, next);
                i = next;
            }
            if (textWidth >= sumOfComponentWidths) {
                return false;
            }
        }
        if (textWidth != referenceWidth) {
            return true;
        }
        ValuePair<Rect, Rect> boundsPair = obtainBoundsPair();
        paint.getTextBounds("", 0, 2, ( Rect) boundsPair.first);
        paint.getTextBounds(string, 0, stringLength, ( Rect) boundsPair.second);
        if (!((Rect) boundsPair.first).equals(boundsPair.second)) {
            return true;
        }
        return false;
    }

    /**
     * Creates the pair lazily once per thread; on later calls it empties both Rects so no earlier
     * bounds remain.
     */
    private static ValuePair<Rect, Rect> obtainBoundsPair() {
        ValuePair<Rect, Rect> boundsPair = boundsCache.get();
        if (boundsPair == null) {
            boundsPair = new ValuePair<>(new Rect(), new Rect());
            boundsCache.set(boundsPair);
        } else {
            ((Rect) boundsPair.first).setEmpty();
            ((Rect) boundsPair.second).setEmpty();
        }
        return boundsPair;
    }
}
