/*
 * Scalar syntax element holding a name, an enabled flag and an output style; the short constructor
 * defaults to enabled and PLAIN style.
 */
package o;

public final class StyledScalarParameters extends SyntaxElement {
    public final String name;
    public final boolean enabled;
    public final OutputOptions.ScalarStyle style;

    public StyledScalarParameters(String name, SourcePosition baseValue, SourcePosition amount) {
        this(name, true, baseValue, amount, OutputOptions.ScalarStyle.PLAIN);
    }

    public StyledScalarParameters(String name, boolean enabled, SourcePosition baseValue, SourcePosition amount, OutputOptions.ScalarStyle style) {
        super(baseValue, amount);
        this.name = name;
        this.enabled = enabled;
        // A null style is rejected only after the superclass constructor has run with the
        // positions.
        if (style == null) {
            throw new NullPointerException("Style must be provided.");
        }
        this.style = style;
    }

    @Override
    public final Kind kind() {
        return Kind.Scalar;
    }
}
