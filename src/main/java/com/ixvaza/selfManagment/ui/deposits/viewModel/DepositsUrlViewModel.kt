/*
 * Drives a deposits screen from one call to service.getDepositsUrl(), made when the view model is
 * built. That result feeds three consumers: the value the screen observes to open a web view, the
 * shared loading tracker, and the error state. Whether or not the user resolves an error dialog,
 * the error is cleared and back navigation is requested. The companion builds instances with fresh
 * collaborators. It also produces the analytics screen-view names by decoding packed int data
 * through static methods found by reflection and cached by key.
 */
package com.ixvaza.selfManagment.ui.deposits.viewModel

import android.os.SystemClock
import android.view.View
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.selfManagment.service.SelfManagmentService
import java.lang.reflect.Method
import o.BackNavigable
import o.BaseViewModel
import support.CipherBlock
import o.DefaultBackNavigable
import o.Loadable
import o.LoadingAggregator
import o.ObservableStateHolder
import o.ObservableValue
import o.OperationResult
import o.Option
import support.ReflectionCache
import o.Labeled as ResolvableError
import o.Resolver
import o.TextTriple
import o.failures as asLiveDataSource
import o.postError as postState
import o.clearError as resetState
import o.successes as successHosts
import o.mapLoading as toLoadingSource

/**
 * The constructor is private, so create() is the only way in. Loading, back navigation and error
 * resolution are delegated straight to the injected collaborators.
 */
internal class DepositsUrlViewModel private constructor(
  private val service: SelfManagmentService,
  private val analytics: AnalyticsLogger,
  private val loadingAggregator: LoadingAggregator,
  private val errorBehavior: ObservableStateHolder<Option>,
  private val navigationController: BackNavigable

) : BaseViewModel(), Loadable by loadingAggregator, BackNavigable by navigationController,
  Resolver<Option> by errorBehavior {

  /**
   * Called once per instance; every other stream here is derived from this one result, so it is
   * not fetched again.
   */
  private val depositsUrl = service.getDepositsUrl()
  private val hostLiveData = depositsUrl.successHosts()
  /**
   * Wraps the derived host stream in the observable that getNavigateToDepositsWebView() returns.
   */
  private val webViewHost = ObservableValue(hostLiveData)


  fun getNavigateToDepositsWebView() = webViewHost

  // The error state the screen observes (it shows a server error in a dialog).
  val error: ObservableValue<ResolvableError<Option>>
    get() = errorBehavior.error


  /**
   * Runs after the property initializers above because Kotlin initializes in declaration order, so
   * depositsUrl is already assigned when both bindings read it.
   */
  init {
    bindDepositsUrl()
    observeDepositsState()
  }

  private fun bindDepositsUrl() = loadingAggregator.track(depositsUrl.toLoadingSource())

  /**
   * A TextTriple failure posts its message and detail with Option.Generic. Any other failure posts
   * Option.Generic alone.
   */
  private fun observeDepositsState() =
    errorBehavior.errorSource.addSource(depositsUrl.asLiveDataSource()) { data ->
      when (data) {
        is TextTriple -> errorBehavior.errorSource.postState(
          Option.Generic,
          data.message,
          data.detail
        )

        else -> errorBehavior.errorSource.postState(Option.Generic)
      }
    }


  /**
   * Clears the posted error before going back, so the dialog does not show again.
   */
  override fun onErrorResolved(error: ResolvableError<Option>) {
    errorBehavior.errorSource.resetState()
    navigationController.backRequested()
  }

  /**
   * Clears through the static ObservableStateHolder.clear on the given error rather than on
   * errorSource, and then also goes back.
   */
  override fun onErrorNotResolved(error: ResolvableError<Option>) {
    ObservableStateHolder.clear(error)
    navigationController.backRequested()
  }

  /**
   * The first name's length is 8 minus the sign of uptimeMillis compared with 0, giving 7 once the
   * clock is past zero. combineMeasuredStates(0, 0) is 0, so the second length is 20.
   */
  fun onViewIsOnForeground() {
    analytics.logEvent(
      ScreenViewEvent(
      decryptString(
        8 - SystemClock.uptimeMillis().compareTo(0L),
        intArrayOf(-372224392, -258312815, 1152597435, 1591779563)
      ).intern(),
      decryptString(View.combineMeasuredStates(0, 0) + 20, intArrayOf()).intern()
    )
    )
  }

  companion object {
    private val keyTable = intArrayOf()
    private val nameTable = byteArrayOf()

    fun create(service: SelfManagmentService, analytics: AnalyticsLogger) =
      DepositsUrlViewModel(
        service,
        analytics,
        LoadingAggregator(),
        ObservableStateHolder(),
        DefaultBackNavigable()
      )

    // Decodes packed string data block by block with a 16-round Feistel network keyed by keyTable.
    private fun decryptString(length: Int, data: IntArray): String {
      val block = CipherBlock()
      val chunk = CharArray(4)
      val chars = CharArray(data.size * 2)
      // firstPass only fixes the size; keys is filled from a second transformKeys call.
      val firstPass = transformKeys(keyTable)
      val keys = IntArray(firstPass.size)
      System.arraycopy(transformKeys(keyTable), 0, keys, 0, firstPass.size)
      block.index = 0
      while (block.index < data.size) {
        // Each int gives two 16-bit chars, which are then rejoined. For example, 0x00010002 splits
        // into 0x0001 and 0x0002, and left becomes 0x00010002 again.
        chunk[0] = (data[block.index] shr 16).toChar()
        chunk[1] = data[block.index].toChar()
        chunk[2] = (data[block.index + 1] shr 16).toChar()
        chunk[3] = data[block.index + 1].toChar()
        block.left = (chunk[0].code shl 16) + chunk[1].code
        block.right = (chunk[2].code shl 16) + chunk[3].code
        CipherBlock.mixKeys(keys)
        // Each round XORs left with the round key and passes the result to the reflective call.
        // The halves then shift: the old right becomes left, and the call's result becomes right.
        for (round in 0 until 16) {
          block.left = block.left xor keys[round]
          val mixed = CipherBlock.feistel(block.left)
          val next = invokeCached(
            1613117724, 4, 1612, '\uFF8B', 0,
            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
            block, mixed, block, block
          ) as Int
          block.left = block.right
          block.right = next
        }
        val swap = block.left
        block.left = block.right
        block.right = swap
        // After the final swap, keys[16] and keys[17] are applied, so keys needs at least 18
        // entries.
        block.right = block.right xor keys[16]
        block.left = block.left xor keys[17]
        chunk[0] = (block.left ushr 16).toChar()
        chunk[1] = block.left.toChar()
        chunk[2] = (block.right ushr 16).toChar()
        chunk[3] = block.right.toChar()
        CipherBlock.mixKeys(keys)
        // Each block writes four chars starting at block.index * 2. chars is therefore twice
        // data.size, and data must come in int pairs.
        chars[block.index * 2] = chunk[0]
        chars[block.index * 2 + 1] = chunk[1]
        chars[block.index * 2 + 2] = chunk[2]
        chars[block.index * 2 + 3] = chunk[3]
        // block is passed to this call, the only step in the loop that can move block.index.
        invokeCached(
          -1698675553, 30, 905, '\u0000', 3,
          arrayOf<Class<*>>(Any::class.java, Any::class.java),
          block, block
        )
      }
      // Trims the output to length, which must not exceed data.size * 2.
      return String(chars, 0, length)
    }

    // Runs every key through the reflectively resolved key transform.
    private fun transformKeys(source: IntArray): IntArray =
      IntArray(source.size) { i ->
        invokeCached(
          -1936319349, 4, 1612, '\uFF8B', 1,
          arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
          source[i]
        ) as Int
      }

    // Looks up (and caches) a static helper method by its locator seeds, then invokes it,
    // rethrowing the underlying cause of any failure.
    private fun invokeCached(
      cacheKey: Int,
      classSeed: Int,
      classOffset: Int,
      classMarker: Char,
      nameSeed: Int,
      parameterTypes: Array<Class<*>>,
      vararg args: Any?
    ): Any? {
      try {
        // Methods are cached by cacheKey, so the class lookup and name build run only on the first
        // call per key.
        var method = ReflectionCache.methods[cacheKey]
        if (method == null) {
          val type = ReflectionCache.loadClass(classSeed, classOffset, classMarker) as Class<*>
          method = type.getMethod(reflectedName(0, 0, nameSeed), *parameterTypes)
          ReflectionCache.methods[cacheKey] = method
        }
        // The receiver is null, so the resolved method must be static.
        return (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        // Unwraps a reflective failure, such as InvocationTargetException, to the exception the
        // target method threw.
        throw e.cause ?: e
      }
    }

    // Builds a method name from nameTable, starting from the given seeds.
    private fun reflectedName(offset: Int, sizeSeed: Int, charSeed: Int): String {
      // With the call's arguments (0, 0, seed), bytes has length 1 and last is 0. The loop returns
      // after one byte of value seed + 114, without reading nameTable.
      var index = offset * 2 + 4
      val scaled = sizeSeed * 3
      var value = charSeed + 114
      val bytes = ByteArray(1 - scaled)
      val last = 0 - scaled
      var position = 0
      while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each later byte is the previous value minus the next nameTable entry, with masking to
        // 0..255 when converted to chars.
        val step = nameTable[index]
        position++
        index++
        value = -step + value
      }
    }

  }

}
