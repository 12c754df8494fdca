package o

/** A screen state that can be asked to go back, under the name some view models use. */
typealias BackNavigable = NavigationController
