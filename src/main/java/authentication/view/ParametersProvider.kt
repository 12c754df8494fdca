/*
 * Singleton function that builds, on each call, a ParametersHolder containing a single null value
 * through Koin's parametersOf.
 */
package authentication.view


import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object ParametersProvider : Function0<ParametersHolder> {
    
    override fun invoke(): ParametersHolder {
        return createParameters()
    }

    private fun createParameters(): ParametersHolder {
        return parametersOf(null)
    }
}
