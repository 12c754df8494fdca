/*
 * Wraps an AIDL device service and hands out adapters for the printer, PIN pad, LED, contact card
 * reader, EMV, device info and beeper. Each getter asks the device service for a binder, turns it
 * into a typed AIDL interface through a companion factory in resolveService, and wraps that
 * interface in an adapter that shares the log context factory. Every read of a getter repeats the
 * service call and builds a new adapter, so callers that want one instance should keep it. Binding
 * failures surface as SmartPosServiceException, whose message text comes from private character
 * decoders that call static helpers found by reflection and cached in ReflectionCache.
 */
package com.ixvaza.reader.hardware.selderix.services

import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.reader.hardware.selderix.services.wrapper.InsertCardReaderAdapter
import com.ixvaza.reader.selderix.hardware.services.Emv
import com.ixvaza.reader.selderix.hardware.services.Led
import com.ixvaza.reader.selderix.hardware.services.PinPad
import com.ixvaza.reader.selderix.hardware.services.Printer
import com.ixvaza.reader.selderix.hardware.services.wrapper.BeeperAdapter
import com.ixvaza.reader.selderix.hardware.services.wrapper.DeviceInfoAdapter
import com.ixvaza.reader.selderix.hardware.services.wrapper.EmvAdapter
import com.ixvaza.reader.selderix.hardware.services.wrapper.LedAdapter
import com.ixvaza.reader.selderix.hardware.services.wrapper.PinPadAdapter
import com.ixvaza.reader.selderix.hardware.services.wrapper.PrinterAdapter
import common.AidlBeeper
import common.AidlDeviceInfo
import common.AidlDeviceService
import common.AidlEmv
import common.AidlInsertCardReader
import common.AidlLed
import common.AidlPinPad
import common.AidlPrinter
import support.ReflectionCache
import support.ShiftCipherState
import common.XorCipherState
import java.lang.reflect.Method

class SmartPosService(
  private val deviceService: AidlDeviceService,
  private val logContextFactory: LogContextFactory
) {

  /**
   * The device printer
   */
  val printer: Printer get() {
    return PrinterAdapter(resolveService(deviceService.getPrinter(), printerFactory), this.logContextFactory)
  }

  /**
   * The device PIN pad
   */
  val pinPad: PinPad get() {
    // The argument 0 is passed unchanged to getPinPad.
    return PinPadAdapter(resolveService(deviceService.getPinPad(0), pinPadFactory), this.logContextFactory)
  }

  /**
   * The device LED
   */
  val led: Led get() {
    return LedAdapter(resolveService(deviceService.getLed(), ledFactory), this.logContextFactory)
  }

  /**
   * The reader on the inside of the device for contact read
   */
  val insertCardReader: InsertCardReader get() {
    return InsertCardReaderAdapter(resolveService(deviceService.getInsertCardReader(), insertCardReaderFactory), this.logContextFactory)
  }

  /**
   * Follows the same binder, factory and adapter path as the other getters, for the EMV interface.
   */
  val emv: Emv get() {
    return EmvAdapter(resolveService(deviceService.getEmv(), emvFactory), this.logContextFactory)
  }

  /**
   * The device physical information
   */
  val deviceInfo: DeviceInfo get() {
    return DeviceInfoAdapter(resolveService(deviceService.getDeviceInfo(), deviceInfoFactory), this.logContextFactory)
  }

  /**
   * The internal buzzer
   */
  val beeper: Beeper get() {
    return BeeperAdapter(resolveService(deviceService.getBeeper(), beeperFactory), this.logContextFactory)
  }


  /**
   * Gets an instance of the service using a factory
   */
  private fun <T : IInterface> resolveService(binder: IBinder?, factory: Function1<IBinder, T>): T {
    // A null binder is rejected here, before the factory runs, so every factory receives a
    // non-null IBinder.
    if (binder == null) {
      throw SmartPosServiceException(decodeShifted(14, 100, false, 12, charArrayOf()).intern())
    }

    // RemoteException, SecurityException and NullPointerException thrown by the factory are
    // rethrown as the unchecked SmartPosServiceException; any other exception passes through
    // unchanged.
    try {
      return factory.invoke(binder)
    } catch (e: RemoteException) {
      throw SmartPosServiceException(failureText(e))
    } catch (e: SecurityException) {
      throw SmartPosServiceException(failureText(e))
    } catch (e: NullPointerException) {
      throw SmartPosServiceException(failureText(e))
    }
  }

  /**
   * Being a RuntimeException, it needs no throws declaration on the getters; its message is null
   * when failureText returns null.
   */
  class SmartPosServiceException(message: String?) : RuntimeException(message)

  companion object {
    private const val SHIFT_KEY = 1640644289
    private const val LONG_KEY: Long = -4304750162711525727L
    private const val INT_KEY = -1171367551
    private const val CHAR_KEY = '\u5981'
    private const val KEY_MASK: Long = 0x71dff9d7ba2e5981L
    private val nameTable: ByteArray = byteArrayOf()
    private val intType: Class<*> = Int::class.javaPrimitiveType!!
    private val objectType: Class<*> = Any::class.java
    /**
     * Each factory converts a raw binder to its typed interface through the generated
     * Stub.asInterface; as companion values they are shared by all SmartPosService instances.
     */
    private val printerFactory: Function1<IBinder, AidlPrinter> = { AidlPrinter.Stub.asInterface(it) }
    private val pinPadFactory: Function1<IBinder, AidlPinPad> = { AidlPinPad.Stub.asInterface(it) }
    private val ledFactory: Function1<IBinder, AidlLed> = { AidlLed.Stub.asInterface(it) }
    private val insertCardReaderFactory: Function1<IBinder, AidlInsertCardReader> = { AidlInsertCardReader.Stub.asInterface(it) }
    private val emvFactory: Function1<IBinder, AidlEmv> = { AidlEmv.Stub.asInterface(it) }
    private val deviceInfoFactory: Function1<IBinder, AidlDeviceInfo> = { AidlDeviceInfo.Stub.asInterface(it) }
    private val beeperFactory: Function1<IBinder, AidlBeeper> = { AidlBeeper.Stub.asInterface(it) }

    /**
     * Reads the failure text from the error through reflectively resolved Throwable methods
     */
    private fun failureText(error: Throwable): String? {
      try {
        // The result of this first reflective call is discarded; only the second call's result,
        // cast to String?, is returned.
        Throwable::class.java.getMethod(decodeXor(-1209969540, charArrayOf(), 31708.toChar(), charArrayOf(), charArrayOf()))
          .invoke(error)
        return Throwable::class.java.getMethod(decodeXor(0, charArrayOf(), '\u0000', charArrayOf(), charArrayOf()))
          .invoke(error) as String?
      } catch (e: Throwable) {
        // A reflective invoke wraps the thrown error, so the cause is rethrown when present to
        // surface the real error instead of the wrapper.
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
    }

    /**
     * Looks up a static method once, caches it by key and invokes it, rethrowing the underlying cause on failure
     */
    private fun invokeCached(
      key: Int,
      classId: Int,
      classIndex: Int,
      classKey: Char,
      methodName: String,
      parameterTypes: Array<Class<*>>,
      vararg args: Any?
    ): Any? {
      try {
        // The first call for a key resolves the class through ReflectionCache.findClass and stores
        // the Method; later calls with the same key reuse it and ignore the class and name
        // arguments.
        var method = ReflectionCache.methods[key]
        if (method == null) {
          method = (ReflectionCache.findClass(classId, classIndex, classKey) as Class<*>).getMethod(methodName, *parameterTypes)
          ReflectionCache.methods[key] = method
        }
        // The receiver is null, so the resolved method must be static.
        return (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
          throw cause
        }
        throw e
      }
    }

    /**
     * Moves the shift cipher state on to the next character
     */
    private fun advance(state: ShiftCipherState) {
      // The same state object is passed as both arguments.
      invokeCached(-1901586004, 39, 407, '\u0000', decodeName(1, 0, 0), arrayOf(objectType, objectType), state, state)
    }

    /**
     * Decodes a string by shifting and transforming each character, then rotating and optionally reversing the result
     */
    private fun decodeShifted(length: Int, shift: Int, reverse: Boolean, rotation: Int, input: CharArray): String {
      // Each character is offset by shift, passed with SHIFT_KEY through a cached static helper,
      // and the state is moved on by advance.
      val state = ShiftCipherState()
      var result = CharArray(length)
      state.index = 0
      // The loop body never changes state.index itself; progress depends on advance.
      while (state.index < length) {
        state.current = input[state.index]
        result[state.index] = (shift + state.current.code).toChar()
        val position = state.index
        result[position] = invokeCached(
          -697320721, 4, 303, '\u0000', decodeName(0, 0, 0), arrayOf(intType, intType),
          result[position].code, SHIFT_KEY
        ) as Char
        advance(state)
      }
      // Rotates left by rotation places: for length 5 and rotation 2, "abcde" is copied,
      // copy[0..1] lands in result[3..4] and copy[2..4] in result[0..2], giving "cdeab".
      if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
      }
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          // Mirrors positions: for length 3, reversed[0] takes result[2] and reversed[2] takes
          // result[0].
          reversed[state.index] = result[length - state.index - 1]
          advance(state)
        }
        result = reversed
      }
      return String(result)
    }

    /**
     * Decodes a string by mixing each character with two key tables and the fixed keys
     */
    private fun decodeXor(seed: Int, input: CharArray, mask: Char, firstKey: CharArray, secondKey: CharArray): String {
      val state = XorCipherState()
      // The key tables are copied, so the adjustments below leave the caller's arrays untouched.
      val first = CharArray(firstKey.size)
      val second = CharArray(secondKey.size)
      System.arraycopy(firstKey, 0, first, 0, firstKey.size)
      System.arraycopy(secondKey, 0, second, 0, secondKey.size)
      // first[0] is combined with mask and second[2] is offset by seed before the loop, so first
      // needs at least one entry and second at least three.
      first[0] = (first[0].code xor mask.code).toChar()
      second[2] = (second[2].code + seed.toChar().code).toChar()
      val length = input.size
      val output = CharArray(length)
      state.index = 0
      while (state.index < length) {
        // firstSlot and secondSlot are read from the state by cached helpers and then used as
        // indexes into the key tables.
        val firstSlot = invokeCached(
          1264827685, 14, 971, '\u0000', decodeName(38, 0, 0), arrayOf(objectType), state
        ) as Int
        val secondSlot = invokeCached(
          1116259111, 39, 524, '\u0000', decodeName(41, 0, 0), arrayOf(objectType), state
        ) as Int
        // first is indexed by state.index % 4, so the loop cycles through at most the first four
        // entries of that table.
        invokeCached(
          -1432081152, 23, 307, '\u0000', decodeName(44, 0, 0), arrayOf(objectType, intType, intType),
          state, first[state.index % 4].code * 32718, second[firstSlot].code
        )
        second[secondSlot] = invokeCached(
          350408302, 33, 131, 18515.toChar(), "", arrayOf(intType, intType),
          first[secondSlot].code * 32718, second[firstSlot].code
        ) as Char
        // The state's current character becomes the new entry of first at secondSlot and feeds the
        // output mix below.
        first[secondSlot] = state.current
        // Each key constant is folded with KEY_MASK before mixing; the result is cut to its low 16
        // bits by toInt().toChar().
        val mixed = (first[secondSlot].code xor input[state.index].code).toLong() xor
          (LONG_KEY xor KEY_MASK) xor
          (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
          (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
        output[state.index] = mixed.toInt().toChar()
        state.index++
      }
      return String(output)
    }

    /**
     * Builds a method name from a start value and the name table
     */
    private fun decodeName(start: Int, skip: Int, size: Byte): String {
      // With size 0 the length is 1, so the name is a single character with code start + 72 and
      // nameTable is not read.
      val length = size * 4 + 1
      var value = start + 72
      var position = 4 - skip * 2
      val bytes = ByteArray(length)
      bytes[0] = value.toByte()
      for (count in 1 until length) {
        // Each following byte adds the next nameTable delta to a running value, starting at
        // position 4 - skip * 2; toByte keeps only the low 8 bits, so the sum wraps.
        value += nameTable[position]
        position++
        bytes[count] = value.toByte()
      }
      // Masking with 0xFF maps each signed byte to a character code from 0 to 255 rather than a
      // negative value.
      return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
    }

  }
}
