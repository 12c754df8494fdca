package o;

/**
 * Loads the merchant's buyers (clients) for a screen; a forced reload asks the server again.
 */
public interface BuyersSource {
    void loadBuyers(boolean forceReload);
}
