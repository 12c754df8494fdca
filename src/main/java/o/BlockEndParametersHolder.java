/*
 * ParametersHolder variant that hands its two LongReaders to the superclass unchanged and reports
 * its kind as BlockEnd.
 */
package o;

public final class BlockEndParametersHolder extends ParametersHolder {
    public BlockEndParametersHolder(LongReader firstReader, LongReader secondReader) {
        super(firstReader, secondReader);
    }

    @Override
    public final ParametersHolder.Kind getKind() {
        return ParametersHolder.Kind.BlockEnd;
    }
}
