/*
 * Lets a user create a client or edit an existing one, then returns the saved client to the host
 * activity. newInstance stores the login data and an optional client in the arguments, and
 * onCreate reads them back. onCreateView inflates the form, prefills it from the existing client,
 * and wires the birthdate field to a date picker and the country field to a list fetched from
 * ClientsRepository. The Save action view validates name and email and builds a copy of the client
 * from the fields. Unless nothing changed, it sends the copy through BuyersInterface.saveBuyer
 * with MaterialEditClientFragment$1 as the callback, which ends in finishWithResult; decrypt and
 * decryptBytes build, at run time, the name of a method invoked on a birthdate ParseException.
 */
package clients;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BuyersInterface;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.model.Client;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.repository.clients.ClientsRepository;
import com.ixvaza.repository.core.DataCallback;
import com.ixvaza.repository.core.RepositoryErrorLegacy;
import com.ixvaza.utils.GenericRequestViewUtil;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.utils.Validator;
import com.ixvaza.utils.httpClient.serializers.ClientSerializer;
import com.ixvaza.view.DatePickerDialogFragment;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.ixvaza.viewutils.toolbar.ToolbarColors;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import support.AlertHelper;
import support.ColorResolver;
import support.Country;
import o.CancelClickListener;
import o.ConfirmationNetworkApiPathParam;
import support.DecodeCounter;
import support.ServiceLocator;
import common.LazyValue;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;

/**
 * Implements DatePickerCallback so that the DatePickerDialogFragment opened by showDatePicker
 * reports the chosen date through onDateSet.
 */
public class MaterialEditClientFragment extends Fragment implements DatePickerDialogFragment.DatePickerCallback {

    /**
     * Byte table read by decryptBytes, one entry subtracted per output byte.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeKey;
    /**
     * Character table that decrypt reads at offset + i for each i below length.
     */
    private static char[] encodedChars;
    /**
     * Seed passed unchanged to the reflected combine step that decrypt runs for each char.
     */
    private static long decryptSeed;

    /**
     * Services are resolved lazily through ServiceLocator, and each use calls get() on the
     * LazyValue.
     */
    private LazyValue<ClientsRepository> clientsRepositoryProvider = ServiceLocator.inject(ClientsRepository.class);

    /**
     * Used to expire the session when the save or country request reports that it has expired.
     */
    LazyValue<AuthService> authServiceProvider = ServiceLocator.inject(AuthService.class);
    /**
     * Supplies the feature switches read in onCreateView and the toolbar colour setting read in
     * onCreateOptionsMenu.
     */
    private final LazyValue<AppConfiguration> appConfigProvider = ServiceLocator.inject(AppConfiguration.class);

    /**
     * Form fields stay null until onCreateView binds them, so the listeners and the save action
     * depend on that method having run.
     */
    TextInputEditText nameInput;
    TextInputEditText dniInput;
    TextInputEditText provinceInput;
    TextInputEditText birthdateInput;
    TextInputEditText phoneInput;
    TextInputEditText addressInput;
    private TextInputLayout dniInputLayout;
    private AppCompatTextView moreDataView;
    private TextInputEditText countryInput;
    TextInputEditText cityInput, zipCodeInput;
    /**
     * Client being edited, or null when creating a new one. The save action compares against it to
     * skip saves that change nothing.
     */
    Client existingClient;
    TextInputEditText emailInput;
    /**
     * Holds the credentials whose getCacheHit() value is sent with both the save request and the
     * country request.
     */
    MaterialLoginData loginData;
    /**
     * Shown over main_frame. loadCountries shows and hides it directly, while requestView drives
     * it for the save request.
     */
    private LoadingPopUp loadingPopUp;
    GenericRequestViewUtil requestView;

    static {
        decodeKey = 79;
        encodedChars = new char[]{};
        decryptSeed = 8573216959108496159L;
    }

    // Decodes an obfuscated string into out[0].
    static void decrypt(char key, int offset, int length, Object[] out) {
        try {
            // counter.index is the shared loop position. It changes only through the reflected
            // step method called with counter as both arguments, so each pass relies on that call
            // to move it forward.
            DecodeCounter counter = new DecodeCounter();
            // The first pass fills values with one long per output char, and a second pass narrows
            // them to chars.
            long[] values = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                // When the first pass is done, each long is cast to char, keeping its low 16 bits;
                // for example, 0x10041 becomes 'A'.
                if (counter.index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                int typeKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.resolveClass(typeKey,
                                        936 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (AndroidCharacter.getMirror('0') - 48));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decryptBytes(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                int slot = counter.index;
                // Reads encodedChars[offset + i], so offset + length must stay within the table.
                char encoded = encodedChars[offset + counter.index];
                long mapped;
                try {
                    // The char is first turned into a long by a reflected one-int method, which is
                    // cached under its key after the first lookup.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-1345157123);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.resolveClass(54
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.green(0) + 1047,
                                (char) (android.os.Process.myPid() >> 22));
                        byte first = (byte) (decodeKey & 1);
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decryptBytes(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1345157123, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long position = counter.index;
                long seed = decryptSeed;
                long decoded;
                try {
                    // A second reflected method combines that long with position i, decryptSeed
                    // and key, and its result becomes the value for slot i.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.methods.get(755399885);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int typeKey = 3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        int typeOffset = TextUtils.getOffsetBefore("", 0) + 1620;
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.resolveClass(typeKey, typeOffset,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte first = (byte) (decodeKey & 2);
                        byte second = (byte) (first - 3);
                        Object[] name = new Object[1];
                        decryptBytes(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(755399885, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                values[slot] = decoded;
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.resolveClass(16
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 935,
                                (char) (android.os.Process.myPid() >> 22));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decryptBytes(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reflection wraps exceptions from the target, so the underlying cause is rethrown
            // when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrown unchecked through sneakyThrow, so decrypt declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The client is stored only when non-null, so a missing KEY_CLIENT argument later means create
     * mode. Both objects go into the Bundle through putSerializable.
     */
    public static MaterialEditClientFragment newInstance(MaterialLoginData loginData, Client existingClient) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        if (existingClient != null) args.putSerializable(Constants.KEY_CLIENT, existingClient);
        MaterialEditClientFragment fragment = new MaterialEditClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which is where the Save button is added.
        setHasOptionsMenu(true);
        // Arguments are read without a null check, so the fragment must be built through
        // newInstance or be given the same arguments.
        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        // Null when no client was passed, which selects create mode.
        existingClient = getArguments().getSerializable(Constants.KEY_CLIENT) != null ?
                (Client) getArguments().getSerializable(Constants.KEY_CLIENT) :
                null;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_client_edit, container, false);
        // The icons beside email and name are shown only when configuration enables them;
        // otherwise the layout's default visibility is kept.
        if (appConfigProvider.get().getHasIconsOnEditClientScreen()) {
            view.findViewById(R.id.imageEmail).setVisibility(View.VISIBLE);
            view.findViewById(R.id.imageName).setVisibility(View.VISIBLE);
        }
        emailInput = view.findViewById(R.id.email);
        nameInput = view.findViewById(R.id.name);
        dniInputLayout = view.findViewById(R.id.dniInputLayout);
        dniInput = view.findViewById(R.id.dni);
        phoneInput = view.findViewById(R.id.phone);
        birthdateInput = view.findViewById(R.id.birthdate);
        addressInput = view.findViewById(R.id.address);
        countryInput = view.findViewById(R.id.country);
        cityInput = view.findViewById(R.id.city);
        provinceInput = view.findViewById(R.id.province);
        zipCodeInput = view.findViewById(R.id.zipCode);
        moreDataView = view.findViewById(R.id.moreData);

        // main_frame is looked up in the host activity, so the activity's layout must contain it
        // and be set before this view is created.
        FrameLayout mainFrame = (FrameLayout) getActivity().findViewById(R.id.main_frame);
        loadingPopUp = new LoadingPopUp(getActivity(), mainFrame);
        // During the save request requestView shows the loading pop-up. An expired session is
        // passed to AuthService, and any other error shows an alert with a dismiss button.
        requestView = new GenericRequestViewUtil(loadingPopUp, mainFrame) {
            @Override
            public void onExpiredSession(String message) {
                authServiceProvider.get().expireSession();
            }

            @Override
            public void onError(String message) {
                AlertHelper.showAlert(MaterialEditClientFragment.this, message, "", GenericAlert.ButtonStyle.DISMISS);
            }
        };

        // Prefills only non-empty values, so the layout's own text stays for missing data. The
        // birthdate is shown as dd/MM/yyyy, the same pattern the save action parses.
        if (existingClient != null) {
            setTextIfNotEmpty(existingClient.getEmail(), emailInput);
            setTextIfNotEmpty(existingClient.getFullName(), nameInput);
            setTextIfNotEmpty(existingClient.getDocumentNumber(), dniInput);
            setTextIfNotEmpty(existingClient.getPhone(), phoneInput);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale(""));
            setTextIfNotEmpty((existingClient.getBirthdate() != null) ? simpleDateFormat.format(existingClient.getBirthdate()) : "", birthdateInput);
            setTextIfNotEmpty(existingClient.getAddress(), addressInput);
            setTextIfNotEmpty(existingClient.getCity(), cityInput);
            setTextIfNotEmpty(existingClient.getProvince(), provinceInput);
            setTextIfNotEmpty(existingClient.getZipCode(), zipCodeInput);
            setTextIfNotEmpty(existingClient.getCountry(), countryInput);
        }


        //birthdate
        birthdateInput.setKeyListener(new KeyListener() {
            @Override
            public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
                showDatePicker();
                return true;
            }

            @Override
            public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
                showDatePicker();
                return true;
            }

            @Override
            public boolean onKeyOther(View view, Editable text, KeyEvent event) {
                showDatePicker();
                return true;
            }

            @Override
            public void clearMetaKeyState(View view, Editable content, int states) {
                //nothing
            }

            @Override
            public int getInputType() {
                return 0;
            }
        });
        // Focus and touch also open the picker. The touch listener returns true, so the field does
        // not handle the touch itself, and showDatePicker prevents a second dialog when several of
        // these fire.
        birthdateInput.setOnFocusChangeListener((focusedView, hasFocus) -> {
            if (hasFocus) {
                showDatePicker();
            }
        });
        birthdateInput.setOnTouchListener((touchedView, motionEvent) -> {
            showDatePicker();
            return true;
        });

        // Clicking or focusing the country field loads the country list and opens the chooser.
        countryInput.setOnClickListener(v -> loadCountries());

        countryInput.setOnFocusChangeListener((focusedView, hasFocus) -> {
            if (hasFocus) {
                loadCountries();
                // Below Lollipop the keyboard is hidden by hand after focus; from Lollipop on,
                // setShowSoftInputOnFocus stops it from appearing at all.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            countryInput.setShowSoftInputOnFocus(false);
        }

        // The document number field and its layout are hidden when configuration turns them off,
        // but its text is still read when saving.
        if (!appConfigProvider.get().getHasClientDNIInput()) {
            dniInput.setVisibility(View.GONE);
            dniInputLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LayoutInflater i = getLayoutInflater();
        // The Save entry uses a custom button as its action view, so taps reach the button's own
        // listener instead of onOptionsItemSelected.
        View actionBarButton = i.inflate(R.layout.actionbar_button, null);
        Button actionButton = (Button) actionBarButton.findViewById(R.id.action_bar_button);
        actionButton.setTypeface(RobotoTypefaceProvider.getTypeface(getContext(), 4));
        actionButton.setText(getString(R.string.Guardar).toUpperCase());

        Resources resources = getResources();
        // The text colour follows the toolbar content setting, so the button matches the toolbar.
        boolean contentColor = appConfigProvider.get().getToolbarConfigurations().content.contentColor;
        int definedColor = ToolbarColors.INSTANCE.getToolbarContentColor(contentColor);
        int color = ColorResolver.getColor(resources, definedColor, null);
        actionButton.setTextColor(color);

        actionButton.setOnClickListener(v -> {
            // Validation stops at the first failure and shows the error on that field. The name
            // must be non-empty, and then the email must pass Validator.validateEmail.
            if (nameInput.getText().toString().isEmpty()) {
                nameInput.setError(getString(R.string.este_campo_es_obligatorio));
                return;
            }
            if (!Validator.validateEmail(emailInput.getText().toString())){
                emailInput.setError(getString(R.string.Debes_ingresar_un_email_valido));
                return;
            }
            // Editing works on a copy, so existingClient keeps its old values for the isEqualTo
            // check below.
            Client clientToSave = (existingClient != null) ? new Client(existingClient) : new Client();
            clientToSave.setFullName(nameInput.getText().toString());
            clientToSave.setEmail(emailInput.getText().toString());
            // An empty or malformed birthdate raises ParseException. The birthdate then keeps the
            // copied value, or stays unset for a new client, and the rest of the save goes on.
            try {
                clientToSave.setBirthdate(new SimpleDateFormat("dd/MM/yyyy", new Locale("")).parse(birthdateInput.getText().toString()));
            } catch (ParseException e) {
                // Invokes a method, resolved from an encoded name, on the exception.
                try {
                    // The key, offset and length passed to decrypt come from framework calls. The
                    // decoded name is looked up on Throwable and called with no arguments on the
                    // exception.
                    char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    int offset = TextUtils.indexOf("", "", 0, 0);
                    int length = 15 - Color.green(0);
                    Object[] name = new Object[1];
                    decrypt(key, offset, length, name);
                    Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    // Failures of the reflective call are unwrapped and rethrown unchecked out of
                    // the click listener.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(t);
                }
            }
            clientToSave.setDocumentNumber(dniInput.getText().toString());
            clientToSave.setAddress(addressInput.getText().toString());
            clientToSave.setCity(cityInput.getText().toString());
            clientToSave.setProvince(provinceInput.getText().toString());
            clientToSave.setZipCode(zipCodeInput.getText().toString());
            clientToSave.setPhone(phoneInput.getText().toString());
            // When the edited fields match the original client, the screen closes with no result
            // and no request is sent.
            if (clientToSave.isEqualTo(existingClient)){
                finishWithResult(null);
                return;
            }
            // Loading starts before the call. The enqueued callback is given requestView and the
            // context.
            requestView.startLoading();
            BuyersInterface buyersInterface =
                    ApiClientModule.getServiceGenerator().createService(BuyersInterface.class);
            Call<JsonObject> createBuyer = buyersInterface.saveBuyer(loginData.credentials.getCacheHit(), ClientSerializer.obtainRequestMap(clientToSave));

            // enqueue runs the request asynchronously. On success, MaterialEditClientFragment$1
            // parses the returned client and calls finishWithResult.
            createBuyer.enqueue(new MaterialEditClientFragment$1(this, requestView, getContext()));
        });

        // The item id and title are fixed; the action view set above carries the behaviour.
        menu.add(Menu.NONE, R.id.action_change_password, Menu.NONE, R.string.Guardar)
                .setActionView(actionButton)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen without setting a result.
        if (android.R.id.home == item.getItemId()) {
            finishWithResult(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void loadCountries() {
        // The pop-up is hidden on every outcome of the request: data, error or expired session.
        loadingPopUp.show();
        clientsRepositoryProvider.get().getCountries(loginData.credentials.getCacheHit(), new DataCallback<List<Country>>() {
            @Override
            public void onDataRetrieved(List<Country> data) {
                loadingPopUp.hide();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MaterialDialogTheme);
                builder.setTitle(getString(R.string.choose_country));
                // Names are listed in repository order. jj is the index whose id matches the
                // existing client's country id, and -1 leaves nothing checked; for example, ids 3,
                // 7, 9 with country id 7 give jj = 1, and if several ids matched, the last would
                // be checked.
                String[] i = new String[data.size()];
                int jj = -1;
                for (int j = 0; j < data.size(); j++) {
                    i[j] = data.get(j).name;
                    if (existingClient != null && data.get(j).id == existingClient.getCountryId()) {
                        jj = j;
                    }
                }
                // Selection is handled by ConfirmationNetworkApiPathParam, which receives this
                // fragment and the country list; cancel is handled by CancelClickListener, which
                // receives this fragment.
                builder.setSingleChoiceItems(i, jj, new ConfirmationNetworkApiPathParam(MaterialEditClientFragment.this, data));

                builder.setNegativeButton(getString(R.string.Cancelar), new CancelClickListener(MaterialEditClientFragment.this));

                AlertDialog dialog = builder.create();

                dialog.show();
            }

            @Override
            public void onError(RepositoryErrorLegacy error) {
                loadingPopUp.hide();
                AlertHelper.showAlert(MaterialEditClientFragment.this, error.getDetails(), "", GenericAlert.ButtonStyle.DISMISS);
            }

            @Override
            public void onSessionExpired(String error) {
                loadingPopUp.hide();
                // An expired session is passed to AuthService instead of the list being shown.
                authServiceProvider.get().expireSession();
            }
        });
    }

    void finishWithResult(Client client) {
        // A non-null client goes back to the caller as RESULT_OK under KEY_CLIENT. Null only
        // closes the activity and leaves any result already set unchanged.
        if (client != null) {
            Intent data = new Intent();
            data.putExtra(Constants.KEY_CLIENT, client);
            getActivity().setResult(Activity.RESULT_OK, data);
        }
        getActivity().finish();
        // The exit animation is applied right after finish.
        TransitionHelper.outToDownTransition(getActivity());
    }

    final void showDatePicker() {
        // The picker opens on today's date each time, and the tag check keeps a second dialog from
        // being added while one is showing.
        DialogFragment newFragment = DatePickerDialogFragment.newInstance(null, Calendar.getInstance().getTime());
        if (getChildFragmentManager().findFragmentByTag("date picker") == null) {
            newFragment.show(getChildFragmentManager(), "date picker");
        }
    }

    @Override
    public void onDateSet(Date date) {
        // Uses the same dd/MM/yyyy pattern the save action parses. Focus then moves to the
        // birthdate field's next-down view, which must exist in the layout; moving focus off the
        // field lets a later return of focus reopen the picker.
        birthdateInput.setText(new SimpleDateFormat("dd/MM/yyyy", new Locale("")).format(date));
        getView().findViewById(birthdateInput.getNextFocusDownId()).requestFocus();
    }

    /**
     * Null and empty values are skipped, so the field keeps its current text.
     */
    public static void setTextIfNotEmpty(String value, TextInputEditText destiny){
        if (value != null && !value.isEmpty()){
            destiny.setText(value);
        }
    }

    /**
     * These static accessors expose fields of the given fragment to code outside the class.
     */
    public static TextInputEditText getCountryInput(MaterialEditClientFragment fragment) {
        return fragment.countryInput;
    }

    public static Client getExistingClient(MaterialEditClientFragment fragment) {
        return fragment.existingClient;
    }

    public static TextInputEditText getCityInput(MaterialEditClientFragment fragment) {
        return fragment.cityInput;
    }

    // Builds a string from the encoded byte table into out[0].
    private static void decryptBytes(short base, int start, int count, Object[] out) {
        // Writes count * 4 + 1 bytes. The first is base + 66, and each later one is the previous
        // value minus the next table entry, read from index start + 5 onward; count 1 gives five
        // bytes.
        int index = start + 4;
        int value = base + 66;
        byte[] source = encodedBytes;
        int last = count * 4;
        byte[] result = new byte[last + 1];
        int pos = -1;
        // With no table, the first value is replaced by index minus value.
        if (source == null) {
            value = -value + index;
            pos = -1;
        }
        while (true) {
            pos++;
            result[pos] = (byte) value;
            index++;
            if (pos == last) {
                // Each byte becomes the low 8 bits of a char whose high byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            value = -source[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass the
        // compiler, and callers can write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
