/*
 * A callback contract extending BaseRepository that handles a Proxy together with a Mixins.Mixin.
 */
package o

interface ProxyEventListener: BaseRepository {
    fun handle(proxy: Proxy, mixin: Mixins.Mixin)
}
