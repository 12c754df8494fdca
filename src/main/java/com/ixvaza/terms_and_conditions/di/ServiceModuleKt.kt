package com.ixvaza.terms_and_conditions.di

import support.Module

val serviceModule: Module = Module(false).also(ServiceModuleDefinition)
