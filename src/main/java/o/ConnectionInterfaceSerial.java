/*
 * Single-method interface whose open() takes and returns nothing.
 */
package o;

public interface ConnectionInterfaceSerial {
    void open();
}
