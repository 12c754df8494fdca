package common

/** Told when the sonic branding is ready to play, with its status (`o.PreparedListener`). */
typealias PrepareListener = o.PreparedListener
