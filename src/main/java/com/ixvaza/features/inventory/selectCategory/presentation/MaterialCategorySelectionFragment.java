/*
 * Shows the categories from the activity's intent as an expandable tree and returns the hash of
 * the one the user taps to the hosting activity. onCreate reads a SelectCategoryRequiredData and
 * the preselected hash. onViewCreated then goes through dispatch to buildTree, which drops hidden
 * and orphaned categories, builds TreeNode parents and children into nodes, and locks one
 * category; only after that does setupList create the adapter over nodes. Tapping an unlocked node
 * records its position, sets the result and finishes the activity; the toolbar home item finishes
 * with no result. The intent and bundle keys are built once, in the static initializer, by
 * decodeString, which calls methods looked up by reflection and cached in ReflectionRegistry.
 */
package com.ixvaza.features.inventory.selectCategory.presentation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.inventory.categoryViews.CategoryNodeBinder;
import com.ixvaza.features.inventory.categoryViews.CategoryNodeBinderNoImage;
import com.ixvaza.features.inventory.categoryViews.LayoutCategory;
import com.ixvaza.features.inventory.selectCategory.R;
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.recyclerView.tree.TreeNode;
import com.ixvaza.viewutils.recyclerView.tree.TreeViewAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import support.DecodeState;
import o.ImageUtils;
import o.KeyedEntry;
import support.ReflectionRegistry;
import support.ResourceLoader;

public class MaterialCategorySelectionFragment extends Fragment {

    /**
     * Mask that decodeString XORs, together with a fixed constant, into every value it receives.
     * It stays at its default until initDecodeKey assigns it.
     */
    private static long decodeKey;
    /**
     * Byte source that decodeName reads to build reflective method names; it is non-null, so the
     * null branch in decodeName does not run.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 120;
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    /**
     * flowCounter and flowToggle are static counters shared by most methods, which update them
     * modulo 128 and test their parity.
     */
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    public static final String TAG;
    /**
     * Intent extra key under which readRequiredData finds the SelectCategoryRequiredData.
     */
    public static final String KEY_REQUIRED_DATA;
    /**
     * Bundle key that setupList checks for saved LinearLayoutManager state.
     */
    public static final String KEY_LAYOUT_MANAGER_STATE;
    /**
     * Result extra key that carries the chosen category hash back to the calling activity.
     */
    public static final String KEY_CATEGORY_SELECTED;

    /**
     * Comes from the intent in onCreate. buildTree changes its categories map in place by removing
     * hidden and orphaned entries.
     */
    private SelectCategoryRequiredData requiredData;

    private TreeViewAdapter adapter;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    /**
     * Top-level rows of the tree. buildTree fills it, and createAdapter hands it to the adapter,
     * so it must be built first.
     */
    private List<TreeNode> nodes;

    /**
     * Set in onCreate from the preselected hash parsed as an int, and overwritten with an adapter
     * position when a row is tapped.
     */
    private int selectedCategory;

    static {
        // Must run before any decodeString call, because every decoded value is XORed with
        // decodeKey.
        initDecodeKey();
        int tagSeed = 28019 - (android.os.Process.myTid() >> 22);
        char[] tagChars = {};
        Object[] tagResult = new Object[1];
        decodeString(tagSeed, tagChars, tagResult);
        TAG = ((String) tagResult[0]).intern();
        int requiredDataSeed = 59833 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char[] requiredDataChars = {};
        Object[] requiredDataResult = new Object[1];
        decodeString(requiredDataSeed, requiredDataChars, requiredDataResult);
        KEY_REQUIRED_DATA = ((String) requiredDataResult[0]).intern();
        // Color.red(0) is 0, so this seed is 823. The other seeds also subtract a value read from
        // the platform.
        int layoutStateSeed = 823 - Color.red(0);
        char[] layoutStateChars = {};
        Object[] layoutStateResult = new Object[1];
        decodeString(layoutStateSeed, layoutStateChars, layoutStateResult);
        KEY_LAYOUT_MANAGER_STATE = ((String) layoutStateResult[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int categorySeed = 42649 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char[] categoryChars = {};
        Object[] categoryResult = new Object[1];
        decodeString(categorySeed, categoryChars, categoryResult);
        KEY_CATEGORY_SELECTED = ((String) categoryResult[0]).intern();
        int i4 = flowCounter + 113;
        flowToggle = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    // Routes to buildTree or storeSelectedCategory depending on the encoded selector arguments.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // The selector triples in onViewCreated and rebuildTree come with a String payload, which
        // buildTree casts os[1] to. The triples in onItemClick and selectCategoryAt come with a
        // boxed position, which storeSelectedCategory reads as a Number.
        int i3 = ~(~i | i1);
        int i4 = ~i2;
        int i5 = ~i1;
        int i6 = ~(i4 | i);
        return i * 595 + i1 * -1187 + (~(i4 | i1) | i3) * -1188 + (~(i2 | i5) | i3 | i6) * 594
                + (~(i | i5) | ~(i5 | i4) | i6) * 594 != 1 ? storeSelectedCategory(os) : buildTree(os);
    }

    // Decodes an obfuscated string and stores it in os[0].
    private static void decodeString(int seed, char[] cs, Object[] os) {
        try {
            // Holds the seed and the running index shared by both loops and by the reflective
            // helpers, which receive the state object as arguments.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = cs.length;
            long[] ls = new long[length];
            state.index = 0;
            // Nothing in this loop body changes state.index, so the loop relies on the second
            // reflective call to advance it.
            while (state.index < cs.length) {
                int index = state.index;
                char c = cs[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The Method is looked up once and cached under this integer key, so later
                    // characters skip the class loading and the name building.
                    Object method = ReflectionRegistry.cache.get(-524510709);
                    if (method == null) {
                        int i1 = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loaderClass = (Class) ReflectionRegistry.loadClass(i1,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1438,
                                (char) KeyEvent.keyCodeFromString(""));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameResult = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), nameResult);
                        method = loaderClass.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                        ReflectionRegistry.cache.put(-524510709, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target in an exception whose cause
                    // is the real error. That cause is rethrown so callers see the original.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each long from the first helper is unmasked here and kept in ls, indexed by the
                // position captured before the index moved.
                ls[index] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    // Same cache key and method as the lookup in the second loop, so whichever
                    // loop runs first fills the cache for the other.
                    Object method = ReflectionRegistry.cache.get(-1484494165);
                    if (method == null) {
                        Class loaderClass = (Class) ReflectionRegistry.loadClass(4
                                - KeyEvent.normalizeMetaState(0), 1599 - TextUtils.indexOf("", '0', 0),
                                (char) (ViewConfiguration.getTapTimeout() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] nameResult = new Object[1];
                        decodeName(b, b1, (byte) -b1, nameResult);
                        method = loaderClass.getMethod((String) nameResult[0], Object.class, Object.class);
                        ReflectionRegistry.cache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i1 = decodeCounter + 67;
                decodeToggle = i1 % 128;
                int i2 = i1 % 2;
            }
            // The second pass walks the indices again from zero and copies each unmasked value
            // into the output array.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < cs.length) {
                int i1 = decodeCounter + 95;
                decodeToggle = i1 % 128;
                int i2 = i1 % 2;
                // The cast to char keeps only the low 16 bits of each long.
                decoded[state.index] = (char) (int) ls[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionRegistry.cache.get(-1484494165);
                    if (method == null) {
                        Class loaderClass = (Class) ReflectionRegistry.loadClass(3
                                - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1600, (char) Color.argb(0, 0, 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] nameResult = new Object[1];
                        decodeName(b, b1, (byte) -b1, nameResult);
                        method = loaderClass.getMethod((String) nameResult[0], Object.class, Object.class);
                        ReflectionRegistry.cache.put(-1484494165, method);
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
            // Results go back through os[0] because the method returns void. The callers cast that
            // value to String and intern it.
            os[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping it, so failures keep
            // their own type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i2 = flowCounter + 117;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        super.onCreate(savedInstanceState);
        // Without this, the fragment would not receive the toolbar home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        // Must come before the next line, which reads the hash from requiredData. A missing extra
        // leaves requiredData null and fails there.
        readRequiredData(requireActivity().getIntent());
        // A selected hash that is not a decimal int throws NumberFormatException and stops
        // creation.
        selectedCategory = Integer.parseInt(requiredData.getSelectedHash());
        int i4 = flowToggle + 47;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        int i = flowCounter + 57;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.material_list_category_floating_fragment, container, true);
        } else {
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.material_list_category_floating_fragment, container, false);
        }
        // setupList later uses recyclerView, so it has to be found on the inflated root here.
        findViews(rootView);
        int i3 = flowToggle + 53;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 63 / 0;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i = flowToggle + 67;
        flowCounter = i % 128;
        int i2 = i % 2;
        super.onViewCreated(view, savedInstanceState);
        // Builds nodes before setupList runs, because createAdapter passes nodes straight to the
        // adapter and a reversed order would give it no list.
        dispatch(new Object[]{this, requiredData.getCategoryToLock()}, -2945667, 2945668,
                System.identityHashCode(this));
        setupList(savedInstanceState);
        int i3 = flowCounter + 17;
        flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void readRequiredData(Intent intent) {
        int i = flowToggle + 23;
        flowCounter = i % 128;
        int i2 = i % 2;
        // getSerializableExtra returns null when the key is absent; nothing here checks for that.
        requiredData =
                ((SelectCategoryRequiredData) intent.getSerializableExtra(KEY_REQUIRED_DATA));
        int i3 = flowToggle + 47;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private void findViews(View view) {
        int i = flowCounter + 9;
        flowToggle = i % 128;
        int i2 = i % 2;
        recyclerView = view.findViewById(R.id.itemsListView);
        int i3 = flowToggle + 79;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private void setupList(Bundle savedInstanceState) {
        // The list's size does not depend on the adapter's contents, so RecyclerView can skip a
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        adapter = createAdapter();
        // Gives the adapter the id parsed in onCreate so it can mark the preselected row.
        adapter.setPreviouslySelectedItemId(selectedCategory);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setItemPrefetchEnabled(false);
        // Both checks are needed: with a null bundle or no saved state, the layout manager starts
        // at the top.
        if (savedInstanceState != null && savedInstanceState.getParcelable(KEY_LAYOUT_MANAGER_STATE) != null) {
            int i = flowToggle + 47;
            flowCounter = i % 128;
            layoutManager.onRestoreInstanceState(
                    savedInstanceState.getParcelable(KEY_LAYOUT_MANAGER_STATE));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Vertical lists get horizontal dividers. The drawable is loaded just below and replaces
        // the default one.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourceLoader.getDrawable(getResources(), R.drawable.new_horizontal_divider, null);
        if (drawable == null) {
            // setDrawable does not accept null, so a missing resource fails here with a clear
            // message.
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        int i = flowCounter + 91;
        flowToggle = i % 128;
        int i2 = i % 2;
        decoration.setDrawable(drawable);
        int i3 = flowCounter + 99;
        flowToggle = i3 % 128;
        if (i3 % 2 == 0) {
            recyclerView.addItemDecoration(decoration);
            throw null;
        }
        recyclerView.addItemDecoration(decoration);
        int i5 = flowToggle + 81;
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private TreeViewAdapter createAdapter() {
        List<TreeNode> list = nodes;

        CategoryNodeBinderNoImage categoryNodeBinder = new CategoryNodeBinderNoImage();

        // There is a single binder, so every node is bound the same way, without an image.
        TreeViewAdapter treeViewAdapter = new TreeViewAdapter(list, Arrays.asList(categoryNodeBinder));
        treeViewAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onItemClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Locked nodes can be seen but not chosen. buildTree locks the category named by
                // getCategoryToLock.
                if (!node.isLocked()) {
                    int adapterPosition = holder.getAdapterPosition();
                    // Records the tapped row's position before finishing, by going through
                    // dispatch to storeSelectedCategory.
                    dispatch(new Object[]{MaterialCategorySelectionFragment.this,
                            Integer.valueOf(adapterPosition)}, 1842856140, -1842856140, adapterPosition);
                    LayoutCategory category = (LayoutCategory) node.getContent();
                    // The result sent back is the category's hash, not the adapter position stored
                    // just above.
                    finishFromList(MaterialCategorySelectionFragment.this, category.getHash());
                } else {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(getContext(), R.string.unable_to_select_category, 1).show();
                }
                // Both click callbacks return false; the code that reads this value is part of
                // TreeViewAdapter.
                return false;
            }

            @Override
            public boolean onToggleClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Leaves have nothing to expand. For other nodes, the arrow animates toward the
                // opposite of the current expand state.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                CategoryNodeBinder.ViewHolder nodeHolder = (CategoryNodeBinder.ViewHolder) holder;
                // A half turn each time, so the arrow points one way when expanded and back when
                // collapsed. The tint switches between the primary and gray colors.
                int rotation = isExpand ? 180 : -180;
                int color = isExpand ? R.color.primary : R.color.z_gray;
                ImageUtils.tintImageView(nodeHolder.btnExpandCollapse, ResourceLoader.getColorStateList(getResources(), color, null));
                nodeHolder.btnExpandCollapse.animate().rotationBy(rotation).start();
            }

        });
        // Extra indentation applied per tree depth level by TreeViewAdapter.
        treeViewAdapter.setIncrementalPadding(56);
        int i = flowCounter + 99;
        flowToggle = i % 128;
        int i2 = i % 2;
        return treeViewAdapter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than home is passed to the superclass unchanged.
        if (item.getItemId() != android.R.id.home) {
            int i = flowToggle + 33;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                super.onOptionsItemSelected(item);
                throw null;
            }
            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            int i3 = flowCounter + 101;
            flowToggle = i3 % 128;
            int i4 = i3 % 2;
            return onOptionsItemSelected;
        }
        // A null id means no result is set, so the caller gets the activity's default result code.
        finishWithResult(null);
        return true;
    }

    private void finishWithResult(String categoryId) {
        int i = flowCounter + 49;
        flowToggle = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Only a non-null, non-empty id produces a result; a null or empty id just finishes.
        if (categoryId != null && !categoryId.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra(KEY_CATEGORY_SELECTED, categoryId);
            // -1 is Activity.RESULT_OK.
            getActivity().setResult(-1, intent);
        }
        // The transition calls come after finish so they can replace the default exit animation.
        getActivity().finish();
        // The isTablet flag picks the exit animation: slide down on tablets, the backward
        // transition elsewhere.
        if (getResources().getBoolean(R.bool.isTablet)) {
            int i3 = flowToggle + 109;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            TransitionHelper.outToDownTransition(getActivity());
            int i5 = flowCounter + 97;
            flowToggle = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        TransitionHelper.backwardTransition(getActivity());
    }

    private void removeHiddenCategories() {
        int i = flowToggle + 115;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = flowToggle + 63;
        flowCounter = i3 % 128;
        // Removes each hidden key from the shared categories map. Keys that are absent are ignored
        // by Map.remove.
        for (KeyedEntry categoryToHide : requiredData.getCategoriesToHide()) {
            requiredData.getCategories().remove(categoryToHide.key);
            i3 = flowToggle + 101;
            flowCounter = i3 % 128;
        }
        // After the hidden parents are removed, their descendants still point at missing keys, so
        // they are removed next.
        removeOrphanCategories();
    }

    private void removeOrphanCategories() {
        while (true) {
            boolean mustContinue = false;
            // A new iterator each pass sees the map as the previous pass left it.
            Iterator<Map.Entry<String, KeyedEntry>> iterator = requiredData.getCategories().entrySet().iterator();
            while (iterator.hasNext()) {
                KeyedEntry value = iterator.next().getValue();
                if (isOrphan(value)) {
                    int i3 = flowToggle + 45;
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the entry set.
                    iterator.remove();
                    // Each removal decides on its own whether another pass follows.
                    mustContinue = i4 == 0;
                }
            }
            // Several passes may be needed. With a chain A, B, C and A hidden, C can be visited
            // before B is removed and so survive the pass that removes B.
            if (!mustContinue) {
                int i5 = flowCounter + 59;
                flowToggle = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
        }
    }

    private boolean isOrphan(KeyedEntry value) {
        boolean isOrphan;
        // An entry with a null parentKey is a root and is never an orphan.
        if (value.parentKey != null) {
            int i = flowCounter + 7;
            flowToggle = i % 128;
            if (i % 2 == 0) {
                requiredData.getCategories().containsKey(value.parentKey);
                throw null;
            }
            // Orphaned means the parent key is no longer in the categories map, either because it
            // was hidden or because it was removed in an earlier pass.
            isOrphan = !requiredData.getCategories().containsKey(value.parentKey);
        } else {
            isOrphan = false;
        }
        int i5 = flowCounter + 21;
        flowToggle = i5 % 128;
        int i6 = i5 % 2;
        return isOrphan;
    }

    // Builds the category tree; os holds the fragment and the key of the category to lock.
    private static Object buildTree(Object[] os) {
        MaterialCategorySelectionFragment materialCategorySelectionFragment = (MaterialCategorySelectionFragment) os[0];
        String str = (String) os[1];
        // Hidden and orphaned entries are pruned first, so every remaining parentKey lookup below
        // finds its entry.
        materialCategorySelectionFragment.removeHiddenCategories();
        // Maps each category key to its single TreeNode, so a parent created early by one of its
        // children is reused rather than duplicated.
        HashMap hashMap = new HashMap(materialCategorySelectionFragment.requiredData.getCategories().size());
        int noneSeed = 27360 - android.os.Process.getGidForName("");
        char[] noneChars = {'\ucfbe'};
        Object[] noneResult = new Object[1];
        decodeString(noneSeed, noneChars, noneResult);
        // Id of the extra first row, which stands for the default category.
        String noneNodeId = ((String) noneResult[0]).intern();
        String defaultCategoryName = materialCategorySelectionFragment.requiredData.getDefaultCategoryName();
        // The default row always sits at index 0 of nodes, ahead of every category from the map.
        LayoutCategory layoutCategory2 = new LayoutCategory(noneNodeId, defaultCategoryName);
        TreeNode treeNode = new TreeNode(layoutCategory2);
        materialCategorySelectionFragment.nodes = new ArrayList();
        materialCategorySelectionFragment.nodes.add(treeNode);
        Iterator<KeyedEntry> iterator = materialCategorySelectionFragment.requiredData.getCategories().values().iterator();
        while (iterator.hasNext()) {
            int i2 = flowCounter + 55;
            flowToggle = i2 % 128;
            if (i2 % 2 == 0) {
                hashMap.containsKey(iterator.next().key);
                ((Object) null).hashCode();
                throw null;
            }
            KeyedEntry categoryIterator = iterator.next();
            // The node may already exist if a child visited earlier created it as that child's
            // parent.
            if (!hashMap.containsKey(categoryIterator.key)) {
                hashMap.put(categoryIterator.key, new TreeNode(new LayoutCategory(categoryIterator.key, categoryIterator.name)));
            }
            // Both a null and an empty parentKey make the category a top-level row.
            if (categoryIterator.parentKey == null || categoryIterator.parentKey.length() <= 0) {
                materialCategorySelectionFragment.nodes.add((TreeNode) hashMap.get(categoryIterator.key));
            } else {
                int i3 = flowToggle + 65;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                // Not null here, because the orphan pruning removed every entry whose parent is
                // missing.
                KeyedEntry keyedEntry = (KeyedEntry) materialCategorySelectionFragment.requiredData.getCategories().get(categoryIterator.parentKey);
                // Example: b has parent a and is visited first, so nodes for b and a are created
                // and b is added under a. Later, a finds its node already in the map, and that
                // same node is appended as a root, with b still under it.
                if (!hashMap.containsKey(categoryIterator.parentKey)) {
                    hashMap.put(categoryIterator.parentKey, new TreeNode(new LayoutCategory(keyedEntry.key, keyedEntry.name)));
                }
                ((TreeNode) hashMap.get(categoryIterator.parentKey)).addChild((TreeNode) hashMap.get(categoryIterator.key));
            }
            // Only the category whose key equals the lock key is locked; if no key matches,
            // nothing is locked.
            if (categoryIterator.key.equals(str)) {
                int i3 = flowCounter + 67;
                flowToggle = i3 % 128;
                int i4 = i3 % 2;
                ((TreeNode) hashMap.get(str)).lock();
            }
        }
        // The return value exists only so dispatch has something to pass back; the callers ignore
        // it.
        return null;
    }

    // Stores the selected position; os holds the fragment and the position.
    private static Object storeSelectedCategory(Object[] os) {
        MaterialCategorySelectionFragment materialCategorySelectionFragment = (MaterialCategorySelectionFragment) os[0];
        int position = ((Number) os[1]).intValue();
        int counter = flowCounter;
        int i1 = counter + 35;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        // Overwrites the parsed hash from onCreate with the tapped adapter position.
        materialCategorySelectionFragment.selectedCategory = position;
        if (i2 == 0) {
            int i3 = 86 / 0;
        }
        counter += 37;
        flowToggle = counter % 128;
        if (counter % 2 == 0) {
            int i3 = 29 / 0;
        }
        return null;
    }

    static void initDecodeKey() {
        // Called first in the static initializer, ahead of the four key decodings.
        decodeKey = -2327331044411858607L;
    }

    private void rebuildTree(String str) {
        // Uses the same selector triple as onViewCreated, so it runs buildTree again, which
        // replaces nodes with a new list.
        dispatch(new Object[]{this, str}, -2945667, 2945668, System.identityHashCode(this));
    }

    static void finishFromList(MaterialCategorySelectionFragment materialCategorySelectionFragment, String str) {
        int i = flowToggle + 41;
        flowCounter = i % 128;
        int i2 = i % 2;
        // Static entry point used by the anonymous click listener. It only forwards to
        // finishWithResult.
        materialCategorySelectionFragment.finishWithResult(str);
        int i3 = flowCounter + 27;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
    }

    static void selectCategoryAt(MaterialCategorySelectionFragment materialCategorySelectionFragment, int i) {
        // Uses the same selector triple as the click listener, so it stores position i through
        // storeSelectedCategory.
        dispatch(new Object[]{materialCategorySelectionFragment, Integer.valueOf(i)}, 1842856140, -1842856140, i);
    }

    // Builds a reflective member name from nameBytes and stores it in os[0].
    private static void decodeName(int i, short s, int i1, Object[] os) {
        // Indexing into nameBytes starts at i1 + 4 and moves forward one entry per output byte.
        int i2 = i1 + 4;
        byte[] bs = nameBytes;
        // The first output byte is s * 2 + 100. Each later byte subtracts the next nameBytes entry
        // from the running value.
        int i3 = s * 2 + 100;
        int i4 = i * 4;
        byte[] bs1 = new byte[i4 + 1];
        int i5 = -1;
        // nameBytes is a non-null final array, so this adjustment never applies.
        if (bs == null) {
            i3 += -i2;
            i5 = -1;
        }
        while (true) {
            i5++;
            i2++;
            bs1[i5] = (byte) i3;
            // The output length is i * 4 + 1. With i of 0, as in both callers, the loop returns
            // after one byte and never reads nameBytes.
            if (i5 == i4) {
                // This String constructor takes a high byte, here zero, and makes each char from
                // one byte of bs1.
                os[0] = new String(bs1, 0);
                return;
            }
            i3 += -bs[i2];
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates unchecked. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
