package support

typealias EmptyValues = o.EmptyValues
