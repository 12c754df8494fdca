/*
 * Queues permission groups, filters or extends each one by the device API level, and then asks for
 * them one request at a time. chain fills pendingRequests, and requestPermissions starts the run.
 * Each request gets a PermissionResolver whose callback either asks for the next queued request or
 * sets a final state. mState reports progress to observers through state and through the LiveData
 * that requestPermissions returns. The companion's decode and decodeName turn encoded arrays into
 * the strings for the intent that goToSettings starts, using pairwise table lookups and reflective
 * calls cached in MethodCache.
 */
package com.ixvaza.features.utils.permissions

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.features.utils.permissions.interfaces.ResolverCallback
import com.ixvaza.features.utils.permissions.model.ApiCheck
import com.ixvaza.features.utils.permissions.model.PermissionGroup
import com.ixvaza.features.utils.permissions.model.PermissionRequest
import com.ixvaza.features.utils.permissions.model.PermissionResources
import com.ixvaza.features.utils.permissions.model.RequestingPermission
import com.ixvaza.features.utils.permissions.model.ResourceMapper
import support.DecodeState
import support.MethodCache
import androidx.lifecycle.MutableLiveData
import o.ObservableValue
import java.lang.reflect.Method

class PermissionChainerImpl constructor(
  private val apiLevel: Int,
  private val activity: Activity,
  private val requester: PermissionRequester
) : PermissionChainer {

  /**
   * Requests wait here in the order chain added them, and takeNextRequest removes from the front,
   * so a group chained earlier is asked first.
   */
  private val pendingRequests: MutableList<PermissionRequest> = mutableListOf()
  /**
   * Starts as Requesting. Later states are set through value, which LiveData only allows on the
   * main thread.
   */
  private val mState = MutableLiveData<PermissionState>(PermissionState.Requesting)
  override val state: ObservableValue<PermissionState> = ObservableValue(mState)

  override fun chain(permissionGroup: PermissionGroup): PermissionChainer {
    // OverApi skips the whole group below its level, while ApiDiffer always keeps the base
    // permissions and adds one of two extra sets; for example, apiLevel 30 with a check level of
    // 33 adds underApiPermissions.
    when (permissionGroup.apiCheck) {
      is ApiCheck.OverApi ->
        if (apiLevel >= permissionGroup.apiCheck.level) {
          requestPermissionsFor(permissionGroup.permissions)
        }
      is ApiCheck.ApiDiffer ->
        requestPermissionsFor(
          permissionGroup.permissions +
            if (apiLevel >= permissionGroup.apiCheck.level) {
              permissionGroup.apiCheck.overApiPermissions
            } else {
              permissionGroup.apiCheck.underApiPermissions
            }
        )
      ApiCheck.None -> requestPermissionsFor(permissionGroup.permissions)
    }
    // Returning this lets calls be chained; nothing is asked for until requestPermissions runs.
    return this
  }

  private fun requestPermissionsFor(permissions: Array<String>): PermissionChainerImpl {
    // An empty array adds nothing, so the queue never holds a request that has no permissions to
    // ask for.
    if (permissions.isNotEmpty()) {
      permissions.let {
        // Resources are looked up once here from the permission list, not when the request is
        // later asked.
        pendingRequests.add(
          PermissionRequest(
            it,
            ResourceMapper.getResources(it.toList())
          )
        )
      }
    }
    return this
  }

  override fun onPermissionResult(isGranted: Boolean) {
    // This only forwards the result to requester; it does not touch the queue or mState.
    requester.onPermissionResult(isGranted)
  }

  override fun requestPermissions(): LiveData<PermissionState> {
    // With an empty queue, for example when every group was filtered out, the result is
    // CantContinue rather than HasPermissions. The same LiveData instance is returned on every
    // call.
    if (hasNext()) {
      mState.value = PermissionState.Requesting
      requestNextPermission()
    } else {
      mState.value = PermissionState.CantContinue
    }
    return mState
  }

  private fun requestNextPermission() {
    val request = takeNextRequest()
    // A null request means the queue has run out, which counts as success.
    if (request == null) {
      mState.value = PermissionState.HasPermissions
    } else {
      val resources = request.resources
      // Each request gets a new resolver and a new callback object; the callback reads this
      // chainer's queue and state.
      val resolver = createResolver(resources, getResolverCallback())

      val requestingPermission =
        RequestingPermission(request.permission.toList(), resolver)
      // askForPermission is called on whatever setRequestingPermission returns, so the requesting
      // permission is set before the ask.
      requester.setRequestingPermission(requestingPermission).askForPermission(request.permission)
    }
  }

  private fun hasNext(): Boolean = pendingRequests.size > 0

  /**
   * The head is removed as it is taken, so each queued request is asked at most once; an empty
   * queue gives null.
   */
  private fun takeNextRequest(): PermissionRequest? {
    var request: PermissionRequest? = null
    if (hasNext()) {
      request = pendingRequests.first()
      pendingRequests.removeAt(0)
    }
    return request
  }

  /**
   * The action and URI scheme are not literals: decode writes each one into a one-slot out array.
   * The data URI joins that scheme with this app's package name and has no fragment.
   */
  private fun goToSettings() {
    val intent = Intent().apply {
      val maxVolume = AudioTrack.getMaxVolume()
      val actionOut = arrayOfNulls<Any>(1)
      decode(
        charArrayOf(),
        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 32).toByte(),
        44 - Process.getGidForName(""),
        actionOut
      )
      // intern returns the pooled canonical String for the decoded text.
      action = (actionOut[0] as String).intern()
      val schemeOut = arrayOfNulls<Any>(1)
      decode(
        charArrayOf(),
        (73 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
        Gravity.getAbsoluteGravity(0, 0) + 7,
        schemeOut
      )
      data = Uri.fromParts((schemeOut[0] as String).intern(), activity.packageName, null)
    }
    // The activity leaves the app screen here; the callback then reports CantContinue.
    activity.startActivity(intent)
  }

  private fun createResolver(
    resources: PermissionResources,
    resolverCallback: ResolverCallback
  ) =
    PermissionResolver(
      activity,
      resources,
      resolverCallback
    )

  private fun getResolverCallback(): ResolverCallback =
    object : ResolverCallback {
      // Runs when the current request is resolved. It continues with the next queued request or,
      // when none remain, reports HasPermissions.
      override fun hasPermissions() {
        if (hasNext()) {
          requestNextPermission()
        } else {
          mState.value = PermissionState.HasPermissions
        }
      }

      // Stops the chain without clearing pendingRequests, so a later requestPermissions call
      // resumes with the requests still queued.
      override fun cantContinue() {
        mState.value = PermissionState.CantContinue
      }

      // The settings activity is started before the state changes, so observers see CantContinue
      // only after startActivity returns.
      override fun openSettings() {
        goToSettings()
        mState.value = PermissionState.CantContinue
      }
    }

  companion object {
    /**
     * Bytes that decodeName adds one by one to its running value.
     */
    private val nameData: ByteArray? = byteArrayOf()
    /**
     * Passed through the same reflective mapping as the table to get the row width.
     */
    private val tableSeed: Char = '\u50be'
    /**
     * Character grid that decode indexes row by row, width characters per row, after each entry is
     * mapped through a reflective call.
     */
    private val decodeTable: CharArray? = charArrayOf()

    // Decodes an encoded literal pairwise against decodeTable and stores the result in out[0].
    private fun decode(encoded: CharArray, key: Byte, length: Int, out: Array<Any?>) {
      // Holds the cursor and the current pair's characters, rows and columns. The rows and columns
      // read below are never assigned in this method, only through the calls that receive cipher.
      val cipher = DecodeState()
      var table = decodeTable
      if (table != null) {
        val mappedTable = CharArray(table.size)
        for (index in table.indices) {
          mappedTable[index] = try {
            // Each Method is cached under a fixed key, so the class load and getMethod run only on
            // a cache miss. This loop and the width step share one key.
            var method = MethodCache.cache[-575367556]
            if (method == null) {
              val ownerClass = MethodCache.loadClass(
                18 - ExpandableListView.getPackedPositionType(0L),
                KeyEvent.getDeadChar(0, 0) + 1285,
                (TextUtils.lastIndexOf("", '0') + 7696).toChar()
              ) as Class<*>
              val nameOut = arrayOfNulls<Any>(1)
              decodeName(0, 0, 1, nameOut)
              method = ownerClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
              MethodCache.cache[-575367556] = method
            }
            (method as Method).invoke(null, table[index].code) as Char
          } catch (e: Throwable) {
            // Reflection wraps what the target throws, so rethrowing the cause passes the original
            // exception to callers.
            throw e.cause ?: e
          }
        }
        // From here on, table is the mapped copy; decodeTable itself is left unchanged.
        table = mappedTable
      }

      // Width of the table rows.
      val width = try {
        var method = MethodCache.cache[-575367556]
        if (method == null) {
          val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 18
          val scrollFriction = ViewConfiguration.getScrollFriction()
          val ownerClass = MethodCache.loadClass(
            first,
            1286 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            (AndroidCharacter.getMirror('0').code + 7647).toChar()
          ) as Class<*>
          val nameOut = arrayOfNulls<Any>(1)
          decodeName(0, 0, 1, nameOut)
          method = ownerClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
          MethodCache.cache[-575367556] = method
        }
        ((method as Method).invoke(null, tableSeed.code) as Char).code
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      val result = CharArray(length)
      var pairLength = length
      // An odd length leaves one trailing character with no partner, so it is only shifted down by
      // key. For example, length 5 gives pairLength 4 and result[4] = encoded[4] - key.
      if (length % 2 != 0) {
        pairLength = length - 1
        result[pairLength] = (encoded[pairLength].code - key).toChar()
      }

      if (pairLength > 1) {
        cipher.position = 0
        while (cipher.position < pairLength) {
          cipher.firstChar = encoded[cipher.position]
          cipher.secondChar = encoded[cipher.position + 1]
          // A pair of equal characters is only shifted by key, with no table lookup.
          if (cipher.firstChar == cipher.secondChar) {
            result[cipher.position] = (cipher.firstChar.code - key).toChar()
            result[cipher.position + 1] = (cipher.secondChar.code - key).toChar()
          } else {
            val lookup = try {
              var method = MethodCache.cache[33825412]
              if (method == null) {
                val first = 4 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val second = 1612 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val ownerClass = MethodCache.loadClass(
                  first,
                  second,
                  ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 65418).toChar()
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, nameOut)
                method = ownerClass.getMethod(
                  nameOut[0] as String,
                  Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                  Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                  Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                  Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                  Any::class.java
                )
                MethodCache.cache[33825412] = method
              }
              (method as Method).invoke(
                null,
                cipher, cipher, width,
                cipher, cipher, width,
                cipher, cipher, width,
                cipher, cipher, width,
                cipher
              ) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }

            // lookup decides among three cases: a matching second column, the same row, or
            // different rows.
            if (lookup == cipher.secondColumn) {
              val firstIndex = try {
                var method = MethodCache.cache[1801869758]
                if (method == null) {
                  val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                  method = (MethodCache.loadClass(
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 16,
                    38 - TextUtils.getTrimmedLength(""),
                    (KeyEvent.normalizeMetaState(0) + 12036).toChar()
                  ) as Class<*>).getMethod(
                    "",
                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                  )
                  MethodCache.cache[1801869758] = method
                }
                (method as Method).invoke(
                  null,
                  cipher, cipher, width, width,
                  cipher, cipher, width, width,
                  cipher, width, cipher
                ) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // Only the first index comes from the reflective call. The second uses row * width +
              // column, so row 2, column 1 with width 5 gives 11.
              val secondIndex = cipher.secondRow * width + cipher.secondColumn
              result[cipher.position] = table!![firstIndex]
              result[cipher.position + 1] = table!![secondIndex]
            } else if (cipher.firstRow == cipher.secondRow) {
              // Same row: step both columns back by one.
              cipher.firstColumn = (cipher.firstColumn + width - 1) % width
              // Adding width before the modulo keeps the result non-negative: with width 5, column
              // 0 wraps to 4 and column 3 becomes 2.
              cipher.secondColumn = (cipher.secondColumn + width - 1) % width
              val firstIndex = cipher.firstRow * width + cipher.firstColumn
              val secondIndex = cipher.secondRow * width + cipher.secondColumn
              result[cipher.position] = table!![firstIndex]
              result[cipher.position + 1] = table!![secondIndex]
            } else {
              // Different rows: swap the columns.
              val firstIndex = cipher.firstRow * width + cipher.secondColumn
              // Each character keeps its own row but takes the other character's column, like
              // opposite corners of a rectangle.
              val secondIndex = cipher.secondRow * width + cipher.firstColumn
              result[cipher.position] = table!![firstIndex]
              result[cipher.position + 1] = table!![secondIndex]
            }
          }
          // Moves to the next pair; the loop stops before the odd trailing slot, which was already
          // filled.
          cipher.position += 2
        }
      }

      // Every character is XORed with 0x359a as the last step, including the trailing one and the
      // equal pairs.
      for (index in 0 until length) {
        result[index] = (result[index].code xor 0x359a).toChar()
      }
      out[0] = String(result)
    }

    // Builds a short reflective method name from nameData and stores it in out[0].
    private fun decodeName(halfLength: Byte, offset: Byte, start: Byte, out: Array<Any?>) {
      // Produces last + 1 bytes. The first byte is current itself, and each later byte adds the
      // next nameData entry to the running total. offset moves the first read position back by
      // three for each unit.
      var position = 3 - offset * 3
      var current = 109 - start * 6
      val last = halfLength * 2
      val source = nameData
      val bytes = ByteArray(last + 1)
      var index = 0
      // Without a source, the start value also takes in position.
      if (source == null) {
        current = position + current
      }
      while (true) {
        bytes[index] = current.toByte()
        val next = index + 1
        // With halfLength 0, the loop returns after one byte and never reads nameData.
        if (index == last) {
          // Each byte is read as unsigned 0–255 before it is widened to a char, so negative bytes
          // do not turn into high code points.
          out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          return
        }
        position++
        val value = source!![position]
        index = next
        current = value + current
      }
    }
  }
}
