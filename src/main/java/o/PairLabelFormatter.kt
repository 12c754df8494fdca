/*
 * Builds a pair entry's label as its formatted title, a pipe, then its detail label.
 */
package o

internal object PairLabelFormatter : Function1<PairEntry, CharSequence> {

    override fun invoke(entry: PairEntry): CharSequence {
        val precision = EntryTitleFormatter.format(entry as Entry)
        val label = EntryDetails.forPair(entry)
            .label()
        return "$precision | $label"
    }
}
