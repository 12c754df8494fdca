package com.ixvaza.selfManagment.di

import com.ixvaza.featureSelfManagmentPublic.SelfManagmentNavigation
import com.ixvaza.selfManagment.navigation.ToSelfManagmentNavigation
import org.koin.dsl.module

/**
 * Binds the public navigation contract of the drawer's web-view screens (deposits, supplier payments, lendings) to
 * this module's implementation, as the other features bind theirs.
 */
val navigationModule = module {
    factory<SelfManagmentNavigation> {
        ToSelfManagmentNavigation()
    }
}
