package com.ixvaza.cps.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A provider for the different thread schedulers
 */
interface DispatcherProvider {

    fun main(): CoroutineDispatcher

    fun computation(): CoroutineDispatcher

    fun io(): CoroutineDispatcher
}
