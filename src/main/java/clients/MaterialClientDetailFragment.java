/*
 * Shows one client's profile and up to four history operations from a presenter, and offers edit
 * and delete actions. The client comes from the fragment arguments. When only an id is given, it
 * comes from a buyer request that fades the layout in once the data is bound. Results from the
 * edit screen and the history-detail screen update the view, and a successful delete closes the
 * screen or notifies the parent. Several small tasks run as static handlers chosen by dispatch.
 * Some string keys are rebuilt at runtime by decoding helpers that cache the methods they resolve
 * through reflection.
 */
package clients;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BuyersInterface;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.history.modernHistory.HistoryListInterface;
import com.ixvaza.history.modernHistory.HistoryListPresenterFromBuyerId;
import com.ixvaza.history.modernHistory.MaterialModernHistoryActivity;
import com.ixvaza.history.modernHistory.MaterialModernHistoryDetailActivity;
import com.ixvaza.history.modernHistory.ModernHistoryListAdapter;
import com.ixvaza.model.Client;
import com.ixvaza.model.ClientHelper;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.GenericRequestViewUtil;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.HistorySummary;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.google.gson.JsonObject;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import o.ClientDetailRunnable;
import support.IndexHolder;
import common.Injection;
import common.KeyedIndexHolder;
import common.LazyValue;
import support.ReflectionCache;
import androidx.core.content.res.ResourcesCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In two-pane mode the parent fragment must implement ClientChangeListener, because it is cast
 * directly whenever an edit or delete is reported.
 */
public class MaterialClientDetailFragment extends Fragment implements HistoryListInterface.HistoryListView, GenericAlert.Callback {

    /**
     * Profile being shown. It is replaced after an edit and written back to the arguments, so a
     * recreated fragment shows the edited data.
     */
    private Client client;
    /**
     * When true, edits and deletions are reported to the parent fragment instead of finishing the
     * host activity with a result.
     */
    private boolean twoPane;
    private GenericRequestViewUtil requestViewUtil;
    /**
     * Set while a delete request is pending, so a second confirmation sends no second request.
     * DeleteClientCallback clears it on success.
     */
    private boolean deleteRequested;
    private LoadingPopUp loadingPopUp;
    /**
     * Marks an edit, so the Up action returns the client to the caller with RESULT_OK. It is
     * mirrored in the arguments under KEY_DATA_CHANGED.
     */
    private boolean dataChanged;
    private MaterialLoginData loginData;
    /**
     * True when the fragment was opened by id. The client is then fetched from the server and kept
     * in instance state, not read from the arguments.
     */
    private boolean hasClientId;
    private View mainLayout;
    private LinearLayout clientDataLayout;
    private ModernHistoryListAdapter adapter;
    private HistoryListInterface.HistoryListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private RecyclerView transactionsList;
    private LinearLayout moreTransactionsButton;
    /**
     * Resolved lazily; of the code here, only expireSessionHelper asks it for the service.
     */
    private LazyValue<AuthService> authServiceProvider = Injection.inject(AuthService.class);

    // Cliente
    private AppCompatTextView nameView;
    private AppCompatTextView emailView;
    private AppCompatTextView dniView;
    private AppCompatTextView dniLabelView;
    private AppCompatTextView phoneView;
    private AppCompatTextView phoneLabelView;
    private AppCompatTextView birthdateView;
    private AppCompatTextView birthdateLabelView;
    private AppCompatTextView addressLabelView;
    private AppCompatTextView streetView;
    private AppCompatTextView cityView;
    private AppCompatTextView stateView;
    private AppCompatTextView zipCodeView;

    /**
     * Implemented by the parent fragment in two-pane mode to hear about edits and deletions of the
     * shown client.
     */
    public interface ClientChangeListener{
        public void onClientUpdated();
        public void onClientDeleted();
    }

    /**
     * Stores the whole client and no id. onCreateView then reads the id default of -1 and takes
     * the client from the arguments, with the options menu enabled.
     */
    public static MaterialClientDetailFragment newInstance(Client client, MaterialLoginData data, boolean twoPane) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_CLIENT, client);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, data);
        args.putBoolean(Constants.KEY_TWO_PANE, twoPane);

        MaterialClientDetailFragment fragment = new MaterialClientDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the buyer id. onCreateView then fetches the client, and no edit or delete menu
     * is offered.
     */
    public static MaterialClientDetailFragment newInstanceById(int buyerId, MaterialLoginData data, boolean twoPane) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_CLIENT_ID, buyerId);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, data);
        args.putBoolean(Constants.KEY_TWO_PANE, twoPane);

        MaterialClientDetailFragment fragment = new MaterialClientDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the layout at alpha 0 and shows the loading pop-up while the buyer request runs. A
     * failed call, an unsuccessful response or an empty result finishes the host activity.
     */
    private void loadClient(int clientId) {
        loadingPopUp.show();
        mainLayout.setAlpha(0f);
        ApiClientModule
            .getServiceGenerator()
            .createService(BuyersInterface.class)
            .getBuyerById(loginData.credentials.getCacheHit(), clientId)
            .enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        JsonObject object = response.body();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Object[] key = new Object[1];
                        // The name of the array read from the response body is produced by
                        // decodeResponseKey rather than written as a literal.
                        decodeResponseKey((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17107, new char[] {  }, key);
                        // Clients come back keyed by their id as a string, so the requested id is
                        // looked up through String.valueOf.
                        AbstractMap map = ClientHelper.obtainClientsFrom(object.getAsJsonArray(((String) key[0]).intern()).toString());
                        if (!map.isEmpty()) {
                            client = (Client) map.get(String.valueOf(clientId));

                            // There is no saved state on this path, so a new presenter is created
                            // for the fetched client and content is set up without restore.
                            initPresenter(null, client.getId());
                            setupContent();
                            // The fade-in and the hiding of the pop-up run 500 ms after the
                            // content is bound.
                            new Handler().postDelayed(() -> {
                                mainLayout.animate().alpha(1f);
                                loadingPopUp.hide();
                            }, 500);
                            return;
                        }
                    }

                    getActivity().finish();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    getActivity().finish();
                }
            });
    }

    /**
     * Reuses a presenter saved by onSaveInstanceState when one exists. That presenter came from an
     * earlier fragment instance, so this fragment is re-attached as its view along with the
     * current context. Otherwise a new presenter is built for the buyer id.
     */
    private void initPresenter(Bundle savedInstanceState, Integer buyerId) {
        if (savedInstanceState == null || savedInstanceState.getSerializable("key_history_presenter") == null) {
            presenter = new HistoryListPresenterFromBuyerId(loginData, getContext(), buyerId, this, null, null);
        } else {
            presenter = (HistoryListInterface.HistoryListPresenter)savedInstanceState.getSerializable("key_history_presenter");

            if (presenter == null) {
                presenter = new HistoryListPresenterFromBuyerId(loginData, getContext(), buyerId, this, null, null);
            }

            presenter.setHistoryListView(this);
            presenter.setContext(getContext());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key initPresenter reads back on recreation.
        outState.putSerializable("key_history_presenter", presenter);
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }
        // Only a client loaded by id needs saving here. Otherwise the arguments already hold it,
        // and onActivityResult keeps them current after an edit.
        if (hasClientId) {
            if (client != null) {
                outState.putSerializable(Constants.KEY_CLIENT, client);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.material_client_detail_fragment, container, false);
        bindViews(view);

        ActivityExtensionsKt.setStatusBarColor(requireActivity());

        // The pop-up and the retry area share frameContainer, and requestViewUtil drives both
        // during the delete request.
        loadingPopUp = new LoadingPopUp(getActivity(), (FrameLayout) view.findViewById(R.id.frameContainer));
        requestViewUtil = new ClientRequestViewUtil(this, loadingPopUp, view.findViewById(R.id.frameContainer));
        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);

        // A missing id argument yields -1; any id of 0 or more selects the fetch path.
        int clientId = getArguments().getInt(Constants.KEY_CLIENT_ID, -1);

        hasClientId = (clientId >= 0) ? true : false;

        // The edit and delete menu is enabled only when the whole client was passed in.
        setHasOptionsMenu(hasClientId ? false : true);

        twoPane = getArguments().getBoolean(Constants.KEY_TWO_PANE, false);

        // Restoring the client first lets a recreated by-id fragment skip the network request.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(Constants.KEY_CLIENT)) {
                client = (Client) savedInstanceState.getSerializable(Constants.KEY_CLIENT);
            }
        }

        if (hasClientId && client == null) {
            loadClient(clientId);
            return view;
        } else if (client == null) {
            client = (Client) getArguments().getSerializable(Constants.KEY_CLIENT);
        }

        // Read only on this synchronous path, so an edit made before recreation still returns the
        // client when the user presses Up.
        dataChanged = getArguments().getBoolean(Constants.KEY_DATA_CHANGED, false);

        // With no client from saved state or the arguments there is nothing to show, so the host
        // activity is closed.
        if (client == null) {
            getActivity().finish();
        } else {
            initPresenter(savedInstanceState, client.getId());
            setupContent(savedInstanceState);
        }

        return view;
    }

    private void bindViews(View view) {
        nameView = (AppCompatTextView) view.findViewById(R.id.person_name);
        emailView = (AppCompatTextView) view.findViewById(R.id.person_mail);
        mainLayout = view.findViewById(R.id.main_layout);
        clientDataLayout = (LinearLayout) view.findViewById(R.id.clientDataLayout);
        dniView = (AppCompatTextView) view.findViewById(R.id.person_dni);
        dniLabelView = (AppCompatTextView) view.findViewById(R.id.person_dni_label);
        phoneView = (AppCompatTextView) view.findViewById(R.id.person_phone);
        phoneLabelView = (AppCompatTextView) view.findViewById(R.id.person_phone_label);
        birthdateView = (AppCompatTextView) view.findViewById(R.id.person_birthday);
        birthdateLabelView = (AppCompatTextView) view.findViewById(R.id.person_birthday_label);
        addressLabelView = (AppCompatTextView) view.findViewById(R.id.person_address_label);
        streetView = (AppCompatTextView) view.findViewById(R.id.person_street);
        cityView = (AppCompatTextView) view.findViewById(R.id.person_city);
        stateView = (AppCompatTextView) view.findViewById(R.id.person_state);
        zipCodeView = (AppCompatTextView) view.findViewById(R.id.person_zipcode);
        transactionsList = (RecyclerView) view.findViewById(R.id.transactionsListView);
        moreTransactionsButton = (LinearLayout) view.findViewById(R.id.moreTransactionsButton);
    }

    private void setupContent() {
        setupContent(null);
    }

    /**
     * Shared by the argument path and the fetch path. It binds the profile, builds the history
     * list, and wires the button that opens the full history for this client.
     */
    private void setupContent(Bundle savedInstanceState) {
        bindClientDetails();
        setupHistoryList(savedInstanceState);

        moreTransactionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MaterialModernHistoryActivity.class);
                intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
                intent.putExtra(Constants.KEY_CLIENT, client);
                startActivity(intent);
                TransitionHelper.forwardTransition(getActivity());
            }
        });
    }

    /**
     * Name and email are always set. The other fields go through setTextOrHide, so an empty value
     * hides both the value and its label.
     */
    private void bindClientDetails() {
        // Datos - Perfil
        nameView.setText(client.getFullName());
        emailView.setText(client.getEmail());

        // Datos - Personales
        setTextOrHide(client.getDocumentNumber(), dniView, dniLabelView);
        setTextOrHide(client.getPhone(), phoneView, phoneLabelView);
        // A null birthdate becomes an empty string, which hides its row. Otherwise the date is
        // formatted as day/month/year, for example 05/03/1990.
        setTextOrHide(client.getBirthdate() != null ? new SimpleDateFormat("dd/MM/yyyy", new Locale("")).format(client.getBirthdate()) : "", birthdateView, birthdateLabelView);

        // Datos - Dirección
        setTextOrHide(client.getAddress(), streetView, addressLabelView);
        setTextOrHide(client.getProvince(), stateView, addressLabelView);
        setTextOrHide(client.getCity(), cityView, addressLabelView);
        setTextOrHide(client.getZipCode(), zipCodeView, addressLabelView);

        // Resets the shared label after the calls above, since the last call would otherwise
        // decide it alone. For example, with a street but no zip code the zip call hides the
        // label, and this block shows it again.
        if (!isNotEmpty(client.getAddress()) &&
            !isNotEmpty(client.getProvince()) &&
            !isNotEmpty(client.getCity()) &&
            !isNotEmpty(client.getZipCode())) {
            addressLabelView.setVisibility(View.GONE);
        } else {
            addressLabelView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through dispatch with args holding the value, its view and its label. It returns
     * null because every handler must return an Object.
     */
    private static Object setOptionalText(Object[] args) {
        String value = (String) args[0];
        AppCompatTextView textView = (AppCompatTextView) args[1];
        View labelView = (AppCompatTextView) args[2];
        if (isNotEmpty(value)) {
            textView.setText(value);
            textView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            return null;
        }
        textView.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);
        return null;
    }

    /**
     * Null and the empty string count as empty; a string of spaces does not.
     */
    private static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from openEditClient and 2 from a history detail opened in the list.
        // Other codes go to the superclass.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The edited client and the dataChanged flag are also written to the arguments, so
                // a recreated fragment keeps both.
                client = (Client) data.getSerializableExtra(Constants.KEY_CLIENT);
                getArguments().putSerializable(Constants.KEY_CLIENT, client);
                dataChanged = true;
                getArguments().putBoolean(Constants.KEY_DATA_CHANGED, true);
                bindClientDetails();
                // In two-pane mode the parent is told so it can update its own copy of the client.
                if (twoPane && getParentFragment() != null && isAdded()) {
                    ((ClientChangeListener) getParentFragment()).onClientUpdated();
                }
            }
        } else if (requestCode == 2) {
            // The history detail may return no intent. The boolean extra checked next has its name
            // built by decodeString.
            if (data != null) {
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] key = new Object[1];
                decodeString(21 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), ExpandableListView.getPackedPositionGroup(0L) + 19, (char) (TextUtils.lastIndexOf("", '0', 0) + 12482), key);
                if (data.getBooleanExtra(((String) key[0]).intern(), false)) {
                    refreshOnUi();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts a ClientDetailRunnable bound to this fragment to the UI thread. It needs the fragment
     * to still have an activity.
     */
    private void refreshOnUi() {
        getActivity().runOnUiThread(new ClientDetailRunnable(this));
    }

    /**
     * Handler 1 of dispatch, reached from reloadContent. It empties the list, shows the loader and
     * calls retrieveHistory with 0 and true, the same values setupHistoryList uses on a fresh
     * start.
     */
    private static Object reloadHistoryHelper(Object[] args) {
        MaterialClientDetailFragment instance = (MaterialClientDetailFragment) args[0];
        instance.adapter.clear();
        instance.adapter.showLoadingIndicator();
        instance.presenter.retrieveHistory(0, true);
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuItems(menu);
    }

    /**
     * Reuses items the menu already holds, so rebuilding the menu adds no duplicates. Otherwise
     * edit goes in group 1, shown as an action if there is room (1), and delete in group 0, kept
     * in the overflow (0).
     */
    private void addMenuItems(Menu menu) {
        if (menu.findItem(R.id.actionbar_edit) != null) {
            menu.findItem(R.id.actionbar_edit).setVisible(true);
        } else {
            Drawable menuIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.action_edit_icon_drawable, null);
            menu.add(1, R.id.actionbar_edit, 2, R.string.editar).setIcon(menuIcon).setShowAsAction(1);
        }

        if (menu.findItem(R.id.actionmode_delete) != null) {
            menu.findItem(R.id.actionmode_delete).setVisible(true);
        } else {
            menu.add(0, R.id.actionmode_delete, 0, R.string.remove).setShowAsAction(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns the edited client with RESULT_OK only when dataChanged is set. Otherwise the
        // activity just finishes with whatever result it already has.
        if (android.R.id.home == item.getItemId()) {
            if (dataChanged) {
                Intent intent = new Intent();
                intent.putExtra(Constants.KEY_CLIENT, client);
                getArguments().putSerializable(Constants.KEY_CLIENT, client);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }

            getActivity().finish();
            TransitionHelper.backwardTransition(getActivity());
            return true;
        } else if (R.id.actionbar_edit == item.getItemId()) {
            openEditClient(client);
            return true;
        } else if (R.id.actionmode_delete == item.getItemId()) {
            showDeleteConfirm();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Started with request code 1 so onActivityResult can pick up the edited client from the
     * result.
     */
    private void openEditClient(Client client) {
        Intent intent = new Intent(getContext(), MaterialEditClientActivity.class);
        intent.putExtra(Constants.KEY_CLIENT, client);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        startActivityForResult(intent, 1);
        TransitionHelper.inToUpTransition(getActivity());
    }

    /**
     * The tag set here is the one onButtonClick matches, and only the yes button goes on to
     * delete.
     */
    private void showDeleteConfirm() {
        new GenericAlert.Builder(GenericAlert.DialogType.WARNING)
            .setTitle(R.string.delete_client)
            .setContentText(R.string.delete_client_warning)
            .addButton(R.string.yes, GenericAlert.ButtonStyle.NORMAL)
            .addButton(R.string.cancelar, GenericAlert.ButtonStyle.DISMISS)
            .build()
            .show(getChildFragmentManager(), "com.ixvaza.TAG_DELETE_CLIENT_WARNING");
    }

    @Override
    public void onButtonClick(int buttonTextId, int buttonId, String tag) {
        // Cancel, and any tag other than the delete warning, falls through without action.
        switch (tag) {
            case "com.ixvaza.TAG_DELETE_CLIENT_WARNING":
                if (buttonTextId == R.string.yes) {
                    deleteClient();
                }
                break;
        }
    }

    /**
     * The flag blocks a second request while the first is pending. requestViewUtil starts loading
     * and is handed to DeleteClientCallback as its request view.
     */
    private void deleteClient() {
        if (!deleteRequested) {
            deleteRequested = true;
            Call<JsonObject> call = ApiClientModule.getServiceGenerator().createService(BuyersInterface.class).deleteBuyer(loginData.credentials.getCacheHit(), String.valueOf(client.getId()));
            requestViewUtil.startLoading();
            call.enqueue(new DeleteClientCallback(this, requestViewUtil, getContext()));
        }
    }

    /**
     * Static so DeleteClientCallback can clear the private flag after a successful delete.
     */
    static void resetDeleteRequested(MaterialClientDetailFragment fragment) {
        fragment.deleteRequested = false;
    }

    /**
     * In two-pane mode the parent fragment handles the deletion. In single-pane mode the activity
     * closes with RESULT_CODE_DELETE, and nothing happens if the fragment no longer has an
     * activity.
     */
    final void finishAfterDelete() {
        if (twoPane && getParentFragment() != null && isAdded()) {
            ((ClientChangeListener) getParentFragment()).onClientDeleted();
        } else {
            if (getActivity() != null) {
                getActivity().setResult(Constants.RESULT_CODE_DELETE);
                getActivity().finish();
            }
        }
    }

    /**
     * Must run after initPresenter, because the adapter and the first history request both use
     * presenter.
     */
    private void setupHistoryList(Bundle savedInstanceState) {
        transactionsList.setHasFixedSize(true);
        // Autofill is excluded for the list and all its children on API 26 and later, where this
        // call exists.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transactionsList.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // Tapping an operation opens its detail with request code 2 and passes the adapter's
        // operation map. Two-pane uses an upward transition and single-pane a forward one.
        adapter = new ModernHistoryListAdapter(presenter, getContext(), false, new ModernHistoryListAdapter.OnHistoryOperationClickListener() {
            @Override
            public void onClick(HistoryOperation operation) {
                Intent intent = new Intent(getContext(), MaterialModernHistoryDetailActivity.class);
                intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
                intent.putExtra(Constants.KEY_HISTORY_OPERATION, operation);
                intent.putExtra(Constants.KEY_HISTORY, adapter.getMapOperations());
                intent.putExtra(Constants.KEY_TWO_PANE, twoPane);
                startActivityForResult(intent, 2);
                if (twoPane) {
                    TransitionHelper.inToUpTransition(getActivity());
                } else {
                    TransitionHelper.forwardTransition(getActivity());
                }
            }
        });

        if (savedInstanceState != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }

        // A one-column grid lays the items out like a vertical list; item prefetch is turned off.
        int spanCount = 1;
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setItemPrefetchEnabled(false);

        // Scroll state is read from saved state under a key built by decodeString, and the layout
        // manager is restored only when that state is present.
        if (savedInstanceState != null) {
            Object[] stateKey = new Object[1];
            decodeString(TextUtils.getOffsetBefore("", 0), 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) TextUtils.indexOf("", "", 0, 0), stateKey);
            Parcelable layoutManagerSavedState = savedInstanceState.getParcelable(((String) stateKey[0]).intern());
            if (layoutManagerSavedState != null) {
                Object[] restoreKey = new Object[1];
                decodeString(ViewConfiguration.getPressedStateDuration() >> 16, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20, (char) (-1 - android.os.Process.getGidForName("")), restoreKey);
                layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) restoreKey[0]).intern()));
            }
        }

        transactionsList.setLayoutManager(layoutManager);

        transactionsList.setAdapter(adapter);

        // Decoración del separador
        List<String> separatingViews = Arrays.asList("modern_history_load_more", "modern_history_list_item", "modern_history_summary_item");
        int padding = Math.round(getResources().getDimension(R.dimen.history_list_side_padding));
        SelectiveDividerItemDecoration dividerItemDecoration = new SelectiveDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, separatingViews, padding);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.new_horizontal_divider, null);
        dividerItemDecoration.setDrawable(drawable);
        transactionsList.addItemDecoration(dividerItemDecoration);

        // Lógica de inicialización
        adapter.showLoadingIndicator();
        presenter.retrieveHistory(0, savedInstanceState == null ? true : false);
    }

    @Override
    public void setHistory(ArrayList<HistoryOperation> operations, HistorySummary historySummary) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (operations.isEmpty()) {
                    transactionsList.setVisibility(View.GONE);
                    moreTransactionsButton.setVisibility(View.GONE);
                } else {
                    transactionsList.setVisibility(View.VISIBLE);
                    // At most four operations are shown. With seven, a copy of the first four goes
                    // to the adapter and the more button appears; with four or fewer the button
                    // stays hidden.
                    int maxItemsShown = 4;
                    if (operations.size() > maxItemsShown) {
                        adapter.setOperations(new ArrayList<HistoryOperation>(operations.subList(0, maxItemsShown)), historySummary);
                        moreTransactionsButton.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setOperations(operations, historySummary);
                        moreTransactionsButton.setVisibility(View.GONE);
                    }
                }
                // The loader is hidden in every branch, including an empty history.
                adapter.hideLoadingIndicator();
            });
        }
    }

    // HistoryListView

    @Override
    public void showRequestError(String error) {

    }

    @Override
    public void showLoadingHistory(int percentage) {

    }

    @Override
    public void moreHistoryLoaded(ArrayList<HistoryOperation> allLoadedOperations, boolean canLoadMoreHistory) {

    }

    @Override
    public void onExpiredSession() {
        // Session expiry reported by the presenter takes the same path as expiry reported by a
        // request.
        handleExpiredSession();
    }

    final void reloadContent() {
        // 142698586 + (-142698585) = 1, so dispatch runs reloadHistoryHelper with this fragment.
        dispatch(new Object[]{this}, 142698586, -142698585, System.identityHashCode(this));
    }

    // Runs one of the static handlers below; the handler is picked by first + second, the seed cancels out.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // The bit terms reduce to first + second. The -252 and 252 products leave -252 times
        // (first AND second), and 253(first + second) - 252(first OR second) - 252(first AND
        // second) equals first + second.
        int notSecond = ~second;
        int mixed = notSecond | ~seed;
        int either = second | first;
        int none = ~(seed | either);
        int handler = first * 253 + second * 253 + (~(~first | notSecond) | ~mixed | none) * -252 + either * -252 + (~(first | mixed) | none) * 252;
        switch (handler) {
            case 1:
                return reloadHistoryHelper(args);
            case 2:
                return setOptionalText(args);
            case 3:
                return setupContentHelper(args);
            case 4:
                return loginDataHelper(args);
            case 5:
                return expireSessionHelper(args);
            // Any sum outside 1 to 5 returns the main layout view.
            default:
                return mainLayoutHelper(args);
        }
    }

    private static Object setupContentHelper(Object[] args) {
        MaterialClientDetailFragment instance = (MaterialClientDetailFragment) args[0];
        instance.setupContent(null);
        return null;
    }

    /**
     * Handler 4: returns the login data of the given fragment.
     */
    private static Object loginDataHelper(Object[] args) {
        MaterialClientDetailFragment instance = (MaterialClientDetailFragment) args[0];
        return instance.loginData;
    }

    /**
     * Handler 5, reached from handleExpiredSession and so from both expiry paths; asks the
     * injected AuthService to expire the session.
     */
    private static Object expireSessionHelper(Object[] args) {
        MaterialClientDetailFragment instance = (MaterialClientDetailFragment) args[0];
        instance.authServiceProvider.get().expireSession();
        return null;
    }

    private static Object mainLayoutHelper(Object[] args) {
        MaterialClientDetailFragment instance = (MaterialClientDetailFragment) args[0];
        return instance.mainLayout;
    }

    private static void setTextOrHide(final String value, final AppCompatTextView textView, final AppCompatTextView labelView) {
        // 2091507800 + (-2091507798) = 2 selects setOptionalText; the time-based seed does not
        // change the choice.
        dispatch(new Object[]{value, textView, labelView}, 2091507800, -2091507798, (int) System.currentTimeMillis());
    }

    void handleExpiredSession() {
        // 1252614434 + (-1252614429) = 5 selects expireSessionHelper.
        dispatch(new Object[]{this}, 1252614434, -1252614429, System.identityHashCode(this));
    }

    private static final byte[] emptyBytes = new byte[0];
    private static final byte[] emptyKeyBytes = new byte[0];
    private static char[] encodedChars = new char[0];
    /**
     * keyLong is passed to the combining helper in decodeString, and keyLong2 is mixed into every
     * value in decodeResponseKey.
     */
    private static long keyLong = 3244500489131001556L;
    private static long keyLong2 = -4926896190359607405L;

    /**
     * Casting through an unchecked type parameter lets any Throwable be thrown without a throws
     * clause. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Rethrows the cause of a failed reflective call if it has one, else the failure itself.
    private static RuntimeException rethrowCause(Throwable failure) {
        // Unwrapping matters because Method.invoke wraps an exception thrown by the target method
        // in an InvocationTargetException.
        Throwable cause = failure.getCause();
        if (cause != null) {
            throw rethrowUnchecked(cause);
        }
        throw rethrowUnchecked(failure);
    }

    /**
     * Builds bytes from a running sum. The first byte is seed + 66, and each later byte adds the
     * next source byte, read from index 4 - 3 * shift. The output holds 1 - 2 * steps bytes.
     */
    private static void decodeBytes(short shift, byte seed, int steps, Object[] out) {
        int start = 4 - shift * 3;
        int stepCount = steps * 2;
        int cursorValue = seed + 66;

        byte[] source = emptyBytes;
        byte[] decoded = new byte[1 - stepCount];
        int target = 0 - stepCount;
        int index;
        int sourceIndex;

        if (source == null) {
            index = 0;
            sourceIndex = start + 1;
            cursorValue = start + target;
        } else {
            index = 0;
            sourceIndex = start;
        }

        while (true) {
            decoded[index] = (byte) cursorValue;
            if (index == target) {
                // new String(bytes, 0) turns each byte into the char with that low byte and a zero
                // high byte.
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte current = source[sourceIndex];
            sourceIndex++;
            cursorValue = current + cursorValue;
        }
    }

    /**
     * Counterpart of decodeBytes that counts down. The first byte is seed * 2 + 100, and each
     * later byte subtracts the next source byte, read from index 4 - 3 * shift, for steps * 4 + 1
     * bytes in all.
     */
    private static void decodeKeyBytes(int seed, short shift, int steps, Object[] out) {
        byte[] source = emptyKeyBytes;
        int sourceIndex = 4 - shift * 3;
        int size = steps * 4 + 1;
        int value = seed * 2 + 100;
        byte[] decoded = new byte[size];
        fill:
        {
            int delta;
            int written;
            if (source == null) {
                delta = size;
                written = 0;
            } else {
                decoded[0] = (byte) value;
                written = 1;
                // With steps 0 the size is 1, so only the starting byte is written and no source
                // byte is read.
                if (written == size) {
                    break fill;
                }
                delta = source[sourceIndex];
            }
            while (true) {
                sourceIndex++;
                value -= delta;
                decoded[written++] = (byte) value;
                if (written == size) {
                    break;
                }
                delta = source[sourceIndex];
            }
        }
        out[0] = new String(decoded, 0);
    }

    // Rebuilds an obfuscated string from the given characters through cached reflective helpers.
    private static void decodeResponseKey(int key, char[] chars, Object[] out) {
        // The cursor carries the key and the loop index together and is handed to each reflective
        // helper.
        KeyedIndexHolder cursor = new KeyedIndexHolder();
        cursor.key = key;
        int length = chars.length;
        long[] values = new long[length];
        cursor.index = 0;
        // Nothing in this loop changes cursor.index directly. The second reflective call receives
        // the cursor and must move it forward for the loop to end.
        while (cursor.index < chars.length) {
            int position = cursor.index;
            char encoded = chars[cursor.index];
            long scrambled;
            try {
                Object[] callArgs = new Object[3];
                callArgs[2] = cursor;
                callArgs[1] = cursor;
                callArgs[0] = (int) encoded;
                // Methods are cached in ReflectionCache.methods under fixed int keys, so loading
                // the class and looking up the method by decoded name happens only on a cache
                // miss.
                Object method = ReflectionCache.methods.get(-524510709);
                if (method == null) {
                    int first = 4 - View.MeasureSpec.getMode(0);
                    int second = 1439 - Color.red(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(first, second,
                            (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                    Object[] name = new Object[1];
                    decodeKeyBytes(0, (short) 0, 0, name);
                    method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                    ReflectionCache.methods.put(-524510709, method);
                }
                scrambled = (Long) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            // Each value from the first helper is XORed with keyLong2 and a constant before being
            // stored at its position.
            values[position] = scrambled ^ (keyLong2 ^ 0x59298fe33e296edfL);
            try {
                Object[] callArgs = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 4,
                            1600 - (KeyEvent.getMaxKeyCode() >> 16), (char) (Color.rgb(0, 0, 0) + 16777216));
                    Object[] name = new Object[1];
                    decodeKeyBytes(1, (short) 0, 0, name);
                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        // The second pass narrows each long to a char through its low 16 bits. It advances through
        // the same cache entry as the first loop, so that lookup is usually already filled.
        char[] decoded = new char[length];
        cursor.index = 0;
        while (cursor.index < chars.length) {
            decoded[cursor.index] = (char) (int) values[cursor.index];
            try {
                Object[] callArgs = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 4,
                            (android.os.Process.myPid() >> 22) + 1600, (char) (KeyEvent.getMaxKeyCode() >> 16));
                    Object[] name = new Object[1];
                    decodeKeyBytes(1, (short) 0, 0, name);
                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        out[0] = new String(decoded);
    }

    // Rebuilds an obfuscated string from encodedChars through cached reflective helpers.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Reads length chars from encodedChars starting at offset. Each char becomes a long
        // through one helper, then is combined with its index, keyLong and key by a second helper.
        IndexHolder cursor = new IndexHolder();
        long[] values = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            int position = cursor.index;
            char encoded = encodedChars[offset + cursor.index];
            long intermediate;
            try {
                Object[] callArgs = {(int) encoded};
                Object method = ReflectionCache.methods.get(-1345157123);
                if (method == null) {
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(54 - TextUtils.indexOf("", "", 0, 0),
                            ExpandableListView.getPackedPositionType(0L) + 1047, (char) View.resolveSize(0, 0));
                    Object[] name = new Object[1];
                    decodeBytes((short) 0, (byte) 1, 0, name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1345157123, method);
                }
                intermediate = (Long) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            long index = cursor.index;
            long scrambled;
            try {
                Object[] callArgs = new Object[4];
                callArgs[3] = (int) key;
                callArgs[2] = keyLong;
                callArgs[1] = index;
                callArgs[0] = intermediate;
                Object method = ReflectionCache.methods.get(755399885);
                if (method == null) {
                    int first = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 1620;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(first, second,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    Object[] name = new Object[1];
                    decodeBytes((short) 0, (byte) 2, 0, name);
                    method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                    ReflectionCache.methods.put(755399885, method);
                }
                scrambled = (Long) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            values[position] = scrambled;
            try {
                // The third helper receives the cursor and must advance cursor.index, as in
                // decodeResponseKey.
                Object[] callArgs = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-688781509);
                if (method == null) {
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 17,
                            935 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (KeyEvent.getMaxKeyCode() >> 16));
                    Object[] name = new Object[1];
                    decodeBytes((short) 0, (byte) 0, 0, name);
                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, method);
                }
                ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        // The low 16 bits of each stored value become the output chars, in the order the first
        // loop filled them.
        char[] decoded = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            decoded[cursor.index] = (char) (int) values[cursor.index];
            try {
                Object[] callArgs = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-688781509);
                if (method == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 17,
                            935 - TextUtils.getTrimmedLength(""), (char) (ViewConfiguration.getTapTimeout() >> 16));
                    Object[] name = new Object[1];
                    decodeBytes((short) 0, (byte) 0, 0, name);
                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, method);
                }
                ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
        }
        out[0] = new String(decoded);
    }
}
