package o

/** The default back navigation, under the name some view models use. */
typealias DefaultBackNavigable = DefaultNavigationController
