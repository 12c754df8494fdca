/*
 * Extends RequestingComponent and nests a Callback that reports whether finishing happened.
 */
package o;

public interface OnboardingFinisher extends RequestingComponent {

    interface Callback {
        void onResult(boolean didFinish);
    }
}
