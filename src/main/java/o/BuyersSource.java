package o;

/**
 * Loads the merchant's buyers (clients) for a screen; a forced reload asks the server again.
 */
public interface BuyersSource extends java.io.Serializable {
    void loadBuyers(boolean forceReload);
}
