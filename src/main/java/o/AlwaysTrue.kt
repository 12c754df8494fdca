package o

/**
 * The predicates that SourceCombiner2's observePair, observeTriple and observeQuad pass on: every
 * pair, triple or quadruple of values is accepted.
 */
internal fun <A, B> alwaysTrue2(): (A, B) -> Boolean = { _, _ -> true }

internal fun <A, B, C> alwaysTrue3(): (A, B, C) -> Boolean = { _, _, _ -> true }

internal fun <A, B, C, D> alwaysTrue4(): (A, B, C, D) -> Boolean = { _, _, _, _ -> true }
