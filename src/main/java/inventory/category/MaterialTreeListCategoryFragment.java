/*
 * Shows the inventory's categories as an expandable tree in a RecyclerView, or an empty-state
 * panel with a create button when there are none. onCreate subscribes to the InventoryStateManager
 * state. Each non-null MappingRegistry it emits becomes selected, is turned by buildTree into root
 * TreeNodes held in nodes, and is then pushed into the TreeViewAdapter. Tapping a node or the
 * create button opens MaterialCreateEditCategoryActivity, and onActivityResult turns its result
 * into add, update or remove requests on the same manager. dispatch routes calls to the tree
 * builder, the service lookup and the adapter factory, and decodeString builds the bundle key for
 * layout manager state through reflectively loaded methods.
 */
package inventory.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.inventory.categoryViews.CategoryNodeBinder;
import com.ixvaza.features.inventory.categoryViews.LayoutCategory;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.GenericRequestViewUtil;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.recyclerView.tree.TreeNode;
import com.ixvaza.viewutils.recyclerView.tree.TreeViewAdapter;
import com.model.ixvaza.model.MaterialLoginData;

import inventory.MaterialInventoryFragment;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import support.DecodeState;
import o.HeaderController;
import o.ImageUtils;
import o.KeyedEntry;
import o.MappingRegistry;
import androidx.lifecycle.ViewModelProvider;
import o.InventoryStateManager;
import o.ResultLiveData;
import support.ReflectionCache;
import support.ResourceHelper;
import support.ServiceLocator;
import common.LazyValue;

public class MaterialTreeListCategoryFragment extends Fragment implements HeaderController {

    /**
     * Latest category registry from the state manager. It is null until the first emission, and
     * isHeaderVisible, updateHead and the node click handler all read it.
     */
    private MappingRegistry selected = null;
    private RecyclerView itemsList;
    private RecyclerView.LayoutManager layoutManager;
    private LinearLayout filterButton;
    private AppCompatTextView filterButtonText;
    private LoadingPopUp loadingPopUp;
    private GenericRequestViewUtil requestUtil;
    private View emptyLayout;
    private AppCompatTextView emptyDescription;
    private AppCompatImageView emptyIcon;
    private AppCompatButton createButton;
    private TreeViewAdapter adapter;
    /**
     * Root nodes of the category tree. buildTree replaces this with a new list on every rebuild,
     * so updateSelected hands the current list to the adapter through updateData rather than
     * relying on the list the adapter was built with.
     */
    private List<TreeNode> nodes;
    private MaterialLoginData loginData;
    /**
     * Holder for the auth service obtained from ServiceLocator.inject. Its get() is called only
     * when the request helper reports an expired session.
     */
    private LazyValue<AuthService> authServiceHolder;

    public MaterialTreeListCategoryFragment() {
        // Resolved at construction, so the holder exists before any lifecycle callback runs.
        this.authServiceHolder = ServiceLocator.inject(AuthService.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments as built by newInstance. The login data read here is forwarded to
        // every create and edit screen this fragment opens.
        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        // Uses the fragment itself as lifecycle owner. A null emission is skipped and leaves the
        // current tree and empty state as they were.
        ResultLiveData.from(getModuleService().getState()).observe(this, inventory -> {
            Log.e("inventoryList", "onInventoryUpdated");
            if(inventory != null){
                updateSelected(inventory);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_list_items_fragment, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The two key numbers sum to 2, which dispatch maps to buildTree. With a null registry
        // this leaves nodes as an empty list, and that list must exist before initialize builds
        // the adapter over it.
        dispatch(new Object[]{this, null}, 936594416, -936594414, System.identityHashCode(this));
        initialize(savedInstanceState);
        // Runs after the view is created because it looks up main_fragment in the host activity,
        // which must contain that FrameLayout.
        setupLoading();
    }

    @Override
    public boolean isHeaderVisible() {
        // True when no registry has arrived yet or the registry has no entries. updateEmptyState
        // uses it to choose between the empty panel and the list.
        return selected == null || selected.keyedMappings.isEmpty();
    }

    @Override
    public final void updateHead(){
        // Does nothing until the first registry arrives, since the full category map is passed to
        // the editor.
        if(selected != null){
            Intent intent = new Intent(getContext(), MaterialCreateEditCategoryActivity.class);
            intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
            intent.putExtra(Constants.KEY_CATEGORIES, selected.keyedMappings);

            // Request code 2 marks a create started here or from the empty-state button. Code 1
            // comes from tapping a node, and onActivityResult handles only these two.
            startActivityForResult(intent,2);
            // Tablets slide the next screen up from below, while phones use the forward
            // transition.
            if(getResources().getBoolean(R.bool.isTablet)){
                TransitionHelper.inToUpTransition(getActivity());
            }else{
                TransitionHelper.forwardTransition(getActivity());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Empties the menu so this screen shows no options items, including any added by other
        // fragments.
        menu.clear();
    }

    private void setupLoading() {
        FrameLayout view =(FrameLayout)getActivity().findViewById(R.id.main_fragment);
        loadingPopUp = new LoadingPopUp(getActivity(), view);
        // Only the expired-session callback is overridden. It reaches the private
        // expireSessionLocal through the static expireSession accessor.
        requestUtil = new GenericRequestViewUtil(loadingPopUp, view) {
            @Override
            public final void onExpiredSession(String errorKey) {
                MaterialTreeListCategoryFragment.expireSession(MaterialTreeListCategoryFragment.this);
            }
        };
    }

    private void bindViews(final View view) {
        filterButton = (LinearLayout) view.findViewById(R.id.filterButton);
        filterButtonText = (AppCompatTextView) view.findViewById(R.id.filterButtonText);
        itemsList = (RecyclerView) view.findViewById(R.id.itemsListView);
        emptyLayout = view.findViewById(R.id.emptyListLayout);
        emptyDescription = (AppCompatTextView) view.findViewById(R.id.emptyListDescription);
        emptyIcon = (AppCompatImageView) view.findViewById(R.id.emptyListIcon);
        createButton = (AppCompatButton) view.findViewById(R.id.emptyListBtnCreate);
    }

    private void initialize(final Bundle savedInstanceState) {
        setupEmptyState();
        setupRecyclerView(savedInstanceState);
    }

    private void setupEmptyState() {
        // Runs before any data arrives, so the empty panel shows first and the list appears once a
        // non-empty registry is received.
        updateEmptyState();
        emptyDescription.setText(R.string.Organiz_tus_productos_en_categoras_y_subcategoras);
        createButton.setText(R.string.create_category);
        emptyIcon.setImageResource(R.drawable.categories_empty_list);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHead();
            }
        });
    }

    private void updateEmptyState() {
        if (!isHeaderVisible()) {
            itemsList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            itemsList.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(Bundle savedInstanceState) {
        itemsList.setHasFixedSize(true);
        adapter = getAdapter();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setItemPrefetchEnabled(false);
        // The previous layout manager state is restored only when the bundle holds a parcelable
        // under the key decodeString builds. onSaveInstanceState writes under a key it also builds
        // through decodeString.
        if (savedInstanceState != null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            int keyOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
            int keyLength = 20 - ExpandableListView.getPackedPositionGroup(0L);
            char keySeed = (char) (62624 - TextUtils.getCapsMode("", 0, 0));
            Object[] os = new Object[1];
            // decodeString leaves its output in os[0], and the interned string is used as the
            // bundle key.
            decodeString(keyOffset, keyLength, keySeed, os);
            if (savedInstanceState.getParcelable(((String) os[0]).intern()) != null) {
                RecyclerView.LayoutManager manager = layoutManager;
                int restoreOffset = KeyEvent.normalizeMetaState(0);
                int restoreLength = 20 - (ViewConfiguration.getScrollBarSize() >> 8);
                char restoreSeed = (char) (62624 - View.combineMeasuredStates(0, 0));
                Object[] restoreKey = new Object[1];
                decodeString(restoreOffset, restoreLength, restoreSeed, restoreKey);
                // The saved state is applied while the manager is still detached, so the list's
                // first layout can use it.
                manager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) restoreKey[0]).intern()));
            }
        }
        itemsList.setLayoutManager(layoutManager);
        itemsList.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable must resolve. Without it, setup stops with IllegalArgumentException
        // instead of showing a list without separators.
        Drawable divider = ResourceHelper.getDrawable(getResources(), R.drawable.new_horizontal_divider, null);
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.setDrawable(divider);
        itemsList.addItemDecoration(itemDecoration);
    }

    private void expireSessionLocal() {
        // Session expiry is delegated to the auth service taken from the injected holder at this
        // moment.
        authServiceHolder.get().expireSession();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Object[] os = new Object[1];
        decodeString(TextUtils.getOffsetBefore("", 0), (android.os.Process.myTid() >> 22) + 20, (char) (62623 - TextUtils.lastIndexOf("", '0')), os);
        // The layout manager state is stored under the decoded key before the superclass saves its
        // own state.
        outState.putParcelable(((String) os[0]).intern(), layoutManager.onSaveInstanceState());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes belong to other callers and go to the superclass unchanged.
        if(requestCode != 1 && requestCode!=2){
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        if(resultCode == Activity.RESULT_OK){
            // An OK result without an item changes nothing, and so does any result other than
            // RESULT_OK.
            if (!data.hasExtra(Constants.KEY_ITEM)) return;

            KeyedEntry item = (KeyedEntry) data.getSerializableExtra(Constants.KEY_ITEM);

            boolean toDelete = data.getBooleanExtra(Constants.KEY_DELETE, false);

            // With delete and delete-content both set, a remove request is sent. With only delete
            // set, an update request is sent. Any non-delete result from either request code
            // becomes an add request; for example, KEY_DELETE true with KEY_DELETE_CONTENT false
            // leads to updateRequest.
            if(toDelete){
                boolean deleteContent = data.getBooleanExtra(Constants.KEY_DELETE_CONTENT,false);
                if (deleteContent) {
                    getModuleService().removeRequest(item);
                } else {
                    getModuleService().updateRequest(item);
                }
            }else{
                getModuleService().addRequest(item);
            }
        }
    }

    /**
     * Builds the fragment with the login data that onCreate reads back. The bare constructor
     * leaves the arguments unset.
     */
    public static Fragment newInstance(MaterialLoginData loginData){
        Bundle arguments = new Bundle();
        arguments.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        Fragment fragment = new MaterialTreeListCategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void updateSelected(MappingRegistry inventory){
        ((MaterialInventoryFragment)getParentFragment()).updateFabVisibility();
        selected = inventory;
        // Uses the same key pair as onViewCreated, so nodes is rebuilt from the new registry
        // before the adapter is refreshed.
        dispatch(new Object[]{this, inventory}, 936594416, -936594414, System.identityHashCode(this));
        TreeViewAdapter treeAdapter = adapter;
        // Passes the new node list together with the adapter's item count from before the update.
        treeAdapter.updateData(nodes, treeAdapter.getItemCount());
        updateEmptyState();
    }

    private void rebuildTree(MappingRegistry map){
        // Rebuilds nodes through buildTree but does not refresh the adapter or the empty state.
        dispatch(new Object[]{this, map}, 936594416, -936594414, System.identityHashCode(this));
    }

    private InventoryStateManager getModuleService() {
        // The keys sum to 1, which selects createModuleService. The lookup runs on every call, and
        // nothing is cached in the fragment.
        return (InventoryStateManager) dispatch(new Object[]{this}, 1152432654, -1152432653, System.identityHashCode(this));
    }

    private TreeViewAdapter getAdapter() {
        // The keys sum to 0, which falls through to dispatch's default branch, where the adapter
        // is built.
        return (TreeViewAdapter) dispatch(new Object[]{this}, 1788729617, -1788729617, System.identityHashCode(this));
    }

    static {
        seedValue = 119;
        stateHigh = 0;
        stateLow = 1;
        stateCounter = 0;
        stateFlag = 1;
        encodedChars = new char[]{};
        keyValue = 5006834252225338423L;
    }

    /**
     * Routes a call by data1 plus data2. The switch expression reduces to exactly data1 + data2
     * for any stage, because the bitwise terms add up to 828 times that sum. For example,
     * 936594416 + (-936594414) = 2 selects buildTree, 1152432654 - 1152432653 = 1 selects
     * createModuleService, and 0 builds the adapter. args[0] is the fragment in every branch.
     */
    public static Object dispatch(Object[] args, int data1, int data2, int stage) {
        int notStage = ~stage;
        int either = data1 | data2;
        // The key arithmetic selects one of the three bodies below
        switch (data1 * 829 + data2 * 829
                + (~(~data1 | ~data2) | ~(notStage | data1 | data2)) * -828
                + (either | notStage) * -828
                + ~either * 828) {
            case 1:
                return createModuleService(args);
            case 2:
                return buildTree(args);
            default:
                // Builds the tree adapter over fragment.nodes with a single CategoryNodeBinder, so
                // nodes must already hold a list.
                final MaterialTreeListCategoryFragment fragment = (MaterialTreeListCategoryFragment) args[0];
                int i = 2 % 2;
                CategoryNodeBinder[] binders = {new CategoryNodeBinder()};
                TreeViewAdapter treeAdapter = new TreeViewAdapter(fragment.nodes, Arrays.asList(binders));
                treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
                    @Override
                    public final boolean onItemClick(TreeNode node, RecyclerView.ViewHolder holder) {
                        // Taps are ignored until a registry exists.
                        if (getSelected(fragment) != null) {
                            Intent intent = new Intent(fragment.getContext(), MaterialCreateEditCategoryActivity.class);
                            intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getLoginData(fragment));
                            // The clicked node's LayoutCategory hash is the key into keyedMappings
                            // for the entry to edit. The whole map goes along as well.
                            intent.putExtra(Constants.KEY_ITEM, getSelected(fragment).keyedMappings.get(((LayoutCategory) node.getContent()).getHash()));
                            intent.putExtra(Constants.KEY_CATEGORIES, getSelected(fragment).keyedMappings);
                            // Request code 1 marks an edit, which onActivityResult handles like a
                            // create.
                            fragment.startActivityForResult(intent, 1);
                            if (fragment.getResources().getBoolean(R.bool.isTablet)) {
                                TransitionHelper.inToUpTransition(fragment.getActivity());
                            } else {
                                TransitionHelper.forwardTransition(fragment.getActivity());
                            }
                        }
                        return false;
                    }

                    @Override
                    public final boolean onToggleClick(TreeNode node, RecyclerView.ViewHolder holder) {
                        // Leaves have no expand control. For other nodes, the handler receives the
                        // state the node is about to take, which is the inverse of its current
                        // state.
                        if (!node.isLeaf()) {
                            onToggle(!node.isExpand(), holder);
                        }
                        return false;
                    }

                    @Override
                    public final void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                        CategoryNodeBinder.ViewHolder nodeHolder = (CategoryNodeBinder.ViewHolder) holder;
                        // Expanding rotates the arrow by 180 degrees and tints it primary.
                        // Collapsing rotates it by -180 and tints it gray, so after a full cycle
                        // the icon is back at its start angle.
                        int rotation = isExpand ? 180 : -180;
                        int colorRes = isExpand ? R.color.primary : R.color.z_gray;
                        ImageUtils.tintImageView(nodeHolder.btnExpandCollapse, ResourceHelper.getColor(fragment.getResources(), colorRes, null));
                        nodeHolder.btnExpandCollapse.animate().rotationBy(rotation).start();
                    }
                });
                // 56 is passed to the adapter as the incremental padding for nested levels.
                treeAdapter.setIncrementalPadding(56);
                stateFlag = (stateCounter + 49) % 128;
                int i2 = stateFlag % 2;
                return treeAdapter;
        }
    }

    // Decodes a string from the encoded table through reflectively loaded helpers
    private static void decodeString(int offset, int length, char key, Object[] result) {
        // At each position, the char at offset plus position is widened to a long by a reflective
        // int-to-long method. A four-argument method then combines it with the position, keyValue
        // and key, and the result is stored in values. After each step, a third method taking
        // decodeState twice is invoked, and the loop depends on it to advance decodeState.index.
        try {
            int i = 2 % 2;
            DecodeState decodeState = new DecodeState();
            long[] values = new long[length];
            decodeState.index = 0;
            while (decodeState.index < length) {
                stateLow = (stateHigh + 1) % 128;
                int i5 = stateLow % 2;
                int position = decodeState.index;
                char encoded = encodedChars[offset + decodeState.index];
                long widened;
                try {
                    Object[] args = {(int) encoded};
                    // Each reflective Method is looked up once and cached in
                    // ReflectionCache.methodCache under a fixed int. Later positions and later
                    // calls therefore skip resolveClass and decodeName.
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(53 - MotionEvent.axisFromString(""),
                                1047 - View.resolveSize(0, 0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte zero = (byte) 0;
                        byte seed = zero;
                        Object[] name = new Object[1];
                        decodeName(zero, seed, (byte) (seed + 1), name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    widened = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to let callers see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = decodeState.index;
                long mixKey = keyValue;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mixKey;
                    args[1] = index;
                    args[0] = widened;
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        float distance = PointF.length(0.0F, 0.0F);
                        Class target = (Class) ReflectionCache.resolveClass((distance > 0.0F ? 1
                                : distance == 0.0F ? 0 : -1) + 4,
                                1620 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) (48 - AndroidCharacter.getMirror('0')));
                        byte zero = (byte) 0;
                        byte seed = zero;
                        Object[] name = new Object[1];
                        decodeName(zero, seed, (byte) (seed + 2), name);
                        method = target.getMethod((String) name[0], long.class, long.class, long.class,
                                int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[position] = mixed;
                try {
                    Object[] args = {decodeState, decodeState};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        int first = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class target = (Class) ReflectionCache.resolveClass(first,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 935,
                                (char) Color.argb(0, 0, 0, 0));
                        byte zero = (byte) 0;
                        byte seed = zero;
                        Object[] name = new Object[1];
                        decodeName(zero, seed, (byte) seed, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each stored long to a char, keeping its low 16 bits. It
            // advances through the same cached step method.
            char[] chars = new char[length];
            decodeState.index = 0;
            while (decodeState.index < length) {
                stateHigh = (stateLow + 61) % 128;
                int i6 = stateHigh % 2;
                chars[decodeState.index] = (char) ((int) values[decodeState.index]);
                try {
                    Object[] args = {decodeState, decodeState};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(16
                                - TextUtils.indexOf("", '0', 0, 0), KeyEvent.getDeadChar(0, 0) + 935,
                                (char) (-1 - android.os.Process.getGidForName("")));
                        byte zero = (byte) 0;
                        byte seed = zero;
                        Object[] name = new Object[1];
                        decodeName(zero, seed, (byte) seed, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result goes to result[0], the slot callers read after the call returns.
            String decoded = new String(chars);
            int i7 = stateHigh + 125;
            stateLow = i7 % 128;
            if (i7 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable th) {
            // On any failure result is left untouched, and the throwable propagates unchanged
            // through rethrow, whether checked or not.
            throw rethrow(th);
        }
    }

    /**
     * Byte table from which decodeName reads its step values. The second static block assigns it.
     */
    private static final byte[] emptyBytes;

    /**
     * Produces a string of data2*2+1 chars. When the table is set, the first char comes from
     * stage+66, and each later char subtracts the next table byte from the running value. The
     * String constructor with high byte 0 maps each byte to one char in the range 0 to 255.
     */
    private static void decodeName(int data2, short data1, short stage, Object[] results) {
        int index = data1 * 2 + 4;
        byte[] table = emptyBytes;
        int value = stage + 66;
        int last = data2 * 2;
        byte[] decoded = new byte[last + 1];
        int position;
        // Without a table, the start value is last minus index and reading begins one byte further
        // on.
        if (table == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + last;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            // Stops right after writing position last, so with data2 of 0 the loop writes one char
            // and never reads the table.
            if (position == last) {
                results[0] = new String(decoded, 0);
                return;
            }
            position++;
            byte step = table[index];
            index++;
            value = -step + value;
        }
    }

    private static int seedValue;
    private static int stateHigh;
    private static int stateLow;
    private static int stateCounter;
    private static int stateFlag;
    /**
     * Source characters that decodeString reads at offset plus position. keyValue is combined into
     * each of them by the second reflective call.
     */
    private static char[] encodedChars;
    private static long keyValue;

    /**
     * Throws th as it is. The unchecked cast to T lets checked exceptions escape without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Turns the registry's entries into a forest. Each key gets exactly one TreeNode, an entry
     * with a non-empty parent key is attached under its parent's node, and every other entry
     * becomes a root in fragment.nodes. A null registry gives an empty forest.
     */
    private static Object buildTree(Object[] args) {
        MaterialTreeListCategoryFragment fragment = (MaterialTreeListCategoryFragment) args[0];
        MappingRegistry mappingRegistry = (MappingRegistry) args[1];
        int i = 2 % 2;
        stateFlag = (stateCounter + 31) % 128;
        int i2 = stateFlag % 2;
        AbstractMap<String, KeyedEntry> categories;
        if (mappingRegistry != null) {
            categories = mappingRegistry.keyedMappings;
        } else {
            categories = new HashMap<>();
        }
        AbstractMap<String, TreeNode> treeMap = new HashMap<>(categories.size());
        fragment.nodes = new ArrayList<>();
        for (KeyedEntry keyedEntry : categories.values()) {
            // Nodes are created lazily and never replaced, so a node first made as someone's
            // parent keeps the children already attached to it. Example: child B with parent A is
            // seen first, which creates A's node and adds B; when A comes later, containsKey skips
            // it, and A joins the roots with B under it.
            if (!treeMap.containsKey(keyedEntry.getKey())) {
                treeMap.put(keyedEntry.getKey(), new TreeNode<>(new LayoutCategory(keyedEntry.getKey(), keyedEntry.getName())));
            }
            if (keyedEntry.getParentKey() != null) {
                stateCounter = (stateFlag + 107) % 128;
                int i3 = stateCounter % 2;
                // A null parent key and an empty one both make the entry a root.
                if (keyedEntry.getParentKey().length() > 0) {
                    // The parent entry is looked up in the same map, and the parent's node is
                    // built from it if the parent has not been visited yet.
                    KeyedEntry keyedEntry2 = categories.get(keyedEntry.getParentKey());
                    if (!treeMap.containsKey(keyedEntry.getParentKey())) {
                        treeMap.put(keyedEntry.getParentKey(), new TreeNode<>(new LayoutCategory(keyedEntry2.getKey(), keyedEntry2.getName())));
                    }
                    treeMap.get(keyedEntry.getParentKey()).addChild(treeMap.get(keyedEntry.getKey()));
                    continue;
                }
            }
            fragment.nodes.add(treeMap.get(keyedEntry.getKey()));
            stateCounter = (stateFlag + 95) % 128;
            int i4 = stateCounter % 2;
        }
        // The tree is left in fragment.nodes, and every caller ignores the return value.
        return null;
    }

    private static Object createModuleService(Object[] args) {
        Fragment fragment = (MaterialTreeListCategoryFragment) args[0];
        int i = 2 % 2;
        // Fetched from ServiceLocator anew on every getModuleService call.
        InventoryStateManager service = ServiceLocator.get(InventoryStateManager.class);
        stateFlag = (stateCounter + 29) % 128;
        int i2 = stateFlag % 2;
        if (i2 == 0) {
            int i3 = 98 / 0;
        }
        return service;
    }

    static {
        byte[] bArr = new byte[0];
        emptyBytes = (byte[])bArr;
    }

    /**
     * Static accessor that lets the anonymous request helper reach the private expireSessionLocal.
     */
    static void expireSession(MaterialTreeListCategoryFragment fragment) {
        int i = 2 % 2;
        stateFlag = (stateCounter + 121) % 128;
        int i2 = stateFlag % 2;
        fragment.expireSessionLocal();
        stateCounter = (stateFlag + 31) % 128;
        int i3 = stateCounter % 2;
    }

    /**
     * Static accessors for the node click listener built in dispatch, which holds only the
     * fragment reference.
     */
    static MaterialLoginData getLoginData(MaterialTreeListCategoryFragment fragment) {
        int i = 2 % 2;
        stateFlag = (stateCounter + 81) % 128;
        int i2 = stateFlag % 2;
        MaterialLoginData materialLoginData = fragment.loginData;
        if (i2 == 0) {
            int i3 = 21 / 0;
        }
        return materialLoginData;
    }

    static MappingRegistry getSelected(MaterialTreeListCategoryFragment fragment) {
        int i = 2 % 2;
        stateCounter = (stateFlag + 109) % 128;
        int i2 = stateCounter % 2;
        // The current registry, which is null before the first emission.
        MappingRegistry mappingRegistry = fragment.selected;
        stateFlag = (stateCounter + 89) % 128;
        int i3 = stateFlag % 2;
        return mappingRegistry;
    }
}
