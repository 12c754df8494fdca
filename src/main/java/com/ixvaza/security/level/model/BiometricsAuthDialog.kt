/*
 * Holds the biometric prompt title as a string resource id.
 */
package com.ixvaza.security.level.model

import com.ixvaza.features.securityLevelPublic.R

data class BiometricsAuthDialog(
    val title: Int = R.string.feature_biometric_login_biometrc_prompt_title,
)
