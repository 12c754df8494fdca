/*
 * Root of the log tree: casts its argument to LogElement, tags it, attaches a child filled by
 * ChildLogBlock and returns Unit.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase
import support.LogTags
import kotlin.Unit

internal object RootLogBlock : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any {
        val logElement = obj as LogElement
        LogTags.tag(logElement, "")
        logElement.withChild { ChildLogBlock(this) }
        return Unit
    }
}
