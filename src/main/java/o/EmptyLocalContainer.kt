/*
 * Answers declaration queries for local declarations. The constructor, function, property and Java
 * class lookups throw ReflectionError; only the by-index property lookup returns normally.
 */
package o

/**
 * Declaration container standing in for local declarations, which cannot be introspected.
 */
internal object EmptyLocalContainer : DeclarationContainer() {

    /**
     * This is a getter, so every read throws. Even touching the property fails.
     */
    override val constructors: Collection<ConstructorInfo>
        get() = throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")

    override fun getFunctions(name: MemberName): Collection<FunctionInfo> {
        throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    override fun getProperties(name: MemberName): Collection<PropertyInfo> {
        throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }

    override fun getPropertyAt(index: Int): PropertyInfo? {
        // Unlike the other members, this reports absence with null instead of throwing. Callers
        // that look up by index get no property rather than an error.
        return null
    }

    override val javaClass: Class<*>
        get() = throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
}
