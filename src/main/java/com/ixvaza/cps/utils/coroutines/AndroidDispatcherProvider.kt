/*
 * Maps the DispatcherProvider roles onto the standard coroutine dispatchers: main to
 * Dispatchers.Main, io to Dispatchers.IO and computation to the CPU-bound Dispatchers.Default.
 */
package com.ixvaza.cps.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Provides the Android [CoroutineDispatcher]'s.
 */
class AndroidDispatcherProvider : DispatcherProvider {

    override fun main(): MainCoroutineDispatcher = Dispatchers.Main

    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun computation(): CoroutineDispatcher = Dispatchers.Default
}
