/*
 * Acts as a Koin factory lambda that builds a LocationViewModel, imported under the alias
 * LocationTracker, around the LocationProvider resolved from the scope; the parameters argument is
 * ignored.
 */
package o

import com.ixvaza.platformservices.location.LocationProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase
import o.LocationViewModel as LocationTracker

internal class LocationTrackerFactory : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts fail with ClassCastException if Koin passes anything other than a Scope and a
        // ParametersHolder.
        return create(p1 as Scope, p2 as ParametersHolder)
    }

    fun create(scope: Scope, parameters: ParametersHolder): LocationTracker {
        return LocationTracker(
            scope.get(
                LocationProvider::class, null, null
            ) as LocationProvider
        )
    }

    companion object {
        @JvmField
        val instance: LocationTrackerFactory
        init {
            // A single shared instance is created when the companion initialises.
            instance = LocationTrackerFactory()
        }
    }
}
