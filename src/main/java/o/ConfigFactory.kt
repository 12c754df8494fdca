/*
 * Koin definition returning a new DefaultMoneyMapper as MoneyConverter2 on each call, ignoring its
 * arguments.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigFactory :
    Function2<Scope, ParametersHolder, MoneyConverter2> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MoneyConverter2 {
        return DefaultMoneyMapper()
    }
}
