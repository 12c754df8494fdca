/*
 * Draws the appcompat drawer arrow with an optional badge near its top-right corner. Short text
 * gets a circle behind it, and longer text gets a rounded rectangle sized to the text on API 21
 * and later, with the text centred on top. Colours are read from resources at construction and can
 * be changed later. Every setter redraws through invalidateSelf only when the value really
 * changes, and no badge appears until setEnabled(true).
 */
package com.ixvaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import com.ixvaza.mpossdk.R;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import support.ResourcesHelper;
import o.RobotoTypefaceProvider;

public class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {
    private String text = "";
    private boolean enabled = false;
    private Paint backgroundPaint = new Paint();
    private Paint textPaint;

    public BadgeDrawerArrowDrawable(Context context) {
        super(context);

        backgroundPaint.setColor(ResourcesHelper.getColor(context.getResources(), R.color.drawer_arrow_badge_color, null));
        backgroundPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(ResourcesHelper.getColor(context.getResources(), R.color.drawer_arrow_badge_text_color, null));
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(RobotoTypefaceProvider.getMediumTypeface(context));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is fixed at construction to half the drawable's intrinsic height.
        textPaint.setTextSize(0.5f * (float) getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The arrow is always drawn; the badge is added only when it is enabled.
        if (!enabled) {
            return;
        }

        Rect bounds = getBounds();
        // The badge centre is at 90% of the width and about 7.8% of the height; bounds of 100x90
        // put it at (90, 7).
        float cx = 0.9f * (float) bounds.width();
        float cy = 0.07777777f * (float) bounds.height();
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Empty or one-character text gets a circle with a radius of 35% of the width.
        // drawRoundRect with float coordinates needs API 21, so older devices use the circle even
        // for longer text.
        if (text.length() <= 1 || Build.VERSION.SDK_INT < 21) {
            canvas.drawCircle(cx, cy, 0.35f * (float) bounds.width(), backgroundPaint);
        } else {
            float r = 64.0f;
            // The half-extents are 90% of the measured text size, so the rectangle is 1.8 times
            // the text bounds on each axis.
            float w = 0.9f * (float) textBounds.width();
            float h = 0.9f * (float) textBounds.height();
            canvas.drawRoundRect(cx - w, cy - h, cx + w, cy + h, r, r, backgroundPaint);
        }

        // Empty text still shows the background shape, as a plain dot.
        if(text.length() == 0) return;

        // Align.CENTER centres the text horizontally on cx. Adding half the text height, in
        // integer division, lowers the baseline so the glyphs sit roughly centred on cy.
        canvas.drawText(text, cx, cy + textBounds.height() / 2, textPaint);
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            invalidateSelf();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        // The check tolerates a null current value, and equals keeps identical text from
        // triggering a redraw.
        if (this.text == null || !this.text.equals(text)) {
            this.text = text;
            invalidateSelf();
        }
    }

    public String getText() {
        return text;
    }

    public void setBackgroundColor(int backgroundColor) {
        // The colour is compared before it is set, so repeated calls with the same colour do not
        // invalidate.
        if (backgroundPaint.getColor() != backgroundColor) {
            backgroundPaint.setColor(backgroundColor);
            invalidateSelf();
        }
    }

    public int getBackgroundColor() {
        return backgroundPaint.getColor();
    }

    public void setTextColor(int textColor) {
        if (textPaint.getColor() != textColor) {
            textPaint.setColor(textColor);
            invalidateSelf();
        }
    }

    public int getTextColor() {
        return textPaint.getColor();
    }
}
