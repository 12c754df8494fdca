package sonic;

/**
 * Stand-in for the sonic branding SDK's background choice (the SDK is not served by any registry
 * here). {@code color} is the value of the {@code sonicBackground} attribute, which is also the ordinal.
 */
public enum SonicBackground {
    BLACK(0),
    WHITE(1);

    public final int color;

    SonicBackground(int color) {
        this.color = color;
    }
}
