package o

import kotlin.jvm.functions.Function2

object StatusCodeFunction : Function2<Scope, ParametersHolder, String> {
    /**
     * Always returns the same constant key; both parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        "com.trasactionSdk.STATUS_CODE"
}
