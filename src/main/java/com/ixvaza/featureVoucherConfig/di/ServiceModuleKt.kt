package com.ixvaza.featureVoucherConfig.di

import org.koin.core.module.Module as DiModule

private val serviceModule: DiModule = DiModule(false).also { ServiceModuleBlock(it) }

fun getServiceModule(): DiModule = serviceModule
