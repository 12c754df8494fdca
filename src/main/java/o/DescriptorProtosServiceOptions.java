package o;

public interface DescriptorProtosServiceOptions extends SchedulersComputationTask {
}
