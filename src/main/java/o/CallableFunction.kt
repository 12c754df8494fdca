/*
 * Two-receiver property whose getter, callable and invoke all resolve to one lazily built Wrapper.
 * Both receivers end up at that Wrapper's call.
 */
package o

import java.lang.reflect.Member

/**
 * Property read through two receivers; its getter is created on first use.
 */
open class CallableFunction<D, E, V>(start: DeclarationContainer, color: PropertyDescription) : PropertyBase<V>(start, color), TwoReceiverProperty<D, E, V> {
    /**
     * The getter and callable both return this same Wrapper, so they share a single accessor
     * instance.
     */
    private val wrapper: LazyValue<Wrapper<D, E, V>> = LazyFactory.createLazy(LazyMode.PUBLICATION) { Wrapper(this) }

    private val member: LazyValue<Member> = LazyFactory.createLazy(LazyMode.PUBLICATION) { findDelegateMember() }

    override val getter: ReflectedProperty.PropertyGetter
        get() = wrapper.value

    final override val callable: PropertyBase.AccessorBase<V>
        get() = wrapper.value

    override fun invoke(first: D, second: E): V = invokeWrapped(first, second)

    fun invokeWrapped(first: D, second: E): V = wrapper.value.call(first, second)

    class Wrapper<D, E, V>(private val property: CallableFunction<D, E, out V>) : PropertyBase.AccessorBase<V>(), TwoReceiverGetter<D, E, V> {
        override val propertyImpl: PropertyBase<*>
            get() = property

        override val ownerProperty: ReflectedProperty
            get() = property

        // Routes back through invokeWrapped, so invoking either the property or its Wrapper
        // reaches the same call.
        override fun invoke(first: D, second: E): V = property.invokeWrapped(first, second)
    }
}
