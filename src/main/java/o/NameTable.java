/*
 * Looks up strings and qualified names by integer index, and tells whether an index is local.
 */
package o;

public interface NameTable {
  boolean isLocalName(int index);
  
  String getString(int index);
  
  String getQualifiedName(int index);
}
