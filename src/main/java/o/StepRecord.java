package o;

/** A step of the chain that a StepChainException reports. */
public interface StepRecord {
}
