package common

/** Told when the sonic branding has played, with its status. */
interface PlaybackCompleteListener {
    fun onComplete(status: Int)
}
