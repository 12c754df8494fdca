package common

/** The session manager that the send-receipt presenter looks up (lazily; it calls nothing on it). */
interface SessionManager
