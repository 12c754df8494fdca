package support

typealias SourceMediatorLiveData<T> = common.SourceMediator<T>
