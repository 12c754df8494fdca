/*
 * Koin definition building a FileWrapperFactory from the scope's Android context.
 */
package o

import com.ixvaza.cps.others.io.FileWrapperFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object FileWrapperFactoryCreator :
    Function2<Scope, ParametersHolder, FileWrapperFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FileWrapperFactory {
        // androidContext() throws if Koin was started without an Android context.
        return FileWrapperFactory(p1.androidContext())
    }
}
