/*
 * Holds a Binding and a ValueHolder as a fixed pair, and the constructor rejects null for either.
 * Each derive method builds a new result and leaves this one unchanged. The boolean and Registry
 * variants transform the binding and combine it with a value through Factory.create. The Key
 * variants all go through withKey, which resolves both halves against the key.
 */
package support;

public final class TypedBinding extends BaseTypedBinding implements TypedBindingOwner
{
    private final ValueHolder value;
    @Override public final Binding bindingFor(boolean bl) {
        // The boolean variant transforms both parts: the binding through its own bindingFor and
        // the value through its holder's entryFor.
        Entry entry = Factory.create((Entry)this.binding.bindingFor(bl), (ValueHolder)this.value.asHolder().entryFor(bl));
        Checks.checkNotNullResult(entry, "");
        return (Binding)entry;
    }
    @Override
    public final Entry entryFor(boolean bl) {
        // Reuses bindingFor(boolean) and casts its result.
        return (Entry)bindingFor(bl);
    }
    @Override
    public final BaseTypedBinding bind(Binding binding2) {
        Checks.checkNotNull(binding2, "");
        // Swaps in a new binding and keeps the current value.
        return new TypedBinding(binding2, this.value);
    }
    public final Binding binding;
    @Override
    public final Entry entry() {
        return (Entry)this.binding;
    }


    @Override
    public final Entry entryFor(Key key) {
        return (Entry)withKey(key);
    }

    // Resolves both the binding and its value against the key.
    private TypedBinding withKey(Key key) {
        Checks.checkNotNull(key, "");
        ValueHolder resolvedBinding = key.resolve((Resolvable)this.binding);
        Checks.checkNotNullResult(resolvedBinding, "");
        Binding newBinding = (Binding)resolvedBinding;
        // The value's resolution is not checked here, but the constructor rejects a null result.
        ValueHolder resolvedValue = key.resolve((Resolvable)this.value);
        return new TypedBinding(newBinding, resolvedValue);
    }


    @Override
    public final Binding bindingFor(Key key) {
        return (Binding)withKey(key);
    }
    @Override
    public final ValueHolder getValue() {
        return this.value;
    }


    @Override
    public final Binding bindingFor(final Registry rules) {
        Checks.checkNotNull(rules, "");
        // Unlike the boolean variant, only the binding is transformed; the value is passed through
        // unchanged.
        Entry entry = Factory.create((Entry)this.binding.bindingFor(rules), this.value);
        Checks.checkNotNullResult(entry, "");
        return (Binding)entry;
    }


    @Override
    public final Entry entryFor(final Registry rules) {
        return (Entry)bindingFor(rules);
    }


    @Override
    public final ValueHolder valueFor(Key source) {
        return (ValueHolder)withKey(source);
    }

    public TypedBinding(Binding binding, ValueHolder value) {
        super();
        Checks.checkNotNull(binding, "");
        Checks.checkNotNull(value, "");

        this.binding = binding;
        this.value = value;
    }



    @Override
    public final String toString() {
        Binding current = this.binding;
        // Prints the value inside the bracketed prefix, followed by the binding.
        return "[@EnhancedForWarnings(" + this.value + ")] " + current;
    }

    @Override
    protected final Binding binding() {
        return this.binding;
    }
}
