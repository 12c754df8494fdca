/*
 * Three display choices: a checkmark, a checkmark with text, or none.
 */
package o

enum class CheckmarkMode {
    CHECKMARK,
    CHECKMARK_WITH_TEXT,
    NONE
}
