package o;

/**
 * A payment option that goes through another app, with the state that app's payment is in.
 */
public abstract class ExternalAppPaymentData implements Store {
    public ExternalApp.State state = ExternalApp.State.None.INSTANCE;
}
