package o

import androidx.lifecycle.MutableLiveData

/** A screen value that the view model posts and the screen observes. */
class ObservableState<T> : MutableLiveData<T>()
