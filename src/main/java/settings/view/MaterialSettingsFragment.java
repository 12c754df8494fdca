/*
 * Runs the settings screen: once the login data arrives it fills a vertical list of option rows,
 * chosen by that data and the app configuration, and each row opens another activity, a dialog or
 * a network request. The flow starts in onCreateView, where bindViews creates the loading popup.
 * Next, onActivityCreated shows the popup and observes the login data, and each emission hides the
 * popup and rebuilds the list through updateProfileUi. Many private actions go through the static
 * dispatch method, which picks a switch case from two integer keys and gets the fragment as
 * args[0]. Activity results come back either through request codes in onActivityResult or through
 * launchers registered in the constructor. Those results update loginData, the bill switch, the
 * reader row or the profile image.
 */
package settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import checkout.qrWallet.view.QrWalletActivity;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.SubsidiaryInterface;
import com.telvavel.ixvaza.interfaces.UsersInterface;
import com.telvavel.ixvaza.model.AccountInfo;
import com.telvavel.ixvaza.model.SubsidiaryImage;
import com.ixvaza.cashout.automatic.AutomaticCashoutNavigation;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.core.system.services.ImagePicker;
import com.ixvaza.featureActivationCodePublic.ActivationCodeNavigation;
import com.ixvaza.featureCommissionsWebviewPublic.FeatureCommissionsWebviewNavigation;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.featureVoucherConfigPublic.VoucherConfigNavigation;
import com.ixvaza.features.utils.imageSettingsPublic.ImageSettingsNavigation;
import com.ixvaza.features.utils.imageSettingsPublic.model.ImageSettingsResult;
import com.ixvaza.features.utils.permissions.PermissionChainer;
import com.ixvaza.features.utils.permissions.PermissionState;
import com.ixvaza.features.utils.permissions.model.PermissionGroup;
import com.ixvaza.help.hub.HelpNavigation;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboarding.biometric.hardware.model.BiometricsContext;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;
import com.ixvaza.profile.navigation.ProfileNavigation;
import com.ixvaza.security.level.model.BiometricsAuthDialog;
import com.ixvaza.security.level.model.NoBiometricsDialogRes;
import com.ixvaza.security.level.presentation.ContextDispatcher;
import com.ixvaza.security.level.presentation.ContextDispatcherBuilder;
import com.ixvaza.security.level.service.BiometricsResolver;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.activity.MaterialDeleteProfileImageActivity;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.google.android.material.snackbar.Snackbar;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import main.MaterialCommonActivity;

import materialDialogs.MaterialAlertDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.parceler.Parcels;

import o.BackPressListener;
import support.CharCipherState;
import support.DecodeState;
import o.DepositAccountViewModel;
import o.OperationResultLiveDataKt;
import o.DisplayOptions;
import o.ImageUtils;
import org.koin.core.parameter.ParametersHolder;
import o.ResultLiveData;
import o.ObservableValue;
import o.PasswordChangeMode;
import o.AccountInfoObserver;
import o.ReaderSettings;
import o.ReaderType;
import support.ReflectionCache;
import support.ResourceHelper;
import support.ServiceLocator;
import o.MaterialSettingsItem;
import o.SettingsMode;
import o.TypefaceProvider;
import o.TextOptions;

import settings.electronic_bill.bill_account.BillAccountActivity;
import settings.funds_withdrawal.funds_withdrawal_list.FundsWithdrawalActivity;
import settings.payment_terms.payment_terms_list.PaymentTermsListActivity;
import settings.typeAccount.ChooseTypeAccountSettingsActivity;

import utils.MigrationExtensionsKt;

/**
 * Settings
 */
public class MaterialSettingsFragment extends Fragment implements BackPressListener {
    /**
     * Static tables and keys read by decodeTable. They are assigned by initTables, which runs from
     * the static initializer.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int lengthOffset;
    private static int seedValue;
    private static int cardinality;
    /**
     * Seed bytes that buildMethodName adds up. decodeTable also reads element zero as the base
     * argument it passes to buildMethodName.
     */
    private static final byte[] byteMakerSeed = {};
    private static final int byteMaker = 58;
    /**
     * Key that decodeChars mixes into every character. The static block assigns it right after
     * initTables.
     */
    private static long num;

    private AppCompatTextView emailText;
    /**
     * Switch of the electronic bill row, set each time createBillItemView runs. It stays
     * package-visible and is also exposed through access$18300.
     */
    SwitchCompat optionSwitch;
    /**
     * Null until the login data observer in onActivityCreated fires. Most row builders dereference
     * it, so they may only run from updateProfileUi or later.
     */
    private MaterialLoginData loginData;
    private View switchDivider;
    private FrameLayout mainFrame;
    private AppCompatTextView extraUserDetail;
    /**
     * Voucher row. Null means it has not been added to the list yet, so updateVoucherItem creates
     * it instead of only updating its text.
     */
    private View choiceView;
    /**
     * Created by initLoadingPopUp from bindViews during onCreateView. onActivityCreated calls
     * show() on it directly, so that creation must come first.
     */
    private LoadingPopUp loadingPopUp;
    private CircleImageView profileImage;
    private AppCompatTextView settingsName;
    private ImagePicker imagePicker;
    private LinearLayout optionsContainer;
    private AppCompatTextView descriptionView;
    /**
     * Card reader row. bindReaderModel looks up its choice text and icon, so the field must be set
     * before any reader update.
     */
    private View readerItemView;
    private FrameLayout imageButton;
    /**
     * Bundle key under which onSaveInstanceState stores imagePicker and onCreateView restores it.
     */
    private final String imagePickerKey;
    private final Lazy<ContextDispatcherBuilder> dispatcherBuilder;
    /**
     * Resolved on first getValue(). Its parameter lambda then builds a ContextDispatcher bound to
     * this fragment.
     */
    private final Lazy<BiometricsResolver> biometricsResolver;
    private final Lazy<LoginDataService> loginDataService;
    private final Lazy<AuthService> authService;
    private final Lazy<ReaderConfigurationNavigation> readerConfigNavigation;
    private final Lazy<ActivationCodeNavigation> activationCodeNavigation;
    private final Lazy<VoucherConfigNavigation> voucherConfigNavigation;
    private final Lazy<AppConfiguration> appConfiguration;
    private Lazy<ReaderSettings> readerSettings;
    private final Lazy<DepositAccountViewModel> depositAccountViewModel;
    private final Lazy<AnalyticsLogger> analyticsLogger;
    private final Lazy<FeatureCommissionsWebviewNavigation> commissionsNavigation;
    private final ProfileNavigation profileNavigation;
    private final Lazy<HelpNavigation> helpNavigation;
    /**
     * Started by dispatch case 8 with intents from the biometrics resolver. RESULT_OK continues to
     * changePassword, and any other result code is ignored.
     */
    private final ActivityResultLauncher<Intent> intentLauncher;
    private final Lazy<ImageSettingsNavigation> imageSettingsNavigation;
    /**
     * Takes the camera File from the image picker into the image settings screen; its result goes
     * to onImageSettingsResult.
     */
    private final ActivityResultLauncher<File> cameraFileLauncher;
    /**
     * Same as cameraFileLauncher but for a gallery Uri. Both launchers share one result handler.
     */
    private final ActivityResultLauncher<Uri> galleryLauncher;
    private Lazy<AutomaticCashoutNavigation> automaticCashoutNavigation;
    /**
     * Used by the PermissionChainer to show the system dialog for several permissions at once.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Its parameters call requireActivity(), so the first getValue() must happen while the
     * fragment is attached. The first use is in observeViewModels, from onCreate.
     */
    private final transient Lazy<PermissionChainer> permissionChainer;
    /**
     * Shared listener for the bill switch. updateBillSwitch removes it and puts it back around
     * setChecked.
     */
    private final CompoundButton.OnCheckedChangeListener switchListener;

    static {
        // The tables must be set before anything calls decodeTable; num is needed by decodeChars.
        initTables();
        num = -3505317709079232452L;
    }

    /**
     * Routes a call to the member selected by the two keys.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // The switch value below always equals first + second in 32-bit arithmetic, whatever hash
        // is. A check of all eight bit patterns of first, second and hash shows the bitwise terms
        // cancel down to that sum. For example, setProfileImage passes 1878454374 and -1878454372,
        // which sum to 2 and reach bindSubsidiaryImage.
        int inverted = ~second;
        Object result;
        // Every caller puts the fragment in args[0], and some put one extra argument in args[1].
        // The result is null, Unit or a View, depending on the case.
        switch (first * -501 + second * 503 + (~(second | first) | ~(inverted | hash)) * -502
                + ~(~hash | inverted | first) * -502 + (~(~first | hash) | inverted) * 502) {
            case 1:
                result = bindReaderModel(args);
                break;
            case 2:
                result = bindSubsidiaryImage(args);
                break;
            case 3:
                result = showCloseSessionDialog(args);
                break;
            case 4:
                result = startProfileInformation(args);
                break;
            case 5:
                result = applyAccountVoucher(args);
                break;
            case 6:
                {
                    // Feedback switch row. The row's starting state comes from loginData, so this
                    // case needs the login data to be loaded already.
                    MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
                    Drawable icon = ResourceHelper.getDrawable(fragment.getResources(),
                            R.drawable.menu_icn_feedback_white, null);
                    // mutate() gives this icon its own drawable state, so the tint below does not
                    // change other uses of the same resource drawable.
                    icon.mutate();
                    ImageUtils.tintDrawable(icon, ResourceHelper.getColor(fragment.getResources(), R.color.z_black, null));
                    result = fragment.createSwitchItemView("Habilitar comentarios", icon,
                            fragment.loginData.readerSettings.feedbackEnabled,
                            new MaterialSettingsFragment$2(fragment));
                    break;
                }
            case 7:
                {
                    MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
                    // Automatic cashout row. The click listener is a separate listener class that
                    // receives the fragment.
                    MaterialSettingsFragment$3 clickListener = new MaterialSettingsFragment$3(fragment);
                    result = new MaterialSettingsItem.Builder(fragment, "Retiro Autom\u00e1tico")
                            .setDescription("Recib\u00ed el dinero de tus ventas en tu CBU")
                            .setDescriptionColor(R.color.z_gray_ligth)
                            .setIconRes(R.drawable.plazos)
                            .setClickListener(clickListener)
                            .setChevronColor(R.color.settings_chevron_color)
                            .setShowChevron(Boolean.TRUE)
                            .build()
                            .createView();
                    break;
                }
            case 8:
                {
                    MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
                    // Reached through launchIntent, which casts the result to Unit; for this
                    // reason the case returns Unit.INSTANCE and not null.
                    Intent intent = (Intent) args[1];
                    fragment.intentLauncher.launch(intent, null);
                    result = Unit.INSTANCE;
                    break;
                }
            case 9:
                result = startActivationCode(args);
                break;
            case 10:
                {
                    MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
                    // Funds withdrawal row, added by updateProfileUi only when the currency config
                    // has an entry group.
                    View.OnClickListener clickListener = v -> fragment.openFundsWithdrawal();
                    result = new MaterialSettingsItem.Builder(fragment, fragment.getString(R.string.retiro_de_fondos))
                            .setDescription(fragment.getString(R.string.retiro_de_fondos_descripcion))
                            .setDescriptionColor(R.color.z_gray_ligth)
                            .setIconRes(R.drawable.cuenta_deposito)
                            .setClickListener(clickListener)
                            .setChevronColor(R.color.settings_chevron_color)
                            .setShowChevron(Boolean.TRUE)
                            .build()
                            .createView();
                    break;
                }
            case 11:
                result = loadEditedImage(args);
                break;
            case 12:
                result = pickProfileImage(args);
                break;
            case 13:
                result = startCommissionsWebview(args);
                break;
            case 14:
                result = automaticCashoutNavigationOf(args);
                break;
            case 15:
                result = finishWithLoginData(args);
                break;
            case 16:
                {
                    MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
                    // Payment terms row. updateProfileUi adds it every time, with no condition.
                    View.OnClickListener clickListener = v -> fragment.openPaymentTerms();
                    result = new MaterialSettingsItem.Builder(fragment, fragment.getString(R.string.payment_terms))
                            .setDescription(fragment.getString(R.string.payment_terms_description))
                            .setDescriptionColor(R.color.z_gray_ligth)
                            .setIconRes(R.drawable.plazos)
                            .setClickListener(clickListener)
                            .setChevronColor(R.color.settings_chevron_color)
                            .setShowChevron(Boolean.TRUE)
                            .build()
                            .createView();
                    break;
                }
            case 17:
                result = requestImageDeletion(args);
                break;
            case 18:
                {
                    MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
                    // Voucher row. Its description starts as the voucher title, and
                    // updateVoucherItem later replaces the text of its settingChoice view.
                    TextOptions voucherType = (TextOptions) args[1];
                    View.OnClickListener clickListener = v -> fragment.openVoucherConfig();
                    result = new MaterialSettingsItem.Builder(fragment, fragment.getString(R.string.settings_voucher_type))
                            .setDescription(voucherType.getTitle())
                            .setDescriptionColor(R.color.z_gray_ligth)
                            .setIconRes(R.drawable.ic_commissions_icon)
                            .setIconColor(R.color.setting_item_icon)
                            .setChevronColor(R.color.settings_chevron_color)
                            .setClickListener(clickListener)
                            .setShowChevron(Boolean.TRUE)
                            .build()
                            .createView();
                    break;
                }
            default:
                // The default case catches sum 0 from initLoadingPopUp and also any key pair that
                // matches no case. Such a pair therefore creates a new loading popup and replaces
                // the field.
                result = createLoadingPopUp(args);
                break;
        }
        return result;
    }

    /**
     * Decodes an obfuscated character array into out[0].
     */
    private static void decodeChars(int offset, char[] data, Object[] out) {
        try {
            // Prepares a working char array from the key and data. The loop below rewrites it from
            // index 4 on, and the first four chars seed the mixing.
            CharCipherState state = new CharCipherState();
            char[] chars = CharCipherState.prepare(MaterialSettingsFragment.num ^ 0x6b41b274e570c68dL, data, offset);
            state.index = 4;
            while (state.index < chars.length) {
                state.offset = state.index - 4;
                int current = state.index;
                // Each character is combined with one of the first four (index % 4) before the
                // reflective call turns it into the decoded char.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long previous = state.offset;
                long key = MaterialSettingsFragment.num;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = previous;
                    args[0] = mixed;
                    // Looked-up methods are cached in ReflectionCache.methods under a fixed int
                    // key, so the class load and getMethod run only on the first call.
                    Object method = ReflectionCache.methods.get(-1235113930);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(4 - Color.green(0),
                                1435 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (ViewConfiguration.getTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        buildMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1235113930, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target, so the cause is rethrown
                    // when present so that callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[current] = decoded;
                try {
                    // The second reflective call receives the shared state twice and updates it in
                    // place; the while condition reads state.index afterwards.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(234402381);
                    if (method == null) {
                        int classIndex = TextUtils.indexOf("", '0') + 10;
                        int classOffset = 173 - TextUtils.lastIndexOf("", '0');
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 724)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(234402381, method);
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
            // The first four chars served only as mixing seed and are dropped from the returned
            // string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // Passes any Throwable, checked or not, to the caller without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public MaterialSettingsFragment() {
        // Required empty public constructor
        imagePickerKey = "KEY_IMAGE_PICKER";
        // Every Lazy field is declared here but resolved only on its first getValue(). Most are
        // resolved only when first used.
        dispatcherBuilder = ServiceLocator.inject(ContextDispatcherBuilder.class);
        biometricsResolver = ServiceLocator.inject(BiometricsResolver.class, null, () -> {
            // Calls createContextDispatcher lazily, when the resolver is first resolved. This
            // fragment is then fully constructed.
            Object[] parameters = {createContextDispatcher()};
            return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
        });
        loginDataService = ServiceLocator.inject(LoginDataService.class);
        authService = ServiceLocator.inject(AuthService.class);
        readerConfigNavigation = ServiceLocator.inject(ReaderConfigurationNavigation.class);
        activationCodeNavigation = ServiceLocator.inject(ActivationCodeNavigation.class);
        voucherConfigNavigation = ServiceLocator.inject(VoucherConfigNavigation.class);
        appConfiguration = ServiceLocator.inject(AppConfiguration.class);
        readerSettings = ServiceLocator.inject(ReaderSettings.class);
        depositAccountViewModel = ServiceLocator.inject(DepositAccountViewModel.class);
        analyticsLogger = ServiceLocator.inject(AnalyticsLogger.class);
        commissionsNavigation = ServiceLocator.inject(FeatureCommissionsWebviewNavigation.class);
        profileNavigation = (ProfileNavigation) ServiceLocator.create(ProfileNavigation.class);
        helpNavigation = ServiceLocator.inject(HelpNavigation.class);
        // registerForActivityResult has to be called before the fragment is created, so all four
        // launchers are registered in the constructor.
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                changePassword();
            }
        });
        imageSettingsNavigation = ServiceLocator.inject(ImageSettingsNavigation.class);
        // Unlike the other Lazy fields, image settings navigation is resolved here, because its
        // contracts are needed to register the two launchers.
        ActivityResultContract contractForFile = imageSettingsNavigation.getValue().getImageSettingsContractForFile();
        // The File and Uri launchers both end in onImageSettingsResult, which dispatch sends to
        // loadEditedImage.
        Function1<ImageSettingsResult, Unit> onFileResult = result -> {
            onImageSettingsResult(result);
            return null;
        };
        cameraFileLauncher = registerForActivityResult(contractForFile,
                (ActivityResultCallback<ImageSettingsResult>) onFileResult::invoke);
        ActivityResultContract contractForUri = imageSettingsNavigation.getValue().getImageSettingsContractForUri();
        Function1<ImageSettingsResult, Unit> onUriResult = result -> {
            onImageSettingsResult(result);
            return null;
        };
        galleryLauncher = registerForActivityResult(contractForUri,
                (ActivityResultCallback<ImageSettingsResult>) onUriResult::invoke);
        automaticCashoutNavigation = ServiceLocator.inject(AutomaticCashoutNavigation.class);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onPermissionsGranted());
        permissionChainer = ServiceLocator.inject(PermissionChainer.class, null, () -> {
            // The chainer gets the host activity and the multi-permission launcher, so it can ask
            // for permissions and get the answers back.
            Object[] parameters = {requireActivity(), permissionLauncher};
            return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
        });
        // The listener object gets this fragment so it can reach fragment members when the switch
        // changes.
        switchListener = new MaterialSettingsFragment$4(this);
    }

    /**
     * Decodes an obfuscated string from the static tables into out[0].
     */
    private static void decodeTable(byte xorKey, int start, short shift, int lengthKey, int builderKey, Object[] out) {
        try {
            // Works out a length from lengthKey and the seed, then builds the string one char at a
            // time: each char is the previous one plus a shifted and xor-ed table value.
            // Reflective failures break out of the labelled block to a single rethrow.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int seed = MaterialSettingsFragment.seedValue;
            Throwable failure;
            // Every catch inside this block saves the error in failure and breaks out, skipping
            // the normal return at the end of the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthKey;
                    // Same cache key as the second length lookup below, so both share one
                    // reflected method.
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int classIndex = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int classOffset = TextUtils.indexOf("", '0', 0) + 1637;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30706));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        buildMethodName(zero, zeroCopy, (byte) (zeroCopy | 0x12), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useTable;
                // A length of -1 switches to deriving the real length from the tables. useTable
                // then also moves the start position by one.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Runs each table byte through a reflective conversion into a fresh array;
                    // byteTable itself is never modified.
                    byte[] table = MaterialSettingsFragment.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(20
                                            - (ViewConfiguration.getTapTimeout() >> 16),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1303,
                                            (char) (AndroidCharacter.getMirror('0') + 50712));
                                    byte zero = (byte) 0;
                                    byte seedByte = (byte) byteMakerSeed[0];
                                    Object[] name = new Object[1];
                                    buildMethodName(zero, (byte) zero, seedByte, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = converted;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] sourceTable = MaterialSettingsFragment.byteTable;
                        int offset = MaterialSettingsFragment.lengthOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(4
                                        - TextUtils.getOffsetAfter("", 0),
                                        1636 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (30707 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                buildMethodName(zero, zeroCopy, (byte) (zeroCopy | 0x12), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Byte-table path: the length comes from one entry of byteTable, picked by
                        // the reflective index computed above, plus the seed.
                        length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialSettingsFragment.seedValue ^ 0x38ded71b10092fc0L));
                    } else {
                        // Short-table path, used when byteTable is null: the length comes from
                        // shortTable at start plus the offset.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (MaterialSettingsFragment.lengthOffset ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialSettingsFragment.seedValue ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less appends nothing, so the builder stays empty.
                if (length > 0) {
                    // position points at the last table entry of this string; the loop reads
                    // backwards with position--.
                    state.position = start + length - 2
                            + (int) (MaterialSettingsFragment.lengthOffset ^ 0x38ded71b10092fc0L) + useTable;
                    int cardinalityValue = MaterialSettingsFragment.cardinality;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = cardinalityValue;
                        args[1] = builderKey;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(5
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    View.resolveSize(0, 0) + 989, (char) TextUtils.getTrimmedLength(""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            buildMethodName(zero, zeroCopy, (byte) (zeroCopy | 0x11), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        // The builder call writes the first char into state.current and returns
                        // the builder it appended to.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Every later char is computed relative to the char before it, so previous
                    // must track current.
                    state.previous = state.current;
                    byte[] table = MaterialSettingsFragment.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            decoded[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                        }
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    state.count = 1;
                    // Builds chars 2 to length. For each one, the table value plus shift is xor-ed
                    // with xorKey and then added to the previous char.
                    while (state.count < length) {
                        if (hasTable != 0) {
                            byte value = (byte) (int) (MaterialSettingsFragment.byteTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reached only through break decode. The reflective wrapper is stripped when the error
            // has a cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void onPermissionsGranted() {
        // Tells the chainer the request finished. Whether the image picker opens depends on the
        // state the chainer reports to observeViewModels.
        permissionChainer.getValue().onPermissionResult(true);
    }

    private ContextDispatcher createContextDispatcher() {
        // Builds the biometrics context for this fragment, with the dialog used when no biometrics
        // are available and the dialog used to authenticate.
        ContextDispatcherBuilder builder = dispatcherBuilder.getValue();
        BiometricsContext biometricsContext = new BiometricsContext(this, null);
        return builder.create(biometricsContext, new NoBiometricsDialogRes(), new BiometricsAuthDialog());
    }

    /**
     * Creates a new instance of this fragment with an empty arguments bundle.
     *
     * @return A new instance of MaterialSettingsFragment.
     */
    public static MaterialSettingsFragment newInstance() {
        // The arguments bundle stays empty, but passing one keeps getArguments() from returning
        // null.
        Bundle args = new Bundle();
        MaterialSettingsFragment fragment = new MaterialSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the change password menu item
        // never appears.
        setHasOptionsMenu(true);
        // Observers are tied to the fragment lifecycle here, not to the view lifecycle. As a
        // result, recreating the view does not add them a second time.
        observeViewModels();
    }

    private void observeViewModels() {
        // Sets up three observers: a successful biometric check leads to changePassword, a
        // resolver intent goes to launchIntent, and a HasPermissions state goes to
        // openImagePicker.
        ObservableValue authenticated = biometricsResolver.getValue().getAuthenticated();
        Function1<Boolean, Unit> onAuthenticated = isAuthenticated -> {
            if (isAuthenticated) {
                MaterialSettingsFragment fragment = this;
                // changePassword may build a dialog, so it is posted to the UI thread; the event
                // could arrive from another thread.
                requireActivity().runOnUiThread(() -> fragment.changePassword());
            }
            return Unit.INSTANCE;
        };
        authenticated.observeEvent(this, onAuthenticated);
        ObservableValue authenticationIntent = biometricsResolver.getValue().getAuthenticationIntent();
        // launchIntent goes through dispatch case 8, which starts the intent on intentLauncher;
        // RESULT_OK there also leads to changePassword.
        Function1<Intent, Unit> onAuthenticationIntent = this::launchIntent;
        authenticationIntent.observeEvent(this, onAuthenticationIntent);
        // openImagePicker goes through dispatch case 12 (pickProfileImage), which checks each
        // permission itself.
        permissionChainer.getValue().getState().observe(this, state -> {
            if (state instanceof PermissionState.HasPermissions) {
                openImagePicker();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (android.R.id.home == item.getItemId()) {
            Activity activity = getActivity();

            if (activity != null) {
                // The activity was started with a data Uri. When its last path segment matches the
                // name from decodeChars, MaterialCommonActivity is started first.
                Uri intent = activity.getIntent().getData();

                if (intent != null) {
                    String uriPathSegment = intent.getLastPathSegment();
                    int offset = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char[] encoded = {};
                    Object[] decoded = new Object[1];
                    decodeChars(offset, encoded, decoded);
                    if (uriPathSegment.equals(((String) decoded[0]).intern())) {
                        Intent data = new Intent(getActivity(), MaterialCommonActivity.class);
                        startActivity(data);
                        // Clears the data, so a later home press does not start
                        // MaterialCommonActivity again.
                        activity.getIntent().setData(null);
                    }

                }
            }

            // Runs in every home case, even after MaterialCommonActivity was started. It goes to
            // finishWithLoginData, which does nothing while the loading popup is showing.
            onBackRequested();
            return true;
        } else if (R.id.action_change_password == item.getItemId()) {
            changePassword();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu item exists only for the OptionsMenu placement. The InView placement adds a
        // list row in updateProfileUi instead, so at most one of the two appears.
        if (appConfiguration.getValue().getSettingsConfiguration().passwordSettings.enabled) {
            if ((appConfiguration.getValue().getSettingsConfiguration().passwordSettings.placement == SettingsMode.OptionsMenu)) {
                menu.add(Menu.NONE, R.id.action_change_password, Menu.NONE, R.string.Cambiar_contrasena).setShowAsAction(0);
            }
        }
    }

    private void requestBiometricAuth() {
        // Without biometric two-factor config the reset starts at once. With it, auth() runs and a
        // success comes back through the authenticated observer.
        if (!appConfiguration.getValue().getBiometric2FAConfig().enabled) {
            changePassword();
        } else {
            biometricsResolver.getValue().auth();
        }
    }

    private void changePassword() {
        // With confirmBeforeReset the reset waits for the confirm button; cancel only closes the
        // dialog.
        if (appConfiguration.getValue().getSettingsConfiguration().passwordSettings.confirmBeforeReset) {
            new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                    .setTitle(getString(R.string.want_to_update_password))
                    .setContentText(R.string.want_to_update_password_description)
                    .setCancellable(true)
                    .addButton(getString(R.string.want_to_update_password_confirmation_text), GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                        resetPassword();
                        return Unit.INSTANCE;
                    })
                    .addButton(getString(R.string.Cancelar), GenericAlertDialog.ButtonStyle.DISMISS, () -> Unit.INSTANCE)
                    .build(requireContext())
                    .show();
        } else {
            resetPassword();
        }
    }

    private void resetPassword() {
        // The popup is shown before the request, and the enqueued callback gets the fragment and
        // resources. The email used is the one in loginData, so login data must already be loaded.
        showLoadingPopUp();
        ApiClientModule.getServiceGenerator().createService(UsersInterface.class).resetPassword(loginData.readerSettings.email)
                .enqueue(new MaterialSettingsFragment$5(this, getResources()));
    }

    final void showPasswordChangeEmailSent() {
        // Dialog notice mode shows a modal alert. Any other mode shows a long snackbar on
        // mainFrame with an action that opens the email app.
        if (appConfiguration.getValue().getSettingsConfiguration().passwordSettings.noticeMode == PasswordChangeMode.Dialog) {
            new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                    .setTitle(R.string.Cambiar_contrasena)
                    .setContentText(R.string.password_change_email_sent)
                    .addButton(R.string.Aceptar, GenericAlertDialog.ButtonStyle.NORMAL, () -> Unit.INSTANCE)
                    .setCancellable(true)
                    .build(requireContext())
                    .show();
        } else {
            Snackbar.make(mainFrame, R.string.password_change_email_sent, Snackbar.LENGTH_LONG)
                    .setAction(R.string.check_email_action, view -> onEmailRequested())
                    .setActionTextColor(ResourceHelper.getColor(getResources(), R.color.z_white, null))
                    .show();
        }

    }

    final void onEmailRequested() {
        launchEmailApp();
    }

    private void startVoucherConfig() {
        startActivity(voucherConfigNavigation.getValue().getVoucherConfigIntent().build(requireContext()));
    }

    private void launchEmailApp() {
        try {
            // ACTION_MAIN with CATEGORY_APP_EMAIL opens the email app's main screen, not a compose
            // screen. NEW_TASK starts it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_APP_EMAIL);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (Exception e) {
                //No email clients available
                try {
                    // If no activity handles the intent, a no-argument Throwable method, named by
                    // decodeTable, is called on the caught exception. The screen keeps running.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    byte xorKey = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int start = -1746594866 - TextUtils.getOffsetAfter("", 0);
                    short shift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int lengthKey = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 111;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int builderKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 282689703;
                    Object[] name = new Object[1];
                    decodeTable(xorKey, start, shift, lengthKey, builderKey, name);
                    // The parameter types and arguments are passed as null arrays, which getMethod
                    // and invoke treat as empty, so the method takes no arguments.
                    Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object createLoadingPopUp(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        // This looks in the activity's views, not in the fragment's. It runs during onCreateView,
        // before the fragment view is attached, and falls back to fragmentContainer.
        FrameLayout container = (FrameLayout) fragment.requireActivity().findViewById(R.id.main_frame);
        if (container == null) {
            container = (FrameLayout) fragment.requireActivity().findViewById(R.id.fragmentContainer);
        }
        // Replaces any earlier popup, so a popup that is still showing would be left without a
        // reference.
        fragment.loadingPopUp = new LoadingPopUp(fragment.getLayoutInflater(), container);
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs one screen view each time the view is created, including after recreation.
        analyticsLogger.getValue().logEvent(new ScreenViewEvent("Settings", "MaterialSettingsFragment"));
        View view = inflater.inflate(R.layout.material_settings_layout, container, false);
        // Restoring the saved ImagePicker keeps its state across recreation, so onActivityResult
        // can still handle a pick started before.
        if (savedInstanceState != null && savedInstanceState.getSerializable(imagePickerKey) != null) {
            imagePicker = (ImagePicker) savedInstanceState.getSerializable(imagePickerKey);
            bindViews(view);
            return view;
        }
        imagePicker = new ImagePicker();
        bindViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The cast expects an AppCompatActivity host. The title is set only when that host has
            // a support action bar.
            ActivityExtensionsKt.setStatusBarColor(getActivity());
            ActionBar data = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (data != null) {
                data.setTitle(R.string.menu_settings);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shown straight away, not posted like showLoadingPopUp; this works because the method is
        // already on the main thread.
        loadingPopUp.show();
        // Observed with the view lifecycle, so it stops when the view is destroyed. Each emission
        // replaces loginData and rebuilds the whole list.
        ResultLiveData.from(loginDataService.getValue().getLoginData()).observe(getViewLifecycleOwner(), loginData -> {
            this.loginData = loginData;
            loadingPopUp.hide();
            updateProfileUi();
        });

        // Only successful account info results reach the observer; failures are dropped by the
        // successes filter.
        OperationResultLiveDataKt.successes((LiveData) depositAccountViewModel.getValue().getAccountInfo()).observe(getViewLifecycleOwner(), new AccountInfoObserver(this));
    }

    private static Object applyAccountVoucher(Object[] objArr) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) objArr[0];
        AccountInfo info = (AccountInfo) objArr[1];
        // With no voucher configuration, the account's voucher type is ignored and no voucher row
        // appears.
        if (fragment.appConfiguration.getValue().getHasVoucherConfiguration()) {
            fragment.updateVoucherItem(info.getVoucherType());
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // loginData may still be null here if the login data observer has not fired.
        outState.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        outState.putSerializable(imagePickerKey, imagePicker);
    }

    private void bindViews(View view) {
        mainFrame = view.findViewById(R.id.main_frame);
        profileImage = view.findViewById(R.id.profileImage);
        imageButton = view.findViewById(R.id.settings_image_button);
        settingsName = view.findViewById(R.id.settings_name);
        emailText = view.findViewById(R.id.settings_email);
        descriptionView = view.findViewById(R.id.settings_description);
        optionsContainer = view.findViewById(R.id.settings_options);
        extraUserDetail = view.findViewById(R.id.extraUserDetail);
        // Must run last, after the fields are bound. It reaches createLoadingPopUp through
        // dispatch sum 0, the default case.
        initLoadingPopUp();
    }

    private void updateProfileUi() {
        Typeface light = TypefaceProvider.getTypeface(requireActivity(), 1);
        Typeface bold = TypefaceProvider.getTypeface(requireActivity(), 4);
        this.settingsName.setTypeface(bold);
        this.emailText.setTypeface(light);
        this.descriptionView.setTypeface(light);
        this.extraUserDetail.setTypeface(light);
        // The subsidiary name and email come from loginData. The MID line appears only when the
        // MID is non-empty.
        this.settingsName.setText(loginData.readerSettings.subsidiary.getName());
        emailText.setText(loginData.readerSettings.email);
        if (loginData.currencyConfig.mid != null && !loginData.currencyConfig.mid.isEmpty()) {
            extraUserDetail.setText("MID " + loginData.currencyConfig.mid);
            extraUserDetail.setVisibility(View.VISIBLE);
        }
        loadProfileImage();
        imageButton.setOnClickListener(view -> {
            onProfileImageClicked();
        });

        // The list is cleared and refilled in the order below, and that order is the order the
        // rows appear on screen. The voucher row, added later by updateVoucherItem, always goes
        // after these rows.
        optionsContainer.removeAllViews();
        if (appConfiguration.getValue().getSettingsConfiguration().profileEnabled) {
            optionsContainer.addView(createProfileItemView());
        }
        // The branch row appears only when the account has more than one subsidiary; with one
        // subsidiary there is nothing to switch to.
        if (loginData.readerSettings.subsidiaries.size() > 1) {
            optionsContainer.addView(createBranchItemView());
        }
        if (shouldShowReaderOption()) {
            optionsContainer.addView(createCardReaderItemView());
        }
        if (appConfiguration.getValue().getSettingsConfiguration().readerActivationEnabled) {
            optionsContainer.addView(createReadersItemView());
        }
        // The feedback switch needs both the build flag and an account that is not read-only;
        // read-only accounts also get no bill row.
        if (SDKFlavorConstants.SETTINGS_SET_FEEDBACK_PERMISSION && !loginData.readerSettings.readOnly) {
            optionsContainer.addView(createFeedbackItemView());
        }
        if (appConfiguration.getValue().getSettingsConfiguration().electronicBillEnabled && !loginData.readerSettings.readOnly) {
            optionsContainer.addView(createBillItemView());
        }

        optionsContainer.addView(createPaymentTermsItemView());

        if (loginData.currencyConfig.getEntryGroup() != null) {
            optionsContainer.addView(createFundsWithdrawalItemView());
        }

        optionsContainer.addView(createAccountTypeItemView());

        if (loginData.readerSettings.automaticCashoutEnabled && appConfiguration.getValue().getSettingsConfiguration().automaticCashoutEnabled) {
            optionsContainer.addView(createAutomaticCashoutItemView());
        }

        // The QR, help, commissions, password and sign-out rows all sit inside this check, so none
        // of them appears without a QR wallet config.
        if (null != loginData.currencyConfig.getQrSettingsWalletConfig()) {
            if (loginData.currencyConfig.getQrSettingsWalletConfig() != null && !appConfiguration.getValue().getHasStaticQrCode()) {
                optionsContainer.addView(createQrCodeItemView());
            }

            DisplayOptions helpSettings = appConfiguration.getValue().getHelpSettings();
            // Help appears when at least one of the three display flags is set.
            boolean helpEnabled = helpSettings.first || helpSettings.second || helpSettings.third;
            if (helpEnabled) {
                optionsContainer.addView(createHelpItemView());
            }

            if (loginData.currencyConfig.commissionsEnabled) {
                optionsContainer.addView(createCommissionsItemView());
            }

            if (appConfiguration.getValue().getSettingsConfiguration().passwordSettings.enabled) {
                if ((appConfiguration.getValue().getSettingsConfiguration().passwordSettings.placement == SettingsMode.InView)) {
                    optionsContainer.addView(createChangePasswordItemView());
                }
            }

            // Sign-out appears when the wallet allows logout or when the logout placement is
            // InView; either condition alone is enough.
            if ((appConfiguration.getValue().getWalletConfiguration().logoutEnabled || appConfiguration.getValue().getSettingsConfiguration().logoutPlacement == SettingsMode.InView)) {
                optionsContainer.addView(createSignOutItemView());
            }
        }
    }

    final void onProfileImageClicked() {
        requestAppPermissions();
    }

    private void requestAppPermissions() {
        // Asks for gallery and then camera permissions; the chainer's state observer in
        // observeViewModels opens the picker once it reports HasPermissions.
        permissionChainer.getValue()
                .chain(PermissionGroup.Gallery.INSTANCE)
                .chain(PermissionGroup.Camera.INSTANCE)
                .requestPermissions();
    }

    private boolean shouldShowReaderOption() {
        boolean res = false;

        //If card reader is Smartpos bt don't show any reader
        if (readerSettings.getValue().getReaderType() != ReaderType.SMARTPOS) {

            //If there are more than one available reader
            if (appConfiguration.getValue().getAvailableReaders().size() > 1 || hasAvailableReaders()) {

                //If reader settings enabled
                if (appConfiguration.getValue().getReaderSettingsEnabled()) {
                    res = true;
                }
            }
        }
        return res;
    }

    private boolean hasAvailableReaders() {
        // Needs loginData to be loaded; it reads the reader list from the reader settings.
        return !((Collection) loginData.readerSettings.getReaders()).isEmpty();
    }

    private void updateVoucherItem(TextOptions voucherType) {
        //If it is empty then there is no voucher item
        if ((((CharSequence) voucherType.getCode()).length() == 0)) return;

        //If there is no voucher item create and add it
        if (choiceView == null) {
            // The first non-empty voucher type creates the row and adds it at the end of the list;
            // later calls only change its choice text.
            choiceView = createVoucherItemView(voucherType);
            optionsContainer.addView(choiceView);
        } else {
            TextView choice = choiceView.findViewById(R.id.settingChoice);
            choice.setText(voucherType.getTitle());
        }
    }

    final void logoutSession() {
        // The sign-out dialog calls this, and it expires the session; logout() below is a separate
        // call on the same service.
        authService.getValue().expireSession();
    }

    private View createBillItemView() {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.setting_option_bill, optionsContainer, false);
        view.setOnClickListener(v -> openBillAccount());

        BillingAccountState state = loginData.currencyConfig.billingAccountState;
        optionSwitch = view.findViewById(R.id.switchCompat);
        switchDivider = view.findViewById(R.id.switch_divider);
        // Sets the switch's visibility and checked state first, and only then connects the
        // listener for the user's own toggles.
        updateBillSwitch(state);
        optionSwitch.setOnCheckedChangeListener(switchListener);

        return view;
    }

    final void openBillAccount() {
        Intent billAccountIntent = new Intent(getContext(), BillAccountActivity.class);
        // Request code 3 sends the result to onActivityResult, which reads the new state back
        // under KEY_BILLING_ACCOUNT_STATUS.
        billAccountIntent.putExtra("billing_account_satate", Parcels.wrap(loginData.currencyConfig.billingAccountState));
        startActivityForResult(billAccountIntent, 3);
        TransitionHelper.forwardTransition(requireActivity());
    }

    /**
     * Commissions View
     */
    private View createCommissionsItemView() {

        View.OnClickListener clickListener = v -> openCommissions();

        String title = getString(R.string.settings_comission_title);
        String description = getString(R.string.settings_comission_description);

        return new MaterialSettingsItem.Builder(this, title)
                .setDescription(description)
                .setDescriptionColor(R.color.z_gray_ligth)
                .setIconRes(R.drawable.ic_commissions_icon)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
    }

    private static Object startCommissionsWebview(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        // The intent comes from the commissions navigation module, and a forward transition is
        // played after the start.
        Intent intent = fragment.commissionsNavigation.getValue().getCommissionsWebviewIntent().build(fragment.requireContext());
        fragment.startActivity(intent);
        TransitionHelper.forwardTransition(fragment.requireActivity());
        return null;
    }

    final void openPaymentTerms() {
        Intent paymentTermsIntent = new Intent(getContext(), PaymentTermsListActivity.class);
        startActivity(paymentTermsIntent);
        TransitionHelper.forwardTransition(requireActivity());
    }

    final void openFundsWithdrawal() {
        Intent fundsWithdrawalIntent = new Intent(getContext(), FundsWithdrawalActivity.class);
        fundsWithdrawalIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        startActivity(fundsWithdrawalIntent);
        TransitionHelper.forwardTransition(requireActivity());
    }

    private void updateBillSwitch(BillingAccountState state) {
        // The switch and its divider appear only for a linked account. An unlinked account shows
        // only the row.
        optionSwitch.setVisibility(state.isLinked() ? View.VISIBLE : View.GONE);
        switchDivider.setVisibility(state.isLinked() ? View.VISIBLE : View.GONE);
        if (state.isLinked()) {
            // Removing the listener first stops the programmatic setChecked from firing
            // switchListener as if the user had toggled it.
            optionSwitch.setOnCheckedChangeListener(null);
            // Checked only for an ACTIVE account; every other status shows the switch unchecked.
            optionSwitch.setChecked(state.getAccountStatus() == BillingAccountState.AccountStatus.ACTIVE);
            optionSwitch.setOnCheckedChangeListener(switchListener);
        }
    }

    private View createSwitchItemView(String name, Drawable icon, boolean switchValue, CompoundButton.OnCheckedChangeListener switchListener) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, so the layout parameters of the root in the XML are not
        // applied.
        final View optionView = inflater.inflate(R.layout.setting_option_switch_item, null);
        //setting title
        final Typeface light = TypefaceProvider.getTypeface(getActivity(), 1);
        TextView title = (TextView) optionView.findViewById(R.id.optionSettingName);
        CompoundButton switchView = (SwitchCompat) optionView.findViewById(R.id.optionSwitch);
        switchView.setChecked(switchValue);
        switchView.setOnCheckedChangeListener(switchListener);
        title.setTypeface(light);
        title.setText(name);
        //Setting Icon
        ImageView iconView = optionView.findViewById(R.id.icon);
        iconView.setImageDrawable(icon);

        return optionView;
    }

    private void loadProfileImage() {
        String imageUrl = loginData.readerSettings.imageUrl;
        // A null or empty URL loads nothing, and the view keeps what it was already showing.
        if (imageUrl != null && ((CharSequence) imageUrl).length() > 0) {
            Picasso.get().load(loginData.readerSettings.imageUrl).noFade().placeholder(getResources().getDrawable(R.drawable.icn_comercio_default)).into(profileImage);
        }
    }

    private static Object finishWithLoginData(Object[] objArr) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) objArr[0];
        // Back is ignored while the loading popup shows, so the activity cannot finish during a
        // request. Otherwise it finishes with RESULT_OK and the current loginData.
        if (!fragment.loadingPopUp.isShowed()) {
            Intent intent = new Intent();
            intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, fragment.loginData);
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
            TransitionHelper.outToDownTransition(fragment.requireActivity());
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        onBackRequested();
    }

    private View createBranchItemView() {

        final View.OnClickListener clickListener = v -> openSubsidiary();

        String subsidiary = getString(R.string.Sucursal);
        String subsidiaryName = loginData.readerSettings.subsidiary.getName();

        return new MaterialSettingsItem.Builder(this, subsidiary)
                .setDescription(subsidiaryName)
                .setDescriptionColor(R.color.z_gray_ligth)
                .setIconRes(R.drawable.sucursal)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
    }

    final void openSubsidiary() {
        Intent selectSubsidiaryIntent = new Intent(getContext(), SelectSubsidiaryActivity.class);
        selectSubsidiaryIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        // Request code 2. On RESULT_OK, onActivityResult restarts MaterialSettingsActivity with
        // the result forwarded and closes this one.
        startActivityForResult(selectSubsidiaryIntent, 2);
        TransitionHelper.forwardTransition(requireActivity());
    }

    private View createAccountTypeItemView() {
        final View.OnClickListener clickListener = v -> openAccountTypeSettings();
        String title = getString(R.string.tipo_de_cuenta);
        String description = getAccountTypeName();

        return new MaterialSettingsItem.Builder(this, title)
                .setDescription(description)
                .setDescriptionColor(R.color.z_gray_ligth)
                .setIconRes(R.drawable.icn_account_type)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
    }

    final void openAccountTypeSettings() {
        Intent chooseTypeAccountIntent = new Intent(getContext(), ChooseTypeAccountSettingsActivity.class);
        chooseTypeAccountIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        // Request code 4 has no branch in onActivityResult, so the result of this screen is not
        // read back.
        startActivityForResult(chooseTypeAccountIntent, 4);
        TransitionHelper.forwardTransition(requireActivity());
    }

    private View createProfileItemView() {

        final View.OnClickListener clickListener = v -> openProfileNavigation();

        return new MaterialSettingsItem.Builder(this, getString(R.string.my_profile))
                .setDescription(getString(R.string.my_profile_description))
                .setDescriptionColor(R.color.z_gray_ligth)
                .setIconRes(R.drawable.icn_account_type)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
    }

    private static Object startProfileInformation(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        // The intent comes from profileNavigation, which is created once in the constructor and
        // not loaded lazily.
        Intent intent = fragment.profileNavigation.getProfileInformationContract().build(fragment.requireContext());
        fragment.startActivity(intent);
        return null;
    }

    private View createQrCodeItemView() {

        final View.OnClickListener clickListener = v -> openQrWallet();

        return new MaterialSettingsItem.Builder(this, getString(R.string.my_qr_code))
                .setDescription(getString(R.string.my_qr_code_description))
                .setDescriptionColor(R.color.z_gray_ligth)
                .setIconRes(R.drawable.qr_icon_black)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
    }

    final void openQrWallet() {
        Intent qrWalletIntent = new Intent(getContext(), QrWalletActivity.class);
        qrWalletIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        qrWalletIntent.putExtra(QrWalletActivity.QR_WALLET_CONFIG_EXTRA, loginData.currencyConfig.getQrSettingsWalletConfig());
        // Request code 5. On RESULT_OK, onActivityResult replaces loginData with the one returned,
        // without rebuilding the list.
        startActivityForResult(qrWalletIntent, 5);
        TransitionHelper.forwardTransition(requireActivity());
    }

    private View createSignOutItemView() {
        final View.OnClickListener clickListener = v -> onSignOutClicked();

        return new MaterialSettingsItem.Builder(this, getString(R.string.menu_close_session))
                .setIconRes(R.drawable.z_menu_icn_signout)
                .setIconColor(R.color.setting_item_icon)
                .setClickListener(clickListener)
                .setShowChevron(Boolean.FALSE)
                .build()
                .createView();
    }

    private static Object showCloseSessionDialog(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        // The confirm button calls logoutSession; cancel only closes the dialog. The child
        // fragment manager ties the dialog to this fragment.
        MaterialAlertDialog.newInstance(fragment.getString(R.string.close_session),
                fragment.getString(R.string.material_close_session_message), fragment.getString(R.string.close_session),
                fragment.getString(R.string.cancelar), (dialog, which) -> fragment.logoutSession())
                .show(fragment.getChildFragmentManager(), "dialog_close_session");
        return null;
    }

    public final void logout() {
        authService.getValue().logout();
    }

    private View createChangePasswordItemView() {
        final View.OnClickListener clickListener = v -> onChangePasswordClicked();

        return new MaterialSettingsItem.Builder(this, getString(R.string.Cambiar_contrasena))
                .setIconRes(R.drawable.z_menu_icn_change_password)
                .setIconColor(R.color.settings_password_color)
                .setTitleColor(R.color.settings_password_color)
                .setClickListener(clickListener)
                .setShowChevron(Boolean.FALSE)
                .build()
                .createView();
    }

    final void onChangePasswordClicked() {
        requestBiometricAuth();
    }

    final void openVoucherConfig() {
        startVoucherConfig();
    }

    private String getAccountTypeName() {
        // Maps by enum position: 0 is occasional, 1 is company, and every other position is
        // professional. Reordering the enum changes the labels.
        switch (loginData.currencyConfig.accountType.ordinal()) {
            case 0:
                return getResources().getString(R.string.occasional_account);
            case 1:
                return getResources().getString(R.string.company_account);
            default:
                return getResources().getString(R.string.professional_account);
        }
    }

    private View createReadersItemView() {
        final View.OnClickListener clickListener = v -> openActivationCode();
        // The readers text is put into the activation title format string.
        String title = getString(R.string.activate_my_readers, getString(R.string.my_readers));

        return new MaterialSettingsItem.Builder(this, title)
                .setDescription(getString(R.string.generate_code_for_readers))
                .setIconRes(R.drawable.ic_reader)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
    }

    private static Object startActivationCode(Object[] objArr) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) objArr[0];
        fragment.startActivity(fragment.activationCodeNavigation.getValue().getActivationCodeIntent().build(fragment.requireContext()));
        return null;
    }

    private View createCardReaderItemView() {

        final View.OnClickListener clickListener = v -> openReaderSelection();
        // The description starts from the reader name in the credentials; loadSelectedReader then
        // sets the text and icon from the selected reader model.
        final String readerTypeName = MigrationExtensionsKt.getSelectedReaderName(loginData.credentials, this.getResources());

        // Must be assigned before loadSelectedReader, because bindReaderModel reads
        // readerItemView.
        readerItemView = new MaterialSettingsItem.Builder(this, getString(R.string.cardReader))
                .setDescription(readerTypeName)
                .setIconRes(R.drawable.icn_reader_drd_50)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
        loadSelectedReader();
        return readerItemView;
    }

    final void openReaderSelection() {
        // The true flag goes to the reader selection intent builder. The chosen reader comes back
        // under CODE_CHOOSE_READER and is read by the navigation module.
        startActivityForResult(readerConfigNavigation.getValue().getReaderSelectionIntent(true).build(requireContext()), Constants.CODE_CHOOSE_READER);
        TransitionHelper.forwardTransition(requireActivity());
    }

    private View createHelpItemView() {

        final View.OnClickListener clickListener = v -> openHelp();

        final String title = getString(R.string.menu_help);
        final String description = "";

        return new MaterialSettingsItem.Builder(this, title)
                .setDescription(description)
                .setIconRes(R.drawable.ic_ayuda)
                .setClickListener(clickListener)
                .setChevronColor(R.color.settings_chevron_color)
                .setShowChevron(Boolean.TRUE)
                .build()
                .createView();
    }

    final void openHelp() {
        startActivity(helpNavigation.getValue().getHelpIntent().build(requireContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Save changes
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            loginData.currencyConfig.billingAccountState = Parcels.unwrap(data.getParcelableExtra(Constants.KEY_BILLING_ACCOUNT_STATUS));
            updateBillSwitch(loginData.currencyConfig.billingAccountState);
            return;
        }

        //Save changes
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            loginData = (MaterialLoginData) data.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
            return;
        }

        if (requestCode == Constants.CODE_CHOOSE_READER && resultCode == Activity.RESULT_OK) {
            ReaderModel readerModel = readerConfigNavigation.getValue().resultSelectedReader(data);
            updateReaderItem(readerModel);
            return;
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // After a subsidiary change the settings activity is restarted. FORWARD_RESULT hands
            // this activity's result target to the new one.
            Intent finishIntent = new Intent(getContext(), MaterialSettingsActivity.class);
            finishIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(finishIntent);
            requireActivity().finish();
            return;
        }

        // The image picker selected an image
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A boolean extra, named by decodeChars, marks a choice to delete the image; if it is
            // true the image is deleted and the picker is skipped.
            if (null != data) {
                float length = PointF.length(0.0F, 0.0F);
                int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
                char[] encoded = {};
                Object[] decoded = new Object[1];
                decodeChars(offset, encoded, decoded);
                if (data.getBooleanExtra(((String) decoded[0]).intern(), false)) {
                    deleteProfileImage();
                    return;
                }
            }

            // The camera path sends a File and the gallery path a Uri, each to its own launcher,
            // and both end in loadEditedImage.
            imagePicker.onPickImageIntentActivityResult(data, new ImagePicker.Callback() {
                @Override
                public final void cameraFile(File file) {
                    cameraFileLauncher.launch(file, null);
                }

                @Override
                public final void galleryUri(Uri uri) {
                    galleryLauncher.launch(uri, null);
                }
            });
        }
    }

    final void uploadProfileImage(Bitmap resizedImage) {
        ApiClientModule.getServiceGenerator()
                .createService(SubsidiaryInterface.class)
                .saveImageCommerce(buildProfileImagePart(resizedImage, getContext()))
                .enqueue(new MaterialSettingsFragment$9(this, requireContext().getResources()));
    }

    private static MultipartBody.Part buildProfileImagePart(Bitmap bitmap, Context context) {
        // The form field and the file name are both profileImage, and the body is the bytes
        // returned by ImageUtils.compressBitmap.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), ImageUtils.compressBitmap(context, bitmap));
        return MultipartBody.Part.createFormData("profileImage", "profileImage", requestFile);
    }

    private static Object bindSubsidiaryImage(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        SubsidiaryImage image = (SubsidiaryImage) args[1];
        // Stores the new URL so launchImagePicker offers the delete option next time. The popup is
        // hidden after the upload result.
        fragment.loginData.readerSettings.imageUrl = image.getUrl();
        fragment.hideLoadingPopUp();
        return null;
    }

    public final void showLoadingPopUp() {
        // Posting to the main looper lets network callbacks on any thread call this. The posts run
        // in order, so a show followed by a hide stays in that order.
        new Handler(Looper.getMainLooper()).post(() -> {
            loadingPopUp.show();
        });
    }

    public final void hideLoadingPopUp() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadingPopUp.hide();
        });
    }

    private static Object loadEditedImage(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        ImageSettingsResult result = (ImageSettingsResult) args[1];
        fragment.showLoadingPopUp();
        MaterialSettingsFragment$6 target = new MaterialSettingsFragment$6(fragment);
        // The edited image is read from the file path and name in the result. The loading popup is
        // already showing while it loads.
        Picasso.get().load(new File(result.getBitmapPath(), result.getBitmapFileName())).into(target);
        // Picasso keeps only a weak reference to its Target, so the tag keeps a strong one until
        // the callback runs.
        fragment.profileImage.setTag(target);
        return null;
    }

    private static Object requestImageDeletion(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        fragment.prepareImageDelete();
        // The popup is shown by prepareImageDelete before the request; the callback gets the
        // fragment and its resources.
        ApiClientModule.getServiceGenerator().createService(SubsidiaryInterface.class).deleteImageCommerce(Boolean.TRUE)
                .enqueue(new MaterialSettingsFragment$7(fragment, fragment.getResources()));
        return null;
    }

    private void prepareImageDelete() {
        showLoadingPopUp();
    }

    final void onProfileImageDeleted() {
        //Delete the uri of the image
        loginData.readerSettings.imageUrl = null;
        profileImage.setImageDrawable(ResourceHelper.getDrawable(getResources(), R.drawable.icn_comercio_default, null));
        hideLoadingPopUp();
    }

    private void loadSelectedReader() {
        // Falls back to NotSet when login data is missing; bindReaderModel then shows it as Drd50.
        ReaderModel readerModel = (loginData != null) ? loginData.readerSettings.selectedReader : ReaderModel.NotSet;
        updateReaderItem(readerModel);
    }

    private static Object bindReaderModel(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        ReaderModel model = (ReaderModel) args[1];
        // NotSet is shown as Drd50. For example, an account with no selected reader shows the
        // audio label and icon.
        ReaderModel readerModel = (model == ReaderModel.NotSet) ? ReaderModel.Drd50 : model;

        TextView readerType = (TextView) fragment.readerItemView.findViewById(R.id.settingChoice);
        ImageView readerTypeIcon = (ImageView) fragment.readerItemView.findViewById(R.id.settingIcon);

        // Goes by enum position: 0 is audio, 1 and 4 show the bluepad icon, 5 shows the magicpos
        // icon, and every other position, such as 2 or 3, shows the last icon. All positions
        // except 0 use the bluetooth label.
        switch (readerModel.ordinal()) {
            case 0:
                readerType.setText(fragment.getString(R.string.audio).toUpperCase());
                readerTypeIcon.setImageResource(R.drawable.icn_reader_drd_50);
                break;

            case 1:
                readerType.setText(fragment.getString(R.string.bluetooth).toUpperCase());
                readerTypeIcon.setImageResource(R.drawable.icn_reader_bluepad);
                break;

            case 4:
                readerType.setText(fragment.getString(R.string.bluetooth).toUpperCase());
                readerTypeIcon.setImageResource(R.drawable.icn_reader_bluepad);
                break;

            case 5:
                readerType.setText(fragment.getString(R.string.bluetooth).toUpperCase());
                readerTypeIcon.setImageResource(R.drawable.magicpos_26);
                break;

            default:
                readerType.setText(fragment.getString(R.string.bluetooth).toUpperCase());
                readerTypeIcon.setImageResource(R.drawable.icn_gardazo);
                break;
        }
        return null;
    }

    private void launchImagePicker(ArrayList<ImagePicker.ImageSource> sources) {
        List<Intent> excludeIntents = new ArrayList<>();

        //If it has image then add an intent to remove image
        if ((loginData.readerSettings.imageUrl != null) && (!loginData.readerSettings.imageUrl.isEmpty())) {
            Intent deleteImageIntent = new Intent(getActivity(), MaterialDeleteProfileImageActivity.class);
            excludeIntents.add(deleteImageIntent);
        }

        Intent chooseImageIntent = imagePicker.getPickImageIntent(excludeIntents, getContext(), sources);
        // The picker may give no intent, for example when no source can be offered; then nothing
        // starts.
        if (null != chooseImageIntent) {
            startActivityForResult(chooseImageIntent, 1);
        }
    }

    private static Object pickProfileImage(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        ArrayList<ImagePicker.ImageSource> sources = new ArrayList<>();
        // From API 33, gallery access needs READ_MEDIA_IMAGES; before that it needs
        // READ_EXTERNAL_STORAGE. A result of 0 is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                    "android.permission.READ_MEDIA_IMAGES") == 0) {
                sources.add(ImagePicker.ImageSource.GALLERY);
            }
        } else if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            sources.add(ImagePicker.ImageSource.GALLERY);
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
            sources.add(ImagePicker.ImageSource.CAMERA);
        }
        // With neither gallery nor camera granted the picker is not opened, and nothing is shown
        // to the user.
        if (sources.size() > 0) {
            fragment.launchImagePicker(sources);
        }
        return null;
    }

    private static Object automaticCashoutNavigationOf(Object[] args) {
        MaterialSettingsFragment fragment = (MaterialSettingsFragment) args[0];
        // Returns the Lazy itself, not resolved, to the caller of access$20800.
        return fragment.automaticCashoutNavigation;
    }

    static void initTables() {
        // Called only from the static initializer; decodeTable reads these values.
        lengthOffset = 2014561266;
        seedValue = 269037485;
        byteTable = new byte[]{};
        cardinality = -13676536;
    }

    protected final void setProfileImage(SubsidiaryImage image) {
        // Keys sum to 2, so this reaches bindSubsidiaryImage, which stores the image URL and hides
        // the popup.
        dispatch(new Object[]{this, image}, 1878454374, -1878454372, System.identityHashCode(this));
    }

    final Unit launchIntent(Intent intent) {
        // Keys sum to 8, which starts the intent on intentLauncher and returns Unit.
        return (Unit) dispatch(new Object[]{this, intent}, 450551677, -450551669, System.identityHashCode(this));
    }

    final void onAccountInfoLoaded(AccountInfo info) {
        // Keys sum to 5, which reaches applyAccountVoucher and updates the voucher row when
        // voucher configuration is on.
        dispatch(new Object[]{this, info}, 68242122, -68242117, System.identityHashCode(this));
    }

    final void openCommissions() {
        // Keys sum to 13, which reaches startCommissionsWebview.
        dispatch(new Object[]{this}, -574294385, 574294398, System.identityHashCode(this));
    }

    final void onSignOutClicked() {
        // Keys sum to 3, which reaches showCloseSessionDialog.
        dispatch(new Object[]{this}, -722260591, 722260594, System.identityHashCode(this));
    }

    final void openActivationCode() {
        // Keys sum to 9, which reaches startActivationCode.
        dispatch(new Object[]{this}, -624859880, 624859889, System.identityHashCode(this));
    }

    final void openProfileNavigation() {
        // Keys sum to 4, which reaches startProfileInformation.
        dispatch(new Object[]{this}, -811790243, 811790247, System.identityHashCode(this));
    }

    private void onBackRequested() {
        // Keys sum to 15, which reaches finishWithLoginData. It does nothing while the loading
        // popup is showing.
        dispatch(new Object[]{this}, -1529013899, 1529013914, System.identityHashCode(this));
    }

    private void initLoadingPopUp() {
        // Keys sum to 0, which matches no case, so the default case runs createLoadingPopUp.
        dispatch(new Object[]{this}, 1349884526, -1349884526, System.identityHashCode(this));
    }

    /**
     * This method updates the reader selection item
     *
     * @param readerModel Reader model
     */
    private void updateReaderItem(ReaderModel readerModel) {
        // Keys sum to 1, which reaches bindReaderModel. This needs readerItemView to be set.
        dispatch(new Object[]{this, readerModel}, -282902929, 282902930, System.identityHashCode(this));
    }

    private void openImagePicker() {
        // Keys sum to 12, which reaches pickProfileImage; that method checks permissions before
        // offering any source.
        dispatch(new Object[]{this}, -875564360, 875564372, System.identityHashCode(this));
    }

    private void onImageSettingsResult(ImageSettingsResult imageResult) {
        // Keys sum to 11, which reaches loadEditedImage.
        dispatch(new Object[]{this, imageResult}, -697229696, 697229707, System.identityHashCode(this));
    }

    private View createPaymentTermsItemView() {
        // Keys sum to 16, which builds the payment terms row.
        return (View) dispatch(new Object[]{this}, -87108478, 87108494, System.identityHashCode(this));
    }

    private View createFundsWithdrawalItemView() {
        // Keys sum to 10, which builds the funds withdrawal row.
        return (View) dispatch(new Object[]{this}, -1511927871, 1511927881, System.identityHashCode(this));
    }

    /**
     * Feedback View
     */
    private View createFeedbackItemView() {
        // Keys sum to 6, which builds the feedback switch row from loginData.
        return (View) dispatch(new Object[]{this}, -70907901, 70907907, System.identityHashCode(this));
    }

    private View createVoucherItemView(TextOptions voucherType) {
        // Keys sum to 18, which builds the voucher row with the given title.
        return (View) dispatch(new Object[]{this, voucherType}, -87639882, 87639900, System.identityHashCode(this));
    }

    private View createAutomaticCashoutItemView() {
        // Keys sum to 7, which builds the automatic cashout row.
        return (View) dispatch(new Object[]{this}, -1425424373, 1425424380, System.identityHashCode(this));
    }

    private void deleteProfileImage() {
        // Keys sum to 17, which reaches requestImageDeletion; it shows the popup and sends the
        // delete request.
        dispatch(new Object[]{this}, 1470609896, -1470609879, System.identityHashCode(this));
    }

    static void access$13100(MaterialSettingsFragment fragment) {
        // The static helpers from here on give code outside the instance a way to call private
        // members and read private fields of a given fragment.
        fragment.showPasswordChangeEmailSent();
    }

    static void access$13900(MaterialSettingsFragment fragment) {
        fragment.onProfileImageDeleted();
    }

    static void access$16900(MaterialSettingsFragment fragment) {
        fragment.logoutSession();
    }

    static CircleImageView getProfileImage(MaterialSettingsFragment fragment) {
        return fragment.profileImage;
    }

    static FrameLayout getSettingsContainer(MaterialSettingsFragment fragment) {
        return fragment.mainFrame;
    }

    static MaterialLoginData getLoginData(MaterialSettingsFragment fragment) {
        return fragment.loginData;
    }

    static ActivityResultLauncher getGalleryLauncher(MaterialSettingsFragment fragment) {
        return fragment.galleryLauncher;
    }

    static ActivityResultLauncher access$17700(MaterialSettingsFragment fragment) {
        return fragment.cameraFileLauncher;
    }

    static SwitchCompat access$18300(MaterialSettingsFragment fragment) {
        return fragment.optionSwitch;
    }

    static Lazy access$20800(MaterialSettingsFragment fragment) {
        // Keys sum to 14, which returns the automatic cashout Lazy. The time passed as hash does
        // not change the case, because the case depends only on the two keys.
        return (Lazy) dispatch(new Object[]{fragment}, 983562035, -983562021,
                (int) System.currentTimeMillis());
    }

    public static void notifyPermissionsGranted(MaterialSettingsFragment fragment) {
        // Public entry that reports a finished permission request for the given fragment.
        fragment.onPermissionsGranted();
    }

    /**
     * Builds a reflective method name from the seed table into out[0].
     */
    private static void buildMethodName(int seedIndex, short length, int base, Object[] out) {
        // The output has length * 4 + 1 bytes. The first byte is 122 - base; each later byte adds
        // the next seed byte to the previous one, starting at seed index 4 - seedIndex * 4.
        int lastIndex = length * 4;
        int seedPosition = 3 - seedIndex * 4;
        byte[] seed = byteMakerSeed;
        int value = 122 - base;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (seed == null) {
            index = 0;
            // With no seed table, the start position is folded into the first value instead.
            value = seedPosition + value;
        } else {
            index = 0;
        }
        while (true) {
            seedPosition++;
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int) constructor with 0 as high byte turns each byte into one
                // char whose high byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = seed[seedPosition] + value;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the exact throwable propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), but the method
        // never returns.
        throw (T) thrown;
    }
}
