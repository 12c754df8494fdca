package o

import androidx.lifecycle.MutableLiveData

/** A state that several observers share and any holder sets (SavedLoginSetter sets the saved login). */
typealias SharedState<T> = MutableLiveData<T>
