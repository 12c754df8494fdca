/*
 * Runs the post-payment pager: an optional bill page followed by the receipt page, with one shared
 * Send/Skip button pair that forwards to whichever page is showing. Each page reports its result
 * through onPageCompleted, which merges it into resultBundle, pushes the merged bundle to every
 * registered page and then either moves to the next page or finishes with RESULT_OK carrying the
 * bundle. resultBundle survives recreation through onSaveInstanceState. The slide-in animation and
 * the initial button label are applied only on a fresh start. Back presses are ignored, so the
 * screen closes only when the last page completes.
 */
package checkout.sendReceipt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.FragmentPagerAdapter;
import o.RobotoTypefaceProvider;

public class SuccessPagerActivity extends AppCompatActivity implements LoadingViewInterface {

    // View elements
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private View bottomView;

    // -----------------------------------------------------------------------------------------------------------------
    // Custom pager adapter

    private PagerAdapter pagerAdapter;
    /**
     * LoadingPopUp created in onCreate over mainFrame; every LoadingViewInterface method of the
     * activity delegates here, so pages that cast the activity to that interface drive this popup.
     */
    private LoadingViewInterface loadingView;

    /**
     * The order of values in PagerAdapter.pageTypes decides each page's position and the label of
     * the Send button.
     */
    enum PageType {
        SEND_BILL,
        SEND_RECEIPT
    }

    public final class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Position-to-fragment map filled in instantiateItem; the Send/Skip handlers and
         * onPageCompleted find pages only through it, so only pages the ViewPager has already
         * instantiated have an entry.
         */
        HashMap<Integer, PageFragment> pageFragments;
        ArrayList<PageType> pageTypes;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            pageFragments = new HashMap<>();
            pageTypes = new ArrayList<>();

            // Defaults to false when the extra is absent, which allows the bill page.
            boolean isReceiptOnly = getIntent().getBooleanExtra("KEY_ONLY_SEND_RECEIPT", false);

            // The bill page goes first only if the flag is off and the logged-in credentials allow
            // issuing bills, so the list holds one or two pages and the receipt is always last.
            // For example, with the flag on, the list is [SEND_RECEIPT] and position 0 is the
            // receipt.
            if (!isReceiptOnly
                    && getLoginDataFromActivity(SuccessPagerActivity.this).credentials.getPermissions().canIssueBill) {
                pageTypes.add(PageType.SEND_BILL);
            }
            pageTypes.add(PageType.SEND_RECEIPT);
        }

        @Override
        public int getCount() {
            return pageTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Falls back to 0 when no operation id was passed; both page kinds receive the same id
            // and extra bundle.
            int idTransaction = getIntent().getIntExtra(Constants.KEY_OPERATION_ID, 0);
            Bundle argsBundle = getIntent().getBundleExtra("KEY_SUCCESS_EXTRA_BUNDLE");
            switch (pageTypes.get(position)) {
                case SEND_BILL:
                    return SuccessSendBillFragment.newInstance(idTransaction, argsBundle);
                default:
                    // Reads the activity's loginData, which onCreate sets before this adapter is
                    // built.
                    MaterialLoginData loginData = getLoginDataFromActivity(SuccessPagerActivity.this);
                    return (SuccesSendReceiptFragment) SuccesSendReceiptFragment.newInstance(idTransaction, loginData, argsBundle);
            }
        }

        /**
         * Registers the fragment into the HashMap so we remember which page is reffering each one
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem reuses a fragment the FragmentManager already holds, for
            // example after recreation, or else calls getItem; registering here records restored
            // pages too. The cast requires every page to implement PageFragment.
            Fragment frag = (Fragment) super.instantiateItem(container, position);
            pageFragments.put(position, (PageFragment) frag);
            return frag;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Data elements

    private MaterialLoginData loginData;
    private Bundle resultBundle; // This bundle is the one pages use to share data between them

    // -----------------------------------------------------------------------------------------------------------------
    // Lifecycle calls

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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps data already collected from completed pages when the activity is recreated.
        outState.putBundle("RESULT_BUNDLE_KEY", resultBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setStatusBarColor(this);
        setContentView(R.layout.succes_pager_activity);
        loadingView = new LoadingPopUp(getLayoutInflater(),(FrameLayout)findViewById(R.id.mainFrame));

        // Must run before the PagerAdapter is created, because the adapter's constructor reads
        // loginData for the bill permission.
        this.loginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);

        bottomView = findViewById(R.id.bottom_view);

        AppCompatButton skipButton = findViewById(R.id.buttonSkip);
        AppCompatButton sendButton = findViewById(R.id.buttonSend);

        sendButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getApplicationContext()));
        skipButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getApplicationContext()));

        // Configuring the view pager
        viewPager = findViewById(R.id.viewPager);
        final SuccessPagerActivity activity = this;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("pageListener", String.valueOf(position));
                // Relabels the shared Send button to match the type of the page just selected.
                activity.updateButtonText(position, sendButton);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Configuring the tab layout
        tabLayout = findViewById(R.id.tab_layout);
        // With autoRefresh true, the tabs follow later changes to the adapter.
        tabLayout.setupWithViewPager(viewPager, true);

        // Listeners
        sendButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the click to the current page's fragment, found by the ViewPager's
                // current position.
                getPagerAdapter(activity)
                        .pageFragments.get(getViewPager(activity).getCurrentItem())
                        .send();
            }
        });

        skipButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPagerAdapter(activity)
                        .pageFragments.get(getViewPager(activity).getCurrentItem())
                        .skip();
            }
        });

        // On recreation only the shared bundle is restored; the entry animation and initial label
        // run only on a fresh start.
        if (savedInstanceState != null) {
            resultBundle = savedInstanceState.getBundle("RESULT_BUNDLE_KEY");
        } else {
            resultBundle = new Bundle();

            // Get screen height
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Screen height in pixels. The pager and tabs start one height above their place and
            // slide to 0 over 750 ms, for example from -1920 to 0 on a 1920-pixel screen, while
            // the bottom bar fades from 0 to 1 over 1500 ms.
            int height = Math.round(size.y);
                // And animate main container
            ObjectAnimator mainAnimator  = ObjectAnimator.ofFloat(viewPager, "translationY", -height, 0f).setDuration(750);
            ObjectAnimator tabAnimator   = ObjectAnimator.ofFloat(tabLayout, "translationY", -height, 0f).setDuration(750);
            bottomView.setAlpha(0);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bottomView,"alpha", 1).setDuration(1500);
            AnimatorSet set = new AnimatorSet();

            set.playTogether(mainAnimator, tabAnimator, alphaAnimator);
            set.start();
            // Labels the button for page 0, which reads "Facturar" when the bill page is present.
            updateButtonText(0, sendButton);
        }
    }

    // Helper methods

    private void updateButtonText (int position, AppCompatButton sendButton) {
        // Any page type other than SEND_BILL gets "Enviar".
        switch (pagerAdapter.pageTypes.get(position)) {
            case SEND_BILL:
                sendButton.setText("Facturar");
                break;
            default:
                sendButton.setText("Enviar");
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Callback implementation
    public final void onPageCompleted (Bundle resultBundle) {
        // putAll lets keys from the page overwrite the same keys already stored, so the latest
        // page wins.
        this.resultBundle.putAll(resultBundle);
        hide();

        // Every position from 0 to getCount()-1 is looked up, so each page must already be
        // registered; this is how, for example, an e-mail entered on one page reaches the other
        // through applyExtras.
        for(int i=0; i< pagerAdapter.getCount(); i++) {
            pagerAdapter.pageFragments.get(i).applyExtras(this.resultBundle);
        }

        // Finishes only on the last page: with 2 pages and current item 1, 2 == 1 + 1 finishes;
        // with current item 0, the pager advances to page 1.
        if (pagerAdapter.getCount() == viewPager.getCurrentItem() + 1) {
            SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(this);
            Intent result = new Intent();
            result.putExtras(this.resultBundle);
            setResult(RESULT_OK, result);
            finish();
            // Applies the fade transition to the finishing activity.
            TransitionHelper.fadeInFadeOut(this);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void setText(String message) { loadingView.setText(message); }

    @Override
    public void show(String message) { loadingView.show(message); }

    @Override
    public void show() { loadingView.show(); }

    @Override
    public void hide() { loadingView.hide(); }

    @Override
    public boolean isShowed() { return loadingView.isShowed(); }

    @Override
    public void loadingSuccess(String message) { loadingView.loadingSuccess(message); }

    // -----------------------------------------------------------------------------------------------------------------
    // Helper methods
    static ViewPager getViewPager (SuccessPagerActivity activity) {
        return activity.viewPager;
    }

    static MaterialLoginData getLoginDataFromActivity (SuccessPagerActivity activity) {
        return activity.loginData;
    }

    static PagerAdapter getPagerAdapter (SuccessPagerActivity activity) {
        return activity.pagerAdapter;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Page callback
    public interface PageFragment {

        void send();

        void skip();

        void applyExtras(Bundle bundle);
    }

    /**
     * Back is swallowed, so the only exit is onPageCompleted on the last page.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
