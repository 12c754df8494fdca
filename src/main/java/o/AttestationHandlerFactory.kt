/*
 * Koin definition building an AttestationHandler from the Android context and three scope
 * dependencies, ignoring parameters.
 */
package o

import com.ixvaza.attestation.AttestationHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AttestationHandlerFactory :
    Function2<Scope, ParametersHolder, AttestationHandler> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AttestationHandler {
        // The two inject() arguments are Lazy and resolve on first use, while get() resolves
        // immediately.
        return AttestationHandler(
            p1.androidContext(),
            p1.inject(),
            p1.inject(),
            p1.get()
        )
    }
}
