package o;

/**
 * A constant of some kind; BoolConstant holds the two boolean ones.
 */
abstract class ConstantValue {
    final ConstantKind kind;

    ConstantValue(ConstantKind kind) {
        this.kind = kind;
    }
}
