package o;

public abstract class IconSize {
    // Maps CheckmarkStyle ordinals to switch case indices.
    public static final int[] $SwitchMap$o$CheckmarkStyle;

    static {
        int[] map = new int[CheckmarkStyle.values().length];
        try {
            map[CheckmarkStyle.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckmarkStyle.CHECKMARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CheckmarkStyle.CHECKMARK_WITH_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$o$CheckmarkStyle = map;
    }
}
