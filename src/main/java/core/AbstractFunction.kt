package core

import java.io.Serializable

/**
 * toString is delegated to FunctionRenderer rather than built here.
 */
public abstract class AbstractFunction<R> (override public val arity: Int) : FunctionWithArity<R>, Serializable {
    override public fun toString(): String {
        return FunctionRenderer.render(this)
    }
}
