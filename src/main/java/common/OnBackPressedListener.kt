package common

/** o.BackPressListener (a fragment that handles the host activity's back press) under the name the Kotlin screens implement. */
typealias OnBackPressedListener = o.BackPressListener
