/*
 * Holds an item's integer id, hash string and name, and can be serialized and used as a
 * support.CartItem. The static initializer, the three-argument constructor and most accessors
 * advance two shared static counters, flowState and flowCounter. Each update adds a constant and
 * takes the sum modulo 128, so the counters stay in 0..127. The parity of the new sum decides
 * whether the call returns or throws. Because the counters are shared, whether a call returns
 * depends on every earlier call on any Item.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.view.View;

import java.io.Serializable;

public class Item implements Serializable, support.CartItem {

    /**
     * Assigned only by initConstants, which runs first during class initialization.
     */
    private static int seed;
    /**
     * Starts at 1, and the static initializer derives flowCounter from this value.
     */
    private static int flowState = 1;
    private static int flowCounter;
    private int id;

    private String hash;

    private String name;

    static {
        initConstants();
        int i = 0;
        View.MeasureSpec.getMode((int) i);
        Color.green((int) i);
        View.MeasureSpec.getSize((int) i);
        // With flowState at 1, step is 70, so flowCounter becomes 70 and class initialization
        // completes because 70 is even.
        int step = flowState + 69;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Leaves every field at its default and touches neither counter.
     */
    public Item() {
    }

    /**
     * An id of -1 leaves id at 0. After class initialization alone, flowCounter is 70, so
     * flowState becomes 113 and is then overwritten with 95; the odd 95 lets construction return.
     */
    public Item(int id, String hash, String name) {
        if (id != -1) {
            this.id = id;
            int step = flowCounter + 43;
            flowState = step % 128;
            if (step % 2 != 0) {
                int unused = 2 % 2;
            }
        }
        this.hash = hash;
        this.name = name;
        int step = flowCounter + 25;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both sums start from one read of flowState. From 95, flowCounter becomes 202 % 128 = 74 and
     * then 180 % 128 = 52; the even 180 lets the id be returned.
     */
    public int getId() {
        int unused = 2 % 2;
        int state = flowState;
        int step = state + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        int result = this.id;
        int nextStep = state + 85;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The id is stored before the parity check, so it stays set even when an even step throws;
     * flowCounter advances only if the call returns.
     */
    public void setId(int id) {
        int unused = 2 % 2;
        int step = flowCounter + 65;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        this.id = id;
        if (parity == 0) {
            throw null;
        }
        state += 47;
        flowCounter = state % 128;
        int nextParity = state % 2;
    }

    /**
     * A null hash comes back as an empty string, and only that case advances flowState; a non-null
     * hash returns without touching the counters.
     */
    public String getHash() {
        int unused = 2 % 2;
        String str = this.hash;
        if (str == null) {
            int counter = flowCounter;
            int step = counter + 85;
            flowState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            counter += 69;
            flowState = counter % 128;
            int parity = counter % 2;
            str = "";
        }
        return str;
    }

    /**
     * The hash is already stored when an even step divides by zero and throws ArithmeticException.
     */
    public void setHash(String hash) {
        int unused = 2 % 2;
        int step = flowCounter + 35;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        this.hash = hash;
        if (parity == 0) {
            int fail = 76 / 0;
        }
        state += 9;
        flowCounter = state % 128;
        int nextParity = state % 2;
    }

    /**
     * Unlike getHash, this returns a null name as is; an even step throws ArithmeticException
     * instead of returning.
     */
    public String getName() {
        int unused = 2 % 2;
        int step = flowCounter + 43;
        flowState = step % 128;
        int parity = step % 2;
        String str = this.name;
        if (parity == 0) {
            int fail = 95 / 0;
        }
        return str;
    }

    /**
     * The name is stored first, and flowCounter is left unchanged here.
     */
    public void setName(String name) {
        int unused = 2 % 2;
        int step = flowCounter + 121;
        flowState = step % 128;
        int parity = step % 2;
        this.name = name;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void initConstants() {
        seed = 1640644321;
    }
}
