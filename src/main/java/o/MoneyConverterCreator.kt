/*
 * Koin definition that ignores its scope and parameters and returns a new DefaultMoneyConverter
 * constructed with false.
 */
package o

import model.DefaultMoneyConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoneyConverterCreator: (Scope, ParametersHolder) -> MoneyFormatter {
    override fun invoke(p1: Scope, p2: ParametersHolder): MoneyFormatter {
        return DefaultMoneyConverter(false)
    }
}
