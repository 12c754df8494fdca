package common

import androidx.lifecycle.MediatorLiveData

/** A live data fed by the sources added to it. */
open class SourceMediator<T> : MediatorLiveData<T>()

typealias SourcedLiveData<T> = SourceMediator<T>
