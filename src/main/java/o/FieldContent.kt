package o

import java.io.Serializable

/** What a FieldItem holds as its entry: no content yet, or a source of options with the TLV values offered. */
sealed class FieldContent : Serializable

/** No content; a FieldItem starts with it. */
class EmptyContent : FieldContent()

/** The options of a field: where they come from and the TLV values offered. */
class OptionsContent(val source: OptionSource, val options: List<TagLengthValue>) : FieldContent()
