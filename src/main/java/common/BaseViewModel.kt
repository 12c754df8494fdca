package common

/** The base view model, under the name these callers import. */
typealias BaseViewModel = support.BaseViewModel
