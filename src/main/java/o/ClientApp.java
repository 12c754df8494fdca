package o;

/**
 * A client app that ClientAppCallback is told was selected or rejected.
 */
public class ClientApp {
}
