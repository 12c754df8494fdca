/*
 * Builds a LiveData of Outcome<ReaderStatus, ReaderUpdateType> for one reader. A source is made
 * from the service's coroutine scope and a suspend lambda that runs the service's cache step with
 * isFlexible and reader. That source is passed through a Lambda4 wrapper, which turns each Unit
 * into an update type from isFlexible, and then through a Lambda2 step bound to the service.
 * invoke casts its argument to ReaderStatus and delegates.
 */
package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import o.`FlowKt__TransformKtrunningFold11$14`
import o.`FlowKt__TransformKtrunningFold11$2`
import o.`FlowKt__TransformKtrunningFold11$5`
import o.`FlowKt__TransformKtrunningFold11$9`
import o.Outcome
import o.ReaderInfo
import o.ReaderStatus
import o.ReaderUpdateType
import kotlin.Unit
import o.dd
import support.LambdaBase as getGCoreServiceId
import o.tIvGenerate

internal class ReaderUpdateStatusFeatureServiceLambda5(
    private val service: ReaderUpdateStatusFeatureService,
    private val isFlexible: Boolean,
    private val reader: ReaderInfo
) : getGCoreServiceId(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return createStatusLiveData(p1 as ReaderStatus)
    }

    fun createStatusLiveData(status: ReaderStatus): LiveData<Outcome<ReaderStatus, ReaderUpdateType>> {
        // A fresh ReaderUpdateStatusFeatureServiceSuspendLambda is created on each call, with a
        // null continuation, so the source starts from its initial state every time.
        val data = dd.CipherOutputStream(
            ReaderUpdateStatusFeatureService.`access$getCoroutineScope$p`(service),
            ReaderUpdateStatusFeatureServiceSuspendLambda(service, isFlexible, reader, null)
        )
        val function = ReaderUpdateStatusFeatureServiceLambda4(isFlexible) as Function1<Unit, ReaderUpdateType>
        val mapper = `FlowKt__TransformKtrunningFold11$9`(function)
        val mapped = tIvGenerate.addByteArrays(data, `FlowKt__TransformKtrunningFold11$2`(mapper))
        // The second stage receives the ReaderUpdateType produced by the first, and the result of
        // this chain is what gets returned.
        val function2 = ReaderUpdateStatusFeatureServiceLambda2(service) as Function1<ReaderUpdateType, Unit>
        val switcher = `FlowKt__TransformKtrunningFold11$5`(function2)
        return tIvGenerate.JCERSAPublicKey(mapped, `FlowKt__TransformKtrunningFold11$14`(switcher))
    }
}
