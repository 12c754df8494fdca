/*
 * Holds one resource ID constant, assigned in a static initializer.
 */
package o;

public final class AppResources
{
    public static final class Startup
    {
        public static final int androidx_startup;

        static {
            androidx_startup = 2131886292;
        }
    }
}
