package com.ixvaza.terms_and_conditions.di

import org.koin.dsl.module

/** The terms and conditions answers need no adapters of their own: Gson reads them by field name. */
val gsonAdapterApplierModule = module { }
