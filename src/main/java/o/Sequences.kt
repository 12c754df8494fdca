/*
 * Small helpers that build sequences from an iterator, varargs, nested sequences, or a nullable
 * seed.
 */
package o

public fun <T> sequenceFromIterator(source: Iterator<T>): Sequence<T> =
	object : Sequence<T> {
		override fun iterator(): Iterator<T> = source
	}.constrainOnce()

public fun <T> sequenceOfAll(vararg elements: T): Sequence<T> = if(elements.isEmpty()) emptySequence() else elements.asSequence()

public fun <T> flattenSequences(sequences: Sequence<Sequence<T>>) : Sequence<T> = sequences.flatten()

/**
 * A null seed yields an empty sequence; otherwise generation stops at the first null result.
 */
public fun <T : Any> generateFrom(seed: T?, function: (T) -> T?): Sequence<T> = if(seed == null) emptySequence() else generateSequence({ seed }, function)
