package o

/** Combines the latest values of four sources. */
fun interface CombineFunction4<A, B, C, D> {
    fun invoke(first: A, second: B, third: C, fourth: D)
}
