package com.ixvaza.featureVoucherConfig.di

import org.koin.core.module.Module as DiModule

private val viewModelModule: DiModule = DiModule(false).also { ViewModelModuleBlock(it) }

fun getViewModelModule(): DiModule = viewModelModule
