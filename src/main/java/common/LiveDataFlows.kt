@file:JvmName("LiveDataFlows")

package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Sends every value of the LiveData into the flow; the observer is added and removed on the main thread.
fun <T> liveDataFlow(liveData: LiveData<T>): Flow<T> = callbackFlow {
    // trySend drops the value instead of suspending when the buffer is full or the flow is closed.
    val observer: Observer<T> = Observer<T> { value -> trySend(value) }
    // observeForever must run on the main thread; immediate skips a redispatch when already there.
    withContext(Dispatchers.Main.immediate) {
        liveData.observeForever(observer)
    }
    awaitClose {
        // awaitClose's block is not suspending, so removal is launched on the main thread.
        GlobalScope.launch(Dispatchers.Main.immediate) { liveData.removeObserver(observer) }
    }
}
