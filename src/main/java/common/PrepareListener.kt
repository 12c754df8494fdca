package common

/** Told when the sonic branding is ready to play, with its status: the first commit's `o.PreparedListener`. */
typealias PrepareListener = o.PreparedListener
