package o

import androidx.lifecycle.MutableLiveData

/** Posts [value] as this state's error, with its name and tag. */
fun <E> MutableLiveData<Labeled<E>>.postError(value: E, name: String? = null, tag: String? = null) {
    postValue(Labeled(value, name, tag))
}

/** Clears this state's error: an empty Labeled. */
fun <E> MutableLiveData<Labeled<E>>.clearError() {
    value = Labeled.empty()
}
