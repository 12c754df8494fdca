package app;

public interface DerivedContract extends BaseContract {
}
