package analytics

/** The backend a session tracker reports to; it picks the session token. */
enum class Environment { PRODUCTION, SANDBOX }
