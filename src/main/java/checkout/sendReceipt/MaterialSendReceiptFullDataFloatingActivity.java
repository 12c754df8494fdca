/*
 * Hosts the full client-data receipt form in a floating, non-full-screen window. createFragment
 * rebuilds the fragment's arguments from the launching intent's extras, and setupActionBar shows a
 * tinted cancel icon as the home indicator with the send-receipt title. A back press closes the
 * window with a slide-down transition unless a loading pop-up is showing. The intent comes from
 * SendReceiptPresenter.onButtonMoreClick, so the extra keys read here must match the ones it
 * writes.
 */
package checkout.sendReceipt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Client;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class MaterialSendReceiptFullDataFloatingActivity extends MaterialFloatingActivity {

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the loading pop-up is showing, so the window stays open
        // until loading ends.
        if(!loadingPopUpIsShowed()){
            finish();
            TransitionHelper.doTransitionWith(this,
                    TransitionHelper.TRANSITION.OUT_TO_DOWN);
        }
    }

    @Override
    public final String getFragmentName() {
        return "MaterialSendReceiptFullDataFragment";
    }

    @Override
    public final Fragment createFragment() {
        // Missing extras arrive as null, except the operation id, which defaults to 0. The name
        // and email extras are left out when the user left those fields empty, so the fragment
        // gets null for them.
        return MaterialSendReceiptFullDataFragment.newInstance(
                (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA),
                getIntent().getIntExtra(Constants.KEY_OPERATION_ID, 0),
                (Client) getIntent().getSerializableExtra(Constants.KEY_CLIENT),
                (MaterialMoney) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT),
                getIntent().getStringExtra("KEY_INPUT_NAME"),
                getIntent().getStringExtra("KEY_INPUT_EMAIL")
        );
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        // The cancel drawable is tinted with the enabled-menu-item colour and replaces the default
        // up arrow, so the home button acts as a close button.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
        DrawableCompat.setTint(drawable, ResourcesCompat.getColor(getResources(), R.color.enabled_menu_item, null));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(drawable);
        actionBar.setTitle(getString(R.string.send_purchase_receipt));
    }

    @Override
    public final boolean showBackButton() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
