/*
 * Turns one card read into a flat map of string fields for a request. The card number, holder
 * name, transaction type and fallback flag go in as read, while the expiry date and a non-empty
 * security code are encrypted with the reader settings' encryptionKey. serialize fills the map in
 * a fixed order, handing the holder data to addCardHolderAndSettings and the EMV cryptogram,
 * offline-PIN flag and TLV data to addBlock. Several keys and the payment method value are
 * computed at run time by decodeString, which writes its result into a one-element array that the
 * caller then reads and interns.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.JsonObject
import com.model.ixvaza.model.MaterialLoginData
import support.DecoderRegistry
import support.DecoderState
import common.EmvApplication
import support.CardData as PaymentCardData
import o.ReaderSettings
import common.SensitiveValue
import o.StringCipher
import java.lang.reflect.Method
import java.util.Collections
import java.util.HashMap

/**
 * Keeps the card read and the reader settings; the settings' encryptionKey is used for every field
 * this class encrypts.
 */
class PaymentCardDataSerializer(private val cardData: PaymentCardData, private val settings: ReaderSettings) : DataSerializer {

    /**
     * Convenience constructor that takes the reader settings out of the login data.
     */
    constructor(cardData: PaymentCardData, settings: MaterialLoginData) : this(cardData, settings.readerSettings) {}

    /**
     * Builds a new map on each call, so decodeString runs again for every computed key on every
     * call.
     */
    override fun serialize(): HashMap<String, String> {
        val data = HashMap<String, String>()

        data["cardNumber"] = cardData.cardNumber

        val expireDate = cardData.expirationDate
        if (expireDate != null) {
            // Added only when an expiry date is present, and stored encrypted rather than as read.
            data["expireDate"] = StringCipher.encrypt(expireDate, settings.encryptionKey)
        }

        val cardHolderName = cardData.holderName
        if (cardHolderName != null) {
            data["cardHolderName"] = cardHolderName
        }

        addCardHolderAndSettings(data)

        // An empty security code is treated like a missing one, so the key is left out instead of
        // holding an encrypted empty string.
        val securityCode = cardData.securityCode?.takeIf { it.isNotEmpty() }
        if (securityCode != null) {
            data["securityCode"] = StringCipher.encrypt(securityCode, settings.encryptionKey)
        }

        // TypedValue.complexToFraction(0, 0, 0) is 0.0, so the sign term below is 0 and the id
        // passed to decodeString is 41381.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val paymentMethod = arrayOfNulls<Any>(1)
        decodeString((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 41381, charArrayOf(), paymentMethod)
        // decodeString either throws or sets dest[0] before returning, so this cast reads the
        // decoded text; intern gives its canonical instance.
        data["paymentMethod"] = (paymentMethod[0] as String).intern()
        data["transactionType"] = cardData.transactionType
        // Boolean.compareTo(false) is 1 for true and 0 for false, so the flag is sent as "1" or
        // "0".
        data["isFallback"] = cardData.isFallback.compareTo(false).toString()

        val track = cardData.trackData
        if (track != null) {

            val plainTrack = track.plainValue
            if (plainTrack != null) {
                // elapsedRealtimeNanos counts from boot and is positive on a running device, so
                // the sign term is 1 and the id becomes 10979.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val plainTrackKey = arrayOfNulls<Any>(1)
                decodeString(10980 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1), charArrayOf(), plainTrackKey)
                data[(plainTrackKey[0] as String).intern()] = plainTrack
            }

            // The encrypted track value is added only when the track uses DUKPT encryption.
            if (track.encryptionType == SensitiveValue.EncryptionType.DUKPT) {
                if (track.encryptionType != SensitiveValue.EncryptionType.DUKPT) {
                    throw IllegalStateException("")
                }

                val encryptedTrack = track.dukptValue!!
                if (encryptedTrack != null) {
                    val encryptedTrackKey = arrayOfNulls<Any>(1)
                    decodeString(39607 - TextUtils.indexOf("", "", 0), charArrayOf(), encryptedTrackKey)
                    data[(encryptedTrackKey[0] as String).intern()] = encryptedTrack
                }
            }
        }
        // EMV data is written last, after the card and track fields.
        addBlock(data, cardData.emvApplication)

        // Drops every entry whose value ended up null
        (data.values as MutableCollection<String?>).removeAll(Collections.singleton(null))
        return data
    }

    /**
     * Adds the card holder data: the plain value when present, then an early return for
     * dynamic-key encryption, and for DUKPT the encrypted value under a decoded key.
     */
    private fun addCardHolderAndSettings(data: HashMap<String, String>) {
        val plainHolder = cardData.cardHolderData.plainValue
        if (plainHolder != null) {
            data[""] = plainHolder
        }
        if (cardData.cardHolderData.encryptionType == SensitiveValue.EncryptionType.DYNAMIC_KEY) {
            val dynamicKeyData = cardData.cardHolderData.dynamicKeyData
            return
        }

        if (cardData.cardHolderData.encryptionType == SensitiveValue.EncryptionType.DUKPT) {
            if (cardData.cardHolderData.encryptionType != SensitiveValue.EncryptionType.DUKPT) {
                throw IllegalStateException("")
            }

            val encryptedHolder = cardData.cardHolderData.dukptValue!!
            if (encryptedHolder != null) {
                val encryptedHolderKey = arrayOfNulls<Any>(1)
                // Any pressed-state duration below 65536 ms shifts right by 16 to 0, so the id is
                // 13007.
                decodeString(13007 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), encryptedHolderKey)
                data[(encryptedHolderKey[0] as String).intern()] = encryptedHolder
            }
        }
    }

    /**
     * Adds the EMV fields; when the application has a cryptogram, its cryptogram and cryptogram
     * data are packed as two properties of a JSON object and stored as the object's JSON text.
     */
    private fun addBlock(data: HashMap<String, String>, emvApplication: EmvApplication) {
        val jsonCryptogram = emvApplication.emvCryptogram()
        val cryptogramBlock = JsonObject()
        if (jsonCryptogram != null) {
            // complexToFloat(0) is 0.0, so the sign term is 0 and the id is 24239.
            val complexToFloat = TypedValue.complexToFloat(0)
            val cryptogramKey = arrayOfNulls<Any>(1)
            decodeString((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 24239, charArrayOf(), cryptogramKey)
            cryptogramBlock.addProperty((cryptogramKey[0] as String).intern(), jsonCryptogram.cryptogram())
            val cryptogramDataKey = arrayOfNulls<Any>(1)
            // combineMeasuredStates(0, 0) ORs the two states into 0, so the id is 22669.
            decodeString(View.combineMeasuredStates(0, 0) + 22669, charArrayOf(), cryptogramDataKey)
            cryptogramBlock.addProperty((cryptogramDataKey[0] as String).intern(), jsonCryptogram.cryptogramData())
            val json = cryptogramBlock.toString()
            data[""] = json
        }
        // The flag is written only when an offline PIN was entered; otherwise the key is absent
        // rather than set to another value.
        if (emvApplication.isPinOfflineInserted()) {
            data["pinOfflineInserted"] = PIN_OFFLINE_INSERTED
        }
        data[""] = emvApplication.tlvData()

    }

    companion object {
        /**
         * Value sent under pinOfflineInserted.
         */
        @Deprecated("")
        const val PIN_OFFLINE_INSERTED = "1"

        // Decodes an obfuscated string with helper methods resolved by reflection and cached by id
        private fun decodeString(indArg: Int, s: CharArray, dest: Array<Any?>) {
            // A fresh state per call: seed carries the caller's id and index is the cursor; both
            // loops end only when the advance method moves state.index past s.size.
            val state = DecoderState()
            state.seed = indArg
            val length = s.size
            val result = LongArray(length)
            state.index = 0
            try {
                while (state.index < s.size) {
                    val position = state.index
                    val c = s[state.index]
                    // The transform method is found by reflection once and cached in
                    // DecoderRegistry.methodCache under a fixed id, so later characters and later
                    // calls reuse it.
                    var transform = DecoderRegistry.methodCache[-524510709]
                    if (transform == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // Any non-negative thread time compares above -1, giving 4; a positive
                        // uptime gives 1439; thread priorities of -20 to 19 plus 20 shift right by
                        // 6 to char 0.
                        val decoderClass = DecoderRegistry.loadClass(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 3,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1438,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        // first is 0 and second is -1, so decodeChars gets s = 0 and builds a
                        // one-byte name without reading the lookup bytes.
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChars(first.toInt(), second, (second + 1).toByte().toShort(), name)
                        transform = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        DecoderRegistry.methodCache[-524510709] = transform
                    }
                    // Reflection returns a boxed Long; each result is XORed with lookupSeed
                    // combined with a fixed mask.
                    val value = (transform as Method).invoke(null, c.code, state, state) as Long
                    result[position] = value xor (lookupSeed xor 0x59298fe33e296edfL)

                    var advance = DecoderRegistry.methodCache[-1484494165]
                    if (advance == null) {
                        val axis = MotionEvent.axisFromString("") + 5
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val decoderClass = DecoderRegistry.loadClass(
                            axis,
                            1601 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        ) as Class<*>
                        // lookupOffset is 155, and 155 and 5 is 1, so first is 1, second is -1 and
                        // decodeChars again gets s = 0.
                        val first = (lookupOffset and 5).toByte()
                        val second = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChars(first.toInt(), second, (second + 1).toByte().toShort(), name)
                        // The advance method takes the state twice and its return value is
                        // ignored; its effect on state.index is what moves both loops forward.
                        advance = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRegistry.methodCache[-1484494165] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }

                // Second pass turns each Long into a char, keeping only its low 16 bits.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < s.size) {
                    chars[state.index] = result[state.index].toInt().toChar()
                    // Reuses the cached advance method; if it is still missing, the class is
                    // loaded from a different set of computed arguments.
                    var advance = DecoderRegistry.methodCache[-1484494165]
                    if (advance == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val decoderClass = DecoderRegistry.loadClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                            MotionEvent.axisFromString("") + 1601,
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        ) as Class<*>
                        val first = (lookupOffset and 5).toByte()
                        val second = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChars(first.toInt(), second, (second + 1).toByte().toShort(), name)
                        advance = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecoderRegistry.methodCache[-1484494165] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                dest[0] = String(chars)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        /**
         * Run from the companion's init block, which comes after the lookupSeed initializer in the
         * text, so this constant replaces the initial 0 before decodeString runs.
         */
        private fun initLookupSeed() {
            lookupSeed = -3757663936538603240L
        }
        private var lookupSeed: Long = 0
        private val lookupBytes = ByteArray(0)
        /**
         * Only its low bits are used: masked with 5 it gives 1.
         */
        private val lookupOffset = 155

        // Builds a short name from the lookup bytes, one byte per character
        private fun decodeChars(i: Int, b: Byte, s: Short, dest: Array<Any?>) {
            // The result holds len + 1 bytes, each written before the length check; with s = 0, as
            // both callers pass, one byte is written and the method returns.
            val len = s * 4
            var value = i * 2 + 100
            var step = b + 4
            val source: ByteArray? = lookupBytes
            val result = ByteArray(len + 1)
            var index = -1
            if (source == null) {
                value = len + step
                index = -1
            }
            while (true) {
                index++
                step++
                result[index] = value.toByte()
                if (index == len) {
                    // ISO-8859-1 maps each byte to one char, so the name has len + 1 characters.
                    dest[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte adds source[step] to the running value, so step has to stay
                // inside lookupBytes.
                value += source!![step]
            }
        }

        init {
            initLookupSeed()
        }
    }
}
