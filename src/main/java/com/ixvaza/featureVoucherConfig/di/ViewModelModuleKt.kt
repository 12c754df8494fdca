/*
 * Builds the view-model module once and returns that same instance on every call.
 */
package com.ixvaza.featureVoucherConfig.di

import org.koin.core.module.Module

private val viewModelModule: Module = Module(false).also { ViewModelModuleBlock(it) }

fun getViewModelModule(): Module = viewModelModule
