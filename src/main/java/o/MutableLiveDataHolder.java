/*
 * Makes LiveData's protected setValue and postValue public so holders can write values, with an
 * optional initial value.
 */
package o;

import androidx.lifecycle.LiveData;

public class MutableLiveDataHolder<T> extends LiveData<T> {
    public MutableLiveDataHolder(T t) {
        super(t);
    }

    public MutableLiveDataHolder() {
    }

    @Override
    public void postValue(T t) {
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        super.setValue(t);
    }
}
