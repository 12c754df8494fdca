package o

import androidx.lifecycle.LiveData

/**
 * Something that tells whether it is busy loading.
 */
interface LoadingSource : Listenable {
    val loading: LiveData<Boolean>
}

/** The same role under the names its implementers use. */
typealias LoadingProvider = LoadingSource
typealias LoadingViewModel = LoadingSource
typealias Loadable = LoadingSource
typealias LoadingHost = LoadingSource
typealias LoadingOwner = LoadingSource
