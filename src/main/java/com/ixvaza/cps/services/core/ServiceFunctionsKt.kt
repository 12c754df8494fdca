@file:JvmName("ServiceFunctionsKt")

package com.ixvaza.cps.services.core

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.LiveDataScope

fun <E, T> loadingOperationWithScope(
    scope: CoroutineScope,
    block: suspend LiveDataScope<Operation<E, T>>.() -> Unit
): LiveData<Operation<E, T>> {
    // Emits Loading right away; the block runs in the given scope and posts further states.
    val liveData = LiveDataScope<Operation<E, T>>(Operation.Loading())
    scope.launch {
        block(liveData)
    }
    return liveData
}
