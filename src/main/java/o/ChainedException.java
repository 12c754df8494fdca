package o;

/** An exception that carries a message and the exception that caused it (StepChainException's base). */
public class ChainedException extends Exception {
    private static final long serialVersionUID = 1;

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
