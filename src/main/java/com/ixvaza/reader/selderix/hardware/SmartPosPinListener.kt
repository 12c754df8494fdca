/*
 * Listens to the PIN pad during a swipe and turns its answers into the swipe's LiveData result. A
 * confirmed DUKPT PIN becomes EncryptedData, is attached to the swipe built from the stripe
 * through the shared CardSession, is posted as success, and then the card check is stopped. A
 * cancel, or a confirm that reports no PIN, posts SoftwareCanceled, and a PIN pad error posts an
 * Other error whose message is rebuilt by the companion's decode. That decode maps a char table
 * through helpers loaded at runtime and cached under integer keys, then chains, rotates, reverses
 * and shifts a slice of it.
 */
package com.ixvaza.reader.selderix.hardware

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.utils.conversion.ByteUtil
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.selderix.hardware.services.PinPad
import java.lang.reflect.Method
import support.DecodeCounter
import support.HiddenClassLoader

/**
 * The operation is the one returned by requestSwipePin; stream and service supply the swipe
 * builder and the PIN pad for the result.
 */
class SmartPosPinListener internal constructor(
    private val operation: MutableLiveData<Operation<ReaderError, ReadCardResult.Swipe>>,
    private val stream: SmartPosHardwareReader.CardSession,
    private val stripe: SmartPosMagneticStripe,
    private val service: SmartPosService
) : PinPad.Listener {

    companion object {
        private val encodedBytes = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()

        // Rebuilds an encoded string from the char table through helpers loaded at runtime.
        private fun decode(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
            val counter = DecodeCounter()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each call maps the whole table again through the cached helper; the mapped copy is
            // local, so charTable itself is never changed.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        var method = HiddenClassLoader.methodCache.get(-647888390)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4
                            val second = 1435 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val loaded = HiddenClassLoader.loadClass(
                                first,
                                second,
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            // The first byte of encodedBytes seeds the method name that is looked
                            // up.
                            val seed = encodedBytes[0]
                            method = loaded.getMethod(
                                decodeName(seed.toInt(), (seed + 1).toByte().toShort(), seed.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            HiddenClassLoader.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes the slice from offset of length chars, so offset+length must stay within the
            // table.
            System.arraycopy(table, offset, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    // A 1 in the mask chooses one helper and any other byte the second; both get
                    // the current char and the previous output char.
                    if (mask[counter.index].toInt() == 1) {
                        val position = counter.index
                        val current = chars[counter.index]
                        masked[position] = try {
                            var method = HiddenClassLoader.methodCache.get(-2099486902)
                            if (method == null) {
                                val first = TextUtils.getCapsMode("", 0, 0) + 24
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val loaded = HiddenClassLoader.loadClass(
                                    first,
                                    1336 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    (-1 - Process.getGidForName("")).toChar()
                                ) as Class<*>
                                val seed = encodedBytes[0]
                                method = loaded.getMethod(
                                    decodeName(seed.toInt(), seed.toShort(), seed.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                HiddenClassLoader.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = counter.index
                        val current = chars[counter.index]
                        masked[position] = try {
                            var method = HiddenClassLoader.methodCache.get(-195520454)
                            if (method == null) {
                                val loaded = HiddenClassLoader.loadClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                                    1472 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    TextUtils.indexOf("", "", 0).toChar()
                                ) as Class<*>
                                val seed = encodedBytes[0]
                                method = loaded.getMethod(
                                    decodeName(seed.toInt(), (seed + 3).toByte().toShort(), seed.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                HiddenClassLoader.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output char, not the input one, becomes the previous value for the next
                    // position.
                    previous = masked[counter.index]
                    // The loop does not raise counter.index itself; this helper, given the counter
                    // twice, moves it on.
                    try {
                        var method = HiddenClassLoader.methodCache.get(470937585)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 4
                            val second = (ViewConfiguration.getTouchSlop() shr 8) + 1489
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = HiddenClassLoader.loadClass(
                                first,
                                second,
                                (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1).toChar()
                            ) as Class<*>
                            val seed = encodedBytes[0]
                            method = loaded.getMethod(
                                decodeName(seed.toInt(), (seed + 2).toByte().toShort(), seed.toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            HiddenClassLoader.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // A left rotation: with length 5 and rotation 1, abcde becomes bcdea.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index = counter.index + 1
                }
                chars = reversed
            }
            // Each char is lowered by params[2], which is the same value as shift.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = (chars[counter.index].code - params[2]).toChar()
                    counter.index = counter.index + 1
                }
            }
            return String(chars)
        }

        // Rebuilds a reflected method name from the encoded bytes; each byte becomes one Latin-1 char.
        private fun decodeName(start: Int, seed: Short, size: Int): String {
            val doubled = size * 2
            var index = start * 4 + 4
            var value = seed + 118
            val source: ByteArray? = encodedBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            run decoding@{
                var step: Int
                if (source == null) {
                    step = last
                } else {
                    result[position] = value.toByte()
                    if (position++ == last) {
                        return@decoding
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    value -= step
                    index++
                    result[position] = value.toByte()
                    if (position++ == last) {
                        break
                    }
                    step = source!![index].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
        }
    }

    /**
     * Key presses are not reported; only the final outcome of the PIN entry reaches the caller.
     */
    override fun onInput(key: Int, isMenu: Int) {
    }

    /**
     * The PIN pad's error code is not part of the message; the caller always gets
     * ReaderErrorType.Other.
     */
    override fun onError(error: Int) {
        operation.postError(
            ReaderError(
                type = ReaderErrorType.Other,
                message = decode(intArrayOf(), true, null).intern()
            )
        )
    }

    override fun onConfirmDukpt(keySerialNumber: ByteArray?, pinBlock: ByteArray?) {
        // A missing KSN or PIN block becomes an empty string; the KSN is turned into a string by
        // fromBytes and the PIN block into hex.
        val ksn: String = if (keySerialNumber == null) "" else ByteUtil.fromBytes(keySerialNumber)
        val pin: String = if (pinBlock == null) "" else ByteUtil.bytes2HexString(pinBlock)
        val data = EncryptedData(ksn = ksn, pinBlock = pin)
        // The swipe is rebuilt from the stripe here, and the PIN data is attached to it before
        // posting.
        val swipe = stream.createSwipe(stripe, service.pinPad)

        operation.postSuccess(swipe.withPinData(data))

        // The card check is stopped only after the result is posted, so the observer already has
        // the card when the stop is queued.
        stream.release()
    }

    override fun onConfirm(data: ByteArray?, isNonePin: Boolean) {
        // A confirm that reports no PIN counts as a cancel; any other confirm posts nothing from
        // this method.
        if (isNonePin) {
            onCancel()
        }

    }

    /**
     * Reported as a software cancel so the caller can tell it apart from a PIN pad error, which
     * posts Other.
     */
    override fun onCancel() {
        operation.postError(
            ReaderError(
                type = ReaderErrorType.SoftwareCanceled,
            )
        )
    }
}
