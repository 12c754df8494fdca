/*
 * Koin factory function that wraps the scope's Android context in a DiskIOPhoneStore;
 * androidContext() needs a context registered with Koin at startup.
 */
package o

import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.repository.core.disk.DiskIOPhoneStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiskIOProvider: Function2<Scope, ParametersHolder, DiskIO> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DiskIO = p1.run {
        DiskIOPhoneStore(
            androidContext()
        )
    }
}
