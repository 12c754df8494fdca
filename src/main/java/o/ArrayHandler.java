/*
 * Lets generic code create arrays of type T, read their length, and report an element size and a
 * tag.
 */
package o;

interface ArrayHandler<T> {
  String tag();

  int elementSize();

  int lengthOf(T array);

  T newArray(int length);
}
