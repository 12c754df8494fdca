/*
 * Runs when the fade-in set up in MaterialClientsFragment$5.onShowAnimationStart begins. If the
 * activity has a detail pane, it dims it first. Then it makes the view from
 * MaterialClientsFragment.dispatch visible so its alpha change can be seen.
 */
package clients;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixvaza.mpossdk.R;

final class MaterialClientsFragment$5$5 extends AnimatorListenerAdapter {
    private final MaterialClientsFragment$5 this$1;

    MaterialClientsFragment$5$5(MaterialClientsFragment$5 r1) {
        this.this$1 = r1;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Dim the detail pane while the view fades in
        if (this.this$1.this$0.getActivity().findViewById(R.id.material_client_detail) != null) {
            // At 0.25 the pane stays faintly visible, and MaterialClientsFragment$5$3 sets it back
            // to alpha 1.0 once the view has faded out.
            this.this$1.this$0.getActivity().findViewById(R.id.material_client_detail).animate().alpha(0.25f);
        }
        ((View) MaterialClientsFragment.dispatch(new Object[]{this.this$1.this$0}, 909270848, -909270844,
                (int) System.currentTimeMillis())).setVisibility(0);
    }
}
