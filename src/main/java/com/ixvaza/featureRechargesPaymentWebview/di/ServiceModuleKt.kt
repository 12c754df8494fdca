@file:JvmName("ServiceModuleKt")

package com.ixvaza.featureRechargesPaymentWebview.di

import o.xorPad

val serviceModule: xorPad = xorPad(false).also(ServiceModuleDefinitions)
