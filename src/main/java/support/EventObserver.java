package support;

import androidx.lifecycle.Observer;

/**
 * An observer of a view model's event stream (the screens cast their lambdas to it when they hand
 * them to LiveData.observe).
 */
public interface EventObserver<T> extends Observer<T> {
}
