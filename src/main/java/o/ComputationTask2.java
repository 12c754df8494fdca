package o;

public interface ComputationTask2 extends SchedulersComputationTask {
}
