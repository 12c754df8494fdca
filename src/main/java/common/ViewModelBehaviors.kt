package common

/** A live value that screens observe and only its view model sets, under the name these callers import. */
typealias ReadOnlyLiveDataHolder<T> = o.ObservableValue<T>
