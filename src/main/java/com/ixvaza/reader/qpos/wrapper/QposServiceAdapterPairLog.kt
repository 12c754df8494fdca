/*
 * Passes a pair of strings to a log element in two ways. It first runs the lower-level logger on
 * the element inside withLowerChild, then attaches a child entry built from the same pair.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase
import kotlin.Unit

internal class QposServiceAdapterPairLog(
  private val firstValue: String,
  private val secondValue: String,
) : LambdaBase(1), Function1<LogElement, Any> {
  override fun invoke(p1: LogElement): Any {
    val element = p1
    element.withLowerChild {
      QposServiceAdapterPairLowerLog(
        firstValue = firstValue,
        secondValue = secondValue,
      )(this)
    }
    element.withChild(
      QposServiceAdapterPairChildLog(
        firstValue,
        secondValue,
      ),
    )
    // The Function1 result is always Unit, since callers only need the side effects.
    return Unit
  }
}
