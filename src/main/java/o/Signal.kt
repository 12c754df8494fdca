package o

sealed class Signal {

    /**
     * Single stateless instance, so any two Empty references are identical.
     */
    object Empty : Signal()

    /** An error to show (the cardless payment's confirmation screen). */
    object Error : Signal()

}
