/*
 * Koin factory building a MovementAmountDeserializer from the scope's CurrencyProvider; passed
 * parameters are ignored.
 */
package o

import com.telvavel.ixvaza.deserializers.v2.MovementAmountDeserializer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MovementAmountDeserializerFunction : Function2<Scope, ParametersHolder, MovementAmountDeserializer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MovementAmountDeserializer {
        // No qualifier or parameters are given, so the default CurrencyProvider definition is
        // used.
        return MovementAmountDeserializer(
            p1.get(
                CurrencyProvider::class, null, null
            )
        )
    }
}
