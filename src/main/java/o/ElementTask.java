/*
 * Runnable that stores a CheckmarkElement and a callback, so the static CheckmarkElement.animate
 * call can run later on whatever thread runs it.
 */
package o;

import com.pelvinex.internal.CheckmarkElement;

import kotlin.jvm.functions.Function0;

public final class ElementTask implements java.lang.Runnable {
    private CheckmarkElement element;
    private Function0 callback;

    public ElementTask(CheckmarkElement checkmarkElement, Function0 function0) {
        this.element = checkmarkElement;
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The element and callback are passed exactly as they were stored at construction, with no
        // null checks.
        CheckmarkElement.animate(this.element, this.callback);
    }
}
