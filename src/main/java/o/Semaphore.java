/*
 * Emoji glyph checker that copies the requested character range and asks PaintCompat whether a
 * TextPaint of text size 10 can draw it.
 */
package o;

import android.os.Build;
import android.text.TextPaint;

final class Semaphore implements androidx.emoji2.text.EmojiCompat.GlyphChecker {
    private static final ThreadLocal<StringBuilder> BUILDER = new ThreadLocal<>();
    private final TextPaint paint = new TextPaint();

    Semaphore() {
        this.paint.setTextSize(10.0f);
    }

    public final boolean hasGlyph(CharSequence charSequence, int start, int end, int minWidth) {
        // Below API 23, a fourth argument above the running SDK level is rejected without checking
        // the paint.
        if (Build.VERSION.SDK_INT < 23 && minWidth > Build.VERSION.SDK_INT) {
            return false;
        }
        // A per-thread builder is reused and cleared on each call, so concurrent callers never
        // share buffer contents.
        ThreadLocal<StringBuilder> threadLocal = BUILDER;
        if (threadLocal.get() == null) {
            threadLocal.set(new StringBuilder());
        }
        StringBuilder builder = threadLocal.get();
        builder.setLength(0);
        while (start < end) {
            builder.append(charSequence.charAt(start));
            start++;
        }
        return androidx.core.graphics.PaintCompat.hasGlyph(this.paint, builder.toString());
    }
}
