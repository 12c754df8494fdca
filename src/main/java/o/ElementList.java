/*
 * Describes a list of elements that can be appended to, read by index, returned whole and copied.
 */
package o;

import java.util.List;

public interface ElementList extends Sized
{
    void add(Element v);

    java.lang.Object getItem(int ix);

    List<?> getItems();

    ElementList copy();
}
