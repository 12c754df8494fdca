/*
 * A readable and writable property that hands out one lazily built setter Wrapper. The wrapper
 * reports its owner as both its property and its callable.
 */
package o

class SettableProperty<V> : ReadableValueProperty<V>,
    WritableValueProperty<V> {
    /**
     * With PUBLICATION mode, racing threads may each build a Wrapper, but only the first one
     * stored is ever returned.
     */
    private val lazyValue: Lazy<Wrapper<V>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { Wrapper(this) }

    override val setter: Wrapper<V>
        get() = lazyValue.value

    constructor(container: DeclarationContainer, descriptor: PropertyDescription) : super(container, descriptor)

    constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(container, name, signature, boundReceiver)


    class Wrapper<R>(private val owner: SettableProperty<R>) :
        PropertyImpl.Setter<R>(),
        WritableValueProperty.Setter {
        override fun property(): PropertyImpl {
            return owner as PropertyImpl
        }

        override fun invoke(value: Any?) {
            owner.lazyValue.value.call(value)
        }

        override fun callable(): CallableImpl {
            return owner as CallableImpl
        }
    }
}
