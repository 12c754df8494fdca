/*
 * Lets the loader's auth session be expired by calling this as a no-argument function.
 */
package o

internal class SessionExpiryHandler(private val loader: SubsidiaryAccountLoader) : Function0<Unit> {
    override fun invoke() {
        expire()
    }
    fun expire() {
        loader.authService.expireSession()
    }
}
