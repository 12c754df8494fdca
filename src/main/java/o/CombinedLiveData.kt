package o

import androidx.lifecycle.MediatorLiveData

/** A live value that takes its value from the sources added to it. */
open class CombinedLiveData<T> : MediatorLiveData<T>()
