/*
 * Gives subclasses a line separator for toString and copyRange, which copies length bytes from
 * start and throws when src is too short.
 */
package com.gardazo.xpos.bean;

public class EntityBase {
    protected static final String lineSeparator;

    static {
        lineSeparator = System.getProperty("line.separator");
    }

    protected byte[] copyRange(byte[] src, int start, int length) {
        byte[] dest = new byte[length];
        System.arraycopy(src, start, dest, 0, length);
        return dest;
    }
}
