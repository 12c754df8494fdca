/*
 * Pairs a ViewModel class with a function that builds an instance of it from CreationExtras. Both
 * arguments go through accessgetQposModuleFactoryp.addByteArrays before they are stored.
 */
package o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

public final class CrashUtils<T extends ViewModel> {
    final Class<T> type;

    final Function1<CreationExtras, T> creator;

    public CrashUtils(Class<T> type, Function1<? super CreationExtras, ? extends T> creator) {
        accessgetQposModuleFactoryp.addByteArrays(type, "");
        accessgetQposModuleFactoryp.addByteArrays(creator, "");
        this.type = type;
        // This unchecked cast holds because a function that accepts any supertype of
        // CreationExtras and returns a subtype of T can serve as a Function1 from CreationExtras
        // to T.
        this.creator = (Function1<CreationExtras, T>) creator;
    }
}
