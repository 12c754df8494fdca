/*
 * Runnable that, when run, passes its captured fragment and that fragment's identity hash code to
 * a static dispatch method on the fragment class.
 */
package o;

import staff.MaterialStaffFragment;

public final class StaffFragmentRunnable implements java.lang.Runnable {
    private MaterialStaffFragment fragment;

    @Override
    public final void run() {
        // Hands the fragment to its dispatcher with fixed action codes.
        MaterialStaffFragment.dispatch(new java.lang.Object[]{this.fragment}, 61630120, -61630119, System.identityHashCode(this.fragment));
    }

    public StaffFragmentRunnable(MaterialStaffFragment materialStaffFragment) {
        this.fragment = materialStaffFragment;
    }
}
