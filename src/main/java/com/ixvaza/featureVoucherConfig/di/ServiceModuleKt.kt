package com.ixvaza.featureVoucherConfig.di

import common.DiModule

private val serviceModule: DiModule = DiModule(false).also { ServiceModuleBlock(it) }

fun getServiceModule(): DiModule = serviceModule
