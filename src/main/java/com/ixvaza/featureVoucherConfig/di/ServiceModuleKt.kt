/*
 * Builds the service module once and returns that same instance on every call.
 */
package com.ixvaza.featureVoucherConfig.di

import org.koin.core.module.Module

private val serviceModule: Module = Module(false).also { ServiceModuleBlock(it) }

fun getServiceModule(): Module = serviceModule
