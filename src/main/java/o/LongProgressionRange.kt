package o

public open class LongProgressionRange(start: Long, endInclusive: Long) : Iterable<Long> {

    /**
     * The first element in the progression.
     */
    @JvmField
    val first: Long = start
    /**
     * The last element in the progression.
     */
    // Aligns the end to the step when the range is not empty
    @JvmField
    val last: Long = if (start < endInclusive) endInclusive - ProgressionMath.differenceModulo(endInclusive, start, 1L) else endInclusive
    @JvmField
    var step: Long = 1

    override fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * All empty ranges compare equal regardless of their bounds, matching the shared hash of -1.
     */
    public override fun equals(other: Any?): Boolean = other is LongProgressionRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last && step == other.step)

    public override fun hashCode(): Int =
            if (isEmpty())
                -1
            else
                (31 * (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))) + (step xor (step ushr 32))).toInt()

    public override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object
}
