/*
 * A LongProgression that is also a closed and an open-ended Long range. Every empty interval
 * equals every other and hashes to -1.
 */
package support

import kotlin.ranges.ClosedRange
import kotlin.ranges.LongProgression
import kotlin.ranges.OpenEndRange

class LongInterval(start: Long, endInclusive: Long) : LongProgression(start, endInclusive),
	ClosedRange<Long>,
	OpenEndRange<Long> {
	
	companion object {
		/**
		 * Any start above end is empty; 1..0 is the shared instance.
		 */
		val EMPTY = LongInterval(1, 0)
	}
	
	override fun isEmpty(): Boolean = start > endInclusive
	
	override fun equals(other:Any?): Boolean {
		return other is LongInterval && (this.isEmpty() && (other as LongInterval).isEmpty() || start == other.start && endInclusive == other.endInclusive)
	}
	
	override fun hashCode(): Int {
		// Each Long is folded into 32 bits by XOR with its high half, then combined; e.g. 2..5
		// gives 31*2+5 = 67.
		return if (isEmpty()) -1 else (31 * (start xor (start ushr 32)) + (endInclusive xor (endInclusive ushr 32))).toInt()
	}
	
	override fun toString(): String {
		return "$start..$endInclusive"
	}
	
}
