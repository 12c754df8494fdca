/*
 * Serves deposit lists, a deposit count, and deposit, transfer and account-lookup requests by
 * building a DepositsInterface service on each call and forwarding to it. The list and count calls
 * send a status filter made by joining Deposit.Status values with a separator that decodeString
 * produces at run time. Their results go to callback adapters that share errorHandler, while
 * suspend calls convert the service result with toRepositoryResponse. A flag read once from the
 * wallet configuration sends deposit and third-party transfer requests to the deposit endpoint
 * instead of the withdrawal or transfer endpoints.
 */
package com.ixvaza.repository.deposits

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.paging.PagedResponse
import com.telvavel.ixvaza.interfaces.DepositsInterface
import com.telvavel.ixvaza.model.Amount
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryDataApiCallbackMap
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.model.ixvaza.config.AppConfiguration
import support.Deposit
import o.AccountDetails
import o.Label
import support.ReflectionCache
import support.StringDecoder
import o.TextTriple
import o.ThirdPartyOwner
import o.ValuePair
import java.lang.reflect.Method

/**
 * Used twice by decodeString: XORed with a second constant as the key for StringDecoder.prepare,
 * and passed unchanged to the per-character decoder.
 */
private const val DECODE_SEED = 6960159920075773139L

/**
 * methodName subtracts each entry of this table from a running value to get the next byte.
 */
private val methodNameData = byteArrayOf()

// Rebuilds the name of the reflectively looked-up character decoder from methodNameData.
private fun methodName(lastIndexParam: Short, valueParam: Short, startParam: Short): String {
    // The result is always lastIndexParam * 3 + 1 bytes long.
    val last = lastIndexParam * 3
    var index = 3 - startParam * 4
    // The first output byte is 122 - valueParam * 2, and each later byte is the previous one minus
    // the next table entry.
    var value = 122 - valueParam * 2
    val data = methodNameData
    val bytes = ByteArray(last + 1)
    var i = 0
    while (true) {
        index++
        bytes[i] = value.toByte()
        // Comparing the old value of i writes exactly last + 1 bytes and returns before reading a
        // table entry for a byte that would never be written.
        if (i++ == last) {
            // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes are not
            // sign-extended.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value = -data[index] + value
    }
}

// Decodes an obfuscated string; each character goes through reflectively loaded helpers.
private fun decodeString(offset: Int, chars: CharArray): String {
    // The state object carries index and position between the helper calls.
    val state = StringDecoder()
    val decoded = StringDecoder.prepare(DECODE_SEED xor 0x6b41b274e570c68dL, chars, offset)
    state.index = 4
    while (state.index < decoded.size) {
        state.position = state.index - 4
        val target = state.index
        // Each character is XORed with one of the four key characters chosen by index mod 4, so
        // index 6 uses key character 2.
        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val position = state.position.toLong()
        val seed = DECODE_SEED
        try {
            // The Method is looked up once and then reused from the shared cache under this fixed
            // key.
            var decodeChar = ReflectionCache.methods[-1235113930]
            if (decodeChar == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val helperClass = ReflectionCache.loadClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                    1435 - ExpandableListView.getPackedPositionGroup(0L),
                    ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                ) as Class<*>
                decodeChar = helperClass.getMethod(
                    methodName(0, 0, 0),
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )
                ReflectionCache.methods[-1235113930] = decodeChar
            }
            // The method is static because the receiver is null, and it overwrites the character
            // in place.
            decoded[target] = (decodeChar as Method).invoke(null, mixed, position, seed) as Char

            // Nothing else in the loop changes state.index, so the loop ends only if this helper
            // moves it forward.
            var advance = ReflectionCache.methods[234402381]
            if (advance == null) {
                advance = (ReflectionCache.loadClass(
                    8 - TextUtils.indexOf("", '0', 0),
                    174 - View.resolveSizeAndState(0, 0, 0),
                    (ExpandableListView.getPackedPositionChild(0L) + 726).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                ReflectionCache.methods[234402381] = advance
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so this
            // rethrows the underlying cause.
            throw e.cause ?: e
        }
    }
    return String(decoded, 4, decoded.size - 4)
}

private fun joinStatuses(statuses: List<Deposit.Status>): String {
  val sb: StringBuilder = StringBuilder()
  // A separator is added only before each status after the first, and an empty list gives an empty
  // string. The separator is decoded again for every element.
  for (status in statuses) sb.append((if (sb.length > 0) decodeString(ViewConfiguration.getTapTimeout() shr 16, charArrayOf()).intern() else "") + status)
  return sb.toString()
}

private fun pendingStatusFilter(): String {
    // The count method also uses this filter, so its total covers all four statuses.
    return joinStatuses(listOf(Deposit.Status.PENDING, Deposit.Status.REJECTED, Deposit.Status.TRANSFERRING, Deposit.Status.BLOCKED))
}

private fun successStatusFilter(): String {
    return joinStatuses(listOf(Deposit.Status.SUCCESS))
}

class DepositsRepositoryApi(
    private val config: AppConfiguration,
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler,
    private val pageSize: Int

) : DepositsRepository {

    /**
     * Read only at construction, so later configuration changes do not affect this instance.
     */
    private val useDepositEndpoint =
        config.walletConfiguration.depositEndpointEnabled

    private fun depositsService() = serviceGenerator.createService(DepositsInterface::class.java)

    override fun getPendingDeposits(
        page: Int,
        callback: DataCallback<@JvmSuppressWildcards PagedResponse<Deposit>>
    ) {
        // The page number is zero-based: page 2 with pageSize 20 gives offset 40 and limit 20.
        depositsService().getDeposits(pendingStatusFilter(), page * pageSize, pageSize).enqueue(
            RepositoryDataApiCallback(callback, errorHandler)
        )
    }

    override fun getSuccessDeposits(
        page: Int,
        callback: DataCallback<@JvmSuppressWildcards PagedResponse<Deposit>>
    ) {
        depositsService().getDeposits(successStatusFilter(), page * pageSize, pageSize).enqueue(
            RepositoryDataApiCallback(callback, errorHandler)
        )
    }

    override fun getTransferringDepositCount(callback: DataCallback<Int>) {
        // A limit of 0 asks for no items, and only metadata.total is passed to the callback.
        depositsService().getDeposits(pendingStatusFilter(), 0, 0)
            .enqueue(RepositoryDataApiCallbackMap(callback, errorHandler) { it.metadata.total })
    }

    override suspend fun requestDeposit(amount: Double): RepositoryResponse<TextTriple, Deposit> {
        return if (useDepositEndpoint)
            // When the flag is off, a plain deposit request goes to the withdrawal endpoint.
            depositsService().requestDeposit(Amount(amount)).toRepositoryResponse()
        else
            depositsService().requestWithdrawal(Amount(amount)).toRepositoryResponse()
    }

    override suspend fun transferToThirdParty(amount: Double,
        debitorsInfo: ValuePair<AccountDetails, ThirdPartyOwner>
    ): RepositoryResponse<TextTriple, Deposit> {

        // The request body combines the account identifier and bank name with the owner's fiscal
        // id and name.
        val data = Amount(
            value = amount,
            identifier = debitorsInfo.first.identifier.value,
            fiscalId = debitorsInfo.second.fiscalId,
            fullName = debitorsInfo.second.name,
            bank = debitorsInfo.first.bank.name
            )

        return if (useDepositEndpoint){
            depositsService().requestDeposit(data).toRepositoryResponse()
        }
            else {
            depositsService().requestTransfer(data).toRepositoryResponse()
        }
    }

    override suspend fun requestThirdPartyAccountToTransfer(cbu: Label):
            RepositoryResponse<TextTriple, ValuePair<AccountDetails, ThirdPartyOwner>> {

        // This shadows the parameter so that only its text is sent.
        val cbu = cbu.text
        return depositsService().requestThirdPartyAccountToTransfer(cbu)
            .toRepositoryResponse()
    }

    override fun getDeposit(depositId: Int, callback: DataCallback<Deposit>) {
    }

}
