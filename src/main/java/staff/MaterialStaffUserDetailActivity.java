/*
 * Hosts the staff user detail screen. It applies a language taken from the launching Intent, sets
 * up a toolbar with a centered title and an up arrow, and on first creation builds a
 * MaterialStaffUserDetailFragment from the Intent's staff user, login data and two-pane flag. Back
 * navigation reports RESULT_OK to the caller before finishing.
 */
package staff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.model.ixvaza.model.MaterialLoginData;

import o.StaffUser;

public class MaterialStaffUserDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StaffUser extra;
        MaterialLoginData extra2;
        boolean extra3;
        super.onCreate(savedInstanceState);

        // Runs before setContentView and the getString call below, and is skipped when the Intent
        // lacks the extra.
        if(getIntent().hasExtra(Constants.APP_LANGUAGE_CODE)){
            LanguageHelper.changeLanguage(getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE),getApplicationContext(),getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE) );
        }
        setContentView(R.layout.toolbar_fragment_container_layout);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleCentered(true);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextStyle);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.staff_user));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        Fragment clientDetailFragment = getSupportFragmentManager().findFragmentByTag("MaterialStaffUserDetailFragment");
        // The fragment is added only on a fresh start; after recreation the FragmentManager
        // restores the one added earlier, so adding it again would stack a duplicate.
        if (savedInstanceState == null &&  clientDetailFragment==null) {
            Intent intent = getIntent();

            // The extras are cast without checks; a missing extra gives null, which is passed on
            // to newInstance as is.
            extra = (StaffUser)intent.getSerializableExtra(Constants.KEY_STAFF_USER);
            extra2 = (MaterialLoginData)intent.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
            extra3 = intent.getBooleanExtra(Constants.KEY_TWO_PANE, false);

            MaterialStaffUserDetailFragment fragment = MaterialStaffUserDetailFragment.newInstance(extra, extra2, extra3);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragmentContainer, fragment, "MaterialClientDetailFragment");
            ft.commit();
        }
    }


    @Override
    public void onBackPressed() {
        // The result Intent carries no data, so the caller learns only that the screen closed with
        // RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        TransitionHelper.backwardTransition(this);
    }
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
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
