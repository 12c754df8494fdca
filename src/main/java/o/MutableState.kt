package o

import androidx.lifecycle.MutableLiveData

/** A state that its holder sets and observers read (LoginDataSetter sets the login data). */
typealias MutableState<T> = MutableLiveData<T>
