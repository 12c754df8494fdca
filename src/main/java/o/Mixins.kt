package o

/**
 * The mixins that ProxyEventListener.handle receives one of.
 */
object Mixins {
    class Mixin
}
