/*
 * Declares the contracts for an object that exposes a token, a state and a time source, and
 * accepts a Handler and a Factory. A Factory builds Handlers and Bridges from a source and a
 * string. Handlers and Bridges turn a state and options into Writers, and Writers produce further
 * Writers or Readers.
 */
package o;

public interface AuthPath {

    public interface Handler {
        void run();

        Writer submit(onItemTaxesUpdated state, accessawaitSuspend options);
    }

    /**
     * A Bridge is also a Handler, so it must implement run and submit as well as dispatch.
     */
    public interface Bridge extends Handler {
        Writer dispatch(int i, onItemTaxesUpdated state, accessawaitSuspend options);
    }

    public interface Factory {
        Handler create(OnConnectionFailedListener source, String str);

        Bridge createBridge(OnConnectionFailedListener source, String str);
    }

    public interface Reader {
        Writer read(onItemTaxesUpdated state);

        void bind(onItemTaxesUpdated state, OnConnectionFailedListener source);

        void load(wrapOnVisibilityChangedListener event);

        void reset();

        void store(Object value);
    }

    void setListener(Handler handler);

    void setTimeSource(Factory factory);

    AbstractTimeSourceKt getTimeSource();

    String getToken();

    onItemTaxesUpdated getState();

    public interface Writer {
        /**
         * The apply overloads differ by argument list: a source with a state returns a Writer, a
         * source with any value returns nothing, and a source alone returns a Reader.
         */
        Writer apply(OnConnectionFailedListener source, onItemTaxesUpdated state);

        void apply(OnConnectionFailedListener source, Object value);

        Reader apply(OnConnectionFailedListener source);

        void update(OnConnectionFailedListener source, wrapOnVisibilityChangedListener event);

        void clear();

        void replace(OnConnectionFailedListener source, onItemTaxesUpdated state, OnConnectionFailedListener target);
    }
}
