/*
 * Holds exactly two shared boolean constants, each tagged with the matching constant kind.
 */
package o;

final class BoolConstant extends ConstantValue {
    static final BoolConstant FALSE = new BoolConstant(false);
    static final BoolConstant TRUE = new BoolConstant(true);

    private BoolConstant(boolean z) {
        super(z ? ConstantKind.TRUE : ConstantKind.FALSE);
    }
}
