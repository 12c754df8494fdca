/*
 * Kotlin Function1 that passes a Location to lineSeparator.submit together with the first two
 * stored strings, which are captured at construction.
 */
package o;

import android.location.Location;

import kotlin.jvm.functions.Function1;

public final class LocationInvoker implements Function1 {
    private lineSeparator handler;
    private boolean flag;
    private String firstArg;
    private String secondArg;
    private String thirdArg;
    private boolean lastFlag;
    @Override 
    public final  java.lang.Object invoke(java.lang.Object p) {
        // Casts the argument to Location, so any other non-null type throws ClassCastException.
        return handler.submit(firstArg, secondArg, (Location)p);
    }

    public LocationInvoker(lineSeparator lineseparator, boolean flag, String firstArg, String secondArg, String thirdArg, boolean lastFlag) {
        handler = lineseparator;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.lastFlag = lastFlag;
    }
}
