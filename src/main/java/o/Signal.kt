package o

sealed class Signal {

    /**
     * Single stateless instance, so any two Empty references are identical.
     */
    object Empty : Signal()

}
