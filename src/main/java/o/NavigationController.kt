/*
 * Declares a back request call and an observable that signals going back.
 */
package o

interface NavigationController {
    val navigateBack: ObservableValue<Placeholder>

    fun backRequested(): Unit
}
