/*
 * Package-private abstract subclass of ho.setIconSize that adds no members.
 */
package o;

abstract class OneTimeFunction extends ho.setIconSize {
}
