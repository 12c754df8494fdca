/*
 * Shows a deposits screen built around a WebView. onCreateView attaches the binding and view
 * model. onViewCreated sets up the loading overlay, toolbar title and JavaScript interface, then
 * subscribes to the view model's loading, back-navigation and error streams. onResume and onPause
 * tie the screen to the foreground by notifying the view model, logging a screen view and pinning
 * or releasing the orientation. The companion object rebuilds the logged screen name and class at
 * run time: decodeString and decodeBlocks read packed tables and call helper methods found by
 * reflection, whose names come from methodName and which cachedMethod resolves once per key.
 */
package com.ixvaza.selfManagment.ui.deposits.view

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureAnalyticsWebviewEventsFirebasePublic.AnalyticsWebViewInterface
import com.ixvaza.selfManagment.R
import com.ixvaza.selfManagment.databinding.DepositsUrlFragmentBinding
import com.ixvaza.selfManagment.ui.deposits.viewModel.DepositsUrlViewModel
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.showWarningAlertDialog
import java.lang.reflect.Method
import kotlin.math.sign
import o.SchedulerConfigFlag as BackNavigationHost
import support.BlockCipherState
import support.CharCursor
import o.Option
import support.ReflectionRegistry
import o.WebViewController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing WebViewController lets the host activity ask whether the web view has history and
 * send back presses into it.
 */
class DepositsUrlFragment : Fragment(), WebViewController {

    /**
     * Scoped to this fragment through Koin, so the same view model outlives configuration changes
     * such as the orientation switches made in onResume and onPause.
     */
    private val viewModel: DepositsUrlViewModel by viewModel()
    /**
     * Injected lazily, so the logger is resolved on its first use in onResume.
     */
    private val analyticsLogger: AnalyticsLogger by inject()
    private val analyticsWebViewInterface: AnalyticsWebViewInterface by inject()
    /**
     * Assigned in onCreateView; goBackWebView or canGoBackWebView called before the view exists
     * would hit an uninitialized lateinit and throw.
     */
    private lateinit var binding: DepositsUrlFragmentBinding
    /**
     * Assigned in initializeViews, which must run before the loading observer can call show or
     * hide.
     */
    private lateinit var loadingView: LoadingViewInterface

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DepositsUrlFragmentBinding.inflate(inflater, container, false)
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stop updating
        // once the view is destroyed while the fragment sits in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initializeViews runs first because the observers use loadingView, which only exists
        // after it.
        initializeViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewIsOnForeground()
        // The screen name and class are decoded again on every resume; intern returns the
        // canonical String instance for each.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                screenName = decodeString(intArrayOf(), false, byteArrayOf(0, 1, 1, 1, 0, 0, 1, 1)).intern(),
                screenClass = decodeBlocks(TextUtils.getOffsetAfter("", 0) + 19, intArrayOf()).intern()
            )
        )

        // Portrait is forced only while this screen is in the foreground; onPause hands control
        // back to the sensor.
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }


    private fun initializeViews() {
        loadingView = OverlayLoadingViewHelper(
            layout = binding.clRoot,
            layoutRes = R.layout.dialog_loading,
            inflater = LayoutInflater.from(requireContext())
        )
        (activity as? AppCompatActivity)?.apply {
            // Inside apply, this is the activity, so the labelled this takes the string from the
            // fragment.
            supportActionBar?.setTitle(this@DepositsUrlFragment.getString(R.string.menu_deposits_webview))
        }
        registerJavascriptInterface()

    }

    private fun observeViewModel() {
        // Each emitted Boolean toggles the overlay: true shows it, false hides it.
        viewModel.loading.observe(viewLifecycleOwner) { visible ->
            if (visible) loadingView.show() else loadingView.hide()
        }
        // The activity is cast without a check, so the host activity must implement
        // BackNavigationHost or a ClassCastException is thrown when this event fires.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            (activity as BackNavigationHost).CipherOutputStream()
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error.value is Option.Generic)
                // A null name falls back to the generic error string, and dismissing the dialog
                // reports the same error object back to the view model as resolved.
                showWarningAlertDialog(
                    message = error.name ?: getString(R.string.error_inesperado),
                    title = error.tag,
                    onDismiss = {
                        viewModel.onErrorResolved(error)
                    }
                )
        }
    }

    override fun goBackWebView() {
        // The check turns the call into a no-op when the web view is already at the start of its
        // history.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        }
    }

    override fun canGoBackWebView(): Boolean {
        return binding.webview.canGoBack()
    }


    private fun registerJavascriptInterface() {
        val jsInterface = analyticsWebViewInterface.analyticsInterface
        // The tag returned by the interface becomes the name of the JavaScript global; per the
        // WebView API, pages see it only after their next load.
        binding.webview.addJavascriptInterface(jsInterface, jsInterface.getTag())
    }

    companion object {
        private val charTable = charArrayOf()
        private val keySchedule = intArrayOf()
        private val nameBytes = byteArrayOf()

        fun newInstance(): DepositsUrlFragment {
            return DepositsUrlFragment()
        }

        // Runs the block and rethrows the cause of a failed reflective call, if there is one.
        private inline fun <T> unwrapping(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // A reflective invoke wraps whatever the helper throws in
                // InvocationTargetException, so rethrowing the cause gives callers the helper's
                // own exception; a throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Returns the cached helper method for the key, resolving and caching it on first use.
        private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // The cache is shared by every caller in the companion, so a key that recurs, like the
            // one used twice in decodeBlocks, always returns the Method from whichever lookup ran
            // first.
            var method = ReflectionRegistry.methodCache.get(key)
            if (method == null) {
                method = lookup()
                ReflectionRegistry.methodCache.put(key, method)
            }
            return method as Method
        }

        /**
         * For example 2.5f gives 1, 0.0f gives 0 and -3f gives -1; NaN fails both comparisons and
         * also gives -1.
         */
        private fun compareToZero(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Builds a helper method name from the name byte table.
        private fun methodName(start: Short, base: Byte, count: Int): String {
            // The first byte is 121 minus base; each later byte is the previous value minus the
            // next byte of nameBytes.
            var value = 121 - base
            val doubled = count * 4
            val source = nameBytes
            var position = 3 - start * 2
            // A count of 0 gives a one-byte array and a stop index of 0, so the name is the single
            // first byte; a count of -1 gives five bytes with a stop index of 4.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff turns each signed byte into a char from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // position is raised before it is read, so the first table byte used is at 4 -
                // start * 2.
                position++
                value = -source[position] + value
                index = next
            }
        }

        // Decodes a string from the character table through reflectively resolved helpers.
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
            val cursor = CharCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = charTable
            val mappedTable = CharArray(table.size)
            // The whole character table goes through the one-argument helper on each call, even
            // though only length chars from start are kept.
            for (index in table.indices) {
                val source = table[index]
                mappedTable[index] = unwrapping {
                    cachedMethod(-647888390) {
                        (ReflectionRegistry.loadClass(
                            4 - KeyEvent.getDeadChar(0, 0),
                            Process.getGidForName("") + 1436,
                            compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar()
                        ) as Class<*>).getMethod(methodName(0, 2, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, source.code) as Char
                }
            }
            var chars = CharArray(length)
            // Keeps the slice from start to start + length of the mapped table.
            System.arraycopy(mappedTable, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                // Nothing in this loop moves cursor.position except the helper invoked at the end
                // of each pass, so termination depends on that call.
                while (cursor.position < length) {
                    val position = cursor.position
                    val current = chars[cursor.position]
                    // The mask byte at each position chooses between two helpers; both receive the
                    // current char and the previous output char, so each result chains on the one
                    // before it.
                    if (mask[cursor.position].toInt() == 1) {
                        masked[position] = unwrapping {
                            cachedMethod(-2099486902) {
                                (ReflectionRegistry.loadClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 25,
                                    1335 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    View.combineMeasuredStates(0, 0).toChar()
                                ) as Class<*>).getMethod(
                                    methodName(0, 3, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        masked[position] = unwrapping {
                            cachedMethod(-195520454) {
                                (ReflectionRegistry.loadClass(
                                    4 - View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1473,
                                    (Process.myTid() shr 22).toChar()
                                ) as Class<*>).getMethod(
                                    methodName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // previous takes the produced char, not the input char, which is what carries
                    // the chaining into the next position.
                    previous = masked[cursor.position]
                    unwrapping {
                        cachedMethod(470937585) {
                            (ReflectionRegistry.loadClass(
                                4 - (ViewConfiguration.getTouchSlop() shr 8),
                                compareToZero(ViewConfiguration.getScrollFriction()) + 1488,
                                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                            ) as Class<*>).getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                chars = masked
            }
            // Rotates left by rotation: with length 5, rotation 2 and "abcde", split is 3,
            // copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2], giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Rotation runs before reversal, and the shift after both; changing this order changes
            // the output.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position = cursor.position + 1
                }
                chars = reversed
            }
            // Each char drops by shift, so with shift 3 a 'd' becomes 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - shift
                    cursor.position = cursor.position + 1
                }
            }
            return String(chars)
        }

        // Decodes a string from 32-bit blocks with the key schedule through reflectively resolved helpers.
        private fun decodeBlocks(length: Int, blocks: IntArray): String {
            val state = BlockCipherState()
            val halves = CharArray(4)
            // Each Int block yields two chars, so the buffer holds twice as many chars as there
            // are blocks.
            val result = CharArray(blocks.size * 2)
            val probedKeys = keySchedule
            val mappedProbe = IntArray(probedKeys.size)
            for (index in probedKeys.indices) {
                val key = probedKeys[index]
                mappedProbe[index] = unwrapping {
                    cachedMethod(-1936319349) {
                        (ReflectionRegistry.loadClass(
                            TextUtils.indexOf("", "", 0) + 4,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1612,
                            (65420 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar()
                        ) as Class<*>).getMethod(methodName(0, 6, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, key) as Int
                }
            }
            // Only the size of mappedProbe is read here; since both loops map the same
            // keySchedule, it always equals the size of mappedSchedule.
            val keyCount = mappedProbe.size
            val roundKeys = IntArray(keyCount)
            val schedule = keySchedule
            val mappedSchedule = IntArray(schedule.size)
            for (index in schedule.indices) {
                val key = schedule[index]
                mappedSchedule[index] = unwrapping {
                    // This lambda uses the same cache key as the loop above, so once that loop has
                    // cached a method this lookup is skipped and both loops call the same helper.
                    cachedMethod(-1936319349) {
                        (ReflectionRegistry.loadClass(
                            5 - compareToZero(ViewConfiguration.getScrollFriction()),
                            1611 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (65418 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>).getMethod(methodName(0, 6, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, key) as Int
                }
            }
            System.arraycopy(mappedSchedule, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each pass reads blocks[index] and blocks[index + 1]; the index only moves through
            // the helper invoked at the end of the pass.
            while (state.index < blocks.size) {
                // Splits each Int into two 16-bit chars and rejoins them, e.g. 0x00410042 becomes
                // halves 0x0041 and 0x0042 and then the same Int again.
                halves[0] = (blocks[state.index] shr 16).toChar()
                halves[1] = blocks[state.index].toChar()
                halves[2] = (blocks[state.index + 1] shr 16).toChar()
                halves[3] = blocks[state.index + 1].toChar()
                state.left = (halves[0].code shl 16) + halves[1].code
                state.right = (halves[2].code shl 16) + halves[3].code
                // roundKeys is reordered by permuteKeys both before and after each block, so the
                // key order each block sees depends on how many blocks came before.
                BlockCipherState.permuteKeys(roundKeys)
                var round = 0
                // Sixteen Feistel-style rounds: left is XORed with the round key and put through
                // the round function, a helper builds the new right half from that result, and the
                // halves trade places.
                while (round < 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = unwrapping {
                        cachedMethod(1613117724) {
                            (ReflectionRegistry.loadClass(
                                View.resolveSize(0, 0) + 4,
                                1612 - TextUtils.indexOf("", "", 0),
                                (Color.green(0) + 65419).toChar()
                            ) as Class<*>).getMethod(
                                methodName(0, 7, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        }.invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // This swap undoes the last round's exchange, then keys 16 and 17 are applied, so
                // roundKeys must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the sign bit from spreading into the upper char.
                halves[0] = (state.left ushr 16).toChar()
                halves[1] = state.left.toChar()
                halves[2] = (state.right ushr 16).toChar()
                halves[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                // The four decoded chars go to positions index * 2 through index * 2 + 3 of the
                // result.
                result[state.index * 2] = halves[0]
                result[state.index * 2 + 1] = halves[1]
                result[state.index * 2 + 2] = halves[2]
                result[state.index * 2 + 3] = halves[3]
                unwrapping {
                    cachedMethod(-1698675553) {
                        // The name count is taken from the size of nameBytes, so the helper name
                        // built here is longer than the one-char names used by the other lookups.
                        val size = nameBytes.size.toByte()
                        (ReflectionRegistry.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 30,
                            905 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>).getMethod(
                            methodName(0, size, (size - 4).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                    }.invoke(null, state, state)
                }
            }
            // Only the first length chars are returned, dropping whatever the last block adds past
            // the wanted text.
            return String(result, 0, length)
        }
    }

}
