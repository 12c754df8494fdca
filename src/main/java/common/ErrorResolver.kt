package common

/** A view model that is told whether the screen resolved its error (the same type as o.ErrorResolver). */
typealias ErrorResolver<T> = o.Resolver<T>
