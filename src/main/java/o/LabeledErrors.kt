package o

import androidx.lifecycle.MutableLiveData

/** Posts [value] as this state's error, with its name and tag. */
fun <E> MutableLiveData<Labeled<E>>.postError(value: E, name: String? = null, tag: String? = null) {
    postValue(Labeled(value, name, tag))
}

/** Sets [value] as this state's error; the [cause] it stands for is kept as its tag. */
fun <E> MutableLiveData<Labeled<E>>.setError(value: E, cause: Any?) {
    this.value = Labeled(value, null, cause?.toString())
}

/** Clears this state's error: an empty Labeled. */
fun <E> MutableLiveData<Labeled<E>>.clearError() {
    value = Labeled.empty()
}
