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

object TransactionInfoGsonAdapterDeclarations {

    private var streamKeyInt = 0
    private var pairKey3 = '\u0000'
    private var pairKey0 = '\u0000'
    private var pairKey2 = '\u0000'
    private var streamKeyLong = 0L
    private var streamKeyChar = '\u0000'
    private var pairKey1 = '\u0000'
    private val decodeTable = byteArrayOf()
    private val decodeBase: Int
    private var decryptState = 0
    private var decryptMirror = 0
    private var opaqueState = 0
    private var opaqueMirror = 0

    init {
        decodeBase = 198
        decryptState = 0
        decryptMirror = 1
        opaqueState = 0
        opaqueMirror = 1
        initDecryptionKeys()
        initDecryptionTables()
        val step = opaqueState + 113
        opaqueMirror = step % 128
    }

    // Decrypts the data two chars at a time with 16 Feistel-style rounds; the round steps are looked up by reflection.
    private fun decryptPairs(length: Int, data: CharArray, out: Array<Any?>) {
        val cursor = PairCipherState()
        val plain = CharArray(data.size)
        cursor.position = 0
        val pair = CharArray(2)
        while (cursor.position < data.size) {
            pair[0] = data[cursor.position]
            pair[1] = data[cursor.position + 1]
            var sum = 58224
            var round = 0
            try {
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val mixed = (first.code + sum) xor
                            ((first.code shl 4) + (pairKey0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val key1 = pairKey1
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key1.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = second.code
                    var method = ReflectionCache.methods[-1727891620]
                    if (method == null) {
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
                        decodeName(b, b1, (b1 - 5).toByte().toInt(), name)
                        method = owner.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1727891620] = method
                    }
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
                    pair[0] = (method2 as Method).invoke(null, *args2) as Char
                    sum -= 40503
                    round++
                }
                plain[cursor.position] = pair[0]
                plain[cursor.position + 1] = pair[1]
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
                    decodeName(b, (b.toInt() or 9).toByte(), b.toInt(), name)
                    advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[632818852] = advance
                }
                (advance as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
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
        val state = StreamCipherState()
        val keyCount = keys.size
        val keyCopy = CharArray(keyCount)
        val tableCount = table.size
        val tableCopy = CharArray(tableCount)
        System.arraycopy(keys, 0, keyCopy, 0, keyCount)
        System.arraycopy(table, 0, tableCopy, 0, tableCount)
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
        val dataCount = data.size
        val plain = CharArray(dataCount)
        state.index = 0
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
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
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

    private fun getRefundOrCancelJson(json: JsonObject): JsonObject? {
        val firstSeed = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val firstKeys = charArrayOf()
        val firstTable = charArrayOf()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val firstOffset = currentThreadTimeMillis.compareTo(-1L) + 779859733
        val firstData = charArrayOf()
        val firstKey = arrayOfNulls<Any>(1)
        decryptStream(firstSeed, firstKeys, firstTable, firstOffset, firstData, firstKey)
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
            val asJsonObject = json.getAsJsonObject((key[0] as String).intern())
            val exit = opaqueMirror + 57
            opaqueState = exit % 128
            return asJsonObject
        }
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
        return null
    }

    private fun getInstallments(array: JsonArray, context: JsonDeserializationContext): List<InstallmentDto> {
        val installments = ArrayList<InstallmentDto>()
        val iterator: Iterator<JsonElement> = array.iterator()
        while (iterator.hasNext()) {
            val step = opaqueState + 27
            opaqueMirror = step % 128
            val element = iterator.next()
            val dto = parseInstallment(element, context)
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
}
