package o

/** Describes the modifiers of a reflected function. */
interface ReflectedFunction<R> : ReflectedCallable<R>, TypedFunction<R> {
    fun isExternal(): Boolean

    fun isInfix(): Boolean

    fun isInline(): Boolean

    fun isOperator(): Boolean

    /**
     * This overrides an inherited isSuspend declaration, so one method answers it for every
     * supertype.
     */
    override fun isSuspend(): Boolean
}
