/*
 * Serves a WebView's chrome callbacks for one fragment: it hides the fragment's loading view when
 * the page finishes, and it routes file-chooser requests through the fragment. Both chooser paths
 * store the page's upload callback on the fragment, let the fragment configure an intent, and
 * launch that intent with the fragment's activity launcher, so the fragment holds the callback
 * while the chooser is open. The older chooser path builds its intent action at run time with
 * decode. Decode rebuilds a string from the encoded tables in the companion object, using
 * reflectively resolved helpers that are cached in ReflectionCache and a shared DecodeState.
 */
package com.ixvaza.featureUserData.presentation.webview

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * Holds the WebView it serves and the fragment that owns the loading view, the upload callbacks
 * and the launcher.
 */
class UserDataChromeClient internal constructor(private val webView: WebView, private val fragment: UserDataWebviewFragment) :
    WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Reads progress from the held WebView rather than from newProgress; once that reports 100
        // the loading view is hidden, and any other value changes nothing.
        if (webView.progress == 100) {
            fragment.loadingView.hide()
        }
    }

    // Hidden WebChromeClient callback
    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        // The single-Uri callback is kept in its own fragment field, apart from the array callback
        // that onShowFileChooser uses.
        fragment.uploadMessageCompat = uploadMsg
        // Each decode argument below is derived from a platform call combined with fixed numbers;
        // decode uses them as the character addend, length seed, first-character seed, xor mask
        // and table offset.
        val addend = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
        val uptimeMillis = SystemClock.uptimeMillis()
        val lengthSeed = 25 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val firstCharSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) - 61002452
        val mask = (View.MeasureSpec.makeMeasureSpec(0, 0) - 62).toByte()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val offsetSeed = 1997154870 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        // The decoded string becomes the intent action, and intern returns the pooled String
        // instance for it.
        val intent = Intent(
            /* action = */ decode(addend, lengthSeed, firstCharSeed, mask, offsetSeed).intern(),
        )
        // Configuration runs before launch, so whatever configureIntent changes is part of the
        // launched intent.
        fragment.apply { configureIntent(intent) }
        fragment.activityLauncher.launch(intent, null)
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        fragment.apply {
            // A callback still pending from an earlier chooser is answered with null first, so the
            // page is not left waiting on it, and only then is it replaced by the new one.
            if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(null)
                uploadMessage = null
            }
            uploadMessage = filePathCallback
        }
        // The !! throws if the platform passes null params; createIntent builds the chooser intent
        // from the page's request.
        val intent = fileChooserParams!!.createIntent()
        fragment.configureIntent(intent)
        fragment.activityLauncher.launch(intent, null)
        // Returning true tells WebView that the app has taken the request and will answer
        // filePathCallback itself.
        return true
    }

    companion object {
        /**
         * Every key and table entry is unmasked by xoring with this value and then truncating to
         * Int, Short or Byte as needed.
         */
        private const val DECODE_MASK = 0x38ded71b10092fc0L
        private const val NAME_KEY = 55
        /**
         * Read only when the byte table is null; in that case it must be non-null, or the !! reads
         * throw.
         */
        private var encodedShorts: ShortArray? = null
        private val nameBytes = byteArrayOf()
        /**
         * These keys are either passed to the reflective helpers or unmasked to shift the table
         * index and the length.
         */
        private var offsetKey = -1728251381
        private var lengthKey = 269037513
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var charKey = 330038517

        // Builds a string from the encoded tables, resolving the helper methods by reflection
        private fun decode(addend: Short, lengthSeed: Int, firstCharSeed: Int, mask: Byte, offsetSeed: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            // The first length comes from a reflective helper applied to lengthSeed and lengthKey;
            // its Method is looked up once and then cached under a fixed key.
            var length = try {
                var method = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val resolvedClass = ReflectionCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                        1636 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        ((if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 30707).toChar(),
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameLength: Byte = nameSeed
                    method = resolvedClass.getMethod(
                        decodeName(nameSeed.toInt(), nameLength.toShort(), (nameLength - 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // to surface the helper's own exception.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table entry instead.
            val isEncoded = length == -1
            if (isEncoded) {
                var bytes = encodedBytes
                // Each byte is passed through a second reflective helper into a new array, which
                // leaves encodedBytes itself unchanged.
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val encoded = bytes[index]
                        transformed[index] = try {
                            var method = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val resolvedClass = ReflectionCache.loadClass(
                                    19 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                    Color.green(0) + 1303,
                                    (TextUtils.getTrimmedLength("") + 50760).toChar(),
                                ) as Class<*>
                                val nameSeed = (NAME_KEY and 0xa).toByte()
                                val nameLength = (nameSeed - 2).toByte()
                                method = resolvedClass.getMethod(
                                    decodeName(nameSeed.toInt(), nameLength.toShort(), (nameLength - 1).toByte().toInt()),
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = transformed
                }
                // With a byte table, the entry index comes from a helper applied to offsetSeed and
                // offsetKey; otherwise the short table is indexed directly at offsetSeed plus the
                // unmasked offsetKey. The entry is unmasked, the unmasked lengthKey is added, and
                // the sum is truncated to the table's width.
                length = if (bytes != null) {
                    val charIndex = try {
                        var method = ReflectionCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val resolvedClass = ReflectionCache.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                                1636 - View.getDefaultSize(0, 0),
                                (30707 - (android.os.Process.myPid() shr 22)).toChar(),
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            method = resolvedClass.getMethod(
                                decodeName(nameSeed.toInt(), nameLength.toShort(), (nameLength - 1).toByte().toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offsetSeed, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((encodedBytes!![charIndex].toLong() xor DECODE_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offsetSeed + (offsetKey.toLong() xor DECODE_MASK).toInt()].toLong() xor DECODE_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or below skips all character work, so decode returns an empty string.
            if (length > 0) {
                // The read position starts at the far end of this string's entries, one place
                // further when the length came from the table, and then moves down.
                state.index = offsetSeed + length - 2 + (offsetKey.toLong() xor DECODE_MASK).toInt() +
                    (if (isEncoded) 1 else 0)
                // The first character comes from a four-argument helper that is given the shared
                // state, firstCharSeed, charKey and the builder; the code then reads that
                // character from state.current and appends it to the returned builder.
                val firstCharBuilder = try {
                    var method = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        val resolvedClass = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 4,
                            989 - (ViewConfiguration.getTouchSlop() shr 8),
                            TextUtils.getTrimmedLength("").toChar(),
                        ) as Class<*>
                        val nameSeed = (NAME_KEY and 1).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        method = resolvedClass.getMethod(
                            decodeName(nameSeed.toInt(), nameLength.toShort(), (nameLength - 1).toByte().toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, firstCharSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstCharBuilder as StringBuilder).append(state.current)
                state.previous = state.current
                // Builds an unmasked copy of the byte table; only whether that copy exists decides
                // the branch below.
                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        transformed[index] = (bytes[index].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    bytes = transformed
                }
                val useBytes = bytes != null
                // Starting at 1 accounts for the first character, so a length of 3 runs the loop
                // for counters 1 and 2, reading the entries at index and then at index minus 1.
                state.counter = 1
                while (state.counter < length) {
                    if (!useBytes) {
                        // Each entry is unmasked, offset by addend, truncated, xored with mask and
                        // added to the previous character's code, so the characters are stored as
                        // differences from one another.
                        val value = (encodedShorts!![state.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor DECODE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        // Builds a reflective method name from the name table
        private fun decodeName(seed: Int, lengthKey: Short, offset: Int): String {
            // Writes value and then subtracts the next source byte, until lastIndex has been
            // written. Output has 1 - 4*lengthKey bytes, so a lengthKey of -1 gives 5 bytes, a
            // lengthKey of 0 gives 1 byte with no read of source, and a positive lengthKey makes a
            // negative array size and throws.
            val source = nameBytes
            val scaled = lengthKey * 4
            var sourceIndex = offset + 4
            var value = seed + 104
            val output = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var outputIndex = -1
            while (true) {
                outputIndex++
                sourceIndex++
                output[outputIndex] = value.toByte()
                if (outputIndex == lastIndex) {
                    // Bytes map to chars 0 to 255 through the 0xff mask rather than through a
                    // charset.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                value += -source[sourceIndex]
            }
        }
    }
}
