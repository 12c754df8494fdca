package o

sealed class Option {

    /**
     * Single stateless instance, so any two Empty references are identical.
     */
    object Empty : Option()

}
