package o;

public final class ObservableRetryWhen {
   public int CipherOutputStream;
   public char isValidPerfMetric;
}
