package o

internal object ItemComparator : Function2<SortableEntry, SortableEntry, Int> {
    override fun invoke(o1: SortableEntry, o2: SortableEntry): Int {
        // A missing comparison result counts as equal.
        return EntryOrdering
            .compare(o1, o2)
            ?.toInt() ?: 0
    }
}
