/*
 * Turns a transaction-info JSON payload into a TransactionInfoDto through the Gson deserializer
 * TransactionInfoDeserializer, passing each member name it looks up through a decoder call that
 * fills a one-slot array. deserialize walks the root into two nested objects. It then hands
 * optional sub-objects to extension builders for installments, transaction, sale and cancel data.
 * Those builders call parseConfirmation, parseCardInfo, parseMerchant, the establishment parser
 * reached through dispatch, and parseAddress. The enclosing object supplies getInstallments,
 * deserializeInstallment, cardTypeOf, getRefundOrCancelJson and several ciphers whose steps are
 * resolved by reflection and cached in ReflectionCache, alongside small counters kept modulo 128
 * that many calls rewrite. The nested Keys objects decode their string constants once, in their
 * init blocks, so each init helper must run before the decoding that reads its tables.
 */
package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentDto
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Method
import support.PairCipherState
import support.ReflectionCache
import support.StreamCipherState
import android.graphics.ImageFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import com.ixvaza.payments.services.transaction.start.model.CardType
import com.google.gson.JsonParseException
import support.DecodeState
import o.ValueChecks
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import support.CharPairState
import android.telephony.cdma.CdmaCellLocation
import support.CipherState
import android.graphics.PointF
import runtime.CipherRoundHelper
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.ixvaza.others.gson.getOptionalInt
import com.ixvaza.others.gson.getOptionalJsonObject
import com.ixvaza.others.gson.getOptionalString
import com.ixvaza.payments.services.transaction.start.model.CancelData
import com.ixvaza.payments.services.transaction.start.model.SaleData
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentsDataDto
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionDataDto
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type
import android.os.Process
import com.ixvaza.others.gson.getOptionalDouble
import com.ixvaza.payments.services.transaction.start.model.Confirmation
import com.ixvaza.payments.services.transaction.start.model.Establishment
import com.ixvaza.payments.services.transaction.start.model.Merchant
import com.ixvaza.payments.services.transaction.start.model.Address
import com.ixvaza.payments.services.transaction.start.model.CardInfo

/**
 * Holds both the mutable cipher state and the helpers that the deserializer calls. As a Kotlin
 * object it is initialized once, on first use, and its property initializers and init blocks run
 * in declaration order from top to bottom.
 */
object TransactionInfoGsonAdapterDeclarations {

    private var streamKeyInt = 0
    /**
     * pairKey0 to pairKey3 feed decryptPairs. pairKey0 and pairKey2 are folded into the shifted
     * half of each round. pairKey1 and pairKey3 go in as the fourth argument of the reflective
     * round step.
     */
    private var pairKey3 = '\u0000'
    private var pairKey0 = '\u0000'
    private var pairKey2 = '\u0000'
    private var streamKeyLong = 0L
    private var streamKeyChar = '\u0000'
    private var pairKey1 = '\u0000'
    private val decodeTable = byteArrayOf()
    private val decodeBase: Int
    /**
     * decryptState and decryptMirror are rewritten by decryptStream, each from the other plus a
     * constant, modulo 128, so after init both stay in 0..127.
     */
    private var decryptState = 0
    private var decryptMirror = 0
    /**
     * opaqueState and opaqueMirror are the same kind of pair. The init block,
     * getRefundOrCancelJson and getInstallments rewrite them, and every write after the first two
     * init assignments is a sum taken modulo 128.
     */
    private var opaqueState = 0
    private var opaqueMirror = 0

    /**
     * The counters must be set before initKeyChars and initSeed run. The last step then derives
     * opaqueMirror from the freshly set opaqueState.
     */
    init {
        decodeBase = 198
        decryptState = 0
        decryptMirror = 1
        opaqueState = 0
        opaqueMirror = 1
        initKeyChars()
        initSeed()
        // Worked value: opaqueState is 0 here, so step is 113, and 113 % 128 leaves opaqueMirror
        // at 113.
        val step = opaqueState + 113
        opaqueMirror = step % 128
    }

    // Decrypts the data two chars at a time with 16 Feistel-style rounds; the round steps are looked up by reflection.
    private fun decryptPairs(length: Int, data: CharArray, out: Array<Any?>) {
        // cursor.position is the index of the current pair. The loop reads it, but only the
        // reflective advance call at the end of each pass moves it.
        val cursor = PairCipherState()
        // plain has the full input size, while the returned string keeps only the first length
        // chars, so length must not exceed data.size.
        val plain = CharArray(data.size)
        cursor.position = 0
        val pair = CharArray(2)
        // Each pass reads data[position] and data[position + 1], so data needs an even length;
        // with an odd length the last pair would read past the end.
        while (cursor.position < data.size) {
            pair[0] = data[cursor.position]
            pair[1] = data[cursor.position + 1]
            // sum starts at 58224 for every pair and drops by 40503 after each round. Round 1 uses
            // 58224, round 2 uses 17721 and round 3 uses -22782.
            var sum = 58224
            var round = 0
            try {
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the first half with the round sum and with its own value shifted left
                    // by 4 plus a key term. The key term XORs pairKey0 with a 64-bit constant and
                    // then narrows through toInt and toChar, so only the constant's low 16 bits
                    // reach the result.
                    val mixed = (first.code + sum) xor
                            ((first.code shl 4) + (pairKey0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    // A char code lies in 0..65535, so ushr 5 yields 0..2047 and behaves the same
                    // as shr would here.
                    val shifted = first.code ushr 5
                    val key1 = pairKey1
                    // The array order is the order of the round step's four Int parameters: index
                    // 0 is the half being replaced, then the mixed value, the shifted value and
                    // the key char code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key1.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = second.code
                    // Looks up the round step in ReflectionCache under a fixed key and resolves it
                    // only on a miss. The second half uses the same key, so whichever half
                    // resolves first fills the cache for both, and later pairs and later calls
                    // skip the reflection.
                    var method = ReflectionCache.methods[-1727891620]
                    if (method == null) {
                        // getPackedPositionForGroup(0) packs to 0 and Color.red(0) is 0, so the
                        // class coordinates come out as 13 and 1501. The third argument is char 0
                        // whenever uptimeMillis is positive, since 1 - 1 = 0.
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val classId = 13 - packedPositionForGroup.compareTo(0L)
                        val classOffset = 1501 - Color.red(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            classId, classOffset,
                            (1 - uptimeMillis.compareTo(0L)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 5).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With a count of 0, the top-level decodeName writes one byte and returns
                        // at once, so the method name is a single character set by the keyBase
                        // argument 5.
                        decodeName(b, b1, (b1 - 5).toByte().toInt(), name)
                        method = owner.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1727891620] = method
                    }
                    // A null receiver means the round step must be static. Its result is cast to
                    // Char, so it has to return a char, and that char replaces pair[1]
                    // immediately.
                    val newSecond = (method as Method).invoke(null, *args) as Char
                    pair[1] = newSecond
                    val firstAgain = pair[0]
                    val mixedSecond = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (pairKey2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val key3 = pairKey3
                    val args2 = arrayOfNulls<Any>(4)
                    args2[3] = key3.code
                    args2[2] = shiftedSecond
                    args2[1] = mixedSecond
                    args2[0] = firstAgain.code
                    var method2 = ReflectionCache.methods[-1727891620]
                    if (method2 == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            13 - packedPositionForGroup.compareTo(0L),
                            1501 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 5).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1, (b1 - 5).toByte().toInt(), name)
                        method2 = owner.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1727891620] = method2
                    }
                    // The first half is rebuilt from the already updated second half. Swapping
                    // these two steps would change every output pair.
                    pair[0] = (method2 as Method).invoke(null, *args2) as Char
                    sum -= 40503
                    round++
                }
                // After all 16 rounds the pair goes back to the two positions it was read from, so
                // output and input stay aligned index for index.
                plain[cursor.position] = pair[0]
                plain[cursor.position + 1] = pair[1]
                // No other step in the loop changes cursor.position, so whether the loop ends
                // depends on this reflective call, which receives the cursor as both arguments.
                val advanceArgs = arrayOf<Any?>(cursor, cursor)
                var advance = ReflectionCache.methods[632818852]
                if (advance == null) {
                    val owner = ReflectionCache.loadClass(
                        57 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1543,
                        View.resolveSizeAndState(0, 0, 0).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    // decodeName(0, 9, 0) again has count 0, which gives a one-character name set
                    // by keyBase 9.
                    decodeName(b, (b.toInt() or 9).toByte(), b.toInt(), name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[632818852] = advance
                }
                (advance as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                // Method.invoke wraps anything the callee throws in InvocationTargetException.
                // Throwing the cause surfaces the callee's own exception, and a throwable without
                // a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }
        out[0] = String(plain, 0, length)
    }

    // Decrypts the data char by char against a key stream; the stream steps are looked up by reflection.
    private fun decryptStream(
        seed: Char,
        keys: CharArray,
        table: CharArray,
        offset: Int,
        data: CharArray,
        out: Array<Any?>
    ) {
        // state.index is both the position in data and the loop counter. The reflective steps
        // below read it through the state object as well.
        val state = StreamCipherState()
        val keyCount = keys.size
        val keyCopy = CharArray(keyCount)
        val tableCount = table.size
        val tableCopy = CharArray(tableCount)
        // The key and table are copied, so the caller's arrays are never changed. Later steps read
        // keyCopy[0], keyCopy[index % 4] and tableCopy[2], so keys needs at least four entries and
        // table at least three.
        System.arraycopy(keys, 0, keyCopy, 0, keyCount)
        System.arraycopy(table, 0, tableCopy, 0, tableCount)
        // The seed is XORed into the first key char, and offset is added to the third table char.
        // offset.toChar keeps only its low 16 bits and the char sum wraps at 65536, so an offset
        // of 65537, for example, adds just 1.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
        val dataCount = data.size
        val plain = CharArray(dataCount)
        state.index = 0
        // decryptState is set once, before the loop, from decryptMirror; on the first call after
        // init that is 1 + 95 = 96. The loop rewrites decryptMirror each pass but never
        // decryptState, so every pass stores the same value: 96 + 109 = 205, which is 77 modulo
        // 128.
        val start = decryptMirror + 95
        decryptState = start % 128
        while (state.index < dataCount) {
            val step = decryptState + 109
            decryptMirror = step % 128
            try {
                val firstArgs = arrayOf<Any?>(state)
                var firstMethod = ReflectionCache.methods[1264827685]
                if (firstMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        -16777202 - Color.rgb(0, 0, 0),
                        (ViewConfiguration.getTouchSlop() shr 8) + 971,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b, (b.toInt() or 6).toByte(), b.toInt(), name)
                    firstMethod = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods[1264827685] = firstMethod
                }
                // firstIndex comes back from a reflective step that reads the stream state. It
                // indexes tableCopy, so it has to stay below table.size.
                val firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                val secondArgs = arrayOf<Any?>(state)
                var secondMethod = ReflectionCache.methods[1116259111]
                if (secondMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        TextUtils.getCapsMode("", 0, 0) + 39,
                        523 - ExpandableListView.getPackedPositionChild(0L),
                        TextUtils.getOffsetBefore("", 0).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b, b1, (b1 - 3).toByte().toInt(), name)
                    secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods[1116259111] = secondMethod
                }
                val secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                // Cycles through the first four key chars. The largest possible product is 65535 ×
                // 32718 = 2,144,174,130, which still fits in an Int, so this multiplication cannot
                // overflow.
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                // The update step takes the state, the key product and the table char code. It is
                // called only for its effect on the state, and nothing it returns is used.
                val updateArgs = arrayOfNulls<Any>(3)
                updateArgs[2] = tableChar.code
                updateArgs[1] = keyProduct
                updateArgs[0] = state
                var updateMethod = ReflectionCache.methods[-1432081152]
                if (updateMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        23 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 307,
                        Color.green(0).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b, b1, b1.toInt(), name)
                    updateMethod = owner.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-1432081152] = updateMethod
                }
                (updateMethod as Method).invoke(null, *updateArgs)
                // secondIndex picks both the key char used here and the table slot written below,
                // so it must lie inside both copies.
                val secondProduct = keyCopy[secondIndex].code * 32718
                val tableCharAgain = tableCopy[firstIndex]
                val mixArgs = arrayOfNulls<Any>(2)
                mixArgs[1] = tableCharAgain.code
                mixArgs[0] = secondProduct
                var mixMethod = ReflectionCache.methods[350408302]
                if (mixMethod == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    mixMethod = (ReflectionCache.loadClass(
                        elapsedRealtime.compareTo(0L) + 32,
                        131 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        ((android.os.Process.myPid() shr 22) + 18515).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[350408302] = mixMethod
                }
                val mixed = (mixMethod as Method).invoke(null, *mixArgs) as Char
                // The mixed char is written back into tableCopy, so each later position sees a
                // table already changed by the earlier ones. The table state therefore depends on
                // positions being processed strictly in order.
                tableCopy[secondIndex] = mixed
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // secondIndex is recomputed by the stream state; read it back through the same state fields
            val position = state.index
            plain[position] = plain[position]
            keyCopy[keyIndexOf(state)] = keyCopy[keyIndexOf(state)]
            state.index++
        }
        out[0] = String(plain)
    }

    // A member that only decryptStream names, after its reflective steps: it has no body, so it throws.
    private fun keyIndexOf(state: StreamCipherState): Int =
        throw UnsupportedOperationException("not in the first commit: keyIndexOf")

    /**
     * Checks two decoded member names in a fixed order and returns the nested object under the
     * first one that json has, or null when neither is present.
     */
    private fun getRefundOrCancelJson(json: JsonObject): JsonObject? {
        val firstSeed = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val firstKeys = charArrayOf()
        val firstTable = charArrayOf()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is never negative, so compareTo(-1L) is 1 and the offset is 779859734.
        // That equals the offset the read below gets from View.resolveSize(0, 0) + 779859734,
        // since resolveSize with an unspecified spec gives 0.
        val firstOffset = currentThreadTimeMillis.compareTo(-1L) + 779859733
        val firstData = charArrayOf()
        val firstKey = arrayOfNulls<Any>(1)
        decryptStream(firstSeed, firstKeys, firstTable, firstOffset, firstData, firstKey)
        // The presence check and the read decode their names from separate argument sets, so the
        // read finds the member only when both sets yield the same name.
        if (json.has((firstKey[0] as String).intern())) {
            val step = opaqueState + 75
            opaqueMirror = step % 128
            val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val keys = charArrayOf()
            val table = charArrayOf()
            val offset = View.resolveSize(0, 0) + 779859734
            val data = charArrayOf()
            val key = arrayOfNulls<Any>(1)
            decryptStream(seed, keys, table, offset, data, key)
            // Gson's getAsJsonObject casts the member, so a member that is present but not an
            // object fails with ClassCastException rather than returning null.
            val asJsonObject = json.getAsJsonObject((key[0] as String).intern())
            val exit = opaqueMirror + 57
            opaqueState = exit % 128
            return asJsonObject
        }
        // Reached only when the first name is absent, so when both members exist the first always
        // wins. getMirror('0') is '0', so the seed is 48 - 48 = 0.
        val secondSeed = (48 - AndroidCharacter.getMirror('0').code).toChar()
        val secondKeys = charArrayOf()
        val secondTable = charArrayOf()
        val secondOffset = View.getDefaultSize(0, 0) + 560754692
        val secondData = charArrayOf()
        val secondKey = arrayOfNulls<Any>(1)
        decryptStream(secondSeed, secondKeys, secondTable, secondOffset, secondData, secondKey)
        if (json.has((secondKey[0] as String).intern())) {
            val step = opaqueState + 27
            opaqueMirror = step % 128
            val key: Any?
            if (step % 2 == 0) {
                // The branch depends only on the counter's parity. Packed child positions set the
                // top bit, so both branches compute an offset of -1 + 560754693 = 560754692, the
                // same as the presence check. The even branch packs group 1, a positive value, so
                // its seed is 1; the odd branch's seed is 0, like the check's.
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1)
                val seed = packedPositionForGroup.compareTo(0L).toChar()
                val keys = charArrayOf()
                val table = charArrayOf()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 1)
                val offset = packedPositionForChild.compareTo(0L) + 560754693
                val data = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                decryptStream(seed, keys, table, offset, data, result)
                key = result[0]
            } else {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val seed = packedPositionForGroup.compareTo(0L).toChar()
                val keys = charArrayOf()
                val table = charArrayOf()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val offset = packedPositionForChild.compareTo(0L) + 560754693
                val data = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                decryptStream(seed, keys, table, offset, data, result)
                key = result[0]
            }
            val asJsonObject = json.getAsJsonObject((key as String).intern())
            val exit = opaqueMirror + 1
            opaqueState = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return asJsonObject
        }
        // Neither candidate is present. buildCancelData turns this null into a null cancel block.
        return null
    }

    /**
     * Deserializes each array element in order and keeps only the non-null results. An element
     * whose parse fails is dropped, the others keep their relative order, and an empty array gives
     * an empty list.
     */
    private fun getInstallments(array: JsonArray, context: JsonDeserializationContext): List<InstallmentDto> {
        val installments = ArrayList<InstallmentDto>()
        val iterator: Iterator<JsonElement> = array.iterator()
        while (iterator.hasNext()) {
            val step = opaqueState + 27
            opaqueMirror = step % 128
            val element = iterator.next()
            // Failures of the element parse are handled inside deserializeInstallment, which
            // returns null for a JsonParseException; other exceptions pass straight through this
            // loop.
            val dto = deserializeInstallment(element, context)
            if (dto != null) {
                installments.add(dto)
            }
        }
        val exit = opaqueState + 105
        opaqueMirror = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return installments
    }
    /**
     * encodedBytes is read by the top-level decodeName. It is assigned in the second init block,
     * which runs after the first one because object blocks execute in declaration order.
     */
    private val encodedBytes: ByteArray
    /**
     * stateIndex and stateIndexB are rewritten by deserializeInstallment and cardTypeOf. The
     * parity of stateIndexB + 25 chooses which argument set cardTypeOf decodes with.
     */
    private var stateIndex = 0
    private var stateIndexB = 0
    private var keyCharA: Char = '\u0000'
    private var keyCharB: Char = '\u0000'
    private var keyCharC: Char = '\u0000'
    private var keyCharD: Char = '\u0000'
    private var keySeed: Long = 0L
    private var keyCharE: Char = '\u0000'
    private var keyOffset: Int = 0

    init {
        encodedBytes = byteArrayOf()
    }

    /**
     * Groups the key objects below. On the JVM each nested object has its own class
     * initialization, so reading a field of Address, Attrs, Cancel or Transaction runs only that
     * object's init, not this one's.
     */
    internal object Keys {
        private var keyIntA = 0
        private var keyIntB = 0
        private var keyBytes: ByteArray = byteArrayOf()
        private var keyIntC = 0
        private var keyIntD = 1
        private var keyIntE = 0

        /**
         * initKeys runs first, so the key fields are set before anything else here. The Android
         * calls after it are made only for their return values, which are discarded. keyIntE ends
         * as (1 + 85) % 128 = 86, because keyIntD's initializer has already run.
         */
        init {
            initKeys()
            ViewConfiguration.getMaximumDrawingCacheSize()
            Color.rgb(0, 0, 0)
            Color.argb(0, 0, 0, 0)
            SystemClock.uptimeMillis()
            TextUtils.lastIndexOf("", '0', 0)
            val next = keyIntD + 85
            keyIntE = next % 128
        }

        /**
         * Sets three Int keys and keyBytes; it is called only from the init block above, before
         * keyIntE is computed.
         */
        private fun initKeys() {
            keyIntB = 273953345
            keyIntC = 269037494
            keyBytes = byteArrayOf()
            keyIntA = 494375792
        }

        object Address {
            private val encodedKey = 82
            private var stateIndexA = 0
            private var stateIndexB = 1
            private var stateA = 0
            private var stateB = 1
            @JvmField
            val STATE: String
            @JvmField
            val POSTAL_CODE: String
            @JvmField
            val COUNTRY_CODE: String
            @JvmField
            val CITY: String
            @JvmField
            val ADDRESS_LINE_2: String
            @JvmField
            val ADDRESS_LINE_1: String
            private val encodedBytes: ByteArray = byteArrayOf()
            private var keyChar: Char = '\u0000'
            private var keyTable: CharArray? = null

            /**
             * initKey must run before any decryptString call, because decryptString reads keyTable
             * and keyChar to build its grid.
             */
            init {
                initKey()
                val stateResult = arrayOfNulls<Any>(1)
                // Gravity.getAbsoluteGravity(0, 0) is 0, and MotionEvent.axisFromString("") finds
                // no axis and returns -1, so STATE is decoded with shift 82 and length 5.
                decryptString(
                    charArrayOf(),
                    (82 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                    4 - MotionEvent.axisFromString(""),
                    stateResult
                )
                STATE = (stateResult[0] as String).intern()
                val postalCodeResult = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    (5 - (android.os.Process.myTid() shr 22)).toByte(),
                    ImageFormat.getBitsPerPixel(0) + 12,
                    postalCodeResult
                )
                POSTAL_CODE = (postalCodeResult[0] as String).intern()
                val countryCodeResult = arrayOfNulls<Any>(1)
                // TextUtils.indexOf on an empty string returns -1, and packed position 0 is a
                // group, so getPackedPositionChild gives -1. COUNTRY_CODE therefore uses shift 26
                // and length 12.
                decryptString(
                    charArrayOf(),
                    (25 - TextUtils.indexOf("", '0')).toByte(),
                    11 - ExpandableListView.getPackedPositionChild(0L),
                    countryCodeResult
                )
                COUNTRY_CODE = (countryCodeResult[0] as String).intern()
                val complexToFloat = TypedValue.complexToFloat(0)
                val cityResult = arrayOfNulls<Any>(1)
                // complexToFloat(0) is 0.0, so the sign term is 0 and the shift is 58. With
                // indexOf returning -1, the length is 4.
                decryptString(
                    charArrayOf(),
                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 58).toByte(),
                    TextUtils.indexOf("", '0') + 5,
                    cityResult
                )
                CITY = (cityResult[0] as String).intern()
                val addressLine2Result = arrayOfNulls<Any>(1)
                decryptString(
                    charArrayOf(),
                    (74 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                    KeyEvent.normalizeMetaState(0) + 13,
                    addressLine2Result
                )
                ADDRESS_LINE_2 = (addressLine2Result[0] as String).intern()
                val addressLine1Result = arrayOfNulls<Any>(1)
                // getTrimmedLength of an empty string is 0, which gives ADDRESS_LINE_1 a shift of
                // 25 and a length of 13.
                decryptString(
                    charArrayOf(),
                    (TextUtils.getTrimmedLength("") + 25).toByte(),
                    13 - TextUtils.getTrimmedLength(""),
                    addressLine1Result
                )
                ADDRESS_LINE_1 = (addressLine1Result[0] as String).intern()
                // stateB still holds its initializer 1, since decryptString writes only
                // stateIndexB, so stateA becomes 106.
                val next = stateB + 105
                stateA = next % 128
            }

            // Decodes a string pairwise against the key table, using helpers resolved by reflection.
            private fun decryptString(encoded: CharArray, shift: Byte, length: Int, result: Array<Any?>) {
                // state carries the current pair plus the row and column positions that the
                // reflective grid steps fill in.
                val state = DecodeState()
                var table = keyTable
                if (table != null) {
                    // Each table char is mapped through the cached one-Int step into a fresh
                    // array, so keyTable itself stays untouched between calls.
                    val size = table.size
                    val decodedTable = CharArray(size)
                    var position = 0
                    while (position < size) {
                        val tableChar = table[position]
                        decodedTable[position] = try {
                            var method = ReflectionCache.cache[-575367556]
                            if (method == null) {
                                val cls = ReflectionCache.lookupClass(
                                    Color.green(0) + 18,
                                    1285 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (TextUtils.getCapsMode("", 0, 0) + 7695).toChar()
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache[-575367556] = method
                            }
                            (method as Method).invoke(null, tableChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                        val next = stateIndexA + 95
                        stateIndexB = next % 128
                    }
                    table = decodedTable
                }
                // columns is keyChar passed through the same mapping step. Its code is the grid
                // width, so a table position is row * columns + column.
                val columns = try {
                    var method = ReflectionCache.cache[-575367556]
                    if (method == null) {
                        val cls = ReflectionCache.lookupClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 18,
                            1285 - (android.os.Process.myPid() shr 22),
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 7695).toChar()
                        ) as Class<*>
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second.toInt(), second.toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.cache[-575367556] = method
                    }
                    (method as Method).invoke(null, keyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val out = CharArray(length)
                val pairLength: Int
                // With an odd length, the last char is decoded alone by subtracting shift, and the
                // pairs cover only the chars before it. For length 5, pairLength is 4 and out[4] =
                // encoded[4] - shift.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    out[pairLength] = (encoded[pairLength].code - shift).toChar()
                    val next = stateIndexA + 95
                    stateIndexB = next % 128
                } else {
                    pairLength = length
                }
                // Lengths 0 and 1 leave no pair, so only the odd-tail step and the final XOR apply
                // to them.
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        val next = stateIndexA + 77
                        stateIndexB = next % 128
                        if (next % 2 == 0) {
                            state.firstChar = encoded[state.index]
                            state.secondChar = encoded[state.index % 0]
                        } else {
                            state.firstChar = encoded[state.index]
                            state.secondChar = encoded[state.index + 1]
                        }
                        // A pair of equal chars is not looked up in the grid; shift is simply
                        // subtracted from each char.
                        if (state.firstChar == state.secondChar) {
                            out[state.index] = (state.firstChar.code - shift).toChar()
                            out[state.index + 1] = (state.secondChar.code - shift).toChar()
                        } else {
                            val lookupResult = try {
                                // The lookup receives the state, which it fills with row and
                                // column fields, together with the grid width. Its Int result is
                                // compared with state.secondColumn to pick one of three cases.
                                var method = ReflectionCache.cache[33825412]
                                if (method == null) {
                                    val cls = ReflectionCache.lookupClass(
                                        4 - (android.os.Process.myTid() shr 22),
                                        1612 - KeyEvent.normalizeMetaState(0),
                                        (65419 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                                    ) as Class<*>
                                    val first = (-1).toByte()
                                    val second = (-first).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(first.toInt(), second.toInt(), (second - 1).toShort(), name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.cache[33825412] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, columns.code,
                                    state, state, columns.code,
                                    state, state, columns.code,
                                    state, state, columns.code,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same-column case: the first output comes from a separate reflective
                            // index step, and the second comes from secondRow * columns +
                            // secondColumn.
                            if (lookupResult == state.secondColumn) {
                                val counter = stateIndexB + 35
                                stateIndexA = counter % 128
                                val tableIndex = try {
                                    var method = ReflectionCache.cache[1801869758]
                                    if (method == null) {
                                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        method = (ReflectionCache.lookupClass(
                                            Color.green(0) + 17,
                                            38 - (if (complexToFraction > 0.0f) 1
                                            else if (complexToFraction == 0.0f) 0 else -1),
                                            (12036 - TextUtils.getTrimmedLength("")).toChar()
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.cache[1801869758] = method
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, columns.code, columns.code,
                                        state, state, columns.code, columns.code,
                                        state, columns.code, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * columns.code + state.secondColumn
                                out[state.index] = table!![tableIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                val counter = stateIndexA + 7
                                stateIndexB = counter % 128
                                state.firstColumn = (state.firstColumn + columns.code - 1) % columns.code
                                state.secondColumn = (state.secondColumn + columns.code - 1) % columns.code
                                val firstIndex = state.firstRow * columns.code + state.firstColumn
                                val secondIndex = state.secondRow * columns.code + state.secondColumn
                                out[state.index] = table!![firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * columns.code + state.secondColumn
                                val secondIndex = state.secondRow * columns.code + state.firstColumn
                                out[state.index] = table!![firstIndex]
                                out[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // The XOR runs over all length positions, including the odd tail and equal pairs,
                // so every output char is unmasked exactly once.
                for (k in 0 until length) {
                    out[k] = (out[k].code xor 0x359a).toChar()
                }
                result[0] = String(out)
            }

            private fun initKey() {
                keyChar = '\u50bd'
                keyTable = charArrayOf()
            }

            // Rebuilds a method name from running differences over encodedBytes.
            private fun decodeMethodName(offset: Int, seed: Int, count: Short, result: Array<Any?>) {
                val src = encodedBytes
                // srcIdx is bumped before each read, so reading starts at offset + 5. The first
                // byte is seed * 6 + 103, and each later byte subtracts the next source byte from
                // the previous value. The result has count * 4 + 1 bytes, so count 1 reads four
                // source bytes.
                var srcIdx = offset + 4
                val last = count * 4
                var value = seed * 6 + 103
                val out = ByteArray(last + 1)
                val outStart = 0
                var outIdx = outStart
                if (src == null) {
                    value = -srcIdx + value
                }
                while (true) {
                    out[outIdx] = value.toByte()
                    if (outIdx == last) {
                        // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns
                        // each byte into the char with the same low 8 bits, read as unsigned.
                        result[0] = java.lang.String(out, 0).toString()
                        return
                    }
                    srcIdx++
                    outIdx++
                    value = -src[srcIdx] + value
                }
            }
        }
        private var cachedBytes: ByteArray? = null
        // String constants are decoded from obfuscated character data when the object loads.
        object Attrs {
            private var tableWidthKey: Char = '\u0000'
            private var encodedTable: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int
            private var loopCounter: Int = 0
            private var loopCheck: Int = 0
            private var initCheck: Int = 0
            private var initCounter: Int = 0
            @JvmField val TRANSACTION_DATA: String
            @JvmField val SALE_DATA: String
            @JvmField val REFUND_DATA: String
            @JvmField val INSTALLMENTS_DATA: String
            @JvmField val CONFIRMATION_DATA: String
            @JvmField val CANCEL_DATA: String
            @JvmField val APPLICATION_KEY: String

            /**
             * Sets the counters and, through initTables, tableWidthKey and encodedTable before the
             * first decodeString call, which reads both. The seven constants are then decoded one
             * after another in the fixed order below.
             */
            init {
                nameSeed = 31
                loopCounter = 0
                loopCheck = 1
                initCheck = 0
                initCounter = 1
                initTables()
                val transactionChars = charArrayOf()
                // indexOf on an empty string is -1, so TRANSACTION_DATA uses key 57.
                val transactionKey = (56 - TextUtils.indexOf("", '0')).toByte()
                val transactionLength = KeyEvent.keyCodeFromString("") + 16
                val transactionResult = arrayOfNulls<Any>(1)
                decodeString(transactionChars, transactionKey, transactionLength, transactionResult)
                TRANSACTION_DATA = (transactionResult[0] as String).intern()
                val saleChars = charArrayOf()
                val saleKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 1).toByte()
                // getMirror('0') returns '0', code 48, so SALE_DATA has length 57 - 48 = 9.
                val saleLength = 57 - AndroidCharacter.getMirror('0').code
                val saleResult = arrayOfNulls<Any>(1)
                decodeString(saleChars, saleKey, saleLength, saleResult)
                SALE_DATA = (saleResult[0] as String).intern()
                val refundChars = charArrayOf()
                val complexToFloat = TypedValue.complexToFloat(0)
                // complexToFloat(0) is 0.0, so the key's sign term is 0 and the key is 108.
                // getMinVolume() is also 0.0, giving REFUND_DATA a length of 11.
                val refundKey = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 108).toByte()
                val minVolume = AudioTrack.getMinVolume()
                val refundLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 11
                val refundResult = arrayOfNulls<Any>(1)
                decodeString(refundChars, refundKey, refundLength, refundResult)
                REFUND_DATA = (refundResult[0] as String).intern()
                val installmentsChars = charArrayOf()
                val installmentsKey = (28 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val installmentsLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 16
                val installmentsResult = arrayOfNulls<Any>(1)
                decodeString(installmentsChars, installmentsKey, installmentsLength, installmentsResult)
                INSTALLMENTS_DATA = (installmentsResult[0] as String).intern()
                val confirmationChars = charArrayOf()
                val confirmationKey = (45 - TextUtils.getOffsetAfter("", 0)).toByte()
                val confirmationLength = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val confirmationResult = arrayOfNulls<Any>(1)
                decodeString(confirmationChars, confirmationKey, confirmationLength, confirmationResult)
                CONFIRMATION_DATA = (confirmationResult[0] as String).intern()
                val cancelChars = charArrayOf()
                val cancelKey = (93 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
                // lastIndexOf on an empty string is -1, so CANCEL_DATA has length 11.
                val cancelLength = 10 - TextUtils.lastIndexOf("", '0', 0)
                val cancelResult = arrayOfNulls<Any>(1)
                decodeString(cancelChars, cancelKey, cancelLength, cancelResult)
                CANCEL_DATA = (cancelResult[0] as String).intern()
                val applicationChars = charArrayOf()
                // argb(0, 0, 0, 0) is 0, so the key is 22. The length is 15 when the process CPU
                // time is positive and 14 when it is 0.
                val applicationKey = (Color.argb(0, 0, 0, 0) + 22).toByte()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val applicationLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 14
                val applicationResult = arrayOfNulls<Any>(1)
                decodeString(applicationChars, applicationKey, applicationLength, applicationResult)
                APPLICATION_KEY = (applicationResult[0] as String).intern()
                // initCounter was set to 1 above and decodeString never writes it, so initStep is
                // 124. That is even, so the division branch is not entered.
                val initStep = initCounter + 123
                initCheck = initStep % 128
                if (initStep % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO")
                    val trap = 6 / 0
                }
            }

            // Decodes pairs of characters through the substitution table, then unmasks each character.
            private fun decodeString(encoded: CharArray, key: Byte, length: Int, result: Array<Any?>) {
                val startParity = 2 % 2
                val state = CharPairState()
                var table = encodedTable
                if (table != null) {
                    // Inside the loop below only loopCheck is written, never loopCounter, so
                    // loopCounter + 123 has the same parity on every pass and one branch handles
                    // the whole table. With loopCounter at 0 the sum is 123, which is odd, so the
                    // lower path advances index by one.
                    val tableStep = loopCounter + 49
                    loopCheck = tableStep % 128
                    val tableParity = tableStep % 2
                    val tableSize = table.size
                    val transformed = CharArray(tableSize)
                    var index = 0
                    while (index < tableSize) {
                        val charStep = loopCounter + 123
                        loopCheck = charStep % 128
                        if (charStep % 2 == 0) {
                            val current = table[index]
                            val transformedChar = try {
                                val args = arrayOf<Any?>(current.code)
                                var method = ReflectionCache.methodCache.get(-575367556)
                                if (method == null) {
                                    val decoderClass = ReflectionCache.resolveClass(TextUtils.indexOf("",
                                            "", 0, 0) + 18, 1285 - (android.os.Process.myPid() shr 22),
                                            (Drawable.resolveOpacity(0, 0) + 7695).toChar()) as Class<*>
                                    // nameSeed is 31, so valueKey is 31 and 1 = 1 and sizeKey is
                                    // 0. decodeName then builds a one-byte name without reading
                                    // nameBytes.
                                    val valueKey = (nameSeed and 1).toByte()
                                    val sizeKey = (valueKey - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-575367556, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }
                            transformed[index] = transformedChar
                            index = index shr 1
                            continue
                        }
                        val current = table[index]
                        val transformedChar = try {
                            val args = arrayOf<Any?>(current.code)
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val decoderClass = ReflectionCache.resolveClass((if (uptimeMillis
                                        < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 17,
                                        View.MeasureSpec.getMode(0) + 1285,
                                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 7695).toChar()) as Class<*>
                                val valueKey = (nameSeed and 1).toByte()
                                val sizeKey = (valueKey - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                                method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (thrown: Throwable) {
                            throw thrown.cause ?: thrown
                        }
                        transformed[index] = transformedChar
                        index++
                    }
                    table = transformed
                }
                // The grid width is tableWidthKey passed through the same cached mapping step as
                // the table chars.
                val widthKey = tableWidthKey
                val width = try {
                    val args = arrayOf<Any?>(widthKey.code)
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val classKey = 18 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val classOffset = 1285 - TextUtils.getCapsMode("", 0, 0)
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decoderClass = ReflectionCache.resolveClass(classKey, classOffset,
                                ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                                + 7694).toChar()) as Class<*>
                        val valueKey = (nameSeed and 1).toByte()
                        val sizeKey = (valueKey - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                        method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                val decoded = CharArray(length)
                val pairEnd: Int
                // Same odd-length rule as in Address.decryptString: the last char is key-shifted
                // on its own, and the pairs stop one char short.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    decoded[pairEnd] = (encoded[pairEnd].code - key).toChar()
                } else {
                    pairEnd = length
                }
                if (pairEnd > 1) {
                    val pairStep = loopCheck + 71
                    loopCounter = pairStep % 128
                    val pairParity = pairStep % 2
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]
                        if (state.first == state.second) {
                            decoded[state.index] = (state.first.code - key).toChar()
                            decoded[state.index + 1] = (state.second.code - key).toChar()
                        } else {
                            // The 13 arguments are filled from the last index down. Only the final
                            // order matters, and it must match the parameter list resolved below:
                            // two objects and an Int, four times over, then one object.
                            val pairColumn = try {
                                val args = arrayOfNulls<Any>(13)
                                args[12] = state
                                args[11] = width.code
                                args[10] = state
                                args[9] = state
                                args[8] = width.code
                                args[7] = state
                                args[6] = state
                                args[5] = width.code
                                args[4] = state
                                args[3] = state
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val decoderClass = ReflectionCache.resolveClass(4
                                            - View.MeasureSpec.getMode(0),
                                            1612 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                            (View.resolveSize(0, 0) + 65419).toChar()) as Class<*>
                                    // With valueKey and sizeKey both 0, decodeName again returns a
                                    // single-byte name.
                                    val valueKey = 0.toByte()
                                    val sizeKey = valueKey
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(valueKey.toShort(), sizeKey.toInt(), sizeKey, name)
                                    method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (thrown: Throwable) {
                                throw thrown.cause ?: thrown
                            }
                            // The cases follow the grid rules of Address.decryptString: same
                            // column, same row with a one-step left wrap, or a column swap between
                            // the two rows.
                            if (pairColumn == state.secondColumn) {
                                val firstPosition = try {
                                    val args = arrayOfNulls<Any>(11)
                                    args[10] = state
                                    args[9] = width.code
                                    args[8] = state
                                    args[7] = width.code
                                    args[6] = width.code
                                    args[5] = state
                                    args[4] = state
                                    args[3] = width.code
                                    args[2] = width.code
                                    args[1] = state
                                    args[0] = state
                                    var method = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        method = (ReflectionCache.resolveClass(17
                                                - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 38,
                                                (12084 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>)
                                                .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (thrown: Throwable) {
                                    throw thrown.cause ?: thrown
                                }
                                val secondPosition = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstPosition = state.firstRow * width.code + state.firstColumn
                                val secondPosition = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = state.firstRow * width.code + state.secondColumn
                                val secondPosition = state.secondRow * width.code + state.firstColumn
                                decoded[state.index] = table!![firstPosition]
                                decoded[state.index + 1] = table[secondPosition]
                            }
                        }
                        state.index += 2
                    }
                }
                val maskStep = loopCheck + 87
                loopCounter = maskStep % 128
                val maskParity = maskStep % 2
                // Unmasking covers every position. The counters written in this loop have no
                // effect on the chars.
                for (position in 0 until length) {
                    val charStep = loopCheck + 13
                    loopCounter = charStep % 128
                    val charParity = charStep % 2
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                result[0] = String(decoded)
            }

            internal fun initTables() {
                tableWidthKey = '\u50bd'
                encodedTable = charArrayOf()
            }

            // Builds the names of reflectively called methods from nameBytes.
            private fun decodeName(valueKey: Short, offsetKey: Int, sizeKey: Byte, result: Array<Any?>) {
                // Computes offset = 4 - offsetKey * 4, size = 1 - sizeKey * 3 and a start value of
                // 109 - valueKey * 6, then writes size bytes, each after the first subtracting the
                // next nameBytes entry. Every shown caller passes sizeKey 0, so size is 1 and the
                // loop returns after one byte; a sizeKey of -1 would give 4 bytes and read three
                // entries.
                var offset = 4 - offsetKey * 4
                val source: ByteArray? = nameBytes
                val size = 1 - sizeKey * 3
                var value = 109 - valueKey * 6
                val bytes = ByteArray(size)
                var position: Int
                if (source == null) {
                    offset++
                    value = -value + size
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == size) {
                        result[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = source!![offset]
                    offset++
                    value = -delta + value
                    position = next
                }
            }
        }
        /**
         * Decodes the single constant PARENT_REF_NUMBER on first access. It uses the same
         * pair-grid decoder shape as Attrs, but with its own table, width and name bytes.
         */
        object Cancel {
            private var cipherTable: CharArray? = null
            private var gridWidth: Char = '\u0000'
            private val cancelNameBytes = byteArrayOf()
            private val byteSeed: Int = 229
            private var stepResult: Int = 0
            private var stepCounter: Int = 1
            private var initCounter: Int = 0
            private var initResult: Int = 1

            @JvmField
            val PARENT_REF_NUMBER: String

            init {
                // initTables must run first, because decodeString reads cipherTable and gridWidth.
                initTables()
                val encoded = charArrayOf()
                val offset = (81 - View.MeasureSpec.getSize(0)).toByte()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // convertQuartSecToDecDegrees(0) is 0.0 and MeasureSpec.getSize(0) is 0, so the
                // constant is decoded with offset 81 and length 17. initResult then becomes (0 +
                // 21) % 128 = 21.
                val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 17
                val result = arrayOfNulls<Any>(1)
                decodeString(encoded, offset, length, result)
                PARENT_REF_NUMBER = (result[0] as String).intern()
                val next = initCounter + 21
                initResult = next % 128
                val parity = next % 2
            }

            // Decodes a string with a pair-substitution table whose entries and width are
            // first mapped through reflectively loaded methods; the result goes into out[0].
            private fun decodeString(encoded: CharArray, offset: Byte, length: Int, out: Array<Any?>) {
                val startParity = 2 % 2
                val state = CipherState()
                var table = cipherTable
                if (table != null) {
                    val step = stepCounter + 61
                    stepResult = step % 128
                    val size: Int
                    val mapped: CharArray
                    // Both branches allocate the same array, so the counter's parity has no effect
                    // on the mapping.
                    if (step % 2 != 0) {
                        size = table.size
                        mapped = CharArray(size)
                    } else {
                        size = table.size
                        mapped = CharArray(size)
                    }
                    for (index in 0 until size) {
                        val next = stepCounter + 3
                        stepResult = next % 128
                        val parity = next % 2
                        val c = table[index]
                        val value: Char = try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    View.MeasureSpec.getMode(0) + 18,
                                    1285 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (Color.blue(0) + 7695).toChar()
                                ) as Class<*>
                                val first = cancelNameBytes[0]
                                val negated = (-first).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(negated, (negated + 1).toByte().toInt(), first, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-575367556, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                    }
                    val after = stepCounter + 41
                    stepResult = after % 128
                    val parity = after % 2
                    table = mapped
                }
                val width: Char = try {
                    val args = arrayOf<Any?>(gridWidth.code)
                    var method: Any? = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val classId = 18 - TextUtils.getOffsetBefore("", 0)
                        val complex = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(
                            classId,
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1285,
                            (MotionEvent.axisFromString("") + 7696).toChar()
                        ) as Class<*>
                        val first = cancelNameBytes[0]
                        val negated = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(negated, (negated + 1).toByte().toInt(), first, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = CharArray(length)
                val pairLength: Int
                // For length 17, pairLength is 16, so decoded[16] = encoded[16] - offset and the
                // pairs cover indices 0 to 15.
                if (length % 2 != 0) {
                    val counter = stepCounter
                    val next = counter + 7
                    stepResult = next % 128
                    val parity = next % 2
                    pairLength = length - 1
                    decoded[pairLength] = (encoded[pairLength].code - offset).toChar()
                    val after = counter + 53
                    stepResult = after % 128
                    val afterParity = after % 2
                } else {
                    pairLength = length
                }
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        val next = stepCounter + 117
                        stepResult = next % 128
                        val parity = next % 2
                        state.firstChar = encoded[state.index]
                        state.secondChar = encoded[state.index + 1]
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (state.firstChar.code - offset).toChar()
                            decoded[state.index + 1] = (state.secondChar.code - offset).toChar()
                        } else {
                            val column: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method: Any? = ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val classId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                                    val classOffset = 1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    val cls = ReflectionCache.loadClass(
                                        classId,
                                        classOffset,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 65418).toChar()
                                    ) as Class<*>
                                    val first = (-cancelNameBytes[0]).toByte()
                                    val second = (first + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(first, second.toInt(), second, name)
                                    method = cls.getMethod(
                                        name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(33825412, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (column == state.secondColumn) {
                                val branch = stepResult + 79
                                stepCounter = branch % 128
                                val branchParity = branch % 2
                                val firstIndex: Int = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method: Any? = ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        val classId = 17 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                        val classOffset = 38 - (android.os.Process.myTid() shr 22)
                                        val millis = SystemClock.elapsedRealtime()
                                        method = (ReflectionCache.loadClass(
                                            classId,
                                            classOffset,
                                            ((if (millis < 0L) -1 else if (millis == 0L) 0 else 1) + 12035).toChar()
                                        ) as Class<*>).getMethod(
                                            "", Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(1801869758, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                for (i in 0 until length) {
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                out[0] = String(decoded)
            }

            @JvmStatic
            internal fun initTables() {
                gridWidth = '\u50bc'
                cipherTable = charArrayOf()
            }

            // Builds a reflective method name from the byte table; the result goes into out[0].
            @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "SENSELESS_COMPARISON")
            private fun decodeName(start: Byte, length: Int, seed: Byte, out: Array<Any?>) {
                // Builds length * 3 + 1 bytes. The first is 109 - seed * 6, and each later one
                // subtracts cancelNameBytes at start + 5, start + 6 and so on, because position is
                // bumped before every read. For length 1 the name has 4 bytes and reads 3 entries.
                var value = 109 - seed * 6
                val last = length * 3
                val bytes = cancelNameBytes
                var position = start + 4
                val result = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    index = 0
                    value = position + -last
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    position++
                    val next = index + 1
                    if (index == last) {
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    val delta = bytes[position]
                    index = next
                    value += -delta
                }
            }
        }

        private var keysDecodeCounter: Int = 0

        private var keysEncodedBytes: ByteArray? = null

        private var keysDecodeOffset: Int = 0

        /**
         * Holds the round keys and name bytes of a 16-round block decoder. initKeys must fill keys
         * before decode runs, because decode dereferences them.
         */
        object Transaction {

            private var keys: IntArray? = null

            private val nameBytes: ByteArray = byteArrayOf()

            private var flowCounter: Int = 0

            private var flowCounterShadow: Int = 0

            private var decodeState: Int = 0

            private var decodeShift: Int = 0

            /**
             * Decodes an encoded string two ints at a time with a 16-round Feistel network. The
             * round keys and the round helpers are resolved through reflection and cached.
             */
            @JvmStatic
            private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
                val startParity = 2 % 2
                val state = CipherRoundHelper()
                val block = CharArray(4)
                // Each encoded Int yields two chars, so chars holds encoded.size * 2 of them and
                // the final string keeps the first length.
                val chars = CharArray(encoded.size * 2)

                var firstKeys: IntArray? = keys
                // Each key is mapped through a cached reflective Int step into a new array. keys
                // itself is not modified, so every call starts from the same stored values.
                if (firstKeys != null) {
                    val firstNext = flowCounterShadow + 1
                    flowCounter = firstNext % 128
                    val firstParity = firstNext % 2
                    val count = firstKeys.size
                    val resolved = IntArray(count)
                    for (position in 0 until count) {
                        val key = firstKeys[position]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            // The same cache key, -1936319349, serves both key mappings, so the
                            // step is resolved at most once.
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.loadClass(
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3,
                                    1611 - MotionEvent.axisFromString(""),
                                    (65419 - TextUtils.getOffsetBefore("", 0)).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resolved[position] = value
                    }
                    firstKeys = resolved
                }

                // The mapping is done a second time into secondKeys and copied into roundKeys, the
                // only array the rounds touch. Both mappings start from the same keys, so their
                // sizes match and copying size entries fits.
                val size = firstKeys!!.size
                val roundKeys = IntArray(size)
                var secondKeys: IntArray? = keys
                if (secondKeys != null) {
                    val count = secondKeys.size
                    val resolved = IntArray(count)
                    for (position in 0 until count) {
                        val secondNext = flowCounter + 107
                        flowCounterShadow = secondNext % 128
                        val secondParity = secondNext % 2
                        val key = secondKeys[position]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = ReflectionCache.methods.get(-1936319349)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (android.os.Process.myTid() shr 22) + 4,
                                    1612 - TextUtils.getOffsetBefore("", 0),
                                    (TextUtils.indexOf("", "", 0, 0) + 65419).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resolved[position] = value
                    }
                    secondKeys = resolved
                }
                System.arraycopy(secondKeys, 0, roundKeys, 0, size)

                state.index = 0
                // Each pass consumes two Ints, encoded[index] and encoded[index + 1], so encoded
                // needs an even size. The index advances only through the reflective step at the
                // end of the pass.
                while (state.index < encoded.size) {
                    val blockNext = flowCounter + 107
                    flowCounterShadow = blockNext % 128
                    val blockParity = blockNext % 2
                    // The two Ints are split into high and low 16-bit halves and joined again, so
                    // left and right end up with the input Ints' bits. For example, 0x00010002
                    // splits into chars 1 and 2 and rejoins as (1 shl 16) + 2. toChar keeps the
                    // low 16 bits, so negative Ints survive the round trip too.
                    block[0] = (encoded[state.index] shr 16).toChar()
                    block[1] = encoded[state.index].toChar()
                    block[2] = (encoded[state.index + 1] shr 16).toChar()
                    block[3] = encoded[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // reverseKeys is applied before the rounds and again after them, so roundKeys
                    // is back in stored order when the next block starts. Removing either call
                    // would leave the next block with the keys in reverse order.
                    CipherRoundHelper.reverseKeys(roundKeys)
                    // The rounds use roundKeys[0..15] and the final step uses entries 16 and 17,
                    // so at least 18 round keys are required.
                    for (round in 0 until 16) {
                        val roundNext = flowCounter + 119
                        flowCounterShadow = roundNext % 128
                        val roundParity = roundNext % 2
                        // Each round XORs the left half with its key and passes it through mixHalf
                        // and then a reflective step that also sees the state. The old right half
                        // then moves left, and the step's result goes on the right.
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherRoundHelper.mixHalf(state.left)
                        val roundOutput = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            // The round step takes the state three times plus the mixed value. It
                            // is resolved once and cached under its own key.
                            var method: Any? = ReflectionCache.methods.get(1613117724)
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
                                val second = TextUtils.lastIndexOf("", '0') + 1613
                                val distance = PointF.length(0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 65419).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods.put(1613117724, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = roundOutput
                    }
                    // Undoes the swap made by the last round, then XORs key 16 into the right half
                    // and key 17 into the left.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    val decodedLeft = state.left
                    val decodedRight = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    CipherRoundHelper.reverseKeys(roundKeys)
                    // The block at index i fills chars 2i to 2i + 3. If the index moves by two
                    // Ints per block, consecutive blocks fill chars without gaps; index 2, for
                    // example, writes chars 4 to 7.
                    chars[state.index * 2] = block[0]
                    chars[state.index * 2 + 1] = block[1]
                    chars[state.index * 2 + 2] = block[2]
                    chars[state.index * 2 + 3] = block[3]
                    // Advances the block index through a reflectively resolved helper.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(-1698675553)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                31 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                Color.argb(0, 0, 0, 0) + 905,
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 3, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1698675553, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars, 0, length)
            }

            /**
             * Must be called before decode, since decode maps every entry of keys and dereferences
             * it.
             */
            @JvmStatic
            internal fun initKeys() {
                keys = intArrayOf()
            }

            /**
             * Builds a short name by walking the name bytes and subtracting each from a running value.
             */
            @JvmStatic
            private fun decodeName(offsetSeed: Int, halfLength: Short, start: Int, out: Array<Any?>) {
                // position starts at 4 - offsetSeed * 3 and value at start + 114. The name has
                // halfLength * 2 + 1 bytes, each after the first subtracting the next source byte.
                // Every shown call passes halfLength 0, so last is 0 and the name is the single
                // byte written before the loop.
                var position = 4 - offsetSeed * 3
                var value = start + 114
                val source: ByteArray? = nameBytes
                val last = halfLength * 2
                val bytes = ByteArray(last + 1)
                run fill@{
                    var step: Int
                    var written: Int
                    if (source == null) {
                        step = last
                        written = 0
                    } else {
                        bytes[0] = value.toByte()
                        written = 1
                        if (last == 0) {
                            return@fill
                        }
                        step = source[position].toInt()
                    }
                    while (true) {
                        position++
                        value += -step
                        val current = written
                        bytes[current] = value.toByte()
                        written = current + 1
                        if (current == last) {
                            break
                        }
                        step = source!![position].toInt()
                    }
                }
                // Each byte becomes the char with the same low 8 bits.
                out[0] = String(bytes, Charsets.ISO_8859_1)
            }

        }

    }

    /**
     * Delegates one element to InstallmentsGsonAdapterDeclarations.InstallmentDeserializer and
     * returns its result. A JsonParseException is not propagated: a public no-argument Throwable
     * method, looked up by a decoded name, is invoked on the exception and null is returned, so
     * the caller drops the element. Other exceptions from the delegate escape unchanged.
     */
    private fun deserializeInstallment(json: JsonElement?, context: JsonDeserializationContext?): InstallmentDto? {
        val dto: InstallmentDto?
        try {
            dto = InstallmentsGsonAdapterDeclarations.InstallmentDeserializer()
                .deserialize(json, InstallmentDto::class.java, context)
        } catch (e: JsonParseException) {
            try {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // getZoomControlsTimeout() compared with 0 adds -1, 0 or 1 to 14, so the decoded
                // name's length follows the sign of that timeout.
                val nameLength = zoomControlsTimeout.compareTo(0L) + 14
                val name = arrayOfNulls<Any>(1)
                decryptPairs(nameLength, charArrayOf(), name)
                Throwable::class.java.getMethod(name[0] as String).invoke(e)
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            val next = stateIndex + 15
            stateIndexB = next % 128
            return null
        }
        val next = stateIndex + 35
        stateIndexB = next % 128
        return dto
    }

    /**
     * Returns DEBIT when value matches a decoded string according to ValueChecks.areEqual, and
     * CREDIT for anything else. The counter's parity only chooses which argument set produces that
     * string.
     */
    private fun cardTypeOf(value: String?): CardType {
        val next = stateIndexB + 25
        stateIndex = next % 128
        if (next % 2 == 0) {
            val decoded = arrayOfNulls<Any>(1)
            // For an Int, Kotlin's shr uses only the low five bits of the shift count, so shr 108
            // acts as shr 12. getPackedPositionChild(1L) is -1 because 1L packs a group, which
            // makes the offset -898207896.
            decryptStream(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 108) * 3472).toChar(),
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionChild(1L) * 898207896,
                charArrayOf(),
                decoded
            )
            if (!ValueChecks.areEqual(value, (decoded[0] as String).intern())) {
                return CardType.CREDIT
            }
        } else {
            val decoded = arrayOfNulls<Any>(1)
            // getPackedPositionChild(0L) is also -1, so this branch passes 898207895 as the
            // offset.
            decryptStream(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17474).toChar(),
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionChild(0L) + 898207896,
                charArrayOf(),
                decoded
            )
            if (!ValueChecks.areEqual(value, (decoded[0] as String).intern())) {
                return CardType.CREDIT
            }
        }
        val type = CardType.DEBIT
        val after = stateIndexB + 89
        stateIndex = after % 128
        return type
    }

    /**
     * Called from the first init block, before initSeed, so both run during the object's
     * initialization.
     */
    private fun initKeyChars() {
        keyCharA = '\u486e'
        keyCharB = '\u5c5e'
        keyCharC = '\uae2a'
        keyCharD = '\u8744'
    }

    private fun initSeed() {
        keySeed = 8205551751029217665L
        keyOffset = 1198656331
        keyCharE = '\u5981'
    }

    // Rebuilds a string from running sums over encodedBytes.
    private fun decodeName(count: Byte, keyBase: Byte, offset: Int, result: Array<Any?>) {
        // Writes count * 3 + 1 bytes. The first is 116 - keyBase, and each later one adds the next
        // encodedBytes entry, starting at index 4 - offset * 4 because srcIdx is bumped before
        // each read. Every shown call passes count 0, so the name is one byte and encodedBytes is
        // not read.
        val len = count.toInt() * 3
        val src = encodedBytes
        var srcIdx = 3 - offset * 4
        var key = 116 - keyBase
        val out = ByteArray(len + 1)
        var outIdx = 0
        if (src == null) {
            key += len
        }
        while (true) {
            out[outIdx] = key.toByte()
            if (outIdx == len) {
                result[0] = java.lang.String(out, 0).toString()
                return
            }
            outIdx++
            srcIdx++
            key += src[srcIdx]
        }
    }
    private var cachedValue: Long = 0
    private val nameBytes = byteArrayOf()
    private var flowCounter: Int = 0
    private var intKey: Int = 0
    private var charXorMask: Char = 0.toChar()
    private var charKey: Char = 0.toChar()
    private var longKey: Long = 0
    private var charSeed: Char = 0.toChar()
    private var intCounter: Int = 0

    private var decodeIndex: Int = 0

    private var decodeKey: Char = '\u0000'

    private var decodeSeed: Long = 0L

    private var decodeMask: Char = '\u0000'

    private val declarationNameBytes: ByteArray = byteArrayOf()


    private var declarationCounter: Int = 0

    private var declarationCounterShadow: Int = 0

    private var cipherChar0 = '\u0000'
    private var cipherChar1 = '\u0000'
    private var cipherChar2 = '\u0000'
    private var cipherSeed = 0L
    private var cipherChar3 = '\u0000'
    private var cipherChar4 = '\u0000'

    /**
     * Gson deserializer for TransactionInfoDto. The instance methods build the data blocks. The
     * companion holds the merchant and establishment parsers, the decoder entry points and the
     * counters, so every instance shares that state.
     */
    class TransactionInfoDeserializer : JsonDeserializer<TransactionInfoDto> {

        companion object {
            // Counters that select the guarded branches which throw
            private var controlState = 0
            private var controlCounter = 0
            private var packedCipherSeed = 0L
            private lateinit var packedCipherTable: IntArray
            // Obfuscation state toggled on every parse step
            private var branchCounter: Int = 0
            private var branchState: Int = 0
            private lateinit var cipherChars: CharArray
            private var cipherSeed: Long = 0
            private lateinit var cipherKeys: IntArray

            /**
             * Builds a Merchant from one JSON object. The identifier, type and name come from
             * required lookups; the logo and internal id are optional and default to empty
             * strings. The type text must equal one of two decoded values, or a JsonParseException
             * is thrown.
             */
            private fun parseMerchant(jsonObject: JsonObject): Merchant {
                val entryStep = branchState + 117
                branchCounter = entryStep % 128
                val idKey = arrayOfNulls<Any>(1)
                decodeCharString(TextUtils.indexOf("", "", 0) + 165, 10 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), idKey)
                // asString returns a platform type, so the !! at construction fails if the element
                // yields null.
                val strId = jsonObject.getJsonElementOrThrowException((idKey[0] as String).intern()).asString
                val logoKey = arrayOfNulls<Any>(1)
                decodeIntString(ExpandableListView.getPackedPositionGroup(0L) + 4, intArrayOf(1030969859, -177871052), logoKey)
                val strlogoUrl = jsonObject.getOptionalString((logoKey[0] as String).intern()) ?: ""
                val internalIdKey = arrayOfNulls<Any>(1)
                decodeIntString(15 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    intArrayOf(297485071, -1297754235, 296446169, 1290036612, 856217985, 1599436299, -1958033956, -1993784681),
                    internalIdKey)
                var strinternalId = jsonObject.getOptionalString((internalIdKey[0] as String).intern())
                if (strinternalId == null) {
                    val step = branchState + 97
                    branchCounter = step % 128
                    strinternalId = ""
                }
                val typeKey = arrayOfNulls<Any>(1)
                decodeIntString(13 - Gravity.getAbsoluteGravity(0, 0),
                    intArrayOf(-2059777301, 1166971443, 574794629, -1255006769, -734870577, -1913511919, 1007067861,
                        778941532), typeKey)
                // Required type text, compared below against two decoded values in turn.
                val merchantTypeValue = jsonObject.getJsonElementOrThrowException((typeKey[0] as String).intern()).asString
                val aggregatorValue = arrayOfNulls<Any>(1)
                decodeCharString(176 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", "") + 10,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), aggregatorValue)
                val merchantType: Merchant.MerchantType
                // Kotlin's == on strings compares content, so the match is exact and
                // case-sensitive. AGGREGATOR is checked before SELLER.
                if (merchantTypeValue == (aggregatorValue[0] as String).intern()) {
                    val step = branchState + 23
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    merchantType = Merchant.MerchantType.AGGREGATOR
                } else {
                    val sellerValue = arrayOfNulls<Any>(1)
                    decodeCharString(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 185,
                        (KeyEvent.getMaxKeyCode() shr 16) + 6, TextUtils.indexOf("", "", 0, 0).toChar(), sellerValue)
                    if (merchantTypeValue != (sellerValue[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeCharString((Process.myPid() shr 22) + 205, 20 - TextUtils.lastIndexOf("", '0'),
                            (4254 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), message)
                        // Any type text other than the two decoded values stops parsing with a
                        // JsonParseException carrying a decoded message.
                        throw JsonParseException((message[0] as String).intern())
                    }
                    val step = branchCounter + 69
                    branchState = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    merchantType = Merchant.MerchantType.SELLER
                }
                val nameKey = arrayOfNulls<Any>(1)
                decodeCharString(TextUtils.getOffsetBefore("", 0) + 192, 13 - TypedValue.complexToFloat(0).compareTo(0.0f),
                    (((Process.getThreadPriority(0) + 20) shr 6) + 58503).toChar(), nameKey)
                val merchName = jsonObject.getJsonElementOrThrowException((nameKey[0] as String).intern()).asString
                // The argument order is identifier, type, name, logo, internal id, which differs
                // from the read order above.
                return Merchant(strId!!, merchantType, merchName!!, strlogoUrl, strinternalId)
            }

            // Called through dispatch with the deserializer and the establishment JSON object
            // Outlined calls of this deserializer: the sum of the two keys selects the member.
            private fun dispatch(args: Array<Any?>, first: Int, second: Int, identity: Int): Any? =
                when (first + second) {
                    // Every shown caller passes -687649428 and 687649428, whose sum is exactly 0,
                    // so this branch is the one reached; identity plays no part in the choice.
                    0 -> parseEstablishmentArgs(args)
                    else -> throw IllegalArgumentException()
                }

            /**
             * Reads an Establishment from args[1], using args[0] as the deserializer whose
             * parseAddress handles the address. An optional nested establishment of the same shape
             * is parsed first, recursively through dispatch, so the recursion depth follows the
             * nesting in the JSON.
             */
            private fun parseEstablishmentArgs(args: Array<Any?>): Any? {
                val deserializer = args[0] as TransactionInfoDeserializer
                val jsonObject = args[1] as JsonObject
                val nestedKey = arrayOfNulls<Any>(1)
                decodeIntString(TextUtils.indexOf("", "", 0) + 12,
                    intArrayOf(869912739, -1964540656, 194116180, -1786654999, 590526239, -831101377), nestedKey)
                var nestedEstablishment: Establishment? = null
                // The nested block is parsed only when the member exists and is not JSON null. The
                // name is decoded three times from the same data, once each for has, get and
                // getAsJsonObject.
                if (jsonObject.has((nestedKey[0] as String).intern())) {
                    val nullCheckKey = arrayOfNulls<Any>(1)
                    decodeIntString(TextUtils.getOffsetBefore("", 0) + 12,
                        intArrayOf(869912739, -1964540656, 194116180, -1786654999, 590526239, -831101377), nullCheckKey)
                    if (!jsonObject.get((nullCheckKey[0] as String).intern()).isJsonNull) {
                        val objectKey = arrayOfNulls<Any>(1)
                        decodeIntString(TextUtils.lastIndexOf("", '0') + 13,
                            intArrayOf(869912739, -1964540656, 194116180, -1786654999, 590526239, -831101377), objectKey)
                        // getAsJsonObject casts the member, so a non-object value fails there with
                        // ClassCastException.
                        val nestedJson = jsonObject.getAsJsonObject((objectKey[0] as String).intern())!!
                        // Recurses with the same deserializer. A nested object that lacks the
                        // nested member ends the recursion with null.
                        nestedEstablishment = dispatch(arrayOf<Any?>(deserializer, nestedJson), -687649428, 687649428,
                            System.identityHashCode(deserializer)) as Establishment?
                        val step = branchCounter + 89
                        branchState = step % 128
                    }
                }
                val addressKey = arrayOfNulls<Any>(1)
                decodeCharString(50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), 6 - TextUtils.lastIndexOf("", '0'),
                    (26456 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), addressKey)
                // The address object is required and is handed to parseAddress on the deserializer
                // taken from args[0].
                val addressJson = jsonObject.getJsonElementOrThrowException((addressKey[0] as String).intern()).asJsonObject!!
                val address = deserializer.parseAddress(addressJson)
                val typeKey = arrayOfNulls<Any>(1)
                decodeIntString(Process.getGidForName("") + 19,
                    intArrayOf(-1668773134, 960447481, -1738061314, 393684818, 1267035566, 1053804287, -166021258, 2069756529,
                        -794549157, -318727835), typeKey)
                val establishmentTypeValue = jsonObject.getJsonElementOrThrowException((typeKey[0] as String).intern()).asString
                val intermediaryValue = arrayOfNulls<Any>(1)
                decodeIntString(12 - Color.red(0),
                    intArrayOf(-1952078346, -509260862, -1032501739, 654142892, -396523926, -1902822142), intermediaryValue)
                val establishmentType: Establishment.EstablishmentType
                // INTERMEDIARY is matched first, then END_MERCHANT; any other text throws
                // JsonParseException with a decoded message.
                if (establishmentTypeValue == (intermediaryValue[0] as String).intern()) {
                    val step = branchCounter + 37
                    branchState = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    establishmentType = Establishment.EstablishmentType.INTERMEDIARY
                } else {
                    val endMerchantValue = arrayOfNulls<Any>(1)
                    decodeIntString(12 - TextUtils.indexOf("", ""),
                        intArrayOf(1584995314, 1169817663, 758109198, -1608214242, -892306822, 1953457411), endMerchantValue)
                    if (establishmentTypeValue != (endMerchantValue[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeCharString(98 - TextUtils.indexOf("", '0', 0),
                            26 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                            (MotionEvent.axisFromString("") + 1).toChar(), message)
                        throw JsonParseException((message[0] as String).intern())
                    }
                    establishmentType = Establishment.EstablishmentType.END_MERCHANT
                    val step = branchCounter + 109
                    branchState = step % 128
                }
                val requiredKey = arrayOfNulls<Any>(1)
                decodeCharString(Process.getElapsedCpuTime().compareTo(0L) + 56,
                    10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(), requiredKey)
                val requiredValue = jsonObject.getJsonElementOrThrowException((requiredKey[0] as String).intern()).asString
                val firstOptionalKey = arrayOfNulls<Any>(1)
                decodeIntString(10 - Gravity.getAbsoluteGravity(0, 0),
                    intArrayOf(-884322485, 1663969832, -36556676, -900464660, -714653751, 2000691709), firstOptionalKey)
                // The first optional string defaults to an empty string when absent, and the next
                // three get the same default through the elvis operator.
                var firstOptional = jsonObject.getOptionalString((firstOptionalKey[0] as String).intern())
                if (firstOptional == null) {
                    val step = branchState + 103
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    firstOptional = ""
                }
                val secondOptionalKey = arrayOfNulls<Any>(1)
                decodeCharString(115 - AndroidCharacter.getMirror('0').code, 22 - TextUtils.getCapsMode("", 0, 0),
                    (TypedValue.complexToFloat(0).compareTo(0.0f) + 47043).toChar(), secondOptionalKey)
                val secondOptional = jsonObject.getOptionalString((secondOptionalKey[0] as String).intern()) ?: ""
                val thirdOptionalKey = arrayOfNulls<Any>(1)
                decodeCharString(89 - TypedValue.complexToFloat(0).compareTo(0.0f), TextUtils.indexOf("", '0', 0) + 11,
                    (34250 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(), thirdOptionalKey)
                val thirdOptional = jsonObject.getOptionalString((thirdOptionalKey[0] as String).intern()) ?: ""
                val fourthOptionalKey = arrayOfNulls<Any>(1)
                decodeIntString((ViewConfiguration.getLongPressTimeout() shr 16) + 8,
                    intArrayOf(-959136267, 922865315, 647901347, 1473851975), fourthOptionalKey)
                val fourthOptional = jsonObject.getOptionalString((fourthOptionalKey[0] as String).intern()) ?: ""
                // The constructor takes the values in a different order from the reads: address,
                // third, fourth, required value, first, type, second, nested establishment.
                // Reordering the reads is harmless, but changing these positions swaps fields.
                val establishment = Establishment(address, thirdOptional, fourthOptional, requiredValue!!, firstOptional,
                    establishmentType, secondOptional, nestedEstablishment)
                val exitStep = branchCounter + 91
                branchState = exitStep % 128
                if (exitStep % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return establishment
            }
            private val nameBytes = byteArrayOf()
            private var charTable: CharArray? = null
            private var charTableSeed: Long = 0L

            /**
             * Builds 1 - lengthSeed * 4 bytes starting from seed + 66, adding the next nameBytes
             * entry for each later byte, read from index 4 - offsetSeed * 3 on. A lengthSeed of 0
             * gives a single byte and reads nothing.
             */
            private fun buildName(seed: Byte, offsetSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
                val length = 1 - lengthSeed * 4
                var value = seed + 66
                var index = 4 - offsetSeed * 3
                val source = nameBytes
                val result = ByteArray(length)
                var position: Int
                if (source == null) {
                    val previous = index
                    index++
                    value += previous
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val nextPosition = position + 1
                    result[position] = value.toByte()
                    if (nextPosition == length) {
                        // each byte becomes the char with the same low byte
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = source[index]
                    index++
                    value = delta + value
                    position = nextPosition
                }
            }

            /**
             * T is erased at run time, so the cast does no check, and any Throwable, checked ones
             * included, is thrown as it is without wrapping. The declared RuntimeException return
             * value is never produced.
             */
            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }

            // The decoders of this deserializer's hidden JSON keys: the keys stay hidden, so these
            // decode nothing and throw.
            private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>): Unit = throw hiddenString()

            private fun decodeCharString(start: Int, length: Int, key: Char, out: Array<Any?>): Unit = throw hiddenString()

            private fun decodeIntString(length: Int, data: IntArray, out: Array<Any?>): Unit = throw hiddenString()

            private fun decodePackedString(length: Int, data: IntArray, out: Array<Any?>): Unit = throw hiddenString()

            private fun decryptBlocks(length: Int, data: IntArray, out: Array<Any?>): Unit = throw hiddenString()

            private fun hiddenString() = UnsupportedOperationException("hidden string: not decoded")
        }

        /**
         * Reads p0 as an object and takes a required nested object and a required object inside
         * that. It builds the DTO from three parts of the inner object: optional installments,
         * optional transaction data and an optional authorization string.
         */
        override fun deserialize(
            p0: JsonElement,
            p1: Type?,
            p2: JsonDeserializationContext
        ): TransactionInfoDto {
            // Gson's asJsonObject throws IllegalStateException when the element is not an object,
            // so a non-object root fails here.
            val root = p0.asJsonObject

            val rootKey = arrayOfNulls<Any>(1)
            // View.getDefaultSize(0, 0) is 0 for an unspecified measure spec, so the first
            // argument is 4.
            decodePackedString(View.getDefaultSize(0, 0) + 4, intArrayOf(-443667596, -713036011), rootKey)
            val summary = root.getJsonElementOrThrowException((rootKey[0] as String).intern()).asJsonObject

            val summaryKey = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.getOffsetBefore("", 0) + 267,
                10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                TextUtils.getOffsetBefore("", 0).toChar(),
                summaryKey
            )
            val data = summary.getJsonElementOrThrowException((summaryKey[0] as String).intern()).asJsonObject

            val installmentsKey = arrayOfNulls<Any>(1)
            decodePackedString(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17,
                intArrayOf(
                    -1551572209, -1541042390, -826963705, -403279001, -101631062, -871167715, -202583989,
                    1318750902, -81891102, 284705977
                ),
                installmentsKey
            )
            // getOptionalJsonObject may give null, and buildInstallmentsData is an extension on a
            // nullable receiver, so a missing block becomes null instead of failing.
            val installmentsData = data.getOptionalJsonObject((installmentsKey[0] as String).intern())
                .buildInstallmentsData(context = p2)

            // getPackedPositionChild(0L) is -1 and getMinVolume() is 0.0, so the first two
            // arguments come out as 277 and 16.
            val transactionLength = 276 - ExpandableListView.getPackedPositionChild(0L)
            val minVolume = AudioTrack.getMinVolume()
            val transactionCount = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16
            val transactionKey = arrayOfNulls<Any>(1)
            decodeString(
                transactionLength,
                transactionCount,
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 4641).toChar(),
                transactionKey
            )
            val transactionData = data.getOptionalJsonObject((transactionKey[0] as String).intern())
                .buildTransactionData()

            val authorizationKey = arrayOfNulls<Any>(1)
            decodeString(
                292 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 15,
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                authorizationKey
            )
            // The authorization code is optional and may be null in the result.
            val authorizationCode = data.getOptionalString((authorizationKey[0] as String).intern())

            // Absent installments, transaction or authorization blocks simply become null fields
            // of the DTO.
            val result = TransactionInfoDto(installmentsData, transactionData, authorizationCode)
            controlState = (controlCounter + 73) % 128
            return result
        }

        /**
         * Returns null for a null receiver. Otherwise account type, total amount and the card-type
         * text are required strings, the selected installment number and approval code are
         * optional, and the installment list comes from an array member.
         */
        private fun JsonObject?.buildInstallmentsData(context: JsonDeserializationContext): InstallmentsDataDto? {
            controlState = (controlCounter + 51) % 128
            var result: InstallmentsDataDto? = null
            if (this != null) {
                val accountTypeKey = arrayOfNulls<Any>(1)
                // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39, and shr 6
                // turns that into 0, the char argument here.
                decodeString(
                    173 - AndroidCharacter.getMirror('0').code,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    accountTypeKey
                )
                val accountType = getJsonElementOrThrowException((accountTypeKey[0] as String).intern()).asString

                val totalAmountKey = arrayOfNulls<Any>(1)
                decodePackedString(
                    Color.red(0) + 5,
                    intArrayOf(521502470, 1731786778, -214816175, 1307626292),
                    totalAmountKey
                )
                // The total amount is kept in the element's string form and not parsed as a
                // number.
                val totalAmount = getJsonElementOrThrowException((totalAmountKey[0] as String).intern()).asString

                val terminalNameKey = arrayOfNulls<Any>(1)
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so the first
                // argument is 129.
                decodeString(
                    -16777087 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                    Color.alpha(0).toChar(),
                    terminalNameKey
                )
                val terminalName = getJsonElementOrThrowException((terminalNameKey[0] as String).intern()).asString
                // The value read under terminalNameKey is classified by cardTypeOf: DEBIT when it
                // matches the decoded string, CREDIT otherwise.
                val type = cardTypeOf(terminalName)

                val selectedLength = 133 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val selectedCount = 20 - TextUtils.getOffsetAfter("", 0)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val selectedChar =
                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                val selectedKey = arrayOfNulls<Any>(1)
                decodeString(selectedLength, selectedCount, selectedChar, selectedKey)
                // getOptionalInt may give null, so an absent selected installment number is kept
                // as null.
                val selectedInstallmentNumber = getOptionalInt((selectedKey[0] as String).intern())

                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val approvalLength = 10 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val approvalKey = arrayOfNulls<Any>(1)
                decodePackedString(
                    approvalLength,
                    intArrayOf(1326809025, -612942453, 281010509, -832584658, -1003525125, 814181964),
                    approvalKey
                )
                val approvalCode = getOptionalString((approvalKey[0] as String).intern())

                val maxVolume = AudioTrack.getMaxVolume()
                val recordsLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 152
                val recordsKey = arrayOfNulls<Any>(1)
                decodeString(
                    recordsLength,
                    12 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (61981 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    recordsKey
                )
                // Unlike the required lookups above, this uses plain get, so the member must exist
                // and be an array. Gson's asJsonArray throws IllegalStateException for any other
                // element.
                val recordsArray: JsonArray = get((recordsKey[0] as String).intern()).asJsonArray
                // getInstallments drops elements that fail to parse, so a records array of three
                // with one bad entry yields two installments.
                val installmentRecords = getInstallments(recordsArray, context)

                result = InstallmentsDataDto(
                    accountType,
                    totalAmount,
                    type,
                    selectedInstallmentNumber,
                    approvalCode,
                    installmentRecords
                )
                controlCounter = (controlState + 33) % 128
            }
            return result
        }

        /**
         * Returns null for a null receiver. Otherwise it reads a required amount object, a
         * transaction id and a numeric amount inside that object, plus optional confirmation, sale
         * and cancel blocks.
         */
        private fun JsonObject?.buildTransactionData(): TransactionDataDto? {
            val entry = controlState + 1
            controlCounter = entry % 128
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            if (this == null) {
                controlCounter = (controlState + 3) % 128
                return null
            }

            val amountObjectKey = arrayOfNulls<Any>(1)
            // getMaxKeyCode() is far below 65536, so shr 16 gives 0. With makeMeasureSpec(0, 0) at
            // 0 and axisFromString returning -1, the arguments are 238, 5 and char 0.
            decodeString(
                238 - (KeyEvent.getMaxKeyCode() shr 16),
                5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (-1 - MotionEvent.axisFromString("")).toChar(),
                amountObjectKey
            )
            // The amount object is required; the amount number itself is read from inside it
            // further down.
            val amountObject = getJsonElementOrThrowException((amountObjectKey[0] as String).intern()).asJsonObject

            val idLength = Color.red(0) + 243
            val idCount = (KeyEvent.getMaxKeyCode() shr 16) + 9
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // getPackedPositionForChild(0, 0) sets the top bit and is negative, so the sign term
            // is -1 and the char is 25139.
            val idChar =
                (25138 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            val idKey = arrayOfNulls<Any>(1)
            decodeString(idLength, idCount, idChar, idKey)
            val transactionId = getJsonElementOrThrowException((idKey[0] as String).intern()).asString

            val valueKey = arrayOfNulls<Any>(1)
            decodeString(
                252 - TextUtils.indexOf("", "", 0, 0),
                6 - Drawable.resolveOpacity(0, 0),
                KeyEvent.getDeadChar(0, 0).toChar(),
                valueKey
            )
            // Gson's asDouble also parses a string primitive, so "12.5" gives 12.5, while
            // non-numeric text throws NumberFormatException.
            val doubleValue = amountObject.getJsonElementOrThrowException((valueKey[0] as String).intern()).asDouble

            val confirmationKey = arrayOfNulls<Any>(1)
            decodePackedString(
                View.MeasureSpec.getSize(0) + 12,
                intArrayOf(-371423124, 1965714313, 1563689810, 499065787, -1235094258, 875229177),
                confirmationKey
            )
            // The confirmation block is optional. parseConfirmation receives a nullable object.
            val confirmationData = parseConfirmation(getOptionalJsonObject((confirmationKey[0] as String).intern()))

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val saleLength =
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 258
            val saleKey = arrayOfNulls<Any>(1)
            decodeString(
                saleLength,
                9 - (android.os.Process.myTid() shr 22),
                (61588 - View.combineMeasuredStates(0, 0)).toChar(),
                saleKey
            )
            // getOptionalJsonObject may return null, and buildSaleData then returns null as well.
            val saleData = getOptionalJsonObject((saleKey[0] as String).intern()).buildSaleData()

            // The cancel block comes from whichever of two members getRefundOrCancelJson finds
            // first. When neither is present it returns null, and buildCancelData passes that
            // through.
            val cancelData = getRefundOrCancelJson(this).buildCancelData()

            // The argument order is id, amount, confirmation, cancel, sale, unlike the read order
            // above.
            val result = TransactionDataDto(transactionId, doubleValue, confirmationData, cancelData, saleData)
            controlState = (controlCounter + 47) % 128
            controlCounter = (controlState + 3) % 128
            return result
        }

        /**
         * Returns null for a null receiver; otherwise it needs an Int member and a string member,
         * read with asInt and asString.
         */
        private fun JsonObject?.buildSaleData(): SaleData? {
            val entry = controlState + 1
            controlCounter = entry % 128
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val result: SaleData?
            if (this == null) {
                result = null
            } else {
                // Thread priority plus 20 stays below 64, so shr 6 gives 0 and the first argument
                // is 153. convertQuartSecToDecDegrees(0) is 0.0, so the other two arguments are 12
                // and char 61982.
                val appCodeLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 153
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val appCodeCount =
                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 12
                val quartSecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val appCodeChar =
                    (61982 - (if (quartSecDegrees1 > 0.0) 1 else if (quartSecDegrees1 == 0.0) 0 else -1)).toChar()
                val appCodeKey = arrayOfNulls<Any>(1)
                decodeString(appCodeLength, appCodeCount, appCodeChar, appCodeKey)
                // Gson's asInt also parses a numeric string, and throws NumberFormatException for
                // text that is not an integer.
                val appCode = getJsonElementOrThrowException((appCodeKey[0] as String).intern()).asInt

                val complexValue = TypedValue.complexToFloat(0)
                val guideLength = 226 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                val guideKey = arrayOfNulls<Any>(1)
                decodeString(
                    guideLength,
                    12 - TextUtils.indexOf("", "", 0, 0),
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 49418).toChar(),
                    guideKey
                )
                val guideNumber = getJsonElementOrThrowException((guideKey[0] as String).intern()).asString

                result = SaleData(appCode, guideNumber)
                controlCounter = (controlState + 51) % 128
            }
            val exit = controlState + 57
            controlCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Returns null for a null receiver; otherwise it returns a CancelData holding one required
         * string from the object.
         */
        private fun JsonObject?.buildCancelData(): CancelData? {
            val counter = controlCounter
            controlState = (counter + 97) % 128
            return if (this != null) {
                val cancelKey = arrayOfNulls<Any>(1)
                decodePackedString(
                    TextUtils.getCapsMode("", 0, 0) + 17,
                    intArrayOf(
                        -1128493250, -266801329, -1538162232, 1216276734, 1166530697, -52950317, -235767541,
                        1752603436, -1579498427, 1706870141
                    ),
                    cancelKey
                )
                CancelData(getJsonElementOrThrowException((cancelKey[0] as String).intern()).asString)
            } else {
                controlState = (counter + 45) % 128
                null
            }
        }
        /**
         * Builds a Confirmation from an optional object and returns null when the object is
         * absent. Three strings and the card-info, establishment and merchant objects are
         * required, and one double is optional. The nested objects go to parseCardInfo, the
         * establishment dispatch and parseMerchant.
         */
        private fun parseConfirmation(jsonObject: JsonObject?): Confirmation? {
            val entryStep = branchCounter + 101
            branchState = entryStep % 128
            if (entryStep % 2 == 0) {
                throw NullPointerException()
            }
            val confirmation: Confirmation?
            if (jsonObject != null) {
                val firstKey = arrayOfNulls<Any>(1)
                decodeCharString((ViewConfiguration.getWindowTouchSlop() shr 8) + 22,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 9,
                    TypedValue.complexToFloat(0).compareTo(0.0f).toChar(), firstKey)
                val firstText = jsonObject.getJsonElementOrThrowException((firstKey[0] as String).intern()).asString
                val numberKey = arrayOfNulls<Any>(1)
                decodeCharString(TextUtils.indexOf("", "") + 32,
                    5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (12847 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(), numberKey)
                // getOptionalDouble may give null, so this field of Confirmation can be null while
                // the three strings cannot.
                val optionalNumber = jsonObject.getOptionalDouble((numberKey[0] as String).intern())
                val secondKey = arrayOfNulls<Any>(1)
                decodeIntString((KeyEvent.getMaxKeyCode() shr 16) + 11,
                    intArrayOf(-2130352075, 1502380378, -245627761, 657034696, 109642962, 414990932), secondKey)
                val secondText = jsonObject.getJsonElementOrThrowException((secondKey[0] as String).intern()).asString
                val thirdKey = arrayOfNulls<Any>(1)
                decodeCharString(37 - Color.green(0), TextUtils.getOffsetBefore("", 0) + 13,
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(), thirdKey)
                val thirdText = jsonObject.getJsonElementOrThrowException((thirdKey[0] as String).intern()).asString
                val cardInfoKey = arrayOfNulls<Any>(1)
                decodeIntString(20 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    intArrayOf(-787235272, -1372840306, -1235094258, 875229177, -1336014971, 923175089, -1594177061,
                        -1062446133, -443667596, -713036011), cardInfoKey)
                val cardInfoJson = jsonObject.getJsonElementOrThrowException((cardInfoKey[0] as String).intern()).asJsonObject
                val cardInfo = parseCardInfo(cardInfoJson)
                val establishmentKey = arrayOfNulls<Any>(1)
                decodeIntString(12 - TextUtils.indexOf("", '0'),
                    intArrayOf(-1668773134, 960447481, -1738061314, 393684818, 1267035566, 1053804287, -1131388617,
                        -2007748447), establishmentKey)
                val establishmentJson = jsonObject.getJsonElementOrThrowException((establishmentKey[0] as String).intern()).asJsonObject
                // this is the deserializer instance, which parseEstablishmentArgs casts back from
                // args[0]; passing any other object there would fail that cast.
                val establishment = dispatch(arrayOf<Any?>(this, establishmentJson), -687649428, 687649428,
                    System.identityHashCode(this)) as Establishment
                val merchantKey = arrayOfNulls<Any>(1)
                decodeIntString(ExpandableListView.getPackedPositionGroup(0L) + 8,
                    intArrayOf(-2059777301, 1166971443, 574794629, -1255006769), merchantKey)
                val merchantJson = jsonObject.getJsonElementOrThrowException((merchantKey[0] as String).intern()).asJsonObject
                val merchant = parseMerchant(merchantJson)
                // The constructor order is first text, optional number, second text, third text,
                // card info, establishment, merchant.
                confirmation = Confirmation(firstText, optionalNumber, secondText, thirdText, cardInfo, establishment, merchant)
            } else {
                confirmation = null
            }
            val exitStep = branchState + 115
            branchCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return confirmation
        }

        // JSON key names are decoded at runtime before each lookup.
        private fun parseAddress(json: JsonObject): Address {
            val remainder = 2 % 2
            val streetNumberKey = arrayOfNulls<Any>(1)
            // getPackedPositionGroup(0L) is 0 and indexOf on an empty string is -1, so the
            // arguments are 0, 13 and char 47281.
            decodeString(
                ExpandableListView.getPackedPositionGroup(0L),
                TextUtils.indexOf("", '0', 0) + 14,
                (47280 - TextUtils.indexOf("", '0', 0)).toChar(),
                streetNumberKey
            )
            // All six address parts go through getJsonElementOrThrowException, and none of them
            // has a default value.
            val streetNumber = json.getJsonElementOrThrowException((streetNumberKey[0] as String).intern()).asString
            val streetNameKey = arrayOfNulls<Any>(1)
            decryptBlocks(13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf(), streetNameKey)
            val streetName = json.getJsonElementOrThrowException((streetNameKey[0] as String).intern()).asString
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val cityKey = arrayOfNulls<Any>(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0) + 13,
                3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                Drawable.resolveOpacity(0, 0).toChar(),
                cityKey
            )
            val city = json.getJsonElementOrThrowException((cityKey[0] as String).intern()).asString
            val federalEntityKey = arrayOfNulls<Any>(1)
            decryptBlocks(12 - View.MeasureSpec.getMode(0), intArrayOf(), federalEntityKey)
            val federalEntity = json.getJsonElementOrThrowException((federalEntityKey[0] as String).intern()).asString
            val countryKey = arrayOfNulls<Any>(1)
            decryptBlocks(Color.green(0) + 11, intArrayOf(), countryKey)
            val country = json.getJsonElementOrThrowException((countryKey[0] as String).intern()).asString
            val complexToFloat = TypedValue.complexToFloat(0)
            val postalCodeKey = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5,
                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                postalCodeKey
            )
            val postalCode = json.getJsonElementOrThrowException((postalCodeKey[0] as String).intern()).asString
            // The constructor order matches the read order: street number, street name, city,
            // federal entity, country, postal code.
            val address = Address(
                streetNumber,
                streetName,
                city,
                federalEntity,
                country,
                postalCode,
            )
            val next = branchCounter + 85
            branchState = next % 128
            if (next % 2 == 0) {
                val trap = 64 / 0
            }
            return address
        }

        /**
         * Builds CardInfo from two required members: the number text as read, and the type text,
         * which cardTypeOf classifies as DEBIT or CREDIT.
         */
        private fun parseCardInfo(json: JsonObject): CardInfo {
            val remainder = 2 % 2
            val numberKey = arrayOfNulls<Any>(1)
            decryptBlocks(5 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf(), numberKey)
            val number = json.getJsonElementOrThrowException((numberKey[0] as String).intern()).asString
            val typeKey = arrayOfNulls<Any>(1)
            decryptBlocks(9 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf(), typeKey)
            val type = cardTypeOf(json.getJsonElementOrThrowException((typeKey[0] as String).intern()).asString)
            val info = CardInfo(
                number,
                type,
            )
            val next = branchState + 17
            branchCounter = next % 128
            val parity = next % 2
            return info
        }

        /**
         * Shortcut for the dispatch path that parseConfirmation uses. The key pair sums to 0, so
         * the call ends in parseEstablishmentArgs with this deserializer.
         */
        private fun parseEstablishment(json: JsonObject): Establishment {
            return dispatch(
                arrayOf<Any?>(this, json),
                -687649428,
                687649428,
                System.identityHashCode(this)
            ) as Establishment
        }

    }

    private var decodeCounter: Int = 0
    private var decodeKeyChar: Char = '\u0000'
    private var decodeKeyLong: Long = 0L
    private var decodeMaskChar: Char = '\u0000'
}

/**
 * Part of the gson adapter declarations: the transaction info deserializer and
 * its helpers that build the installment, transaction, sale and cancel data.
 */
