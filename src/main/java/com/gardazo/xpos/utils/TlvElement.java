/*
 * Holds one tag-length-value entry as strings, a flag and child list for nested entries, and a
 * debugging string of its fields.
 */
package com.gardazo.xpos.utils;

import java.util.List;

public class TlvElement {
    public String tag;
    public String length;
    public String value;
    public boolean nested;// 判断是否是嵌套
    public List<TlvElement> children;

    @Override
    public String toString() {
        return "" +
                tag + '\'' +
                ", length='" + length + '\'' +
                ", value='" + value + '\'' +
                ", isNested=" + nested +
                '}';
    }
}
