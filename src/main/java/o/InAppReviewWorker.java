/*
 * A thread that, once started, invokes the supplied Kotlin Function0 on its own thread and ignores
 * the result.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class InAppReviewWorker extends Thread {
  private Function0<UnitValue> action;
  
  public InAppReviewWorker(Function0<UnitValue> action) {
    this.action = action;
  }
  
  @Override
  public final void run() {
    this.action.invoke();
  }
}
