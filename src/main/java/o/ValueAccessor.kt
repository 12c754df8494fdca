/*
 * Extends getActivityConfidence<V> with a setter combining getActivityConfidence.JCERSAPublicKey
 * and StubPrinterInstructionsModuleKt<Unit>.
 */
package o

interface ValueAccessor<V> : getActivityConfidence<V> {

    val setter: Setter<V>

    interface Setter<V> : getActivityConfidence.JCERSAPublicKey<V>, StubPrinterInstructionsModuleKt<Unit>
}
