/*
 * Koin module that supplies a new ToVoucherConfigNavigation each time VoucherConfigNavigation is
 * requested.
 */
package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.navigation.ToVoucherConfigNavigation
import com.ixvaza.featureVoucherConfigPublic.VoucherConfigNavigation

import org.koin.dsl.module

val navigationModule = module {
    factory<VoucherConfigNavigation> { ToVoucherConfigNavigation() }
}
