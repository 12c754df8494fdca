/*
 * Tracks nested parsing scopes as a chain of contexts linked through parent. A root context has
 * type 0 and kind DEFAULT. pushSingle and pushDouble bump the current index and open a child of
 * type 1 or 2 that inherits the kind, and unwrap walks back to the enclosing scope.
 */
package o;

public final class ParsingContext extends BankAccountSetupFragmentArgs {
    private BankAccountSetupFragmentArgs parent;
    private ContextKind kind;
    String text;
    private java.lang.Object value;

    private ParsingContext(BankAccountSetupFragmentArgs base,
            ContextKind type) {
        super(base);
        this.parent = base.getParent();
        this.text = base.getText();
        this.value = base.getValue();
        this.kind = type;
    }

    public final java.lang.Object getValue() {
        return this.value;
    }

    protected ParsingContext() {
        super(0, -1);
        this.parent = null;
        this.kind = ContextKind.DEFAULT;
    }

    private ParsingContext(ParsingContext parentContext,
            int contextType) {
        super(contextType, -1);

        this.parent = parentContext;
        this.kind = parentContext.kind;
    }

    /**
     * A null base gives a fresh root; otherwise the base's parent, text and value are copied and
     * kind is left null.
     */
    public static ParsingContext of(BankAccountSetupFragmentArgs base) {
        return base == null ? new ParsingContext()
                : new ParsingContext(base, null);
    }

    public final ParsingContext pushSingle() {
        this.index++;
        return new ParsingContext(this, 1);
    }

    public final ParsingContext pushDouble() {
        this.index++;
        return new ParsingContext(this, 2);
    }

    /**
     * A parent that is not a ParsingContext is wrapped in a new context carrying this context's
     * kind, and a null parent gives a new root.
     */
    public final ParsingContext unwrap() {
        BankAccountSetupFragmentArgs parent = this.parent;
        if (parent instanceof ParsingContext) {
            return (ParsingContext) parent;
        } else {
            return parent == null ? new ParsingContext()
                    : new ParsingContext(this.parent, this.kind);
        }
    }

    public final String getText() {
        return this.text;
    }

    public final BankAccountSetupFragmentArgs getParent() {
        return this.parent;
    }

    public final void increment() {
        this.index++;
    }
}
