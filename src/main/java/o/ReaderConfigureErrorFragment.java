package o;

/**
 * Adds nothing to ViewModel.
 */
public class ReaderConfigureErrorFragment extends androidx.lifecycle.ViewModel {
}
