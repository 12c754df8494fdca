package o;

public interface SchedulerTask extends SchedulersComputationTask {
}
