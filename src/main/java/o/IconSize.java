/*
 * Filled once at class load: NONE, CHECKMARK and CHECKMARK_WITH_TEXT get 1, 2 and 3 at their
 * ordinals. A NoSuchFieldError for any of them is swallowed, leaving that slot 0, as are slots of
 * other constants.
 */
package o;

public abstract class IconSize {
    // Maps CheckmarkMode ordinals to switch case indices.
    public static final int[] $SwitchMap$o$CheckmarkMode;

    static {
        int[] map = new int[CheckmarkMode.values().length];
        try {
            map[CheckmarkMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckmarkMode.CHECKMARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckmarkMode.CHECKMARK_WITH_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$o$CheckmarkMode = map;
    }
}
