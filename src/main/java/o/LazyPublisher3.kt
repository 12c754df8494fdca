/*
 * Three-type-parameter counterpart of the writable property, whose single lazily built Emitter3
 * serves as the setter and reports the owner as its property.
 */
package o

class LazyPublisher3<A, B, C> : ReflectProperty2Impl<A, B, C>, MutableReflectProperty2<A, B, C> {

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptorInfo) : super(
        container,
        descriptor
    )

    internal val lazyValue =
        lazy(LazyThreadSafetyMode.PUBLICATION) { Emitter3(this) }

    override val setter: Emitter3<A, B, C>
        get() = lazyValue.value

    class Emitter3<A, B, C>(private val owner: LazyPublisher3<A, B, C>) :
        ReflectPropertyImpl.Listener<C>(), Listener3<A, B, C> {

        override val ownerProperty: ReflectPropertyImpl<C>
            get() = owner

        override val property: ReflectProperty<C>
            get() = owner

        /**
         * Forwards all three arguments to call on the setter that lazyValue holds.
         */
        override fun invoke(p1: A, p2: B, p3: C) {
            owner.lazyValue.value.call(p1, p2, p3)
        }

    }
}
