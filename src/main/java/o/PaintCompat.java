/*
 * A Paint subclass that clamps alpha to 0–255 and ignores text locale changes. Its constructors
 * can also set Paint flags or a PorterDuff transfer mode.
 */
package o;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class PaintCompat extends android.graphics.Paint {
    public PaintCompat() {
    }

    public PaintCompat(int i) {
        super(i);
    }

    /**
     * Installs the given mode as the transfer mode and keeps the default flags.
     */
    public PaintCompat(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * The byte only selects this overload; its value is never read. Passing 1 to super sets
     * Paint.ANTI_ALIAS_FLAG before the mode is installed.
     */
    public PaintCompat(PorterDuff.Mode mode, byte b) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int i) {
        // Before API 30 the alpha is written into the color's top byte directly.
        if (Build.VERSION.SDK_INT < 30) {
            // Example: color 0x80FF0000 with setAlpha(300) clamps to 255 and keeps the low 24 bits
            // 0xFF0000, giving 0xFFFF0000.
            setColor((getColor() & 16777215) | (com.airbnb.lottie.utils.MiscUtils.clamp(i, 0, 255) << 24));
        } else {
            super.setAlpha(com.airbnb.lottie.utils.MiscUtils.clamp(i, 0, 255));
        }
    }

    /**
     * Left empty, so any locale list passed in has no effect on this paint.
     */
    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }
}
