package o;

public interface get_handledvolatileFU extends SchedulersComputationTask {
}
