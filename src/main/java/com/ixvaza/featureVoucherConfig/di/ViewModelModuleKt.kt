package com.ixvaza.featureVoucherConfig.di

import common.DiModule

private val viewModelModule: DiModule = DiModule(false).also { ViewModelModuleBlock(it) }

fun getViewModelModule(): DiModule = viewModelModule
