/*
 * A callback that also receives a result; being contravariant, a DataCallback<Any> is accepted
 * where a DataCallback<String> is expected.
 */
package com.ixvaza.repository.core

interface DataCallback<in T> : BaseCallback {

    fun onDataRetrieved(data: T)
}
