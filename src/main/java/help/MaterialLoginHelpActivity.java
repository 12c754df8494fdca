/*
 * Hosts MaterialHelpFragment in content_frame below a toolbar used as the action bar, and routes
 * back navigation into the fragment's WebView. The home button and the back key both go through
 * onBackPressed, which steps back in the page history while it can and otherwise finishes with a
 * downward transition.
 */
package help;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;

import o.WebViewController;

public class MaterialLoginHelpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_help_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FragmentTransaction defaultLoginFragmentTransaction = getSupportFragmentManager().beginTransaction();
        defaultLoginFragmentTransaction.setCustomAnimations(R.anim.layout_in_alpha, 0, 0, 0);
        int containerViewId = R.id.content_frame;
        // Built without arguments, so the fragment finds no login data, loads its default URL and
        // shows the up arrow.
        MaterialHelpFragment fragment = new MaterialHelpFragment();
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        defaultLoginFragmentTransaction.replace(containerViewId, fragment, null);
        defaultLoginFragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Returning true for every id marks all menu items as handled here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // findFragmentById can return null before the commit in onCreate has run, and the null
        // check then falls through to finish().
        WebViewController homeFragment = (WebViewController) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (homeFragment != null && homeFragment.canGoBackWebView() ) {
            homeFragment.goBackWebView();
        }
        else {
            finish();
            TransitionHelper.outToDownTransition(this);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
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
