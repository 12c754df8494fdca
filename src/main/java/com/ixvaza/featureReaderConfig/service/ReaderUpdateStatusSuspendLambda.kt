// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixvaza.featureReaderConfig.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import com.ixvaza.repository.core.RepositoryResponse
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import support.ClassResolver
import o.ExecutionResult
import support.IndexHolder
import o.OperationResult
import o.ReaderUpdateAmount
import o.toOperationResult

/**
 * Suspending lambda with two parameters: the first is a MutableLiveData that receives the outcome
 * and the second is the completion continuation. When run, it calls
 * addUsedReaderWithImmediateUpdateAvailable with amount when isUpdate is true, or
 * removeUsedReaderWithImmediateUpdateAvailable with amount.id when it is false. It then converts
 * the RepositoryResponse with toOperationResult and posts the result to the live data. invoke goes
 * through create and then invokeSuspend, and a repository call that suspends later resumes
 * invokeSuspend at label 1 or 2.
 */
internal class ReaderUpdateStatusSuspendLambda(
    private val isUpdate: Boolean,
    private val service: ReaderUpdateStatusFeatureService,
    private val amount: ReaderUpdateAmount,
    continuation: Continuation<in ReaderUpdateStatusSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Holds the MutableLiveData that create stores before the first run. It is written back before
     * each suspension so that the resumed branch can cast it again.
     */
    private var result: Any? = null
    /**
     * State of the suspension machine: 0 on the first run, 1 while suspended in the add call and 2
     * while suspended in the remove call. Any other value reaches the error branch.
     */
    private var label: Int = 0

    /**
     * Runs one step of the coroutine. obj carries Unit on the first run and the repository result,
     * or its failure, on resumption. The return value is either COROUTINE_SUSPENDED or Unit once
     * the response has been posted.
     */
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        // Declared outside the when so each branch can fill them. On resumption the live data is
        // read back from result rather than from these locals, which do not survive a suspension.
        var mutable: MutableLiveData<OperationResult<ExecutionResult, Unit>>? = null
        var repositoryResponse: RepositoryResponse? = null

        // Each branch of label 0 both starts the work and finishes it in the same call when the
        // repository answers without suspending, so labels 1 and 2 are reached only through
        // resumption.
        when (label) {
            0 -> {
                // A failure handed to the first run is rethrown before any repository call is
                // made.
                obj.exceptionOrNull()?.let { throw it }

                // At this point result still holds the live data that create stored.
                mutable = result as MutableLiveData<OperationResult<ExecutionResult, Unit>>?

                return if (isUpdate) {
                    val readerUpdateRepository = service.readerUpdateRepository
                    result = mutable
                    // label and result must be stored before the call, because the repository may
                    // resume this continuation as soon as it receives it, possibly before the call
                    // returns.
                    label = 1
                    // the suspend function is called with this lambda as its continuation
                    val addUsedReaderResponse = (readerUpdateRepository::addUsedReaderWithImmediateUpdateAvailable as (ReaderUpdateAmount, Continuation<Any?>) -> Any?)(amount, this)
                    // COROUTINE_SUSPENDED means the response arrives later through invokeSuspend
                    // with label 1, so this call ends here.
                    if (addUsedReaderResponse == coroutineSuspended) {
                        val suspendCounter = bufferIndexA + 63
                        bufferIndexB = suspendCounter % 128
                        return coroutineSuspended
                    }

                    // Reached only when the call completed at once. The value is then the response
                    // itself and is handled the same way as in branch 1.
                    repositoryResponse = addUsedReaderResponse as RepositoryResponse
                    val responseResult = toOperationResult(repositoryResponse, ReaderUsedHandlerOnUpdate(service))

                    // postValue hands the result to the live data's main-thread observers, so this
                    // step can run on whatever thread the repository call finished on.
                    mutable!!.postValue(responseResult)
                    val postCounter = bufferIndexB + 91
                    bufferIndexA = postCounter % 128
                    val endCounter = bufferIndexA + 41
                    bufferIndexB = endCounter % 128
                    Unit
                } else {
                    val readerUpdateRepository = service.readerUpdateRepository
                    // The remove call takes only the id of amount, not the whole
                    // ReaderUpdateAmount.
                    val paymentMethodId = amount.id
                    result = mutable
                    // Same ordering as the add path: label 2 routes the resumption to the branch
                    // that pairs the response with ReaderUsedHandlerOnRemove.
                    label = 2
                    // the suspend function is called with this lambda as its continuation
                    val removeUsedReaderResponse = (readerUpdateRepository::removeUsedReaderWithImmediateUpdateAvailable as (String, Continuation<Any?>) -> Any?)(paymentMethodId, this)

                    if (removeUsedReaderResponse == coroutineSuspended) return coroutineSuspended

                    repositoryResponse = removeUsedReaderResponse as RepositoryResponse
                    val responseResult = toOperationResult(repositoryResponse, ReaderUsedHandlerOnRemove(service))

                    mutable!!.postValue(responseResult)
                    val endCounter = bufferIndexA + 41
                    bufferIndexB = endCounter % 128
                    Unit
                }
            }

            // Resumed after the add call suspended, so obj now holds that call's outcome.
            1 -> {
                obj.exceptionOrNull()?.let { throw it }

                val localMutableLiveData = result as MutableLiveData<OperationResult<ExecutionResult, Unit>>

                // Any failure was rethrown just above, so obj is a success here and the cast
                // expects the RepositoryResponse that the add call produced.
                repositoryResponse = obj.getOrNull() as RepositoryResponse
                val responseResult = toOperationResult(repositoryResponse, ReaderUsedHandlerOnUpdate(service))
                localMutableLiveData.postValue(responseResult)
                val postCounter = bufferIndexB + 91
                bufferIndexA = postCounter % 128
                val endCounter = bufferIndexA + 41
                bufferIndexB = endCounter % 128

                return Unit
            }

            // Resumed after the remove call suspended. It mirrors branch 1 but uses
            // ReaderUsedHandlerOnRemove.
            2 -> {
                val base = bufferIndexB
                val stateCounter = base + 17
                bufferIndexA = stateCounter % 128

                val localMutableLiveData = result as MutableLiveData<OperationResult<ExecutionResult, Unit>>

                // A failure of the remove call leaves the coroutine as an exception instead of
                // being posted to the live data.
                val failure = obj.exceptionOrNull()
                if (failure != null) {
                    val failureCounter = base + 83
                    bufferIndexA = failureCounter % 128
                    if (failureCounter % 2 != 0) {
                        throw NullPointerException()
                    }
                    throw failure
                }

                repositoryResponse = obj.getOrNull() as RepositoryResponse
                val responseResult = toOperationResult(repositoryResponse, ReaderUsedHandlerOnRemove(service))
                localMutableLiveData.postValue(responseResult)
                val endCounter = bufferIndexA + 41
                bufferIndexB = endCounter % 128

                return Unit
            }

            else -> {
                // A label outside 0 to 2 is an impossible state. The exception message is produced
                // by decodeChars into the single-slot array.
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), false, byteArrayOf(), decoded)
                throw IllegalStateException((decoded[0] as String).intern())
            }
        }
    }

    /**
     * Entry point used when the lambda is called as a Function2. It casts the live data and the
     * continuation and runs a fresh instance through createAndResume.
     */
    override fun invoke(mutableLiveData: Any?, continuation: Any?): Any? {
        val counter = bufferIndexB + 77
        bufferIndexA = counter % 128
        val parity = counter % 2
        val liveData = mutableLiveData as MutableLiveData<OperationResult<ExecutionResult, Unit>>
        val completion = continuation as Continuation<Unit>
        if (parity != 0) {
            createAndResume(liveData, completion)
            throw NullPointerException()
        }
        return createAndResume(liveData, completion)
    }

    /**
     * Builds a new instance bound to mutableLiveData through create and starts it with a
     * successful Unit, so the coroutine begins at label 0. The returned value is whatever the
     * first invokeSuspend step returns.
     */
    private fun createAndResume(
        mutableLiveData: MutableLiveData<OperationResult<ExecutionResult, Unit>>,
        continuation: Continuation<in Unit>
    ): Any? {
        val counter = bufferIndexA + 21
        bufferIndexB = counter % 128
        val parity = counter % 2
        val suspendLambda = create(mutableLiveData, continuation) as ReaderUpdateStatusSuspendLambda
        val value: Any?
        if (parity == 0) {
            value = suspendLambda.invokeSuspend(Result.success(Unit))
            59 / 0
        } else {
            value = suspendLambda.invokeSuspend(Result.success(Unit))
        }
        val endCounter = bufferIndexA + 13
        bufferIndexB = endCounter % 128
        if (endCounter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Copies the three captured values into a new instance chained to completion. It stores obj,
     * the live data, in that instance's result field, which is where invokeSuspend reads it on
     * label 0.
     */
    public override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        val suspendLambda = ReaderUpdateStatusSuspendLambda(isUpdate, service, amount, completion as Continuation<in ReaderUpdateStatusSuspendLambda>)
        suspendLambda.result = obj
        val lambdaContinuation = suspendLambda as Continuation<Unit>
        val counter = bufferIndexB + 69
        bufferIndexA = counter % 128
        if (counter % 2 != 0) {
            86 / 0
        }
        return lambdaContinuation
    }

    companion object {

        private val decodeTable = byteArrayOf()

        private const val decodeSeed = 114

        // counters that only feed the parity checks
        private var sequenceA = 0

        private var sequenceB = 1

        /**
         * bufferIndexA and bufferIndexB start at 0 and 1, and every update adds a positive
         * constant and takes the remainder by 128, so both stay within 0 to 127.
         */
        private var bufferIndexA = 0

        private var bufferIndexB = 1

        /**
         * Source characters for decodeChars. Each one is passed through a reflective one-argument
         * mapping before a slice is taken.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Builds a string into objArr[0]. intArray supplies a start offset, a length, a value
         * subtracted from every char and a rotation amount. byteArray, when given, chooses per
         * char between two mapping methods, and reverse flips the slice.
         */
        private fun decodeChars(intArray: IntArray, reverse: Boolean, byteArray: ByteArray?, objArr: Array<Any?>) {
            val cursor = IndexHolder()

            val m = intArray[0]
            val length = intArray[1]
            val n = intArray[2]
            val startIndices = intArray[3]
            var charArray: CharArray? = encodedChars

            // The whole source array is mapped before slicing, so m and length refer to positions
            // in the mapped copy.
            if (charArray != null) {
                val sizeCounter = sequenceB + 7
                sequenceA = sizeCounter % 128
                val size: Int
                val tempArray: CharArray
                if (sizeCounter % 2 != 0) {
                    size = charArray.size
                    tempArray = CharArray(size)
                } else {
                    size = charArray.size
                    tempArray = CharArray(size)
                }
                var i = 0
                while (i < size) {
                    val loopCounter = sequenceA + 69
                    sequenceB = loopCounter % 128
                    if (loopCounter % 2 == 0) {
                        val charInt = charArray[i].code
                        tempArray[i] = try {
                            // Each reflective Method is looked up once. On a cache miss the class
                            // comes from ClassResolver.resolve and the method name from
                            // decryptString, and the method is stored under the same integer key
                            // for later calls.
                            var method = ClassResolver.methodCache.get(-647888390)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val first = elapsedRealtime.compareTo(0L) + 3
                                val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1435
                                val elapsedRealtime1 = SystemClock.elapsedRealtime()
                                val cls = ClassResolver.resolve(first, second, (1 - elapsedRealtime1.compareTo(0L)).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decryptString(0, 0, 2, name)
                                // The looked-up method is static and takes one int, so it is
                                // invoked with a null receiver and the char code, and its result
                                // is cast to Char.
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-647888390, method)
                            }
                            (method as Method).invoke(null, charInt) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so rethrowing the cause lets the original
                            // exception surface.
                            throw e.cause ?: e
                        }
                        continue
                    }
                    val charInt = charArray[i].code
                    tempArray[i] = try {
                        var method = ClassResolver.methodCache.get(-647888390)
                        if (method == null) {
                            val first = Drawable.resolveOpacity(0, 0) + 4
                            val length1 = PointF.length(0.0f, 0.0f)
                            val length2 = PointF.length(0.0f, 0.0f)
                            val cls = ClassResolver.resolve(
                                first,
                                1435 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1),
                                (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decryptString(0, 0, 2, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, charInt) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    i++
                }

                charArray = tempArray
            }

            // Takes length chars starting at m. A start or length outside the mapped array makes
            // System.arraycopy throw IndexOutOfBoundsException.
            val mutableCharArray = CharArray(length)
            System.arraycopy(charArray, m, mutableCharArray, 0, length)

            // Without byteArray the slice is kept as it is. With it, a byte of 1 selects one
            // two-argument method and any other byte selects another. Both receive the current
            // char and the previous output char, so each result depends on the one before it.
            byteArray?.let {
                val cloneCharArray = CharArray(length)

                cursor.index = 0
                // The first char is paired with the zero char, since nothing precedes it.
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (it[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = mutableCharArray[cursor.index]
                        cloneCharArray[position] = try {
                            var method = ClassResolver.methodCache.get(-2099486902)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0', 0) + 25
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val cls = ClassResolver.resolve(
                                    first,
                                    1335 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    Color.argb(0, 0, 0, 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decryptString(0, 0, 3, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = mutableCharArray[cursor.index]
                        cloneCharArray[position] = try {
                            var method = ClassResolver.methodCache.get(-195520454)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionGroup(0L) + 4
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val cls = ClassResolver.resolve(
                                    first,
                                    1474 - elapsedCpuTime.compareTo(0L),
                                    View.getDefaultSize(0, 0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decryptString(0, 0, 0, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = cloneCharArray[cursor.index]
                    // advances the cursor
                    try {
                        var method = ClassResolver.methodCache.get(470937585)
                        if (method == null) {
                            val cls = ClassResolver.resolve(
                                4 - KeyEvent.keyCodeFromString(""),
                                1489 - KeyEvent.getDeadChar(0, 0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decryptString(0, 0, 1, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // The chained output replaces the slice only after the whole pass, so the loop
                // reads the unmodified slice throughout.
                System.arraycopy(cloneCharArray, 0, mutableCharArray, 0, mutableCharArray.size)
            }

            // Rotates the slice left by startIndices. For length 5 and startIndices 2, chars c0 to
            // c4 become c2 c3 c4 c0 c1. A startIndices above length gives arraycopy a negative
            // count, and it throws.
            if (startIndices > 0) {
                val tempCharArray = CharArray(length)
                System.arraycopy(mutableCharArray, 0, tempCharArray, 0, length)
                System.arraycopy(tempCharArray, 0, mutableCharArray, length - startIndices, length - (length - startIndices))
                System.arraycopy(tempCharArray, startIndices, mutableCharArray, 0, length - startIndices)
            }

            // Reversal runs after the rotation, so the rotated example above ends as c1 c0 c4 c3
            // c2.
            if (reverse) {
                val reversed = CharArray(length)
                var i3 = 0
                while (i3 < length) {
                    val reverseCounter = sequenceA + 59
                    sequenceB = reverseCounter % 128
                    reversed[i3] = mutableCharArray[length - i3 - 1]

                    i3++
                }

                System.arraycopy(reversed, 0, mutableCharArray, 0, mutableCharArray.size)
            }

            // Subtracts n, which is intArray[2], from every char code as the last step. The result
            // is cut to a 16-bit char, so a code below n wraps around to the top of the char
            // range.
            if (n > 0) {
                var e = 0
                while (e < length) {
                    mutableCharArray[e] = ((mutableCharArray[e].toInt() - intArray[2]).toChar())

                    e++
                }
            }

            objArr[0] = String(mutableCharArray)
        }

        /**
         * Produces a string of 1 - 3*lengthCode chars into returnArray[0]. When decodeTable is
         * set, the first byte is 121 - seed, and each later byte subtracts the next table entry
         * from the one before, with reads starting at index 4 - 4*offset.
         */
        private fun decryptString(lengthCode: Byte, offset: Int, seed: Int, returnArray: Array<Any?>) {
            val table = decodeTable
            var position = 3 - offset * 4
            val scaled = lengthCode * 3
            var value = 121 - seed

            // lengthCode must be zero or negative, because a positive value gives a negative size
            // and ByteArray throws NegativeArraySizeException. With lengthCode 0 the array has one
            // byte and last is 0, so the loop stores that byte and returns without reading the
            // table.
            val bArr2 = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                value = position + -value
                index = 0
            } else {
                index = 0
            }

            while (true) {
                bArr2[index] = value.toByte()
                // last is the final index of bArr2, so the loop ends exactly when the array is
                // full. For lengthCode -1 the array has 4 bytes and the loop stops at index 3.
                if (index == last) {
                    // each byte becomes the char with the same low eight bits
                    returnArray[0] = String(CharArray(bArr2.size) { (bArr2[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                index++
                value += -table[position]
            }
        }
    }
}
