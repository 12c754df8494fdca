package com.services.geopagos.core

/** Ends the signed-in session (DefaultSessionExpirer clears the session's state and opens the welcome or login screen). */
interface SessionExpirer {
    fun expireSession(showSessionExpired: Boolean)
}
