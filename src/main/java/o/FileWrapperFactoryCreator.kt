package o

import com.ixvaza.others.io.FileWrapperFactory

internal object FileWrapperFactoryCreator :
    Function2<Scope, ParametersHolder, FileWrapperFactory> {
    /**
     * Needs only the Android context, which the scope must already provide.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FileWrapperFactory {
        return FileWrapperFactory(p1.androidContext())
    }
}
