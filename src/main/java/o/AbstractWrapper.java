/*
 * Abstract AudioFormat subclass that stores the WrapperContext its constructor receives; its
 * static block runs once, when the class loads.
 */
package o;

import java.io.Serializable;

public abstract class AbstractWrapper extends AudioFormat implements Serializable {
    private WrapperContext container;

    static {
        // the instance is created and discarded
        new MarkerName("@JsonUnwrapped");
    }

    protected AbstractWrapper(WrapperContext obj) {
        this.container = obj;
    }
}
