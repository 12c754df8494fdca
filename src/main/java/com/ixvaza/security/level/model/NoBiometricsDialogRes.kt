package com.ixvaza.security.level.model

import com.ixvaza.features.securityLevelPublic.R

/**
 * The texts of the dialog shown when no biometrics can confirm an operation, so that a one-time
 * code confirms it instead.
 */
data class NoBiometricsDialogRes(
    val title: Int = R.string.no_biometrics_dialog_title,
    val content: Int = R.string.no_biometrics_dialog_content,
    val dismissButton: Int = R.string.no_biometrics_dialog_button,
)
