/*
 * Supplies an icon size together with a maximum ems limit.
 */
package o;

public interface IconSizeProvider {
   IconSize getIconSize();

   EmsLimit getMaxEms();
}
