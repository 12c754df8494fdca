package core;

public final class TaxConfig {

    private TaxConfig() {
    }

    public enum MetricType {
        AMOUNT,
        PERCENTAGE
    }
}
