/*
 * Layout node for the width or height of a run, typed from whether the run is horizontal. It takes
 * one resolved value and then updates each dependent.
 */
package o;

public class AutoProtoEncoderDoNotUseEncoderLogEventDroppedEncoder extends LayoutNode {

    public int dimensionValue;

    public AutoProtoEncoderDoNotUseEncoderLogEventDroppedEncoder(LayoutRun actual) {
        super(actual);

        if (actual instanceof HorizontalRun) {
            this.kind = LayoutNode.Kind.HORIZONTAL_DIMENSION;
        } else {
            this.kind = LayoutNode.Kind.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolve(int value) {
        // Only the first resolve counts. The flag is set before dependents update, so any
        // re-entrant call returns at once.
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Dependent inner : dependents) {
            inner.update();
        }
    }
}
