package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.repository.core.RepositoryErrorLegacy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A LiveData that holds the result of a load, with the helpers that build such results from other
 * LiveData and from [Resource] values.
 */
open class ResultLiveData<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** Posts [error] as the new value. */
    fun postError(error: T) = postValue(error)

    /** Hands each [Resource] loader's LiveData to a switchMap. */
    class MapToLiveData<X, Y>(private val loader: (X) -> LiveData<Y>) :
        androidx.arch.core.util.Function<X, LiveData<Y>>, (X) -> LiveData<Y> {
        override fun apply(input: X): LiveData<Y> = loader(input)
        override fun invoke(input: X): LiveData<Y> = loader(input)
    }

    companion object {

        /** Calls [block] with each value of [source] and the returned LiveData, which it fills. */
        @JvmStatic
        fun <S, R> transformAsMutable(source: LiveData<S>, block: (S, MediatorLiveData<R>) -> Unit): MediatorLiveData<R> {
            val result = ResultLiveData<R>()
            result.addSource(source) { value -> block(value, result) }
            return result
        }

        /** Like [transformAsMutable], for present data only; other states are not passed on. */
        @JvmStatic
        @JvmName("transformPresentAsMutable")
        fun <S, R> transformAsMutable(source: LiveData<Resource<S>>, block: (S, MediatorLiveData<R>) -> Unit): MediatorLiveData<R> {
            val result = ResultLiveData<R>()
            result.addSource(source) { resource -> if (resource != null && resource.isPresent) block(resource.data, result) }
            return result
        }

        /** Calls [block] with each value of [source] and the returned LiveData, which it fills. */
        @JvmStatic
        fun <S, R> mediate(source: LiveData<S>, block: (S, MutableLiveData<R>) -> Unit): ResultLiveData<R> {
            val result = ResultLiveData<R>()
            result.addSource(source) { value -> block(value, result) }
            return result
        }

        /** Runs [block] in [scope] with a new result LiveData as receiver, and returns it. */
        @JvmStatic
        fun <T> of(scope: CoroutineScope, block: suspend ResultLiveData<T>.() -> Unit): ResultLiveData<T> {
            val result = ResultLiveData<T>()
            scope.launch { result.block() }
            return result
        }

        /** Back to the state before anything was loaded. */
        @JvmStatic
        fun <T> clear(liveData: MutableLiveData<Resource<T>>) {
            liveData.value = Resource.idle()
        }

        @JvmStatic
        fun <T> isLoading(liveData: LiveData<Resource<T>>): Boolean = liveData.value?.isLoading == true

        @JvmStatic
        fun <T> markLoading(liveData: MutableLiveData<Resource<T>>) {
            liveData.value = Resource.loading()
        }

        @JvmStatic
        fun <T> setLoading(liveData: MutableLiveData<Resource<T>>) {
            liveData.value = Resource.loading()
        }

        @JvmStatic
        fun <T> postError(liveData: MutableLiveData<Resource<T>>, error: RepositoryErrorLegacy) {
            liveData.postLegacyError(error)
        }

        /** The data of each present value of [source]; other states are not passed on. */
        @JvmStatic
        fun <T> from(source: LiveData<Resource<T>>): LiveData<T> {
            val result = MediatorLiveData<T>()
            result.addSource(source) { resource -> if (resource != null && resource.isPresent) result.value = resource.data }
            return result
        }

        @JvmStatic
        fun <T> resultOf(source: LiveData<Resource<T>>): LiveData<T> = from(source)

        @JvmStatic
        fun <T> asLiveData(source: LiveData<Resource<T>>): LiveData<T> = from(source)

        @JvmStatic
        fun <T> ofLoginData(source: LiveData<Resource<T>>): LiveData<T> = from(source)

        @JvmStatic
        fun <T> mapSuccess(source: LiveData<Resource<T>>): LiveData<T> = from(source)
    }
}
