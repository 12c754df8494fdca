/*
 * Turns card-reader hardware callbacks into LED colours, beeps, log entries and results posted to
 * a LiveData observer. Each callback first records an event on the reader's log context, under a
 * label rebuilt by the companion's decode routine, and then acts. Swipes and NFC activation are
 * handed back to the reader. A chip power-up starts an EMV transaction and posts an inserted
 * result. Timeouts and errors post a ReaderError. decode works through invokeCached, which
 * resolves static methods by reflection and keeps them in ReflectionCache under an integer key.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.Parcel

import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderTransactionRequest
import com.ixvaza.reader.selderix.hardware.services.Emv
import com.ixvaza.reader.selderix.hardware.services.Led

import java.lang.reflect.Method

import support.IndexHolder
import androidx.lifecycle.MutableLiveData
import support.ReflectionCache

/**
 * The same observer and request go to the reader's NFC and swipe handling and to the EMV handler,
 * so results from all read paths reach one LiveData.
 */
internal class SmartPosCardCheckerListener(
    private val reader: SmartPosHardwareReader,
    private val service: SmartPosService,
    private val observer: MutableLiveData<Operation<ReaderError, ReadCardResult>>,
    private val request: ReaderTransactionRequest,
) : Emv.CardCheckerListener {

    override fun onTransact(hwEvent: Int, inputInfo: Parcel, twoTrackData: Parcel?, logicalTag: Int) {
        reader.logContext.start(
            decode(131, 18, '\u0000').intern(),
            TransactionEvent(hwEvent, inputInfo, twoTrackData, logicalTag),
        )
        // Only event codes 1, 2, 3 and 5 change the LED. Any other code, such as 4, is only
        // logged.
        when (hwEvent) {
            2 -> service.led.turnOn(Led.Color.Yellow)
            3 -> service.led.turnOn(Led.Color.Blue)
            5 -> service.led.turnOn(Led.Color.Red)
            1 -> service.led.turnOn(Led.Color.Green)
            else -> Unit
        }
    }

    override fun onTimeout() {
        reader.logContext.start(decode(105, 26, '\u94a9').intern(), TimeoutEvent)
        // A timeout posts an error without touching the LED or the beeper.
        observer.postError(ReaderError(ReaderErrorType.Timeout))
    }

    override fun onNfcCardActivate() {
        reader.logContext.start(decode(74, 31, '\u0000').intern(), NfcActivateEvent)
        // Nothing is posted here. The reader receives the observer and posts the NFC outcome
        // itself.
        reader.processNfc(observer, request)
    }

    override fun onError(errCode: Int, description: String) {
        // Codes 1 to 5 map by pairs after the swipe code: for example, errCode 4 gives NfcError.
        // Codes 99, 100 and any unlisted code give Other. The description is kept in every case.
        val readerError = when (errCode) {
            99,
            100 -> ReaderError(ReaderErrorType.Other, description)
            1 -> ReaderError(ReaderErrorType.SwipeError, description)
            2,
            3 -> ReaderError(ReaderErrorType.EmvError, description)
            4,
            5 -> ReaderError(ReaderErrorType.NfcError, description)
            else -> ReaderError(ReaderErrorType.Other, description)
        }
        // The log entry is written after the mapping, so it carries the mapped ReaderError
        // alongside the raw code.
        reader.logContext.start(
            decode(59, 15, '\u0000').intern(),
            ErrorEvent(errCode, description, readerError),
        )
        observer.postError(readerError)
    }

    override fun onChipCardPowerUp() {
        reader.logContext.start(decode(29, 30, '\u0000').intern(), ChipPowerUpEvent)
        service.beeper.startBeep(10)
        reader.emvHandler.startTransaction(request, CardReadMode.Chip)
        // Inserted is posted only after startTransaction returns, so observers see it after the
        // chip transaction has begun.
        observer.postSuccess(ReadCardResult.Emv.Chip.Inserted)
    }

    override fun onCardSwiped(track: Map<String, Any>) {
        reader.logContext.start(decode(0, 29, '\u0000').intern(), CardSwipeEvent(track))
        service.beeper.startBeep(10)
        // The swipe's track map is passed on unchanged for the reader to process and post.
        reader.processCardSwiped(observer, track)
    }

    companion object {
        private val methodNameData = ByteArray(0)
        private val encodedChars = CharArray(0)
        /**
         * The same key goes, unchanged, to the per-character helper for every label.
         */
        private const val decodeKey = -5464430883428803564L

        // Rebuilds a string from the encoded table; each step and the index increment go through reflected helpers.
        private fun decode(offset: Int, length: Int, key: Char): String {
            // The loops end only because the reflected helper advances holder.index. The index is
            // copied into position before the calls, so the store lands in this character's slot.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val encoded = encodedChars[offset + holder.index]
                // The first helper turns the character code into a Long. The second combines that
                // Long with the index, decodeKey and the per-call key.
                val mixed = invokeCached(
                    -1345157123, 54, 1047, '\u0000', 1,
                    arrayOf<Class<*>>(Integer.TYPE),
                    encoded.code,
                ) as Long
                val decoded = invokeCached(
                    755399885, 4, 1620, '\u0000', 0,
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE),
                    mixed, holder.index.toLong(), decodeKey, key.code,
                ) as Long
                values[position] = decoded
                invokeCached(
                    -688781509, 17, 935, '\u0000', 2,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    holder, holder,
                )
            }
            // The second pass keeps the low 16 bits of each Long as a Char. A length of 0 yields
            // an empty string.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                invokeCached(
                    -688781509, 17, 935, '\u0000', 2,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    holder, holder,
                )
            }
            return String(chars)
        }

        // Looks up a static method once, caches it and invokes it, rethrowing the underlying cause.
        private fun invokeCached(
            key: Int,
            classIndex: Int,
            classOffset: Int,
            classKey: Char,
            nameBase: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?,
        ): Any? {
            try {
                // Only the first call for a key pays for resolveClass and getMethod. Later calls
                // reuse the cached Method.
                var method = ReflectionCache.methodCache[key]
                if (method == null) {
                    val type = ReflectionCache.resolveClass(classIndex, classOffset, classKey) as Class<*>
                    method = type.getMethod(methodName(0, nameBase, 0), *parameterTypes)
                    ReflectionCache.methodCache[key] = method
                }
                // A null receiver means every looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and a failure without
                // a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds length*3+1 bytes. It starts at 68 - base and subtracts successive table bytes,
         * reading from 4 - offset*4. With length 0, as every call here passes, the table is never
         * read.
         */
        private fun methodName(offset: Int, base: Int, length: Byte): String {
            var value = 68 - base
            val data = methodNameData
            val last = length * 3
            var position = 4 - offset * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps negative bytes to char codes 128 to 255 instead of
                    // sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = data[position]
                position++
                value -= step
            }
        }
    }
}
