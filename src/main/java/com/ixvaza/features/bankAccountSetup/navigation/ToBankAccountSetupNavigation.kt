/*
 * Supplies bank account setup navigation: an activity-result contract that launches
 * BankAccountSetupActivity with a Boolean input and turns its reply into an IntentResult, plus two
 * bottom-sheet factories. parseResult reads a Serializable extra whose key is produced at runtime
 * by decodeString. decodeString resolves its helper methods reflectively through ReflectionCache,
 * looking each one up by an integer id and storing it on a miss so later calls skip class loading.
 * Decoding runs in three stages: map cipherAlphabet into a grid, decode the encoded text two
 * characters at a time against that grid, then XOR every character with 0x359a.
 */
package com.ixvaza.features.bankAccountSetup.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.features.bankAccountSetup.ui.BankAccountSetupActivity
import com.ixvaza.features.bankAccountSetupPublic.model.BankAccountSetupResult
import com.ixvaza.features.bankAccountSetupPublic.navigation.BankAccountSetupNavigation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import support.CipherState
import o.IntentResult
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds no state of its own, so each call to getBankAccountSetupContract builds a fresh contract
 * object with its own copies of the decoding tables below.
 */
class ToBankAccountSetupNavigation : BankAccountSetupNavigation {

    override fun getBankAccountSetupContract(): ActivityResultContract<Boolean, IntentResult<BankAccountSetupResult>> {
        return object : ActivityResultContract<Boolean, IntentResult<BankAccountSetupResult>>() {
            /**
             * Deltas that decodeMethodName subtracts in turn from a running value, starting at an
             * index set by its start argument, to build reflective method names.
             */
            private val methodNameBytes = byteArrayOf()
            /**
             * Passed through the cached reflective char transform in decodeString to obtain the
             * grid width used for every row and column calculation.
             */
            private val cipherKey = '\u50bc'
            /**
             * Source characters for the lookup grid; each is mapped through the reflective
             * transform into decodeString's local alphabet before any pair is decoded.
             */
            private val cipherAlphabet = charArrayOf()

            /**
             * The Boolean input is handed unchanged to the activity's intent builder, which
             * decides what it means.
             */
            override fun createIntent(context: Context, input: Boolean): Intent {
                return BankAccountSetupActivity.getIntentBuilder(input).build(context)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<BankAccountSetupResult> {
                // Any result code other than RESULT_OK, RESULT_CANCELED included, yields Failure
                // without touching the intent.
                return if (resultCode == Activity.RESULT_OK) {
                    // The sign of this packed position feeds the length argument passed to
                    // decodeString, so the key length is computed rather than written as a
                    // constant.
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    // The cast target is non-null, so a null intent or a missing extra makes the
                    // cast throw instead of returning Failure; intern() returns the pooled copy of
                    // the decoded key.
                    val result = intent?.getSerializableExtra(
                        decodeString(
                            charArrayOf(),
                            (TextUtils.indexOf("", "") + 70).toByte(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 19
                        ).intern()
                    ) as BankAccountSetupResult
                    IntentResult.Success(result)
                } else {
                    IntentResult.Failure<BankAccountSetupResult>()
                }
            }

            /** Decodes an obfuscated string with a pair-substitution cipher over [cipherAlphabet]. */
            private fun decodeString(encoded: CharArray, offset: Byte, length: Int): String {
                // Carries the pair position, the two current characters and their grid rows and
                // columns, shared between this method and the reflective helpers that receive it
                // as an argument.
                val state = CipherState()
                val alphabet = CharArray(cipherAlphabet.size)
                for (index in cipherAlphabet.indices) {
                    alphabet[index] = try {
                        // Cache lookup first; only on a miss is the class loaded and the method
                        // resolved, then stored under the same id that the width lookup below
                        // reads.
                        var method: Any? = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // The three loadClass arguments are built from system readings reduced
                            // by sign comparisons or shifts plus fixed offsets.
                            val decoderClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 18,
                                1285 - (Process.myPid() shr 22),
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 7694).toChar()
                            ) as Class<*>
                            method = decoderClass.getMethod(decodeMethodName(0, 1, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, cipherAlphabet[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in an
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception; a failure with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }

                // Applies the same cached transform to cipherKey; the resulting char code is the
                // grid width, and grid cells are addressed as row * width + column.
                val width: Char = try {
                    var method: Any? = ReflectionCache.methods.get(-575367556)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val decoderClass = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "") + 18,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1284,
                            (7696 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        ) as Class<*>
                        method = decoderClass.getMethod(decodeMethodName(0, 1, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, cipherKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // An odd length leaves one trailing character outside the pairs, which is decoded
                // alone by subtracting offset; for example, length 5 gives pairLength 4, and
                // result[4] comes from encoded[4].
                val result = CharArray(length)
                val pairLength: Int
                if (length % 2 != 0) {
                    pairLength = length - 1
                    result[pairLength] = (encoded[pairLength].code - offset).toChar()
                } else {
                    pairLength = length
                }

                // Steps two characters at a time, so encoded must hold at least pairLength
                // characters; a length of 0 or 1 skips the loop entirely.
                if (pairLength > 1) {
                    state.position = 0
                    while (state.position < pairLength) {
                        state.firstChar = encoded[state.position]
                        state.secondChar = encoded[state.position + 1]
                        // A pair of identical characters bypasses the grid, and both characters
                        // are shifted back by offset.
                        if (state.firstChar == state.secondChar) {
                            result[state.position] = (state.firstChar.code - offset).toChar()
                            result[state.position + 1] = (state.secondChar.code - offset).toChar()
                        } else {
                            // The helper receives state and width and returns an int that is
                            // compared with state.secondColumn; the branches below then read
                            // state's row and column fields.
                            val columnCheck = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code,
                                    state, state, width.code, state, state, width.code, state
                                )
                                var method: Any? = ReflectionCache.methods.get(33825412)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val locatorClass = ReflectionCache.loadClass(
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                                        1613 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65418).toChar()
                                    ) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    method = locatorClass.getMethod(
                                        decodeMethodName(0, 0, 0),
                                        Any::class.java, Any::class.java, intType, Any::class.java,
                                        Any::class.java, intType, Any::class.java, Any::class.java,
                                        intType, Any::class.java, Any::class.java, intType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            // When the returned value equals secondColumn, the first output index
                            // comes from a second reflective helper, and the second is computed
                            // directly from secondRow and secondColumn.
                            if (columnCheck == state.secondColumn) {
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method: Any? = ReflectionCache.methods.get(1801869758)
                                    if (method == null) {
                                        val elapsedRealtime = SystemClock.elapsedRealtime()
                                        val intType = Int::class.javaPrimitiveType
                                        method = (ReflectionCache.loadClass(
                                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 37,
                                            (12036 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, intType, Any::class.java
                                        )
                                        ReflectionCache.methods.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Row-major index into the grid; for example, row 2, column 3 on
                                // width 5 gives 2 * 5 + 3 = 13.
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.position] = alphabet[firstIndex]
                                result[state.position + 1] = alphabet[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.position] = alphabet[firstIndex]
                                result[state.position + 1] = alphabet[secondIndex]
                            } else {
                                // Different rows and columns: the two characters swap columns and
                                // keep their own rows, so the outputs are the opposite corners of
                                // the rectangle they span.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.position] = alphabet[firstIndex]
                                result[state.position + 1] = alphabet[secondIndex]
                            }
                        }
                        // Moves to the next pair; pairLength is even, so the loop ends exactly at
                        // pairLength.
                        state.position += 2
                    }
                }

                // The final pass covers every position, including the odd trailing character and
                // identical pairs, XORing each with 0x359a to give the returned text.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                return String(result)
            }

            /** Decodes a reflective method name from [methodNameBytes]. */
            private fun decodeMethodName(seed: Byte, step: Int, start: Short): String {
                // The arguments set the start index (4 - 3 * start), the output length (1 - 2 *
                // seed) and the first value (109 - 6 * step). With seed 0, both calls here have
                // length 1, so the loop never runs and the name is a single character taken from
                // the first value.
                var index = 4 - start * 3
                val length = 1 - seed * 2
                var value = 109 - step * 6
                val bytes = ByteArray(length)
                var written = 0
                bytes[written++] = value.toByte()
                while (written != length) {
                    // Each later byte is the previous value minus the next delta, so the order of
                    // methodNameBytes matters and a change to one delta shifts every following
                    // character.
                    value -= methodNameBytes[index++]
                    bytes[written++] = value.toByte()
                }
                // Masking with 0xff reads each byte as unsigned, so every character falls in the
                // range 0 to 255.
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
        }
    }

    override fun createBottomSheetForWithdrawal(): BottomSheetDialogFragment {
        // Returns a new BottomSheetDialogFragment on each call, with no arguments or content set
        // here.
        return BottomSheetDialogFragment()
    }

    override fun createBottomSheetForTransfer(): BottomSheetDialogFragment {
        // Identical to the withdrawal factory: a fresh, unconfigured BottomSheetDialogFragment per
        // call.
        return BottomSheetDialogFragment()
    }
}
