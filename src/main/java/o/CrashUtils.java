package o;

import kotlin.jvm.functions.Function1;

public final class CrashUtils<T extends getBoundsInWindow> {
    final Class<T> type;

    final Function1<ObservableElementAtSingleElementAtObserver, T> creator;

    public CrashUtils(Class<T> type, Function1<? super ObservableElementAtSingleElementAtObserver, ? extends T> creator) {
        accessgetQposModuleFactoryp.addByteArrays(type, "");
        accessgetQposModuleFactoryp.addByteArrays(creator, "");
        this.type = type;
        this.creator = (Function1<ObservableElementAtSingleElementAtObserver, T>) creator;
    }
}
