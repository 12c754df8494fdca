package o;

public interface Printer extends BasePrinter {}
