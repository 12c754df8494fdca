@file:JvmName("ServiceFunctionsKt")

package com.ixvaza.cps.services.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <E, T> loadingOperationWithScope(
    scope: CoroutineScope,
    block: suspend MutableLiveData<Operation<E, T>>.() -> Unit
): LiveData<Operation<E, T>> {
    // Emits Loading right away; the block runs in the given scope and posts further states.
    val liveData = MutableLiveData<Operation<E, T>>(Operation.Loading())
    scope.launch {
        block(liveData)
    }
    return liveData
}
