package common

/** What the sonic branding plays. */
enum class PlaybackMode { SOUND_AND_ANIMATION, SOUND_ONLY, ANIMATION_ONLY }
