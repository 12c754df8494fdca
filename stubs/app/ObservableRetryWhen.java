package app;

/**
 * Stand-in for the obfuscator's decoder state that app.AmountStateWaiter knows as ObservableRetryWhen (o.ObservableRetryWhen
 * under the field names this caller uses): public fields that its decode loop steps through, and a no-argument constructor.
 */
public final class ObservableRetryWhen {
    public int position;
    public char current;
}
