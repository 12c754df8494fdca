/*
 * Registers Koin factories, so every resolution builds a new instance. A PermissionChainer request
 * must supply an Activity and a launcher; its factory forwards both to resolve a
 * PermissionRequester, whose factory pulls in a new PermissionChecker.
 */
package com.ixvaza.features.utils.permissions.di

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.ixvaza.features.utils.permissions.PermissionChainer
import com.ixvaza.features.utils.permissions.PermissionChainerImpl
import com.ixvaza.features.utils.permissions.PermissionCheckerImpl
import com.ixvaza.features.utils.permissions.PermissionRequester
import com.ixvaza.features.utils.permissions.interfaces.PermissionChecker
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val repositoryModule = module {

    factory<PermissionChainer> { (activity: Activity, launcher: ActivityResultLauncher<Array<String>>) ->
        PermissionChainerImpl(
            Build.VERSION.SDK_INT,
            activity,
            get { parametersOf(activity, launcher) }
        )
    }

    factory<PermissionChecker> { PermissionCheckerImpl() }
    factory { (activity: Activity, launcher: ActivityResultLauncher<Array<String>>) ->
        PermissionRequester(activity, launcher, get())
    }

}
