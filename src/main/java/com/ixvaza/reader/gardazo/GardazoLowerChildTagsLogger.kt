/*
 * Acts as a LogElement callback that registers a GardazoTagsLogger holding the same tags as a
 * lower child.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

import support.LambdaBase as FunctionBase
import kotlin.Unit

internal class GardazoLowerChildTagsLogger(private val tags: List<String>) : FunctionBase(1), Function1<LogElement, Unit> {

    override fun invoke(p: LogElement): Unit {
        // The same tag list instance is handed on, so the child logs with exactly these tags.
        p.withLowerChild(GardazoTagsLogger(tags))
        return Unit
    }
}
