package common

import java.util.regex.Pattern

/** Holds the compiled form of a hex-format regex. */
class HexPatternHolder(regex: String) {
    val pattern: Pattern = Pattern.compile(regex)
}
