package o

sealed class Option {

    /**
     * Single stateless instance, so any two Empty references are identical.
     */
    object Empty : Option()

    /** An error the screen shows with its default text. */
    object Generic : Option()

}
