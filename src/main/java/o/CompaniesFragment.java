/*
 * Reads one object from a CacheCompanion stream into a TextDocument through a single shared reader
 * instance. Each key is matched by its index in a fixed name table, and each known key fills one
 * local value. Unknown keys are skipped together with their values. Keys missing from the input
 * keep their defaults: null strings, zero numbers and colors, CENTER alignment and strokeOverFill
 * true.
 */
package o;

import java.io.IOException;

public final class CompaniesFragment implements ValueReader {
    public static final CompaniesFragment INSTANCE = new CompaniesFragment();
    /**
     * The position of each key here is the case number in parse, so reordering or inserting names
     * shifts the mapping; for example "j" sits at index 3, the alignment ordinal.
     */
    private static final CacheCompanion.Options NAMES = CacheCompanion.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    private CompaniesFragment() {
    }

    @Override
    public final java.lang.Object parse(CacheCompanion cacheCompanion, float f) throws IOException {
        TextDocument.Alignment alignment = TextDocument.Alignment.CENTER;
        boolean strokeOverFill = true;
        // This call and the endObject after the loop bracket the read, so the stream is consumed
        // through the close of this object.
        cacheCompanion.beginObject();
        int tracking = 0;
        int fillColor = 0;
        int strokeColor = 0;
        String text = null;
        String fontName = null;
        float size = 0.0f;
        float lineHeight = 0.0f;
        float lineShift = 0.0f;
        float strokeWidth = 0.0f;
        while (cacheCompanion.hasNext()) {
            switch (cacheCompanion.selectName(NAMES)) {
                case 0:
                    text = cacheCompanion.nextString();
                    break;
                case 1:
                    fontName = cacheCompanion.nextString();
                    break;
                case 2:
                    size = (float) cacheCompanion.nextDouble();
                    break;
                case 3:
                    // A negative ordinal such as -1 takes the fallback rather than indexing
                    // values() out of range.
                    int ordinal = cacheCompanion.nextInt();
                    // ordinals outside the known range fall back to CENTER
                    alignment = (ordinal > TextDocument.Alignment.CENTER.ordinal() || ordinal < 0) ? TextDocument.Alignment.CENTER : TextDocument.Alignment.values()[ordinal];
                    break;
                case 4:
                    tracking = cacheCompanion.nextInt();
                    break;
                case 5:
                    lineHeight = (float) cacheCompanion.nextDouble();
                    break;
                case 6:
                    lineShift = (float) cacheCompanion.nextDouble();
                    break;
                case 7:
                    // Both colors are read through JsonValues.readColor rather than nextInt, so
                    // they take whatever encoding that helper accepts.
                    fillColor = JsonValues.readColor(cacheCompanion);
                    break;
                case 8:
                    strokeColor = JsonValues.readColor(cacheCompanion);
                    break;
                case 9:
                    strokeWidth = (float) cacheCompanion.nextDouble();
                    break;
                case 10:
                    strokeOverFill = cacheCompanion.nextBoolean();
                    break;
                default:
                    // An unmatched key needs both skips so that the next hasNext sees the
                    // following key and not the orphaned value.
                    cacheCompanion.skipName();
                    cacheCompanion.skipValue();
                    break;
            }
        }
        cacheCompanion.endObject();
        // Arguments are passed by position: text and fontName are both Strings, and several floats
        // sit next to each other, so swapping any of them would still compile.
        return new TextDocument(text, fontName, size, alignment, tracking, lineHeight, lineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
    }
}
