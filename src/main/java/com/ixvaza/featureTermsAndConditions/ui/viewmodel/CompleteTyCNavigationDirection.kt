package com.ixvaza.featureTermsAndConditions.ui.viewmodel

/**
 * How the terms screen ends: with success (the terms that had to be accepted were), or not; a
 * login's terms left unaccepted log the user out.
 */
class CompleteTyCNavigationDirection(val success: Boolean, private val isLoginType: Boolean) {
    val shouldLogout: Boolean
        get() = !success && isLoginType
}
