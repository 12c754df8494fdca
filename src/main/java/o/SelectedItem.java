package o;

/** An entry of SelectionState. */
public final class SelectedItem {
}
