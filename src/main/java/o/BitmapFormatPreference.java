/*
 * Names the two bitmap pixel formats a caller may prefer, with ARGB_8888 as the default.
 */
package o;

public enum BitmapFormatPreference {
    PREFER_ARGB_8888,
    PREFER_RGB_565;
    
    public static final BitmapFormatPreference DEFAULT;

    static {
        DEFAULT = PREFER_ARGB_8888;
    }
}
