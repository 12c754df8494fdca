package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** Returns at once; the block, launched on [scope], posts the values. */
fun <T> launchLiveData(scope: CoroutineScope, block: suspend MutableLiveData<T>.() -> Unit): LiveData<T> =
    liveData(scope, block)
