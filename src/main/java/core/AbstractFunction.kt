package core

import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.FunctionBase
import java.io.Serializable

/**
 * toString is delegated to the Kotlin runtime's lambda renderer rather than built here.
 */
public abstract class AbstractFunction<R> (override public val arity: Int) : FunctionBase<R>, Serializable {
    override public fun toString(): String {
        return Reflection.renderLambdaToString(this)
    }
}
