/*
 * Shows the inventory as swipeable tabs: a product list, a category tree and, when the discount
 * feature is enabled, a discount list. Each tab gets a custom icon-and-text view taken from the
 * adapter's arrays, and every page fragment receives the login data from the arguments. The
 * floating add button follows the current page's `HeaderController.isHeaderVisible`, is hidden
 * while swiping, and on click calls that page's `updateHead`. Through `onStateChanged` and
 * `onStateCleared` the fragment locks paging and slides the tab strip out, then unlocks and slides
 * it back. Inventory state is observed through an `InventoryObserver` that is given this fragment.
 */
package inventory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.CustomViewPager;
import com.ixvaza.viewutils.fragment.SmartFragmentStatePagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.model.ixvaza.model.MaterialLoginData;

import inventory.category.MaterialTreeListCategoryFragment;
import inventory.discount.MaterialListDiscountFragment;
import inventory.product.MaterialListItemFragment;

import o.HeaderController;
import o.InventoryObserver;
import o.InventoryStateManager;
import support.ServiceLocator;
import o.PaymentStateListener;
import androidx.lifecycle.ViewModelProvider;

public class MaterialInventoryFragment extends Fragment implements PaymentStateListener
{
    /**
     * These views are assigned in `onCreateView`; the listeners and `updateFabVisibility` use
     * them, so those must not run before the view exists.
     */
    CustomViewPager viewPager;
    InventoryPagerAdapter pagerAdapter;
    FloatingActionButton addItemButton;

    private TabLayout tabLayout;
    /**
     * Read from the arguments in `onCreate` and handed to every page the adapter creates.
     */
    private MaterialLoginData loginData;

    public MaterialInventoryFragment(){}

    /**
     * The login data is kept in the arguments bundle rather than a field, so it is still available
     * when the system recreates the fragment.
     */
    public static Fragment newInstance(MaterialLoginData loginData) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);

        Fragment fragment = new MaterialInventoryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs creation through `newInstance`; with the bare constructor `getArguments()` returns
        // null and this line throws.
        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Borramos las opciones que vienen del padre
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.material_inventory, container, false);

        tabLayout = root.findViewById(R.id.sliding_tabs);
        viewPager = root.findViewById(R.id.pager);
        addItemButton = root.findViewById(R.id.addItemBtn);
        pagerAdapter = new InventoryPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of count minus one keeps every page alive (3 pages give a limit of 2). This way
        // the registered-fragment lookups used for the button do not miss pages that are off
        // screen.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at -1 so the first scroll callback always evaluates the button.
            private int lastPosition = -1;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // `onPageScrolled` fires on every scroll frame, so the header check runs only when
                // the reported position changes. It reads `getCurrentItem`, not the scrolled
                // position.
                if (position != lastPosition) {
                    lastPosition = position;

                    HeaderController frag = (HeaderController) MaterialInventoryFragment.this.pagerAdapter.getRegisteredFragment(MaterialInventoryFragment.this.viewPager.getCurrentItem());
                    if (frag != null) {
                        if (frag.isHeaderVisible()) {
                            addItemButton.hide();
                        } else {
                            addItemButton.show();
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Indices must match `getItem`: 0 products, 1 categories, 2 discounts. Arrow cases
                // do not fall through.
                switch (position) {
                    case 0 -> {
                        androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) MaterialInventoryFragment.this.requireActivity()).getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setTitle(MaterialInventoryFragment.this.getString(R.string.productos));
                        }
                    }
                    case 1 -> {
                        androidx.appcompat.app.ActionBar actionBar1 = ((AppCompatActivity) MaterialInventoryFragment.this.requireActivity()).getSupportActionBar();
                        if (actionBar1 != null) {
                            actionBar1.setTitle(MaterialInventoryFragment.this.getString(R.string.categories_tab));
                        }
                    }
                    case 2 -> {
                        androidx.appcompat.app.ActionBar actionBar2 = ((AppCompatActivity) MaterialInventoryFragment.this.requireActivity()).getSupportActionBar();
                        if (actionBar2 != null) {
                            actionBar2.setTitle(MaterialInventoryFragment.this.getString(R.string.discounts));
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                HeaderController frag = (HeaderController) MaterialInventoryFragment.this.pagerAdapter.getRegisteredFragment(MaterialInventoryFragment.this.viewPager.getCurrentItem());
                // While dragging or settling the button is always hidden; once idle it reflects
                // the header of the page that ended up current.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE -> {
                        if (frag != null) {
                            if (frag.isHeaderVisible()) {
                                addItemButton.hide();
                            } else {
                                addItemButton.show();
                            }
                        }
                    }
                    case ViewPager.SCROLL_STATE_DRAGGING, ViewPager.SCROLL_STATE_SETTLING -> addItemButton.hide();
                }
            }
        });
        // Creates one tab per adapter page; the loop below replaces each tab's content with a
        // custom icon-and-text view.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.catalog_tab, null);
            ImageView imageView = tabView.findViewById(R.id.tab_icon);
            // `icons` has three entries and is indexed by tab position. With two pages only the
            // first two icons and titles are used, and the title array must hold at least
            // `getCount()` entries.
            imageView.setImageResource(pagerAdapter.icons[i]);
            TextView textTabView = tabView.findViewById(R.id.tab_text);
            textTabView.setText(pagerAdapter.titles[i]);
            tab.setCustomView(tabView);

            // The first tab is marked selected explicitly so its custom view shows the selected
            // state from the start.
            if(i == 0){
                tabView.setSelected(true);
                tab.select();
            }
        }

        // Extending `ViewPagerOnTabSelectedListener` keeps tab clicks switching the pager through
        // `super.onTabSelected`. `invalidateOptionsMenu` then rebuilds the menu for the new tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do Nothing
            }

            @Override
            public void onTabSelected(final TabLayout.Tab tab)
            {
                super.onTabSelected(tab);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do Nothing
            }
        });

        // Setup click de boton
        addItemButton.setOnClickListener(v->{
            // The cast assumes every page implements `HeaderController`; a null result, meaning no
            // page registered yet, makes the click do nothing.
            Fragment fragment = MaterialInventoryFragment.this.pagerAdapter.getRegisteredFragment(MaterialInventoryFragment.this.viewPager.getCurrentItem());
            if (fragment != null) {
                ((HeaderController) fragment).updateHead();
            }
        });

        // Observing with the view lifecycle owner removes the observer when the view is destroyed
        // and registers a fresh one when it is recreated.
        InventoryStateManager viewModel = ServiceLocator.get(InventoryStateManager.class);
        viewModel.getState().observe(getViewLifecycleOwner(), new InventoryObserver(this));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setear el título del action bar
        String title = getString(R.string.menu_edit_catalog);
        // This catalog title stays until the user changes page; `onPageSelected` then replaces it
        // with the per-tab title.
        androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Same header rule as the scroll listeners, for callers outside this fragment.
     */
    public final void updateFabVisibility()
    {
        HeaderController frag = (HeaderController) pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (frag != null) {
            if (frag.isHeaderVisible()) {
                addItemButton.hide();
            } else {
                addItemButton.show();
            }
        }
    }

    @Override
    public final void onStateChanged()
    {
        // Locks navigation: the button is hidden, and swiping and tab taps are disabled. The strip
        // then slides down by its own height while fading, and becomes `GONE` at the end so it
        // gives up its layout space.
        addItemButton.hide();
        viewPager.setPagingEnabled(false);
        tabLayout.setEnabled(false);

        tabLayout.animate()
                .translationY(tabLayout.getHeight())
                .alpha(0.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tabLayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public final void onStateCleared() {
        // Undoes `onStateChanged` in the same order: button, paging, tabs.
        addItemButton.show();
        viewPager.setPagingEnabled(true);
        tabLayout.setEnabled(true);
        // VISIBLE is set before the animation starts so the slide-in is seen; it reverses the
        // translation and alpha from onStateChanged.
        tabLayout.setVisibility(View.VISIBLE);

        // A new listener is set because the view's animator keeps the last one it was given; the
        // `GONE` listener from `onStateChanged` would otherwise hide the strip again when this
        // slide-in ends.
        tabLayout.animate()
                .translationY(0)
                .alpha(1.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
    }

    public final class InventoryPagerAdapter extends SmartFragmentStatePagerAdapter
    {
        /**
         * Three pages when the discount feature is on, otherwise two. This count drives the tab
         * count and the offscreen limit.
         */
        private int count = SDKFlavorConstants.HAS_DISCOUNTS_FEATURE ? 3 : 2;

        /**
         * Initialised through the enclosing fragment's resources, so the adapter can only be built
         * while the fragment is attached.
         */
        String[] titles = getResources().getStringArray(R.array.actionBar_inventorySettings_list_menu);
        int[] icons = {R.drawable.products, R.drawable.categories, R.drawable.discounts};

        public InventoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return count;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Visible tab text comes from the custom views set in `onCreateView`, not from this
            // title.
            return super.getPageTitle(position);
        }

        @Override
        public final Fragment getItem(int position)
        {
            // Position 1 reaches `default` and gets the category tree, as would any unexpected
            // position.
            return switch (position) {
                case 0 -> MaterialListItemFragment.newInstance(loginData);
                case 2 -> MaterialListDiscountFragment.newInstance(loginData);
                default -> MaterialTreeListCategoryFragment.newInstance(loginData);
            };
        }
    }
}
