package o;

/**
 * The kinds of a ConstantValue.
 */
enum ConstantKind {
    TRUE,
    FALSE
}
