package common;

import androidx.lifecycle.Observer;

/** An observer of a live data (the androidx one, as observe() takes it). */
public interface ChangeObserver<T> extends Observer<T> {
}
