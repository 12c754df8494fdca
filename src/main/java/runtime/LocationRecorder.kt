package runtime

import android.location.Location

/** Keeps the last location that the location provider handed on. */
object LocationRecorder {
    @Volatile
    var lastLocation: Location? = null
        private set

    fun record(location: Location) {
        lastLocation = location
    }
}
