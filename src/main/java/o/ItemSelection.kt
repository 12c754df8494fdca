/*
 * Holds two nullable sets, selectable and hidden items, both defaulting to null.
 */
package o

data class ItemSelection(var selectable: Set<SelectableItem2>? = null, var hidden: Set<HiddenItem>? = null)
