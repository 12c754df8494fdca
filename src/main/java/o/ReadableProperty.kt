/*
 * A read-only property whose value and delegate are reached through lazily built objects: get and
 * invoke both read through the shared Wrapper's call, and getDelegate returns a delegate resolved
 * from delegateSource.
 */
package o

open class ReadableProperty<out V> : BaseProperty<V>, ValueProperty<V> {

    // One shared getter instance; under a race it may be built more than once, but only one is kept.
    private val wrapperLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { Wrapper(this) }

    /**
     * Under PUBLICATION, resolveDelegate may run more than once in a race, but every caller sees
     * the first stored result.
     */
    private val delegateLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { resolveDelegate(delegateSource()) }

    override val getter: Wrapper<V>
        get() = wrapperLazy.value

    final override fun baseGetter(): BaseProperty.Getter<V> = wrapperLazy.value

    public constructor(
        container: DeclarationContainer,
        info: PropertyInfo,
    ) : super(
        container,
        info,
    )

    public constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
        receiver: Any?,
    ) : super(
        container,
        name,
        signature,
        receiver,
    )

    override fun get(): V = wrapperLazy.value.call()

    override fun getDelegate(): Any? = delegateLazy.value

    override fun invoke(): V = get()

    /**
     * Getter view tied back to its property; its invoke goes to the property's get.
     */
    class Wrapper<out R>(private val source: ReadableProperty<R>) :
        BaseProperty.Getter<R>(),
        ValueProperty.Getter<R> {

        override fun baseProperty(): BaseProperty<*> = source

        override fun property(): Property<*> = source

        override fun invoke(): R = source.get()
    }
}
