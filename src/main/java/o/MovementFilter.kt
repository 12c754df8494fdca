package o

/** The movement kinds (credit, debit) that an account movements request asks for. */
data class MovementFilter(val selectedItems: Set<SelectableItem2>)
