/*
 * Immutable fill settings: a text, an enabled flag, a Path.FillType, two further values and a
 * flag. isValidPerfMetric wraps them, with the given user and field, in a new NumberOfUpdates.
 */
package o;

import android.graphics.Path;

public final class ShapeFill implements BinTable {
    public final moveToLast JCERSAPublicKey;
    public final String addByteArrays;
    private final boolean fillEnabled;
    public final Path.FillType fillType;
    public final setDebug isValidPerfMetric;
    public final boolean CipherOutputStream;

    public ShapeFill(String text, boolean fillEnabled, Path.FillType fillType, moveToLast last, setDebug debug, boolean flag) {
        this.addByteArrays = text;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.JCERSAPublicKey = last;
        this.isValidPerfMetric = debug;
        this.CipherOutputStream = flag;
    }

    @Override
    public final normalizeAll isValidPerfMetric(CrashlyticsReportSessionUser user, ZonedChronologyZonedDurationField field) {
        return new NumberOfUpdates(user, field, this);
    }

    @Override
    public final String toString() {
        // Shows only fillEnabled; the color part is always empty.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
