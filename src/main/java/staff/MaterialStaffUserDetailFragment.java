/*
 * Shows one staff user's name and email above a short list of that user's recent transactions,
 * with links to the full history and to single operations. onCreateView reads the login data,
 * staff user and flags from the arguments, creates or restores a
 * HistoryListPresenterFromStaffUserId, then builds the list, which asks the presenter for history
 * at once. The presenter answers through the HistoryListView callbacks, mainly setHistory, which
 * shows up to four operations and reveals a button that opens the full history. Reloading and
 * opening the full history both go through dispatchHistoryAction, chosen by a pair of integers.
 * Some intent and state keys are built at runtime by decodeString, which calls helper methods
 * found by reflection and cached in ReflectionRegistry.
 */
package staff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.history.modernHistory.HistoryListInterface;
import com.ixvaza.history.modernHistory.HistoryListPresenterFromStaffUserId;
import com.ixvaza.history.modernHistory.MaterialModernHistoryActivity;
import com.ixvaza.history.modernHistory.MaterialModernHistoryDetailActivity;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.GenericRequestViewUtil;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.HistorySummary;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import support.CipherState;
import androidx.core.content.res.ResourcesCompat;
import common.LazyValue;
import common.RefreshHistoryRunnable;
import support.ReflectionRegistry;
import common.ServiceLocator;
import app.StaffUserHistoryListAdapter;
import o.StaffUser;

/**
 * Acts as the view side of the history presenter contract; setHistory posts its work to the UI
 * thread, so the presenter may call it from any thread.
 */
public class MaterialStaffUserDetailFragment extends Fragment implements HistoryListInterface.HistoryListView {
    private static final byte[] NAME_BYTES = {};
    /**
     * XORed, together with a fixed constant, into every value the reflective mixing step returns
     * inside decodeString.
     */
    private static long STRING_KEY = -2153928606854907791L;
    private AppCompatTextView personName;
    /**
     * Read from the arguments; when true, pressing Home hands the staff user back to the calling
     * activity with RESULT_OK instead of only finishing.
     */
    private boolean dataChanged;
    private LinearLayout moreTransactionsButton;
    private RecyclerView transactionsList;
    private StaffUserHistoryListAdapter historyAdapter;
    private HistoryListInterface.HistoryListPresenter historyPresenter;
    /**
     * Passed on to the detail activity, and decides which transition runs when an operation is
     * opened.
     */
    private boolean twoPane;
    /**
     * True when the arguments hold a non-negative staff user id; then the options menu is off and
     * onSaveInstanceState also stores the staff user.
     */
    private boolean hasStaffUserId;
    private StaffUser staffUser;
    private AppCompatTextView personMail;
    private MaterialLoginData loginData;
    /**
     * Resolved lazily through the ServiceLocator, so AuthService is looked up only when a session
     * expires.
     */
    private LazyValue<AuthService> authServiceProvider = ServiceLocator.lazy(AuthService.class);

    /**
     * Runs one of two actions on the fragment in objArr[0] and returns null either way. Trace:
     * refreshHistory passes -1532261000 and 1532261001, which sum to 1 and reach the reload case;
     * openFullHistory and the more-transactions button pass 1957866377 and -1957866377, which sum
     * to 0 and reach default. The identity hash passed as n3 does not change which case runs.
     */
    public static Object dispatchHistoryAction(Object[] objArr, int n, int n2, int n3) {
        Object result;
        // The selector always evaluates to n + n2: 1 reloads the history, anything else opens the full history
        switch (n * -380 + n2 * 382 + (n2 | n3 | ~n) * -381 + (~(n | n2) | (~(~n3 | n2) | ~(~n2 | ~n))) * 381
                + ~(~n | n2) * 381) {
            case 1:
                MaterialStaffUserDetailFragment materialStaffUserDetailFragment = (MaterialStaffUserDetailFragment) objArr[0];
                // The adapter is cleared and shows its empty section before page 0 is requested
                // again, so old rows are gone while the request runs; true is passed, as
                // setupRecyclerView does when there is no saved state.
                materialStaffUserDetailFragment.historyAdapter.reset();
                materialStaffUserDetailFragment.historyAdapter.attachEmptySection();
                materialStaffUserDetailFragment.historyPresenter.retrieveHistory(0, true);
                result = null;
                break;
            default:
                result = startHistoryActivity(objArr);
        }
        return result;
    }

    /**
     * Packs the staff user, login data and pane mode into the arguments that onCreateView reads
     * back. No staff user id is set, so a fragment built here has hasStaffUserId false and shows
     * an options menu.
     */
    public static MaterialStaffUserDetailFragment newInstance(StaffUser staffUser, MaterialLoginData loginData, boolean twoPane) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_STAFF_USER, staffUser);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putBoolean(Constants.KEY_TWO_PANE, twoPane);
        MaterialStaffUserDetailFragment fragment = new MaterialStaffUserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the presenter that onSaveInstanceState serialized when there is one, and points it at
     * this fragment and its current context so its callbacks reach this instance, not the one that
     * saved it. Otherwise a new presenter is made for staffUserId.
     */
    private void initPresenter(Bundle outState, Integer staffUserId) {
        if(outState != null && outState.getSerializable("key_history_presenter") != null) {
            this.historyPresenter = (HistoryListInterface.HistoryListPresenter)outState.getSerializable("key_history_presenter");
            if (this.historyPresenter == null) {
                this.historyPresenter = new HistoryListPresenterFromStaffUserId(this.loginData, this.getContext(), staffUserId, this, null, null);
            }
            this.historyPresenter.setHistoryListView(this);
            this.historyPresenter.setContext(this.getContext());
        } else {
            this.historyPresenter = new HistoryListPresenterFromStaffUserId(this.loginData, this.getContext(), staffUserId,this, null, null);
        }
    }

    /**
     * Saves the presenter itself, the adapter's selection and, for fragments opened with a staff
     * user id, the staff user; initPresenter and setupRecyclerView read these back. The adapter is
     * null when onCreateView finished the activity before building the list.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putSerializable("key_history_presenter", this.historyPresenter);
        if (this.historyAdapter != null) this.historyAdapter.saveSelection(outState);
        if (this.hasStaffUserId && this.staffUser != null) {
            outState.putSerializable(Constants.KEY_STAFF_USER, this.staffUser);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * The layout must hold person_name, person_mail, transactionsListView, moreTransactionsButton
     * and frameContainer, which bindViews and the loading helper look up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.material_staff_user_detail_fragment, container, false);
        this.bindViews(view);
        // Builds the loading and request helper over frameContainer; the object is not kept, and
        // its only override sends an expired session to expireSession.
        new GenericRequestViewUtil(new LoadingPopUp(this.getActivity(), (FrameLayout)view.findViewById(R.id.frameContainer)), view.findViewById(R.id.frameContainer)) {
            @Override
            public void onExpiredSession(String message) {
                MaterialStaffUserDetailFragment.this.expireSession();
            }
        };

        this.loginData = (MaterialLoginData)this.getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        // KEY_STAFF_USER_ID defaults to -1 when absent, so only an explicit id of zero or more
        // counts as a fragment opened from a list.
        boolean isStaffUserFromList = this.getArguments().getInt(Constants.KEY_STAFF_USER_ID, -1) >= 0;
        this.hasStaffUserId = isStaffUserFromList;
        this.setHasOptionsMenu(!isStaffUserFromList);
        this.twoPane = this.getArguments().getBoolean(Constants.KEY_TWO_PANE, false);
        // The staff user is read from the arguments only while the field is still null, so a value
        // this instance already holds is kept.
        if (this.getArguments() != null && this.staffUser == null) {
            this.staffUser = (StaffUser)this.getArguments().getSerializable(Constants.KEY_STAFF_USER);
        }

        this.dataChanged = this.getArguments().getBoolean(Constants.KEY_DATA_CHANGED, false);

        // Without a staff user the host activity is closed, and the presenter, adapter and list
        // setup are all skipped.
        if (this.staffUser == null) {
            this.getActivity().finish();
        } else {
            // Order matters: the presenter must exist before initViews, because setupRecyclerView
            // hands it to the adapter and calls retrieveHistory on it.
            this.initPresenter(savedInstanceState, this.staffUser.id);
            this.initViews(savedInstanceState);
        }

        return view;
    }

    private void bindViews(View view) {
        this.personName = (AppCompatTextView)view.findViewById(R.id.person_name);
        this.personMail = (AppCompatTextView)view.findViewById(R.id.person_mail);
        this.transactionsList = (RecyclerView)view.findViewById(R.id.transactionsListView);
        this.moreTransactionsButton = (LinearLayout)view.findViewById(R.id.moreTransactionsButton);

    }

    /**
     * Shared by the request helper's expired-session override and the presenter's onExpiredSession
     * callback.
     */
    final void expireSession() {
        this.authServiceProvider.get().expireSession();
    }

    /**
     * The more-transactions button starts hidden; setHistory shows it only when more than four
     * operations arrive. A click reaches the default branch of dispatchHistoryAction and opens the
     * full history.
     */
    private void initViews(Bundle savedInstanceState) {
        this.bindStaffUserText();
        this.setupRecyclerView(savedInstanceState);
        this.moreTransactionsButton.setVisibility(View.GONE);
        this.moreTransactionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MaterialStaffUserDetailFragment.dispatchHistoryAction(new Object[]{MaterialStaffUserDetailFragment.this}, 1957866377, -1957866377, System.identityHashCode(MaterialStaffUserDetailFragment.this));
            }
        });
    }

    /**
     * Opens the full history for the fragment in args[0], passing its login data and staff user,
     * then runs the forward transition on the host activity.
     */
    private static Object startHistoryActivity(Object[] args) {
        android.content.Intent intent = new android.content.Intent(((MaterialStaffUserDetailFragment)args[0]).getContext(), MaterialModernHistoryActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, ((MaterialStaffUserDetailFragment)args[0]).loginData);
        intent.putExtra(Constants.KEY_STAFF_USER, ((MaterialStaffUserDetailFragment)args[0]).staffUser);
        ((MaterialStaffUserDetailFragment)args[0]).startActivity(intent);
        TransitionHelper.forwardTransition(((MaterialStaffUserDetailFragment)args[0]).getActivity());
        return null;
    }

    /**
     * Fills the header from the staff user; with no staff user it returns early and the texts stay
     * as inflated.
     */
    private void bindStaffUserText() {

        if(staffUser == null){
            return;
        }

        this.personName.setText(this.staffUser.getName());
        this.personMail.setText(this.staffUser.email);
    }

    /**
     * When the returned intent carries a true boolean extra under a key built by decodeString, the
     * history is reloaded and the superclass is not called. Any other result, including a null
     * intent, goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            int keySeed = (ViewConfiguration.getTapTimeout() >> 16) + 11329;
            char[] encodedKey = {};
            Object[] decodedKey = new Object[1];
            decodeString(keySeed, encodedKey, decodedKey);
            if (data.getBooleanExtra(((String) decodedKey[0]).intern(), false)) {
                this.runResumenAction();
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the reload to a RefreshHistoryRunnable for this fragment, run on the UI thread of the
     * host activity.
     */
    private void runResumenAction() {
        this.getActivity().runOnUiThread(new RefreshHistoryRunnable(this));
    }

    /**
     * Home finishes the activity with a backward transition and reports the item as handled; every
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(android.R.id.home == item.getItemId()) {
            if ( ! this.dataChanged) {
                this.getActivity().finish();
                TransitionHelper.backwardTransition(this.getActivity());
                return true;
            }
            // With dataChanged set, the staff user is returned in the result intent and also
            // written back into this fragment's arguments before finishing.
            Intent intent = new Intent();
            intent.putExtra(Constants.KEY_STAFF_USER, this.staffUser);
            this.getArguments().putSerializable(Constants.KEY_STAFF_USER, this.staffUser);
            this.getActivity().setResult(Activity.RESULT_OK, intent);
            this.getActivity().finish();
            TransitionHelper.backwardTransition(this.getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the adapter, restores its selection and, when the saved bundle holds it, the layout
     * manager's state, then adds dividers and requests page 0. retrieveHistory gets true only on a
     * fresh start, when outState is null.
     */
    private void setupRecyclerView(Bundle outState) {
        this.transactionsList.setHasFixedSize(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.transactionsList.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // Each clicked operation opens the detail activity with the login data, the operation, the
        // adapter's operations by id and the pane flag; two-pane mode slides up instead of
        // forward.
        this.historyAdapter = new StaffUserHistoryListAdapter(this.staffUser, this.historyPresenter, this.getContext(), (operation) -> {
            Intent detailIntent = new Intent(this.getContext(), MaterialModernHistoryDetailActivity.class);
            detailIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, this.loginData);
            detailIntent.putExtra(Constants.KEY_HISTORY_OPERATION, operation);
            detailIntent.putExtra(Constants.KEY_HISTORY, historyAdapter.getOperationsById());
            detailIntent.putExtra(Constants.KEY_TWO_PANE, this.twoPane);
            this.startActivity(detailIntent);

            if (this.twoPane)
                TransitionHelper.inToUpTransition(this.getActivity());
            else TransitionHelper.forwardTransition(this.getActivity());
        });

        if (outState != null) {

            this.historyAdapter.restoreSelection(outState);
        }

        // A one-column grid lays items out like a vertical list; item prefetch is turned off.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),1);
        linearLayoutManager.setItemPrefetchEnabled(false);
        // Layout state is restored only when the saved bundle holds a parcelable under the first
        // decoded key; the state actually restored is read under a second key decoded from a
        // different seed.
        if (outState != null) {
            int stateKeySeed = 64150 - ImageFormat.getBitsPerPixel(0);
            char[] encodedStateKey = {};
            Object[] decodedStateKey = new Object[1];
            decodeString(stateKeySeed, encodedStateKey, decodedStateKey);
            if (outState.getParcelable(((String) decodedStateKey[0]).intern()) != null) {
                int restoreKeySeed = 64151 - TextUtils.getCapsMode("", 0, 0);
                char[] encodedRestoreKey = {};
                Object[] decodedRestoreKey = new Object[1];
                decodeString(restoreKeySeed, encodedRestoreKey, decodedRestoreKey);
                linearLayoutManager.onRestoreInstanceState(outState.getParcelable(((String) decodedRestoreKey[0]).intern()));
            }
        }

        this.transactionsList.setLayoutManager(linearLayoutManager);
        this.transactionsList.setAdapter(this.historyAdapter);

        // These keys, with the side padding rounded to whole pixels, are handed to
        // SelectiveDividerItemDecoration to decide where dividers are drawn.
        List<String> excludedKeys = Arrays.asList("modern_history_load_more", "modern_history_list_item", "modern_history_summary_item");
        SelectiveDividerItemDecoration dividerItemDecoration = new SelectiveDividerItemDecoration(this.getContext(), LinearLayout.VERTICAL, excludedKeys, Math.round(this.getResources().getDimension(R.dimen.history_list_side_padding)));
        dividerItemDecoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.new_horizontal_divider, null));
        this.transactionsList.addItemDecoration(dividerItemDecoration);

        // The empty section stays until setHistory detaches it once data arrives.
        this.historyAdapter.attachEmptySection();
        this.historyPresenter.retrieveHistory(0, outState == null);
    }

    /**
     * Does nothing when the fragment has no activity. Example: 7 operations arrive, so the first 4
     * are shown and the button appears; with 4 or fewer, the list is shown as given and the button
     * is hidden.
     */
    @Override
    public void setHistory(ArrayList<HistoryOperation> operationList, HistorySummary historySummary) {
        final int maxItemsCount = 4;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                transactionsList.setVisibility(View.VISIBLE);
                if (operationList.size() <= maxItemsCount) {
                    historyAdapter.setData(operationList, historySummary);
                    moreTransactionsButton.setVisibility(View.GONE);
                } else {
                    // subList returns a List view of operationList, so it is copied into a new
                    // ArrayList for setData.
                    ArrayList<HistoryOperation> subList = new ArrayList<>(operationList.subList(0, maxItemsCount));
                    historyAdapter.setData(subList, historySummary);
                    moreTransactionsButton.setVisibility(View.VISIBLE);
                }

                historyAdapter.detachEmptySection();
            });
        }
    }

    /**
     * Shows the message in a warning dialog with one dismiss button, through the child fragment
     * manager with an empty tag.
     */
    @Override
    public void showRequestError(String message) {
        new GenericAlert.Builder(GenericAlert.DialogType.WARNING).setContentText(message).addButton(R.string.ok, GenericAlert.ButtonStyle.DISMISS).build().show(getChildFragmentManager(), "");
    }

    @Override
    public void onExpiredSession() {
        this.expireSession();
    }

    /**
     * Left empty: no loading indicator is shown here.
     */
    @Override
    public void showLoadingHistory(int itemsQuantity) {
    }

    /**
     * Left empty: only setHistory updates the list on this screen.
     */
    @Override
    public void moreHistoryLoaded(ArrayList<HistoryOperation> operations, boolean moreToLoad) {
    }

    /**
     * The two numbers sum to 1, which selects the reload case.
     */
    public final void refreshHistory() {
        dispatchHistoryAction(new Object[]{this}, -1532261000, 1532261001, System.identityHashCode(this));
    }

    /**
     * The two numbers sum to 0, which selects the default case; this is the same call the
     * more-transactions button makes.
     */
    final void openFullHistory() {
        dispatchHistoryAction(new Object[]{this}, 1957866377, -1957866377, System.identityHashCode(this));
    }

    // Builds the name of a reflectively called method from NAME_BYTES; the result is stored in out[0]
    private static void decodeBytes(int count, int offset, int seed, Object[] out) {
        // Builds count * 2 + 1 bytes: the first is 102 - seed * 2, and each later byte subtracts
        // the next table entry, read from index 4 - offset * 2 onward. new String(bytes, 0) is the
        // deprecated constructor that uses 0 as the high byte of every char.
        int lastIndex = count * 2;
        byte[] table = NAME_BYTES;
        int value = 102 - seed * 2;
        int position = 3 - offset * 2;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;
        if (table == null) {
            value += -lastIndex;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -table[position];
        }
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the result is stored in out[0]
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // CipherState carries the key and index shared by both helpers. The first pass turns each
        // char code into a long through the mixing helper and XORs it with STRING_KEY and a
        // constant; the second truncates each long to a char. Both loops rely on the step helper
        // to advance state.index, since nothing else here changes it. Each helper is looked up
        // once and then cached by id.
        CipherState state = new CipherState();
        state.key = key;
        int length = encoded.length;
        long[] mixed = new long[length];
        state.index = 0;
        while (state.index < encoded.length) {
            // The index is taken before the helper calls, because those calls may change
            // state.index.
            int index = state.index;
            char c = encoded[state.index];
            long value;
            try {
                Object[] mixArgs = new Object[3];
                mixArgs[2] = state;
                mixArgs[1] = state;
                mixArgs[0] = (int) c;
                Object method = ReflectionRegistry.methodCache.get(-524510709);
                if (method == null) {
                    Class helperClass = (Class) ReflectionRegistry.loadClass(4
                            - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "", 0) + 1439,
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte zero = (byte) 0;
                    byte offset = (byte) zero;
                    Object[] methodName = new Object[1];
                    decodeBytes(zero, offset, (byte) (offset + 1), methodName);
                    method = helperClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                    ReflectionRegistry.methodCache.put(-524510709, method);
                }
                value = (Long) ((Method) method).invoke(null, mixArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            mixed[index] = value ^ (STRING_KEY ^ 0x59298fe33e296edfL);
            try {
                Object[] stepArgs = {state, state};
                Object method = ReflectionRegistry.methodCache.get(-1484494165);
                if (method == null) {
                    int classId = 4 - Gravity.getAbsoluteGravity(0, 0);
                    int classOffset = 1600 - View.combineMeasuredStates(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class helperClass = (Class) ReflectionRegistry.loadClass(classId, classOffset,
                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                    byte zero = (byte) 0;
                    byte offset = (byte) zero;
                    Object[] methodName = new Object[1];
                    decodeBytes(zero, offset, (byte) offset, methodName);
                    method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionRegistry.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, stepArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }
        char[] chars = new char[length];
        state.index = 0;
        while (state.index < encoded.length) {
            // The (char)(int) casts keep only the low 16 bits of each mixed value.
            chars[state.index] = (char) (int) mixed[state.index];
            try {
                Object[] stepArgs = {state, state};
                Object method = ReflectionRegistry.methodCache.get(-1484494165);
                if (method == null) {
                    int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                    int classOffset = 1600 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class helperClass = (Class) ReflectionRegistry.loadClass(classId, classOffset,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    byte zero = (byte) 0;
                    byte offset = (byte) zero;
                    Object[] methodName = new Object[1];
                    decodeBytes(zero, offset, (byte) offset, methodName);
                    method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionRegistry.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, stepArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }
        out[0] = new String(chars);
    }

    /**
     * Rethrows any Throwable without declaring it, since the cast to T is unchecked and so checked
     * exceptions pass through unchanged. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
