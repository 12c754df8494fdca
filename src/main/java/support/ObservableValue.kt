package support

typealias ObservableValue<T> = o.ObservableValue<T>
