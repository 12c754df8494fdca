package o;

public interface ProgressTintable extends SchedulersComputationTask {
}
