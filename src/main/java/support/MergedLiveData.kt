package support

/** o.MergedLiveData (a MediatorLiveData) under the name ReceiptShareViewModel imports. */
typealias MergedLiveData<T> = o.MergedLiveData<T>
