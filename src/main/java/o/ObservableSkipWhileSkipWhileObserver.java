/*
 * Empty class: no fields, with only a public no-argument constructor.
 */
package o;

class ObservableSkipWhileSkipWhileObserver {
   public ObservableSkipWhileSkipWhileObserver() {
   }
}
