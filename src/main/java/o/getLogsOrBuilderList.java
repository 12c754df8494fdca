/*
 * Kotlin function that takes a LogElement and hands withChild a lambda; the lambda passes its
 * argument, together with the stored callback, to scheduler.addByteArrays, and Unit is returned.
 */
package o;

import com.ixvaza.logger.context.LogElement;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class getLogsOrBuilderList implements Function1 {
    private createScheduler scheduler;
    private closeWithError callback;

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        createScheduler scheduler = this.scheduler;
        closeWithError callback = this.callback;
        ((LogElement) obj).withChild(child -> scheduler.addByteArrays(callback, child));
        return Unit.INSTANCE;
    }

    public getLogsOrBuilderList(createScheduler scheduler, closeWithError callback) {
        this.scheduler = scheduler;
        this.callback = callback;
    }
}
