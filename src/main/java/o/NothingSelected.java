/*
 * A package-private ScrapContainer subclass whose only constructor calls the superclass default.
 */
package o;

class NothingSelected extends ScrapContainer {
  public NothingSelected() {
    super();
  }
}
