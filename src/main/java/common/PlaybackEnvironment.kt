package common

/** The environment the sonic branding plays in. */
enum class PlaybackEnvironment { PRODUCTION }
