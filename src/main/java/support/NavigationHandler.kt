package support

typealias NavigationHandler = o.NavigationHandler
