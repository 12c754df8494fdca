package o

import androidx.lifecycle.LiveData

/** A read-only view of [source] for the screen to observe (TipAdapter's selected tip). */
fun <T> toReadOnly(source: LiveData<T>): ObservableValue<T> = ObservableValue(source)
