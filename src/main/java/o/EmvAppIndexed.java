/*
 * Package-private callback with one method for a reset and one that receives text.
 */
package o;

interface EmvAppIndexed {
    void onReset();

    void onText(String text);
}
