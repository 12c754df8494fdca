/*
 * Provides the Koin factory that builds the installments service. It resolves the auth service,
 * repository and event logger from the given scope, then resolves a coroutine scope under a string
 * qualifier whose name is decoded at runtime, and passes all four to InstallmentsServiceImpl. The
 * qualifier name comes from decryptString, which reads encryptedChars and cipherKey (set in the
 * init block) and runs each char through methods looked up by reflection, cached in
 * DynamicClasses.methodCache and named by decodeName. The counter fields are read and rewritten on
 * each call.
 */
package com.ixvaza.payments.services.installmentsImplementation.di

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.installmentsImplementation.analytics.InstallmentsServiceEventLogger
import com.ixvaza.payments.services.installmentsImplementation.repository.InstallmentsRepository
import com.ixvaza.payments.services.installmentsImplementation.service.InstallmentsServiceImpl
import com.ixvaza.payments.services.installmentsPublic.service.InstallmentsService
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import support.DecryptCursor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import support.DynamicClasses
import org.koin.core.qualifier.StringQualifier
import support.resolve

/**
 * Serves as the definition lambda that Koin calls with the resolving scope and parameters. One
 * shared instance holds the decoding inputs and counters for every call.
 */
internal object ServiceModuleFactory : (Scope, ParametersHolder) -> InstallmentsService {
    /**
     * Filled by initDecryptTable in init. decryptString reads chars from it starting at the given
     * offset, so offset plus length must stay within its size.
     */
    private lateinit var encryptedChars: CharArray
    /**
     * Passed unchanged as the third argument to the reflective mixing method for every char.
     */
    private var cipherKey = 0L
    /**
     * Read by decodeName from index start*4+4 onward, one byte for each name char after the first.
     */
    private val nameBytes = byteArrayOf()

    // Counter bookkeeping; the guarded branches are not taken with these start values.
    private var decryptSeed = 0
    private var decryptState = 1
    private var invokeSeed = 0
    private var invokeState = 1

    /**
     * initDecryptTable must run before any decryptString call, because reading the lateinit
     * encryptedChars earlier throws UninitializedPropertyAccessException.
     */
    init {
        initDecryptTable()
        val step = invokeState + 121
        invokeSeed = step % 128
        if (step % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val failure = 92 / 0
        }
    }

    /**
     * Koin calls this whenever it needs the instance, and the actual construction happens in
     * createService.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstallmentsService {
        val step = invokeSeed + 85
        invokeState = step % 128
        if (step % 2 == 0) {
            createService(scope, parameters)
            throw NullPointerException()
        }
        return createService(scope, parameters)
    }

    /**
     * The three collaborators are resolved without a qualifier or parameters, and the parameters
     * argument is never read here.
     */
    fun createService(scope: Scope, parameters: ParametersHolder): InstallmentsService {
        val authService = scope.resolve(AuthService::class, null, null) as AuthService
        val repository = scope.resolve(InstallmentsRepository::class, null, null) as InstallmentsRepository
        val logger = scope.resolve(InstallmentsServiceEventLogger::class, null, null) as InstallmentsServiceEventLogger
        val offset = Color.green(0)
        val length = TextUtils.indexOf("", '0', 0) + 13
        val key = (TextUtils.lastIndexOf("", '0') + 38534).toChar()
        // decryptString writes its result into this one-slot array instead of returning it.
        val decrypted = arrayOfNulls<Any>(1)
        decryptString(offset, length, key, decrypted)
        // Interned so that equal qualifier names share one String instance.
        val scopeName = (decrypted[0] as String).intern()
        val scopeQualifier = StringQualifier(scopeName) as Qualifier
        // Looked up by the decoded name, so the service gets the coroutine scope registered under
        // that qualifier rather than an unqualified one.
        val coroutineScope = scope.resolve(CoroutineScope::class, scopeQualifier, null) as CoroutineScope
        val service: InstallmentsService = InstallmentsServiceImpl(authService, repository, logger, coroutineScope)
        val step = invokeSeed + 99
        invokeState = step % 128
        return service
    }

    // Decodes a string from encryptedChars through methods that are loaded at runtime.
    private fun decryptString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
        // DecryptCursor carries the loop index. Only the reflective step method, which receives
        // the cursor twice, advances it, so both while loops end only through that call.
        val cursor = DecryptCursor()
        val decoded = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            val encrypted = encryptedChars[offset + cursor.index]
            val code: Long = try {
                // Each reflective method is looked up once by its numeric key and then reused from
                // methodCache. On a miss, the class is loaded by DynamicClasses.load and the
                // method is found by a name from decodeName.
                var method = DynamicClasses.methodCache.get(-1345157123)
                if (method == null) {
                    val type = DynamicClasses.load(
                        54 - View.getDefaultSize(0, 0),
                        1046 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, name)
                    // This first method takes the char code as an int and returns a long.
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    DynamicClasses.methodCache.put(-1345157123, method)
                }
                (method as Method).invoke(null, encrypted.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps thrown errors in InvocationTargetException, so rethrowing the
                // cause passes the real exception to the caller.
                throw e.cause ?: e
            }
            // The mixing step combines the first result with the char's position, cipherKey and
            // the key char, so the same encrypted char can decode differently at different
            // positions.
            val index = cursor.index.toLong()
            val keyValue = cipherKey
            val mixed: Long = try {
                var method = DynamicClasses.methodCache.get(755399885)
                if (method == null) {
                    val first = 4 - (Process.myTid() shr 22)
                    val second = (ViewConfiguration.getScrollBarSize() shr 8) + 1620
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = DynamicClasses.load(
                        first,
                        second,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    DynamicClasses.methodCache.put(755399885, method)
                }
                (method as Method).invoke(null, code, index, keyValue, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stored at the position read before the step call, because that call moves
            // cursor.index.
            decoded[position] = mixed
            try {
                // Uses the same cache key as the second loop, so whichever loop loads the method
                // first supplies it to the other.
                var method = DynamicClasses.methodCache.get(-688781509)
                if (method == null) {
                    val type = DynamicClasses.load(
                        16 - ExpandableListView.getPackedPositionChild(0L),
                        View.resolveSize(0, 0) + 935,
                        TextUtils.getTrimmedLength("").toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DynamicClasses.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass narrows each long to a char, keeping its low 16 bits.
        val chars = CharArray(length)
        // Reset because the first loop leaves the index at length.
        cursor.index = 0
        val step = decryptSeed + 93
        decryptState = step % 128
        while (cursor.index < length) {
            chars[cursor.index] = decoded[cursor.index].toInt().toChar()
            try {
                var method = DynamicClasses.methodCache.get(-688781509)
                if (method == null) {
                    val type = DynamicClasses.load(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 17,
                        TextUtils.lastIndexOf("", '0') + 936,
                        Color.red(0).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 2, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    DynamicClasses.methodCache.put(-688781509, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val next = decryptSeed + 25
            decryptState = next % 128
        }
        out[0] = String(chars)
    }

    /**
     * Sets the fixed decoding inputs and is called once from init.
     */
    private fun initDecryptTable() {
        encryptedChars = charArrayOf()
        cipherKey = 8283965533449289136L
    }

    // Builds a short method name from nameBytes.
    private fun decodeName(start: Int, extra: Int, shift: Short, out: Array<Any?>) {
        // With extra 0, as in every call in this object, the name is one byte long and the loop
        // returns before reading nameBytes.
        val length = extra * 3 + 1
        val source = nameBytes
        // The first byte is 68 minus shift. Each later byte is the previous value minus the next
        // source byte.
        var value = 68 - shift
        var position = start * 4 + 4
        val result = ByteArray(length)
        var count = 0
        while (true) {
            result[count] = value.toByte()
            if (++count == length) {
                // Each byte becomes the char with the same unsigned value.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val next = source[position]
            position++
            value = -next + value
        }
    }
}
