package o;

public interface ComputationTask extends SchedulersComputationTask {
}
