package common

/** Told when the sonic branding is ready to play, with its status. */
interface PrepareListener {
    fun onPrepared(status: Int)
}
