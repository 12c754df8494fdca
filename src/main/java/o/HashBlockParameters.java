package o;

/**
 * A scanner token built from a start and an end source position whose kind is always
 * FlowMappingEnd.
 */
public final class HashBlockParameters extends ScannerToken {
    public HashBlockParameters(SourcePosition firstMark, SourcePosition secondMark) {
        super(firstMark, secondMark);
    }

    @Override
    public final ScannerToken.Kind getKind() {
        return ScannerToken.Kind.FlowMappingEnd;
    }
}
