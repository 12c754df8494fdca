package analytics

import common.PlaybackMode

/**
 * One play of a cue: its result [code] (800 is a success), the player's [status] (zero or below is muted) and the
 * merchant side's result with its haptics flags.
 */
class CueEvent(
    val cueName: String,
    val cueVersion: String,
    val playbackMode: PlaybackMode,
    val status: Int,
    val code: Int,
    val merchant: Merchant
) {
    class Merchant(val code: Int, val hapticsEnabled: Boolean, val hapticsSupported: Boolean)
}
