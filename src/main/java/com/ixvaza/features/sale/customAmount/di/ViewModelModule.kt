/*
 * Declares a Koin factory that builds a new CustomAmountsWithTaxesViewModel on each request,
 * passing it the PadTypeDm instance that Koin resolves.
 */
package com.ixvaza.features.sale.customAmount.di

import com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel
import org.koin.core.module.Module
import o.DepositAccountViewModel as PadTypeDm
import org.koin.dsl.module

val viewModelModule: Module = module {
    factory { CustomAmountsWithTaxesViewModel( get<PadTypeDm>()) }
}
