/*
 * Runs when the fade-out started in MaterialClientsFragment$5.onHideAnimationStart ends. It sets
 * the view from MaterialClientsFragment.dispatch to GONE. When the activity has a detail pane, it
 * also refreshes the options menu and brings that pane back to full opacity.
 */
package clients;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ixvaza.mpossdk.R;

final class MaterialClientsFragment$5$3 extends AnimatorListenerAdapter {
    private final MaterialClientsFragment$5 this$1;

    MaterialClientsFragment$5$3(MaterialClientsFragment$5 r1) {
        this.this$1 = r1;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Hide the faded-out view and restore the detail pane
        ((View) MaterialClientsFragment.dispatch(new Object[]{this.this$1.this$0}, 909270848, -909270844,
                (int) System.currentTimeMillis())).setVisibility(8);
        // If the detail pane is missing, both the menu refresh and the fade-in of the pane are
        // skipped.
        if (this.this$1.this$0.getActivity().findViewById(R.id.material_client_detail) != null) {
            this.this$1.this$0.getActivity().invalidateOptionsMenu();
            this.this$1.this$0.getActivity().findViewById(R.id.material_client_detail).animate().alpha(1.0f);
        }
    }
}
