package o

import androidx.lifecycle.LiveData

/** A live value that always holds the value it was built with. */
class ConstantLiveData<T>(value: T) : LiveData<T>(value)
