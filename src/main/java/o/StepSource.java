package o;

/** Where the steps a StepChainException reports come from. */
public interface StepSource {
}
