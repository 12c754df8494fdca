/*
 * Adapts a Kotlin (Any?) -> Unit function to a LiveData Observer, and counts as equal to any
 * Observer adapter wrapping the same function, so a fresh wrapper matches an existing one.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && `function` == (other as FunctionAdapter).getFunctionDelegate()

  override fun hashCode(): Int = `function`.hashCode()

  override fun onChanged(value: Any?) {
    `function`.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = `function`
}
