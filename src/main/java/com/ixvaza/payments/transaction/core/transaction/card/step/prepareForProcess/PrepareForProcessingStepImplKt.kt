/*
 * Declares a file-private alias naming a OneTimeFunction that produces Unit.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.prepareForProcess

import com.ixvaza.cps.utils.function.OneTimeFunction

private typealias ProcessFunction = OneTimeFunction<Unit>
