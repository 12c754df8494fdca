package o;

public final class Dispatcher {
    private static final Dispatcher INSTANCE;

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    static {
        // Runs the shared static set-up before the instance is created
        StaticInit.prepare();
        StaticInit.complete();
        INSTANCE = new Dispatcher();
    }
}
