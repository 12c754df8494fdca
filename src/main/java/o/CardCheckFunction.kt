/*
 * Checks whether a card is in the reader, then either asks for it to be removed or inserted, or
 * configures the QPOS service and starts a card check. CardCheckFunction exposes checkCard as a
 * Function0 whose invoke returns EmptyResult.INSTANCE. On the configure path, per-model
 * CardSettings choose a format id, which decodeString produces, and a trade mode, and then
 * doCheckCard(90) is called. decodeString and resolveMethodName build strings through Method
 * objects found by reflection and cached in ReflectionCache.methods. The module-level counters are
 * shared by every call and are rewritten modulo 128 along each path.
 */
package o

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.gardazo.xpos.QPOSService
import com.ixvaza.logger.context.LogContext
import com.model.ixvaza.model.reader.ReaderModel
import java.lang.reflect.Method
import support.ReflectionCache
import support.DecoderState
import support.LambdaBase

private const val KEY: Int = 107
private val EMPTY_BYTE_ARRAY: ByteArray? = byteArrayOf()

// Counters that steer the branch parity checks below.
private var decodeCounter = 0
private var decodeToggle = 1
private var checkCounter = 0
private var checkToggle = 1
/**
 * Xored with a fixed mask before prepare, and passed unmasked as the third argument to every
 * per-character transform call.
 */
private var decodeKey = 1286931332767690061L

// Decodes an encoded string; the per-character transform is looked up reflectively and cached.
private fun decodeString(length: Int, input: CharArray, out: Array<Any?>) {
    val baseParity = 2 % 2
    val state = DecoderState()
    // prepare returns a char array whose first four entries act as a prefix: decoding starts at
    // index 4, and each later char is first xored with one of those four.
    val chars = DecoderState.prepare(decodeKey xor 0x6b41b274e570c68dL, input, length)
    state.index = 4
    while (state.index < chars.size) {
        val step = decodeCounter + 99
        decodeToggle = step % 128
        val parity = step % 2
        // offset is the position within the payload, so index 4 gives offset 0 and index 7 gives
        // offset 3.
        state.offset = state.index - 4
        val position = state.index
        // The xor partner cycles through the prefix by index % 4; for example, index 6 pairs with
        // chars[2] and index 9 with chars[1].
        val value = (chars[state.index].code xor chars[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = decodeKey
        val decoded: Char = try {
            val args = arrayOfNulls<Any>(3)
            args[2] = key
            args[1] = offset
            args[0] = value
            // The transform Method is resolved on the first character only and stored under a
            // fixed key, so every later character and call reuses the cached instance.
            var method: Any? = ReflectionCache.methods.get(-1235113930)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    (Process.myPid() shr 22) + 4,
                    1435 - Color.alpha(0),
                    TextUtils.indexOf("", "", 0).toChar()
                ) as Class<*>
                val flag: Byte = -1
                val zero = (flag + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                // The three numeric arguments fix where resolveMethodName starts reading, how many
                // bytes the name gets and its first byte.
                resolveMethodName(flag.toInt(), zero.toShort(), zero.toShort(), name)
                method = owner.getMethod(
                    name[0] as String,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE
                )
                ReflectionCache.methods.put(-1235113930, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present and the caught throwable otherwise.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // The decoded char is written back in place, but entries 0-3 are never written, so every
        // later index still xors against the original prefix.
        chars[position] = decoded
        try {
            // This call receives the same state object twice. Nothing else in the loop changes
            // state.index, so the loop's progress depends on this call updating it.
            val args = arrayOf<Any?>(state, state)
            var method: Any? = ReflectionCache.methods.get(234402381)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    9 - (KeyEvent.getMaxKeyCode() shr 16),
                    (KeyEvent.getMaxKeyCode() shr 16) + 174,
                    (725 - TextUtils.getOffsetAfter("", 0)).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                ReflectionCache.methods.put(234402381, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val nextStep = decodeToggle + 97
        decodeCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val spareParity = 2 % 5
        }
    }
    // Drops the four-char prefix, so a 9-char array yields a 5-char string.
    out[0] = String(chars, 4, chars.size - 4)
}

// Builds the name of the reflectively resolved decode method.
private fun resolveMethodName(base: Int, length: Short, shift: Short, out: Array<Any?>) {
    val table = EMPTY_BYTE_ARRAY
    // The first byte is 122 - 2*shift, the byte count is 2*length+1 (so length 0 gives a single
    // byte), and each later byte is the previous one minus table[position].
    var current = 122 - shift * 2
    var position = base + 4
    val size = length * 2 + 1
    val bytes = ByteArray(size)
    var index: Int
    // With a null table, the first byte is instead size minus the starting position.
    if (table == null) {
        index = 0
        current = -position + size
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = current.toByte()
        index++
        position++
        if (index == size) {
            // ISO_8859_1 maps each byte to the char of the same value, giving one char per byte.
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        current = -table!![position] + current
    }
}

/**
 * target supplies the log context, card flow, reader model and QPOS service; isCardExist says
 * whether a card is already present.
 */
internal class CardCheckFunction(private val target: CardReaderController, private val isCardExist: Boolean) :
    LambdaBase(0), Function0<Any> {

    /**
     * Runs checkCard for its side effects and returns EmptyResult.INSTANCE as the function's
     * value.
     */
    override fun invoke(): Any {
        val baseParity = 2 % 2
        val step = checkToggle + 93
        checkCounter = step % 128
        val parity = step % 2
        checkCard()
        val result = EmptyResult.INSTANCE
        if (parity != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Logs the flag and pauses for 600, then reads the flow's insertion requirement. It then takes
     * one of three paths: a removal request, an insertion request, or configure-and-check.
     */
    fun checkCard() {
        val baseParity = 2 % 2
        val context: LogContext = CardReaderController.getLogContext(target)
        val cardExists = isCardExist
        context.start(" isCardExist: $cardExists")
        CardReaderController.pause(600L)
        val requirement = CardReaderController.getCardFlow(target).getCardRequirement()
        if (isCardExist) {
            val step = checkCounter + 29
            checkToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // When a card is present but the flow needs none, removal is requested and a
            // CardPresenceHandler obtained from dispatch handles the state. Nothing further is
            // configured.
            if (requirement == AbstractFlow.InsertionRequirement.REQUIRES_NOT_INSERTED) {
                val nextStep = checkToggle + 95
                checkCounter = nextStep % 128
                val parity = nextStep % 2
                CardReaderController.getCardFlow(target).requestCardRemoval()
                (CardReaderController.dispatch(
                    arrayOf<Any?>(target),
                    -1080605938,
                    1080605958,
                    System.currentTimeMillis().toInt()
                ) as CardPresenceHandler).handle()
                return
            }
        }
        // When no card is present but one is needed, insertion is requested. Other combinations,
        // such as a present card while insertion is required, fall through to configuring the
        // reader.
        if (!isCardExist && requirement == AbstractFlow.InsertionRequirement.REQUIRES_INSERTED) {
            val step = checkToggle + 119
            checkCounter = step % 128
            val parity = step % 2
            CardReaderController.getCardFlow(target).requestCardInsertion()
            return
        }
        // The cast throws ClassCastException if dispatch returns anything other than a
        // CardSettingsRegistry.
        val registry = CardReaderController.dispatch(
            arrayOf<Any?>(target),
            -619793148,
            619793151,
            System.currentTimeMillis().toInt()
        ) as CardSettingsRegistry
        val model: ReaderModel = CardReaderController.getReaderModel(target)
        // Model-specific settings take precedence over defaultSettings. If both are null, the
        // reader is neither configured nor started.
        val settings: CardSettings? = registry.settingsByModel.get(model) ?: registry.defaultSettings
        if (settings != null) {
            // Only TRIPLE_DES and DUKPT set a format id; any other mode leaves the service's
            // format id untouched.
            when (settings.encryptionMode) {
                EncryptionMode.TRIPLE_DES -> {
                    val service = CardReaderController.getQposService(target)
                    // Shifting the touch slop right by 8 gives 0 for any slop below 256.
                    val length = ViewConfiguration.getTouchSlop() shr 8
                    val input = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, input, out)
                    // intern returns the canonical String instance for the decoded format id.
                    service.setFormatId((out[0] as String).intern())
                }
                EncryptionMode.DUKPT -> {
                    val service = CardReaderController.getQposService(target)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // complexToFraction(0, 0, 0) is 0, so this sign test yields a length of 0.
                    val length = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                    val input = charArrayOf()
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, input, out)
                    service.setFormatId((out[0] as String).intern())
                    val step = checkToggle + 85
                    checkCounter = step % 128
                    val parity = step % 2
                }
                else -> {
                }
            }
            // Readers that support inserted cards get SWIPE_INSERT_CARD; the rest are limited to
            // ONLY_SWIPE_CARD.
            val insertSupported = CardReaderController.supportsInsertCard(target)
            if (insertSupported) {
                val step = checkToggle + 93
                checkCounter = step % 128
                if (step % 2 != 0) {
                    CardReaderController.getQposService(target)
                        .setCardTradeMode(QPOSService.CardTradeMode.SWIPE_INSERT_CARD)
                    throw NullPointerException()
                }
                CardReaderController.getQposService(target)
                    .setCardTradeMode(QPOSService.CardTradeMode.SWIPE_INSERT_CARD)
            } else {
                val step = checkCounter + 105
                checkToggle = step % 128
                val parity = step % 2
                CardReaderController.getQposService(target)
                    .setCardTradeMode(QPOSService.CardTradeMode.ONLY_SWIPE_CARD)
                val nextStep = checkCounter + 67
                checkToggle = nextStep % 128
                val nextParity = nextStep % 2
            }
            // The check starts only after the format id and trade mode are set, with 90 as its
            // argument.
            CardReaderController.getLogContext(target).start("calling doCheckCard")
            CardReaderController.getQposService(target).doCheckCard(90)
        }
        val step = checkToggle + 103
        checkCounter = step % 128
        val parity = step % 2
    }
}
