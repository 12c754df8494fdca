package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

import support.LambdaBase as FunctionBase
import kotlin.Unit as NoResult

internal class GardazoLowerChildTagsLogger(private val tags: List<String>) : FunctionBase(1), Function1<LogElement, NoResult> {

    override fun invoke(p: LogElement): NoResult {
        p.withLowerChild(GardazoTagsLogger(tags))
        return NoResult
    }
}
