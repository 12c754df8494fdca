/*
 * Edit text that draws a fixed prefix, taken from the view's tag, in front of what the user types.
 * On the first measure it widens the left padding by the prefix's pixel width, and on every draw
 * it paints the prefix in the space that padding leaves free.
 */
package com.ixvaza.features.sale.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PrefixEditText extends AppCompatEditText {

    /**
     * -1 means the prefix has not been measured yet; afterwards it holds the x offset at which the
     * prefix is drawn.
     */
    private float prefixWidth = -1;

    public PrefixEditText(Context context) {
        super(context);

    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only once; without this check every measure pass would add the prefix width to the
        // padding again.
        if(prefixWidth == -1){
            // The tag must be a non-null String; otherwise the cast or the length call throws.
            String tag = (String)getTag();
            int resize = tag.length();
            float[] prefixSize = new float[resize];
            getPaint().getTextWidths(tag, prefixSize);
            float finalWidth = 0.0F;
            // Sums the widths of the single characters to get the prefix width; for example,
            // widths 10, 8 and 9 give 27.
            for(int i = 0; i < resize; i++)
                finalWidth += prefixSize[i];
            // the prefix is drawn at the original left padding, the text starts after it
            prefixWidth = getCompoundPaddingLeft();
            // With a left padding of 16 and a prefix width of 27, the new left padding is 43, so
            // typed text starts right after the prefix.
            setPadding((int) (finalWidth + prefixWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String tag = (String)getTag();
        // Painted after the normal text; getLineBounds returns the first line's baseline, so the
        // prefix lines up with the typed text.
        canvas.drawText(tag, prefixWidth, getLineBounds(0, null), getPaint());
    }
}
