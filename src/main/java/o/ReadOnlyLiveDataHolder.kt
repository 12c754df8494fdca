package o

/** A read-only view of a live data, as the view models expose it (the same type as common.ReadOnlyLiveDataHolder). */
typealias ReadOnlyLiveDataHolder<T> = ObservableValue<T>
