/*
 * Drives a welcome screen that offers registration and login, and can ask for notification
 * permission as soon as it is built. The button handlers log analytics events and push navigation
 * signals through ObservableValue wrappers, which the screen observes. Registration carries the
 * host from HostProvider, and login carries only a fresh Placeholder. The companion holds a shared
 * char table and a byte table. From these, decode rebuilds the screen-view strings by calling
 * static helper methods that are found by reflection and cached in ReflectionCache. Instances come
 * only from create, because the constructor is private.
 */
package com.ixvaza.featureWelcome.viewmodel

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureWelcome.events.EventsFactory
import com.ixvaza.featureWelcome.model.RegisterNavigationDirection
import com.ixvaza.features.utils.permissions.PermissionChainer
import com.ixvaza.features.utils.permissions.model.PermissionGroup
import com.ixvaza.network.host.HostProvider
import java.lang.reflect.Method
import o.BaseViewModel
import support.IndexCounter
import androidx.lifecycle.MutableLiveData
import o.ObservableValue
import o.Placeholder
import support.ReflectionCache
import o.TripleSourceLiveData

/**
 * Private, so callers must go through create. canRegisterInitially seeds canRegister, and
 * requestNotificationPermission decides whether the permission chain starts during construction.
 */
class WelcomeViewModel private constructor(
    private val permissionChainer: PermissionChainer,
    private val hostProvider: HostProvider,
    private val analyticsLogger: AnalyticsLogger,
    private val eventsFactory: EventsFactory,
    canRegisterInitially: Boolean,
    requestNotificationPermission : Boolean
) : BaseViewModel() {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this request goes
     * out before the navigation and canRegister fields below are assigned; anything reached from
     * requestPermissions during construction must not touch them.
     */
    init {
        if(requestNotificationPermission)
            permissionChainer.chain(PermissionGroup.Notifications).requestPermissions()
    }

    /**
     * Holds the register destination; only onRegister posts to it.
     */
    private val registerNavigationSource = TripleSourceLiveData<RegisterNavigationDirection>()
    val navigateToRegisterWeb = ObservableValue(registerNavigationSource)

    /**
     * No member of this class writes this after construction, so canRegister keeps the value given
     * to the constructor.
     */
    private val canRegisterValue = MutableLiveData(canRegisterInitially)
    private val canRegisterHolder = ObservableValue(canRegisterValue)
    val canRegister: ObservableValue<Boolean> get() = canRegisterHolder

    /**
     * The registered handler assigns a new Placeholder each time it runs, so a distinct object is
     * set every time even though it carries no data.
     */
    private val loginSource = TripleSourceLiveData<Placeholder>().apply {
        handler.register { value = Placeholder() }
    }
    private val loginNavigation = ObservableValue(loginSource)
    val navigateToLogin: ObservableValue<Placeholder> get() = loginNavigation

    /**
     * Logs the sign-up event first, then posts a direction built from whatever provideHost returns
     * at the moment of the press.
     */
    fun onRegister() {
        logSignUpEvent()
        registerNavigationSource.postValue(RegisterNavigationDirection(hostProvider.provideHost()))
    }

    /**
     * Fires the source's trigger rather than writing a value directly; the value setting lives in
     * the handler registered on loginSource.
     */
    fun onLogin() {
        loginSource.trigger.fire()
    }

    /**
     * Decodes two strings, the first with reversal and the second without, and logs them as the
     * two ScreenViewEvent arguments. Each decode call fills element 0 of a one-slot array, and
     * intern returns the canonical String instance.
     */
    fun logScreen() {
        val first = arrayOfNulls<Any>(1)
        decode(intArrayOf(), true, byteArrayOf(), first)
        val second = arrayOfNulls<Any>(1)
        decode(intArrayOf(), false, byteArrayOf(), second)
        analyticsLogger.logEvent(
            ScreenViewEvent(
                (first[0] as String).intern(),
                (second[0] as String).intern()
            )
        )
    }

    private fun logSignUpEvent() {
        analyticsLogger.logEvent(eventsFactory.createSignUpEvent())
    }

    /**
     * Hands the user's answer to the chainer, which init asks to request permissions when the flag
     * is set.
     */
    fun onPermissionResult(granted: Boolean) {
        permissionChainer.onPermissionResult(granted)
    }

    companion object {
        /**
         * Shared by every decode call and set by initCharTable when the companion loads; decode
         * never writes to it and maps into a fresh array instead.
         */
        private var charTable: CharArray? = null
        /**
         * Read by methodName, where the bytes from index pos onward are added in turn to a running
         * value to produce each following name character.
         */
        private val nameData: ByteArray? = byteArrayOf()

        init {
            initCharTable()
        }

        internal fun initCharTable() {
            charTable = charArrayOf()
        }

        fun create(
            permissionChainer: PermissionChainer,
            hostProvider: HostProvider,
            analyticsLogger: AnalyticsLogger,
            eventsFactory: EventsFactory,
            canRegisterInitially: Boolean,
            requestNotificationPermission : Boolean
        ): WelcomeViewModel {
            return WelcomeViewModel(
                permissionChainer,
                hostProvider,
                analyticsLogger,
                eventsFactory,
                canRegisterInitially,
                requestNotificationPermission
            )
        }

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                // exception; a throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes a protected string from the char table into out[0].
        private fun decode(keys: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            val counter = IndexCounter()
            // keys must hold at least four ints: the start offset into the table, the result
            // length, the amount subtracted from every char and the rotation amount.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = charTable
            // Every char of the whole table goes through a one-int helper into a new array, before
            // the slice is taken.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    mapped[i] = unwrapping {
                        val args = arrayOf<Any?>(c.code)
                        // Each Method is looked up once per key and cached, so later characters
                        // and later decode calls skip the class load and getMethod. The calls pass
                        // null as the receiver, so each helper must be static.
                        var method = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val owner = ReflectionCache.loadClass(
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3,
                                1435 - View.resolveSize(0, 0),
                                View.resolveSize(0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 2, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    }
                }
                table = mapped
            }
            // Copies length chars starting at offset; if offset plus length exceeds the table
            // size, arraycopy throws IndexOutOfBoundsException.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // For each position, the flag byte chooses between two two-int helpers: one when the
            // byte is 1, the other for any other value. Each helper gets the current char and the
            // previous output char, which is NUL for the first position, so outputs chain. flags
            // must be at least length long.
            if (flags != null) {
                val result = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val position = counter.index
                    val current = chars[counter.index]
                    if (flags[counter.index].toInt() == 1) {
                        result[position] = unwrapping {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val first = 72 - AndroidCharacter.getMirror('0').code
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ReflectionCache.loadClass(
                                    first,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1334,
                                    Color.green(0).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(0, 0, 3, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        }
                    } else {
                        result[position] = unwrapping {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", '0', 0) + 5,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1474,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(0, 0, 0, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        }
                    }
                    // previous takes the transformed char, not the input one, so the next position
                    // chains on output.
                    previous = result[counter.index]
                    // counter.index is never incremented in this loop body, so the loop ends only
                    // if this helper, which receives counter as both arguments, advances it.
                    unwrapping {
                        var method = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val first = View.combineMeasuredStates(0, 0) + 4
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionCache.loadClass(
                                first,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1489,
                                (-1 - MotionEvent.axisFromString("")).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, counter, counter)
                    }
                }
                chars = result
            }
            // Rotates left by rotation. For example, with length 5, rotation 2 and "abcde", split
            // is 3; copy[0..1] lands at 3..4 and copy[2..4] at 0..2, giving "cdeab". A rotation
            // above length makes split negative, and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after rotation, so "cdeab" becomes "baedc"; reversing first and then rotating
            // would give a different result.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            // Subtracts shift from each char code in place; for example, shift 1 turns "bcd" into
            // "abc".
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    chars[counter.index] = (chars[counter.index].code - shift).toChar()
                    counter.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively called helper method into out[0].
        private fun methodName(seed: Byte, lengthSeed: Int, base: Byte, out: Array<Any?>) {
            // size is 1 minus three times lengthSeed, so a lengthSeed of 0 gives a one-character
            // name. The loop stores value and returns as soon as next equals size, so with size 1
            // the data is never read. value starts at 121 minus base, which is why each base
            // argument gives a different first character.
            var value = 121 - base
            var pos = 4 - seed * 3
            val size = 1 - lengthSeed * 3
            val data = nameData
            val bytes = ByteArray(size)
            // When nameData is null, value is raised by pos and pos moves one step; the data!!
            // below throws once a second character is needed.
            if (data == null) {
                value += pos
                pos++
            }
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // Masking with 0xFF widens bytes as unsigned, so stored values above 127
                    // become chars 128 to 255 rather than negative codes.
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val step = data!![pos]
                pos++
                index = next
                value += step
            }
        }
    }
}
