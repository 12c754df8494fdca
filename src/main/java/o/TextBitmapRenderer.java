/*
 * Draws one line of text centred on a square bitmap. Callers set the public fields, then call
 * renderBitmap, which reads them on every call. The defaults are a 48dp square and 16sp text,
 * uppercased, white on black.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class TextBitmapRenderer {
    public final Context context;
    public int backgroundColor;
    public int textColor;
    public String text;
    public int bitmapSize;
    public int textSize;
    public int padding;
    private boolean uppercase;

    public TextBitmapRenderer(Context context) {
        ParameterCheck.checkParameter(context, "");
        this.context = context;
        this.text = "";
        this.bitmapSize = DimensionUtils.dpToPx(48, this.context);
        this.textSize = DimensionUtils.spToPx(16, this.context);
        this.uppercase = true;
        this.backgroundColor = Color.parseColor("#FF000000");
        this.textColor = Color.parseColor("#FFFFFFFF");
    }

    public final Bitmap renderBitmap() {
        // Uppercasing overwrites the text field itself, so the stored text stays uppercase after
        // the call.
        if (this.uppercase) {
            String upperText = this.text.toUpperCase();
            ParameterCheck.checkValue((Object) upperText, "");
            this.text = upperText;
        }

        // Width and height both come from bitmapSize, so the output is always square.
        Bitmap bitmap = Bitmap.createBitmap(this.bitmapSize, this.bitmapSize, Bitmap.Config.ARGB_8888);
        ParameterCheck.checkValue(bitmap, "");
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(this.backgroundColor);
        Paint textPaint = new Paint(1);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        Typeface typeface = RobotoTypefaceProvider.getTypeface(this.context, 3);
        textPaint.setTypeface(typeface);
        Rect textBounds = new Rect();
        textPaint.setTextAlign(Paint.Align.CENTER);
        String currentText = this.text;
        textPaint.getTextBounds(currentText, 0, currentText.length(), textBounds);
        // With centre alignment, x is the horizontal middle of the text, so half the bitmap width
        // centres it.
        int xPos = bitmap.getWidth() / 2;
        // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down until the glyphs sit centred. For example, a height of 96 with ascent -30 and
        // descent 8 gives 48 - (-11) = 59.
        int yPos = (int) (canvas.getHeight() / 2 - ((textPaint.descent() + textPaint.ascent()) / 2.0F));
        canvas.drawText(this.text, xPos, yPos, textPaint);
        return bitmap;
    }
}
