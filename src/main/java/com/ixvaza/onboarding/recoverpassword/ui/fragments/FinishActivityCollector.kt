/*
 * Runs as a two-argument coroutine block that receives a Boolean and, when it is true, finishes
 * the host activity of the given RecoverPasswordSuccessFragment and plays the out-to-down
 * transition on it. invoke casts its arguments, and runLambda calls create to build a fresh
 * instance that carries the Boolean in shouldFinish. runLambda then drives that instance once
 * through invokeSuspend, which never suspends. A companion pair of counters is shared by all
 * instances and rewritten on every call.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import android.app.Activity

import com.ixvaza.utils.TransitionHelper

import kotlin.Result
import kotlin.coroutines.Continuation
import o.CoroutineLambda
import kotlin.Unit

@Suppress("UNCHECKED_CAST")
internal class FinishActivityCollector(
    private val fragment: RecoverPasswordSuccessFragment,
    completion: Continuation<*>?,
) : CoroutineLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set only in create from the received value; an instance built directly by the constructor
     * keeps false, so invokeSuspend skips the finish.
     */
    private var shouldFinish: Boolean = false
    private var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        if (result is Result.Failure) {
            val next = counterA + 89
            counterB = next % 128
            throw result.exception
        }
        if (shouldFinish) {
            val next = counterA + 77
            counterB = next % 128
            // fragment.activity is null once the fragment is detached; then nothing is finished
            // and no transition runs.
            val activity: Activity? = fragment.activity
            if (activity != null) {
                activity.finish()
                TransitionHelper.outToDownTransition(activity)
            }
        }
        val unit = Unit.INSTANCE
        val next = counterA + 27
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    private fun runLambda(value: Boolean, completion: Continuation<in Unit>): Any? {
        val next = counterA + 47
        counterB = next % 128
        val result = (create(value, completion) as FinishActivityCollector).invokeSuspend(Unit.INSTANCE)
        val after = counterB + 83
        counterA = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = counterA + 3
        counterB = next % 128
        val odd = next % 2
        val result = runLambda(p1 as Boolean, p2 as Continuation<in Unit>)
        if (odd != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The constructor only takes the completion, and the Boolean is copied in afterwards, so
        // the returned continuation is ready for invokeSuspend.
        val finishActivityCollector = FinishActivityCollector(fragment, completion)
        finishActivityCollector.shouldFinish = value as Boolean
        val continuation = finishActivityCollector as Continuation<Unit>
        val next = counterA + 101
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return continuation
    }

    companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
    }
}
