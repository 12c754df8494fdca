/*
 * Models the outcomes of a card read as a sealed hierarchy in which each branch fixes its
 * CardReadMode: EMV chip, EMV contactless, a PIN step and a magnetic swipe. Callers can branch
 * exhaustively on the subtype and still read mode the same way for every result. Results that
 * carry card data also keep the read time, and their withPinData methods return new instances with
 * only the PIN data replaced. Pin holds a deferred source that yields the next result as LiveData
 * of an Operation. Swipe's toString inserts text produced by a private companion routine, which
 * drives helper methods looked up by reflection and cached in ReflectionCache.
 */
package com.ixvaza.reader.model.card

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.operation.ReaderError
import org.joda.time.DateTime
import support.ReflectionCache
import o.StringDecodeState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Every subclass except Pin passes a fixed mode up to this constructor; Pin takes its mode from
 * the caller.
 */
sealed class ReadCardResult(
    val mode: CardReadMode
) {

    sealed class Emv(mode: CardReadMode) : ReadCardResult(mode) {

        sealed class Chip : Emv(CardReadMode.Chip) {
            /**
             * Equality compares mode and the app list, so two instances offering the same apps in
             * the same order are equal.
             */
            class MustSelectEmvApp(
                val apps: List<EmvApp>
            ) : Chip() {

                override fun equals(other: Any?) =
                    other is MustSelectEmvApp && mode == other.mode && apps == other.apps
            }

            /**
             * Unlike Swipe, this result includes dateTime in equality, so two reads of the same
             * card at different times differ.
             */
            class MustGoOnline(
                val card: TransactionCard.Emv,
                val dateTime: DateTime
            ) : Chip() {

                override fun equals(other: Any?) =
                    other is MustGoOnline && mode == other.mode && card == other.card && dateTime == other.dateTime
            }

            /**
             * A singleton that carries no card data, so every reference is the same instance.
             */
            object Inserted : Chip()

            sealed class OnlineResult : Chip() {
                class Approved(
                    val card: TransactionCard.Emv
                ) : OnlineResult() {

                    override fun equals(other: Any?) =
                        other is Approved && mode == other.mode && card == other.card
                }

                /**
                 * The reversal data defaults to null, and without an equals override two Declined
                 * instances are equal only if they are the same object.
                 */
                class Declined(
                    val encryptedReversalData: EncryptedData? = null
                ) : OnlineResult()
            }
        }

        sealed class Nfc : Emv(CardReadMode.Nfc) {

            class MustGoOnline(
                val card: TransactionCard.Emv,
                val dateTime: DateTime
            ) : Nfc() {

                /**
                 * Every field of card is copied except pinData, which is replaced; dateTime is
                 * kept, so the new result still carries the original read time.
                 */
                fun withPinData(pinData: EncryptedData) =
                    MustGoOnline(
                        TransactionCard.Emv(
                            mode = card.mode,
                            maskedPan = card.maskedPan,
                            expireDate = card.expireDate,
                            cardHolderName = card.cardHolderName,
                            serviceCode = card.serviceCode,
                            cardBrand = card.cardBrand,
                            trackData = card.trackData,
                            pinData = pinData,
                            emvAppData = card.emvAppData,
                            cvmResult = card.cvmResult
                        ),
                        dateTime
                    )
            }

            sealed class OnlineResult : Nfc() {
                /**
                 * The contactless online results carry no data, so both are singletons, unlike the
                 * chip variants.
                 */
                object Approved : OnlineResult()

                object Declined : OnlineResult()
            }
        }

        /**
         * Because mode comes from the caller, a Pin result can stand in either the chip or the
         * contactless flow.
         */
        class Pin(
            mode: CardReadMode,
            private val proceedSource: () -> LiveData<Operation<ReaderError, ReadCardResult>>
        ) : Emv(mode) {

            /**
             * The lambda runs again on each call, so each call can return a different LiveData.
             */
            fun proceed() = proceedSource.invoke()
        }
    }

    class Swipe(
        val card: TransactionCard.Magnetic,
        val dateTime: DateTime
    ) : ReadCardResult(CardReadMode.Swipe) {

        /**
         * True once PIN data is attached, for example on the instance returned by withPinData.
         */
        val hasPinData get() = card.pinData != null

        // dateTime is not part of equality
        override fun equals(other: Any?): Boolean {
            return other is Swipe && mode == other.mode && card == other.card
        }

        /**
         * Builds the text as the class's simple name, then the decoded text, then the card's own
         * string form.
         */
        override fun toString(): String {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // The sign term is -1, 0 or 1, so the seed is one of three characters next to code
            // 48815.
            val seed = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 48815).toChar()
            return Swipe::class.simpleName + decode(
                seed,
                charArrayOf(),
                charArrayOf(),
                TextUtils.indexOf("", '0', 0) + 1,
                charArrayOf()
            ).intern() + card
        }

        /**
         * Copies every magnetic-card field except pinData, keeping isFallback and dateTime; since
         * equality ignores dateTime, only the PIN data can set the result apart from a copy.
         */
        fun withPinData(pinData: EncryptedData) =
            Swipe(
                TransactionCard.Magnetic(
                    maskedPan = card.maskedPan,
                    expireDate = card.expireDate,
                    cardHolderName = card.cardHolderName,
                    serviceCode = card.serviceCode,
                    trackData = card.trackData,
                    pinData = pinData,
                    isFallback = card.isFallback
                ),
                dateTime
            )

        /**
         * Holds the constants and helpers that only toString uses.
         */
        private companion object {
            private val nameTable = byteArrayOf()
            private const val KEY_LONG = 8205551751029217665L
            private const val KEY_INT = 1911958579
            private const val KEY_CHAR = '\u5981'
            private const val KEY_MASK = 0x71dff9d7ba2e5981L

            /**
             * Decodes an encoded string, using helper methods that are looked up reflectively
             * and cached in [ReflectionCache].
             */
            private fun decode(seed: Char, keyChars: CharArray, tableChars: CharArray, offset: Int, data: CharArray): String {
                // The reflective helpers receive this same state object, and they read and change
                // its index and feedback, so the loop reads its position from state rather than
                // from a local variable.
                val state = StringDecodeState()
                // The routine works on copies so the caller's arrays stay unchanged; it XORs the
                // first key character with the seed and shifts the third table character by
                // offset.
                val key = keyChars.copyOf()
                val table = tableChars.copyOf()
                key[0] = (key[0].code xor seed.code).toChar()
                table[2] = table[2] + offset
                val decoded = CharArray(data.size)
                state.index = 0
                // Each pass writes exactly one output character for the input character at
                // state.index, so the output has the same length as data.
                while (state.index < data.size) {
                    // The first two helpers return indices into table and key.
                    val first = unwrapped {
                        // The lookup runs only when the key is missing from ReflectionCache; later
                        // calls reuse the stored Method.
                        cachedMethod(1264827685) {
                            val owner = ReflectionCache.loadClass(
                                Gravity.getAbsoluteGravity(0, 0) + 14,
                                KeyEvent.normalizeMetaState(0) + 971,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            // The method is static, so it is invoked with a null receiver, and its
                            // name comes from methodName.
                            owner.getMethod(methodName(0, 0, 0), Any::class.java)
                        }.invoke(null, state) as Int
                    }
                    val second = unwrapped {
                        cachedMethod(1116259111) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                40 - zoomControlsTimeout.sign,
                                signOf(complexToFraction) + 524,
                                (signOf(maxVolume) - 1).toChar()
                            ) as Class<*>
                            owner.getMethod(methodName(1, 0, 0), Any::class.java)
                        }.invoke(null, state) as Int
                    }
                    val scrambled = key[state.index % 4].code * 32718
                    val tableChar = table[first]
                    // The third helper is called only for its effect on state, and its return
                    // value is discarded.
                    unwrapped {
                        cachedMethod(-1432081152) {
                            val owner = ReflectionCache.loadClass(
                                23 - Color.blue(0),
                                307 - Color.argb(0, 0, 0, 0),
                                (SystemClock.uptimeMillis().sign - 1).toChar()
                            ) as Class<*>
                            owner.getMethod(
                                methodName(2, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        }.invoke(null, state, scrambled, tableChar.code)
                    }
                    val mixed = key[second].code * 32718
                    val mixedChar = table[first]
                    // The fourth helper's character is written back into table, so later passes
                    // see the updated table.
                    val next = unwrapped {
                        cachedMethod(350408302) {
                            val owner = ReflectionCache.loadClass(
                                34 - SystemClock.elapsedRealtime().sign,
                                131 - KeyEvent.keyCodeFromString(""),
                                (TextUtils.indexOf("", '0', 0) + 18516).toChar()
                            ) as Class<*>
                            owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }.invoke(null, mixed, mixedChar.code) as Char
                    }
                    table[second] = next
                    // Taking feedback from state makes each output character depend on the steps
                    // before it.
                    key[second] = state.feedback
                    val position = state.index
                    val encoded = data[state.index]
                    // The output is the XOR of the updated key character, the encoded character
                    // and terms built from the companion constants; converting to Int and then
                    // Char keeps only the low 16 bits.
                    decoded[position] = (key[second].code.toLong() xor encoded.code.toLong()
                            xor (KEY_LONG xor KEY_MASK)
                            xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
                return String(decoded)
            }

            // Reflective invoke wraps a helper's exception in InvocationTargetException, so this
            // block rethrows the cause; a throwable with no cause is rethrown as it is.
            private inline fun <T> unwrapped(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            // On a miss this runs lookup and stores the result; if lookup throws, nothing is
            // stored and the exception propagates.
            private fun cachedMethod(key: Int, lookup: () -> Method): Method {
                var method = ReflectionCache.methods.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods.put(key, method)
                }
                return method as Method
            }

            // A NaN input fails both comparisons and yields -1.
            private fun signOf(value: Float) = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

            /** Builds a method name from [nameTable]. */
            private fun methodName(start: Int, length: Int, offset: Int): String {
                // The method writes count + 1 bytes, each later byte adding the negated table
                // entry to the previous one. With length 0 only the first byte, start * 3 + 110,
                // is written, for example 113 for start 1.
                var index = offset * 4 + 4
                val table = nameTable
                var value = start * 3 + 110
                val count = length * 4
                val bytes = ByteArray(count + 1)
                var position = -1
                if (table == null) {
                    index++
                    value += -count
                }
                while (true) {
                    position++
                    bytes[position] = value.toByte()
                    if (position == count) {
                        // Each byte is masked to 0–255, so it maps to exactly one character in
                        // that range.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    val step = -table[index]
                    index++
                    value += step
                }
            }
        }
    }
}
