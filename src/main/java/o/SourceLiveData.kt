package o

import androidx.lifecycle.MutableLiveData

/** A live value that others merge from (ReadModes posts each location into one). */
typealias SourceLiveData<T> = MutableLiveData<T>
