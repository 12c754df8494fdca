/*
 * Joins a secondary entry's formatted title and its detail description with a " | " separator.
 */
package o

internal object SecondaryLabelFormatter : Function1<SecondaryEntry, CharSequence> {
    override fun invoke(entry: SecondaryEntry): CharSequence {
        return EntryTitleFormatter.format(entry as Entry)
            .plus(" | ")
            .plus(
                EntryDetails.forSecondary(entry)
                    .description(),
            )
    }
}
