package o

/** A settable LiveData; the data bindings read it as an ObservableValue. */
open class LiveValue<T> : ObservableValue<T>()
