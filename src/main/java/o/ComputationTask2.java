package o;

import app.SchedulersComputationTask;

public interface ComputationTask2 extends SchedulersComputationTask {
}
