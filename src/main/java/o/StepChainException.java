package o;

/**
 * Abstract chained exception whose constructor calls super(null, null) and stores none of its
 * arguments, so steps stays null.
 */
public abstract class StepChainException extends ChainedException {
    private static final long serialVersionUID = 1;
    private StepRecord[] steps = null;

    protected StepChainException(StepSource source, StepRecord step, StepRecord[] steps) {
        super(null, null);
    }
}
