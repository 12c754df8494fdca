/*
 * Describes version, package and environment values plus a developer-settings check, so callers do
 * not depend on Android classes.
 */
package com.ixvaza.core.system.informationPublic

import com.ixvaza.network.host.Environment

interface SystemInformation {
    val versionName: String
    val versionCode: Int
    val platform: String
    val applicationId: String
    val isDexguarded: Boolean
    val environment: Environment

    fun developerSettingAreOn(): Boolean
}
