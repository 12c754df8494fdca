/*
 * Makes a receiver-taking property writable by giving it a setter object that is created lazily
 * and shared by every read of setter. The setter reports the owning property as both its property
 * and its owner.
 */
package o

class LazyPublisher<A, B> : ReflectProperty1Impl<A, B>, MutableReflectProperty1<A, B> {

    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) : super(
        container,
        name,
        signature,
        boundReceiver
    )

    constructor(container: DeclarationContainer, descriptor: PropertyDescriptorInfo) : super(
        container,
        descriptor
    )

    /**
     * PUBLICATION mode lets concurrent first reads each build an Emitter, but all callers then get
     * the one that was published first.
     */
    internal val lazyValue =
        lazy(LazyThreadSafetyMode.PUBLICATION) { Emitter(this) }

    override val setter: Emitter<A, B> get() = lazyValue.value

    class Emitter<A, B>(private val owner: LazyPublisher<A, B>) :
            ReflectPropertyImpl.Listener<B>(), MutableReflectProperty1.Listener<A, B> {

        override val ownerProperty: ReflectPropertyImpl<B> get() = owner

        override val property: ReflectProperty<B> get() = owner

        override fun invoke(p1: A, p2: B) {
            owner.lazyValue.value.call(p1, p2)
        }

    }

}
