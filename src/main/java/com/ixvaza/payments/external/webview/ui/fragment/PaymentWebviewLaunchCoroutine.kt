/*
 * Runs as a coroutine body that, given a CoroutineScope, starts four child coroutines for the same
 * fragment: PaymentWebviewLookupCollector, PaymentWebviewFlowCollector, NavigateBackCollector and
 * CollectNavigationContinuation. invoke passes the scope and completion to launchAll, create
 * builds a fresh instance that keeps the scope, and invokeSuspend launches the children and
 * returns Unit without suspending.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import o.CoroutineLambda
import kotlin.Result
import kotlin.Unit

internal class PaymentWebviewLaunchCoroutine(
    private val fragment: PaymentWebviewFragment,
    continuation: Continuation<in PaymentWebviewLaunchCoroutine>?
) : CoroutineLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so running the body on an
     * instance not made by create throws there.
     */
    private var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        stepCounter = (branchCounter + 77) % 128
        // A failed resume result is rethrown before any child is launched.
        if (result is Result.Failure) {
            val next = stepCounter + 11
            branchCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            throw result.exception
        }
        val coroutineScope = this.scope as CoroutineScope
        // Each launch returns at once and the four children run concurrently as children of this
        // scope's job, so cancelling that scope cancels all of them.
        coroutineScope.launch(block = PaymentWebviewLookupCollector(fragment, null) as suspend CoroutineScope.() -> Unit)
        coroutineScope.launch(block = PaymentWebviewFlowCollector(fragment, null) as suspend CoroutineScope.() -> Unit)
        coroutineScope.launch(block = NavigateBackCollector(fragment, null) as suspend CoroutineScope.() -> Unit)
        coroutineScope.launch(block = CollectNavigationContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)
        val done = Unit
        val next = stepCounter + 39
        branchCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return done
    }

    /**
     * Runs the body's only step synchronously on a fresh instance bound to continuation; label
     * never changes because the body has no suspension point.
     */
    private fun launchAll(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        stepCounter = (branchCounter + 23) % 128
        val result = (create(scope, continuation) as PaymentWebviewLaunchCoroutine).invokeSuspend(Unit)
        val step = branchCounter + 5
        stepCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        branchCounter = (stepCounter + 23) % 128
        val result = launchAll(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val step = branchCounter + 65
        stepCounter = step % 128
        if (step % 2 == 0) {
            val crash = 32 / 0
        }
        return result
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = PaymentWebviewLaunchCoroutine(
            fragment,
            completion as Continuation<in PaymentWebviewLaunchCoroutine>
        )
        // Keeping the scope here is what gives invokeSuspend a scope to launch the children into.
        coroutine.scope = value
        val created = coroutine as Continuation<Unit>
        stepCounter = (branchCounter + 61) % 128
        return created
    }

    companion object {
        private var stepCounter = 1
        private var branchCounter = 0
    }
}
