/*
 * Singleton object with no members of its own; it takes everything from ModuleKoinContext.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.others.koin.ModuleKoinContext

object PaymentsModuleKoinContext : ModuleKoinContext() {
}
