/*
 * Logging callback that, when invoked with a LogElement, nests a lower child driven by a
 * BankAccountInfoCipherStream built from the given translations.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import java.util.Hashtable
import kotlin.Unit
import support.LambdaBase as FunctionBase

internal class MagicPosLogCallback(private val translations: Hashtable<String, String>) :
    FunctionBase(1),
    Function1<LogElement, Any> {

    override fun invoke(element: LogElement): Any {
        element.withLowerChild(BankAccountInfoCipherStream(translations))
        return Unit
    }
}
