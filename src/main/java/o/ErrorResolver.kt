package o

/** A view model whose errors the screen reports back as resolved or not: the same role as Resolver. */
typealias ErrorResolver<T> = Resolver<T>
