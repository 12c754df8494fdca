package o

import java.io.Serializable
import java.util.regex.Pattern
import kotlin.text.MatchResult

public class RegexWrapper(public val nativePattern: Pattern) : Serializable {
    /**
     * Creates a regular expression from the specified string representation.
     */
    public constructor(pattern: String) : this(Pattern.compile(pattern))


    /**
     * Replaces all occurrences of this regular expression in the specified [input] string with specified replacement string.
     */
    public fun replace(input: CharSequence, replacement: String): String =
            nativePattern.matcher(input).replaceAll(replacement)

    /**
     * Replaces all occurrences of this regular expression in the specified [input] string with the result of evaluation `[transform]` on the found occurrence.
     */
    public fun replace(input: CharSequence, transform: (MatchResult) -> CharSequence): String {
        var match = find(this, input)
        // With no match the input comes back unchanged, as a String.
        if (match == null)
            return input.toString()

        var lastStart = 0
        val length: Int = input.length
        val sb = StringBuilder(length)
        // Each pass copies the text before the match, then the transformed match. It stops at the
        // input's end or when matches run out.
        do {
            val foundMatch = match!!
            sb.append(input, lastStart, foundMatch.range.first)
            sb.append(transform(foundMatch))
            lastStart = foundMatch.range.last + 1
            match = foundMatch.next()
        } while (lastStart < length && match != null)
        // Text after the last match is kept as is.
        if (lastStart < length) sb.append(input, lastStart, length)
        return sb.toString()
    }

    /**
     * Replaces the first occurrence of this regular expression in the specified [input] string with specified replacement string.
     */
    public fun replaceFirst(input: CharSequence, replacement: String): String =
            nativePattern.matcher(input).replaceFirst(replacement)

    /**
     * Splits the specified [input] CharSequence to a list of strings around occurrences of
     * this regular expression.
     *
     * @param input the string to split.
     * @param limit the maximum number of substrings to return. Zero by default means no limit is set.
     */
    public fun split(input: CharSequence, limit: Int = 0): List<String> {
        validateLimit(limit)
        var matcher = nativePattern.matcher(input)
        // A limit of 1, or no match at all, gives the whole input as one element.
        if (limit == 1 || !matcher.find())
            return listOf(input.toString())

        // Initial capacity is capped at 10 whatever the limit.
        val result = ArrayList<String>(if (limit > 0) limit.coerceAtMost(10) else 10)
        // Limit 0 gives -1 here, meaning no cap. With limit 3, "a,b,c,d" split on "," gives "a",
        // "b", "c,d".
        val lastMatch = limit - 1
        var curOffset = 0
        do {
            result.add(input.subSequence(curOffset, matcher.start()).toString())
            curOffset = matcher.end()
        } while ((lastMatch < 0 || result.size != lastMatch) && matcher.find())

        // The remainder is always added, even when it is empty.
        result.add(input.subSequence(curOffset, input.length).toString())

        return result
    }

    /**
     * Returns the string representation of this regular expression, that is the string pattern this regular expression was compiled from.
     */
    override fun toString(): String = nativePattern.toString()

    companion object {
        private fun find(regex: RegexWrapper, input: CharSequence): MatchResult? {
            val matcher = regex.nativePattern.matcher(input)
            return if (matcher.find(0)) MatcherMatchResult(matcher, input) else null
        }
    }


    /**
     * The serialized form is just the pattern text and flags. readResolve recompiles them into a
     * new wrapper.
     */
    private class Serialized(private val pattern: String, private val flags: Int) : Serializable {
        private fun readResolve(): Any = RegexWrapper(Pattern.compile(pattern, flags))

        companion object {
            private const val serialVersionUID: Long = 0L
        }
    }

    private fun writeReplace(): Any = Serialized(nativePattern.pattern(), nativePattern.flags())
}
