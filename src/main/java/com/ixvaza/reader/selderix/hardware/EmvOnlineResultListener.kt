/*
 * Handles the EMV kernel's online-processing result and turns it into an Operation posted on the
 * handler's resultLiveData. Code 0 runs OnlineApprovalAction through handler.runWithService; it
 * merges the host response TLVs from the bundle into the handler's emvCard and posts Approved, or
 * aborts and posts Declined when there are none. Code 1 aborts EMV at once and posts Declined.
 * Bundle keys and error text are built at runtime by decodeString, whose helpers are static
 * methods found by reflection and cached in ClassResolver.methodCache.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.Bundle
import com.ixvaza.cps.others.tlv.TlvHelper
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.selderix.hardware.services.Emv
import support.CipherState
import support.ClassResolver
import androidx.lifecycle.MutableLiveData
import java.lang.reflect.Method

class EmvOnlineResultListener(private val handler: SmartPosHardwareReader.EmvProcessHandler) : Emv.OnlineResultListener {
	override fun onProcessResult(resultCode: Int, bundle: Bundle) {
		// 0: host answered, its response tags decide; 1: decline right away; other codes are ignored
		when (resultCode) {
			0 -> {
				handler.runWithService(handler.resultLiveData, OnlineApprovalAction(handler = handler, bundle = bundle))
			}

			1 -> {
				handler.runWithService(handler.resultLiveData) { service, rb ->
					service.emv.abortEMV()
					handler.finishProcess()
					rb.postSuccess(ReadCardResult.Emv.Chip.OnlineResult.Declined())
				}
			}
		}
	}

	private companion object {
		// Tables used by the string decoder below
		private val KEY_TABLE = intArrayOf()
		private val NAME_TABLE = byteArrayOf()

		/**
		 * Callable handed to runWithService, which supplies the service and the LiveData to post
		 * on.
		 */
		private class OnlineApprovalAction(
			private val handler: SmartPosHardwareReader.EmvProcessHandler,
			private val bundle: Bundle
		) : ((SmartPosService, MutableLiveData<Operation<ReaderError, ReadCardResult>>) -> Unit) {
			override fun invoke(service: SmartPosService, rb: MutableLiveData<Operation<ReaderError, ReadCardResult>>) {
				// Without a card read earlier there is nothing to attach host tags to, so an
				// EmvError is posted and the kernel is neither aborted nor finished here.
				if (handler.emvCard == null) {
					val message = arrayOfNulls<Any>(1)
					decodeString(19, intArrayOf(), message)
					rb.postError(ReaderError(ReaderErrorType.EmvError, (message[0] as String).intern()))
					return
				}
				val key = arrayOfNulls<Any>(1)
				decodeString(7, intArrayOf(), key)
				// The !! throws if the bundle has no entry under the decoded key, and that
				// exception leaves invoke before anything is posted.
				val tlvs = TlvHelper.getTlvs(bundle.getString((key[0] as String).intern())!!)
				// A null or empty TLV list takes the same path as result code 1: abort, finish,
				// then Declined.
				if (tlvs.isNullOrEmpty()) {
					service.emv.abortEMV()
					handler.finishProcess()
					rb.postSuccess(ReadCardResult.Emv.Chip.OnlineResult.Declined())
				} else {
					// emvCard is read again here; the Approved result is posted before
					// finishProcess, the reverse of the decline path's order.
					val emv = handler.emvCard!!.withAddedTags(tlvs)
					rb.postSuccess(ReadCardResult.Emv.Chip.OnlineResult.Approved(emv))
					handler.finishProcess()
				}
			}
		}

		// Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints
		private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
			val state = CipherState()
			val block = CharArray(4)
			// Each int in data yields two chars, so the buffer is data.size * 2 chars and only the
			// first length of them become the string.
			val chars = CharArray(data.size * 2)
			val keyCount = transformKeys(KEY_TABLE).size
			val schedule = IntArray(keyCount)
			// transformKeys runs twice, once for the size and once for the copy; the schedule is
			// indexed up to 17, sixteen round entries plus two final XORs.
			System.arraycopy(transformKeys(KEY_TABLE), 0, schedule, 0, keyCount)
			state.index = 0
			while (state.index < data.size) {
				block[0] = (data[state.index] shr 16).toChar()
				block[1] = data[state.index].toChar()
				block[2] = (data[state.index + 1] shr 16).toChar()
				block[3] = data[state.index + 1].toChar()
				// Each int is split into its high and low 16 bits as chars and rejoined, giving
				// the 32-bit left and right halves.
				state.left = (block[0].code shl 16) + block[1].code
				state.right = (block[2].code shl 16) + block[3].code
				CipherState.permuteKeys(schedule)
				for (round in 0 until 16) {
					state.left = state.left xor schedule[round]
					val mixed = CipherState.mixHalf(state.left)
					val next = invokeCached(
						1613117724, 4, 1612, 65419.toChar(), 0,
						arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
						state, mixed, state, state
					) as Int
					state.left = state.right
					state.right = next
				}
				// The last round's swap is undone, then both halves are XORed with the two
				// schedule entries after the round keys.
				val swapped = state.left
				state.left = state.right
				state.right = swapped
				state.right = state.right xor schedule[16]
				state.left = state.left xor schedule[17]
				block[0] = (state.left ushr 16).toChar()
				block[1] = state.left.toChar()
				block[2] = (state.right ushr 16).toChar()
				block[3] = state.right.toChar()
				// The schedule is permuted again after each block, so consecutive blocks see a
				// different key order.
				CipherState.permuteKeys(schedule)
				chars[state.index * 2] = block[0]
				chars[state.index * 2 + 1] = block[1]
				chars[state.index * 2 + 2] = block[2]
				chars[state.index * 2 + 3] = block[3]
				invokeCached(
					-1698675553, 30, 905, 0.toChar(), 3,
					arrayOf<Class<*>>(Any::class.java, Any::class.java),
					state, state
				)
			}
			out[0] = String(chars, 0, length)
		}

		private fun transformKeys(keys: IntArray): IntArray {
			val transformed = IntArray(keys.size)
			for (i in keys.indices) {
				// Each key is passed through a reflected static helper, giving exactly one result
				// per entry.
				transformed[i] = invokeCached(
					-1936319349, 4, 1612, 65419.toChar(), 1,
					arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
					keys[i]
				) as Int
			}
			return transformed
		}

		// Looks up (and caches) a static helper method by reflection and calls it, rethrowing the underlying cause
		private fun invokeCached(
			cacheKey: Int,
			classSeed: Int,
			classOffset: Int,
			classKey: Char,
			nameSeed: Int,
			parameterTypes: Array<Class<*>>,
			vararg args: Any?
		): Any? {
			try {
				// cacheKey alone identifies the method, so each call site needs its own key; only
				// the first call resolves the owner class and decodes the name.
				var method = ClassResolver.methodCache[cacheKey]
				if (method == null) {
					val owner = ClassResolver.resolveClass(classSeed, classOffset, classKey) as Class<*>
					val name = arrayOfNulls<Any>(1)
					decodeName(0, nameSeed, 0, name)
					method = owner.getMethod(name[0] as String, *parameterTypes)
					ClassResolver.methodCache[cacheKey] = method
				}
				// The receiver is null, so the resolved method must be static.
				return (method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				// Reflection wraps the helper's exception in InvocationTargetException; rethrowing
				// the cause surfaces the helper's own exception.
				throw e.cause ?: e
			}
		}

		// Decodes a reflected method name from NAME_TABLE
		private fun decodeName(offset: Int, seed: Int, start: Int, out: Array<Any?>) {
			var index = 3 - start * 4
			val count = offset * 3
			var value = seed + 114
			// The buffer holds 1 - 3 * offset bytes; every caller here passes offset 0, so it is
			// one byte and the loop returns right after storing its first value.
			val bytes = ByteArray(1 - count)
			val last = 0 - count
			var pos = -1
			while (true) {
				pos++
				bytes[pos] = value.toByte()
				if (pos == last) {
					out[0] = String(bytes, Charsets.ISO_8859_1)
					return
				}
				index++
				value += NAME_TABLE[index]
			}
		}
	}
}
