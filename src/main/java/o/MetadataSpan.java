/*
 * Replacement span that sizes a glyph from GlyphMetadata to the current paint. getSize scales the
 * item so that its height equals the font's ascent-to-descent span, and stores the resulting
 * width, which getWidth then exposes.
 */
package o;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class MetadataSpan extends ReplacementSpan {
    private final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    private final GlyphMetadata metadata;
    private float scale = 1.0f;
    /**
     * Both stay -1 until getSize has run once.
     */
    private short width = -1;
    private short height = -1;

    MetadataSpan(GlyphMetadata metadata) {
        if (metadata == null) {
            throw new NullPointerException("metadata cannot be null");
        }
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        // With ascent -30 and descent 8 the span is 38, so an item 19 high and 10 wide gives scale
        // 2.0, height 38 and width 20.
        this.scale = ((float) Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent)) / ((float) this.metadata.getItem().getHeight());
        this.height = (short) ((int) (((float) this.metadata.getItem().getHeight()) * this.scale));
        this.width = (short) ((int) (((float) this.metadata.getItem().getWidth()) * this.scale));
        // fontMetricsInt may be null, and then only the width is returned.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.fontMetrics.ascent;
            fontMetricsInt.descent = this.fontMetrics.descent;
            fontMetricsInt.top = this.fontMetrics.top;
            fontMetricsInt.bottom = this.fontMetrics.bottom;
        }
        return this.width;
    }

    public final GlyphMetadata getMetadata() {
        return this.metadata;
    }

    final int getWidth() {
        return this.width;
    }
}
