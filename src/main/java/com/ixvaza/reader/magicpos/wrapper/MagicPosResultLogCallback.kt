/*
 * Logging callback that, when invoked with a LogElement, attaches a MagicPosResultLogDetail
 * holding the stored PosSdk.PollCardResult and string table as that element's lower child.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import java.util.Hashtable
import common.PosSdk

internal class MagicPosResultLogCallback(
    private val result: PosSdk.PollCardResult,
    private val hashtable: Hashtable<String, String>
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(MagicPosResultLogDetail(result, hashtable))
    }

}
