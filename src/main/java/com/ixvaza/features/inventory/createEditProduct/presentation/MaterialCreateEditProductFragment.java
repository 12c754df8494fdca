/*
 * Runs the screen that creates a new inventory product or edits an existing one. It reads a
 * CreateEditProductRequiredData from its arguments, builds a CreateEditProductPresenter in
 * onCreate, binds and fills the form in onCreateView, and in saveProduct checks the input and
 * builds an InventoryProduct for the presenter. Changing the image is a chain of steps: a tap asks
 * PermissionChainer for gallery and camera access, and its HasPermissions state opens a chooser
 * through startActivityForResult. A picked file or URI then passes through the image settings
 * screen, and loadImage stores and animates the resulting bitmap. Bundle keys, extra names,
 * permission names and some messages are rebuilt at run time by decodeText or decodePairs, and the
 * static counters flowIndex and flowToggle are rewritten by most methods.
 */
package com.ixvaza.features.inventory.createEditProduct.presentation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixvaza.core.system.services.ImagePicker;
import com.ixvaza.features.inventory.createEditProduct.R;
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductRequiredData;
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductResult;
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation;
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData;
import com.ixvaza.features.sale.views.InputTaxesView;
import com.ixvaza.features.utils.chooseColorPublic.ChooseColorNavigation;
import com.ixvaza.features.utils.imageSettingsPublic.ImageSettingsNavigation;
import com.ixvaza.features.utils.imageSettingsPublic.model.ImageSettingsResult;
import com.ixvaza.features.utils.permissions.PermissionChainer;
import com.ixvaza.features.utils.permissions.PermissionState;
import com.ixvaza.features.utils.permissions.model.PermissionGroup;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.view.text.AmountEditText;
import com.ixvaza.viewutils.activity.MaterialDeleteProfileImageActivity;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.ixvaza.viewutils.image.CircleImageViewTargetWithAnimation;
import com.ixvaza.viewutils.toolbar.ToolbarColors;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function1;

import model.MaterialMoneyHelper;

import o.BaseRule;
import support.BlockCursor;
import o.BundleKeys;
import o.CurrencyBase;
import o.Currency2;
import o.ExpectedAmountRule;
import o.FunctionResultCallback;
import o.InstallmentsFragment;
import o.InventoryProduct;
import o.MappingBucket;
import support.PairCursor;
import o.PercentageFee;
import o.KeyedEntry;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import androidx.activity.result.ActivityResultCallback;
import o.TextCursor;
import o.accessgetQposModuleFactoryp;
import kotlin.Unit;
import org.koin.core.parameter.ParametersHolder;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import o.isScaling;
import java.util.Arrays;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

/**
 * Implements CreateEditProductContract.View, so the presenter created in onCreate reports back
 * through showError, showLoading, hideLoading, the complete methods, terminateActivity and
 * expiredSession, while the fragment owns the views, the launchers and the image state.
 */
public class MaterialCreateEditProductFragment extends Fragment implements CreateEditProductContract.View {
    /**
     * pairKeyA to pairKeyD are the four keys that decodePairs mixes into each round, A and C into
     * the mixing term and B and D as the fourth reflective argument. initCipherState assigns them,
     * so it must run before any call to decodePairs.
     */
    private static char pairKeyC;
    private static char pairKeyA;
    /**
     * textLengthKey, textStartKey and textOffsetKey, with the tables textBytes and textShorts, are
     * the shared inputs that decodeText reads for every string it rebuilds. initCipherState sets
     * the three keys and textBytes.
     */
    private static int textLengthKey;
    private static char pairKeyB;
    private static int textStartKey;
    private static short[] textShorts;
    private static char pairKeyD;
    private static byte[] textBytes;
    private static int textOffsetKey;
    /**
     * Byte table that decodeMethodName reads entry by entry when it rebuilds the names of the
     * reflective helper methods.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Counters stepped inside the decoders. Each update is the other counter plus a small
     * constant, taken % 128, so both stay within 0 to 127 while starting from 0 and 1.
     */
    private static int cipherFlowIndex;
    private static int cipherFlowToggle;
    /**
     * Counters shared by the static and instance code and rewritten on most calls, each as (other
     * counter + constant) % 128. Because they start at 0 and 1 and only grow before the modulo,
     * they never go negative.
     */
    private static int flowIndex;
    private static int flowToggle;
    /**
     * The three public constants are decoded once in the static initializer and interned, so
     * repeated uses share one String instance.
     */
    public static final String TAG;
    public static final String KEY_REQUIRED_DATA;
    public static final String DEFAULT_CATEGORY_HASH;
    /**
     * Bitmap most recently loaded from the image settings screen. It is null until loadImage
     * succeeds, it is cleared when the user deletes the image and in terminateActivity, and it
     * goes to presenter.saveProduct as the new picture.
     */
    private Bitmap selectedBitmap;
    private FrameLayout itemImageButton;
    private TextInputEditText descriptionInput;
    private TextInputEditText nameInput;
    private TextInputLayout priceLayout;
    /**
     * Created in setUpLoading during onCreateView. showLoading and hideLoading call it without a
     * null check, so the presenter may only use them once the view exists.
     */
    private LoadingPopUp loadingPopUp;
    private TextInputLayout nameLayout;
    /**
     * Restored from the saved state in onCreate or newly created there. It must outlive recreation
     * because onActivityResult hands the chooser result back to this same object.
     */
    private ImagePicker imagePicker;
    private AmountEditText priceInput;
    private CircleImageView itemImage;
    /**
     * Set in onCreate from the fragment arguments and dereferenced without null checks throughout,
     * so the fragment must be built with arguments carrying this data, as newInstance does.
     */
    private CreateEditProductRequiredData requiredData;
    private CreateEditProductContract.Presenter presenter;
    private AppCompatTextView categoryText;
    /**
     * True once the user picks the delete option in the chooser and reset by loadImage.
     * saveProduct passes it to the presenter, and while it is true an otherwise unchanged product
     * is still saved.
     */
    private boolean imageDeleted;
    /**
     * Colour for the product. It starts as the edited product's colour, the colour chooser result
     * replaces it, and saveProduct lets it override the random colour whenever it is non-null.
     */
    private String selectedColor;
    private View mainLayout;
    private InputTaxesView taxesView;
    private final String decodedName;
    /**
     * Holders for injected collaborators. Each JCERSAPublicKey() call on them returns the
     * AppConfiguration, AuthService, navigation or chooser object of the given type.
     */
    private final isScaling<AppConfiguration> appConfigProvider;
    private final isScaling<AuthService> authProvider;
    private final isScaling<SelectCategoryNavigation> selectCategoryNavigationProvider;
    /**
     * Launchers are final and built in the constructor because registerForActivityResult has to be
     * called before the fragment is created. Each one pairs a contract from a navigation object
     * with a callback.
     */
    private final ActivityResultLauncher<SelectCategoryRequiredData> selectCategoryLauncher;
    private final isScaling<ImageSettingsNavigation> imageSettingsNavigationProvider;
    /**
     * The camera and gallery launchers feed the image settings screen with a File or a Uri. Both
     * end in loadImage, the camera one directly and the gallery one through onImageSettingsResult.
     */
    private final ActivityResultLauncher<File> cameraFileLauncher;
    private final ActivityResultLauncher<Uri> galleryUriLauncher;
    private final isScaling<ChooseColorNavigation> chooseColorProvider;
    /**
     * Requests several permissions at once for PermissionChainer, which receives this launcher
     * through permissionParameters.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * PermissionChainer holder created with permissionParameters as its parameter supplier. Its
     * state is observed from onCreate and its chain is started by requestImagePermissions.
     */
    private final transient isScaling<PermissionChainer> permissionChainProvider;

    static {
        NAME_SEED = 246;
        cipherFlowIndex = 0;
        cipherFlowToggle = 1;
        flowIndex = 0;
        flowToggle = 1;
        // initCipherState fills the keys and textBytes that decodeText and decodePairs read, so it
        // has to run before the three decodes below. The counters are reset first for the same
        // reason.
        initCipherState();
        // Each argument for decodeText is a fixed constant shifted by a sign test or a bit shift
        // of a system value. The decoded string comes back in tag[0] and is interned into TAG.
        long threadTime = SystemClock.currentThreadTimeMillis();
        short tagDelta = (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int tagLengthKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 75;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int tagStartKey = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 738105408;
        byte tagMask = (byte) View.combineMeasuredStates(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int tagOffset = 910935721 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] tag = new Object[1];
        decodeText(tagDelta, tagLengthKey, tagStartKey, tagMask, tagOffset, tag);
        TAG = ((String) tag[0]).intern();
        // Same scheme for KEY_REQUIRED_DATA, with its own five parameters passed to decodeText.
        short keyDelta = (short) Color.blue(0);
        int keyLengthKey = TextUtils.indexOf("", '0', 0, 0) - 69;
        float maxVolumeAgain = AudioTrack.getMaxVolume();
        int keyStartKey = (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) + 738105438;
        byte keyMask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int keyOffset = 910935553 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
        Object[] key = new Object[1];
        decodeText(keyDelta, keyLengthKey, keyStartKey, keyMask, keyOffset, key);
        KEY_REQUIRED_DATA = ((String) key[0]).intern();
        // decodePairs consumes two chars per pass, so encodedHash holds exactly one pair.
        // hashLength decides how many of the decoded chars make up DEFAULT_CATEGORY_HASH.
        int hashLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
        char[] encodedHash = {'\u1e3c', '\uda2f'};
        Object[] hash = new Object[1];
        decodePairs(hashLength, encodedHash, hash);
        DEFAULT_CATEGORY_HASH = ((String) hash[0]).intern();
        int step = flowIndex + 115;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Routes an operation code, derived from the two keys, to its handler.
    public static Object dispatch(Object[] args, int opA, int opB, int noise) {
        int notB = ~opB;
        int notNoise = ~noise;
        int mixed = ~(notB | opA);
        Object result;
        // The switch value reduces to opA + opB for any noise. Bit by bit, the three bracketed
        // terms with weights +464, -464 and +464 sum to b - a, which cancels the extra 464a and
        // -464b. For example, onCreateView passes 2054527831 and -2054527830, which sum to 1 and
        // reach doSetUpForm, and the gallery path passes -466472296 and 466472296, which sum to 0
        // and fall to the default branch. That is why callers can use identityHashCode or
        // currentTimeMillis as noise.
        switch (opA * 465 + opB * -463 + (~(notNoise | opA) | (~(notB | notNoise) | mixed)) * 464
                + (notB | (~opA | noise)) * -464 + (~(opA | noise) | mixed) * 464) {
            // The mapping of sums to handlers is 1 form setup, 2 show image, 3 apply category, 4
            // store bitmap, 5 permission parameters, 6 observe permission state, and anything else
            // image settings result. The wrapper methods near the end of the class pass matching
            // key pairs.
            case 1:
                result = doSetUpForm(args);
                break;
            case 2:
                result = doShowImage(args);
                break;
            case 3:
                result = doApplyCategory(args);
                break;
            case 4:
                result = doStoreBitmap(args);
                break;
            case 5:
                result = doBuildPermissionParameters(args);
                break;
            case 6:
                {
                    // Case 6, reached from onCreate with 1288172752 and -1288172746, subscribes
                    // onPermissionState to the chainer's state. The fragment is the owner, so the
                    // subscription follows the fragment's lifecycle rather than the view's.
                    MaterialCreateEditProductFragment fragment = (MaterialCreateEditProductFragment) args[0];
                    int zero = 2 % 2;
                    fragment.permissionChainProvider.JCERSAPublicKey().getState()
                            .observe(fragment, state -> fragment.onPermissionState(state));
                    int step = flowIndex + 25;
                    flowToggle = step % 128;
                    int parity = step % 2;
                    result = null;
                    break;
                }
            default:
                result = doHandleImageSettings(args);
                break;
        }
        return result;
    }

    // The extra that onActivityResult reads the image chooser's "delete image" answer from (a hidden string);
    // MaterialDeleteProfileImageActivity puts its answer there.
    public static String deleteImageKey() {
        int flagLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
        char[] encodedFlag = {};
        Object[] flag = new Object[1];
        // The length expression and the pair table match the ones in onActivityResult, so this
        // method and that check decode the same extra name.
        decodePairs(flagLength, encodedFlag, flag);
        return ((String) flag[0]).intern();
    }

    // Decodes pairs of obfuscated characters into result[0].
    private static void decodePairs(int length, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            PairCursor cursor = new PairCursor();
            // decoded gets one slot per encoded char, while the string returned keeps only length
            // chars from its start.
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // Every pass reads encoded[index] and encoded[index + 1], so encoded must have an even
            // length or the second read runs past its end.
            while (cursor.index < encoded.length) {
                pair[0] = encoded[cursor.index];
                pair[1] = encoded[cursor.index + 1];
                // sum is an int that starts at 58224 and drops by 40503 after each of the 16
                // rounds. It is 17721 after the first round and -22782 after the second, so later
                // rounds mix in negative values.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int step = cipherFlowIndex + 7;
                            cipherFlowToggle = step % 128;
                            int parity = step % 2;
                            char second = pair[1];
                            char first = pair[0];
                            // By Java precedence this is (first + sum) ^ ((first << 4) + k), where
                            // k is the low 16 bits of pairKeyA XOR the long constant. It becomes
                            // the second argument of the reflective call that produces the new
                            // second half.
                            int mixedFirst = first + sum ^ (first << 4) + (char) (int) (pairKeyA ^ 0x82521d3608fd4743L);
                            int shiftedFirst = first >>> 5;
                            char keyB = pairKeyB;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shiftedFirst;
                                args[1] = mixedFirst;
                                args[0] = (int) second;
                                // The four-int helper is cached in ReflectionCache.methods under
                                // -1727891620. Its class is loaded and its name rebuilt only on
                                // the first miss, and later rounds and later strings reuse the
                                // cached Method.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classIndex = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12;
                                    int classOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1501;
                                    long realtime = SystemClock.elapsedRealtime();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                            (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)));
                                    byte nameStart = (byte) 0;
                                    byte nameShift = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameShift, (byte) nameShift, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                // invoke gets null as receiver, so the helper must be static. Its
                                // Character result replaces pair[1] before pair[0] is updated from
                                // it.
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            pair[1] = secondValue;
                            char firstAgain = pair[0];
                            // The second half of the round mirrors the first: the freshly updated
                            // pair[1], the same sum and pairKeyC produce the mixing term, and
                            // pairKeyD goes as the fourth argument.
                            int mixedSecond = secondValue + sum
                                    ^ (secondValue << 4) + (char) (int) (pairKeyC ^ 0x82521d3608fd4743L);
                            int shiftedSecond = secondValue >>> 5;
                            char keyD = pairKeyD;
                            char firstValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) firstAgain;
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 13, 1501 - View.MeasureSpec.getSize(0),
                                            (char) KeyEvent.getDeadChar(0, 0));
                                    byte nameStart = (byte) 0;
                                    byte nameShift = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameShift, (byte) nameShift, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                firstValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            pair[0] = firstValue;
                            // sum changes only after both halves of a round are updated, so both
                            // halves of one round see the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds both chars are written back at the current index and the
                        // cursor goes to a second cached helper. The outer while relies on that
                        // call to move cursor.index forward; otherwise it would repeat the same
                        // pair.
                        decoded[cursor.index] = pair[0];
                        decoded[cursor.index + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(632818852);
                            if (method == null) {
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int classIndex = 56 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                                int classOffset = 1542 - android.os.Process.getGidForName("");
                                long uptime = SystemClock.uptimeMillis();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)));
                                byte tableLength = (byte) NAME_BYTES.length;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        int doneStep = cipherFlowToggle + 123;
                        cipherFlowIndex = doneStep % 128;
                        int doneParity = doneStep % 2;
                        break;
                    }
                    // Method.invoke wraps errors thrown by the helpers, so the cause is rethrown
                    // when there is one and the throwable itself otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars become the result. A length greater than encoded.length
            // throws StringIndexOutOfBoundsException, which sneakyThrow passes on unchanged.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Everything that must be registered before creation lives here. The launchers are registered
     * and the providers resolved so that the contracts can be fetched from the navigation objects
     * straight away.
     */
    public MaterialCreateEditProductFragment() {
        short nameDelta = (short) (MotionEvent.axisFromString("") + 1);
        int nameLengthKey = -91 - (ViewConfiguration.getTapTimeout() >> 16);
        int nameStartKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 738105407;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte nameMask = (byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        int nameOffset = 910935539 + TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeText(nameDelta, nameLengthKey, nameStartKey, nameMask, nameOffset, decoded);
        decodedName = ((String) decoded[0]).intern();
        // InstallmentsFragment.JCERSAPublicKey builds a holder for the given class. The two
        // navigation holders are dereferenced on the next lines, so their objects must be
        // resolvable as soon as the fragment is constructed.
        appConfigProvider = InstallmentsFragment.JCERSAPublicKey(AppConfiguration.class);
        authProvider = InstallmentsFragment.JCERSAPublicKey(AuthService.class);
        selectCategoryNavigationProvider = InstallmentsFragment.JCERSAPublicKey(SelectCategoryNavigation.class);
        ActivityResultContract selectCategoryContract = selectCategoryNavigationProvider.JCERSAPublicKey()
                .getSelectCategoryContract();
        // The category result is a hash string that is forwarded to dispatch with keys summing to
        // 3. doApplyCategory then shows the category name and informs the presenter.
        Function1 onCategorySelected = (Function1<String, Unit>) categoryHash -> {
            int zero = 2 % 2;
            int step = flowIndex + 23;
            flowToggle = step % 128;
            int parity = step % 2;
            Object[] args = new Object[2];
            if (parity == 0) {
                args[0] = this;
                args[1] = categoryHash;
                dispatch(args, -93611939, 93611942, System.identityHashCode(this));
                int crash = 42 / 0;
            } else {
                args[0] = this;
                args[1] = categoryHash;
                dispatch(args, -93611939, 93611942, System.identityHashCode(this));
            }
            return null;
        };
        accessgetQposModuleFactoryp.addByteArrays(onCategorySelected, "");
        // FunctionResultCallback adapts the Kotlin Function1 to ActivityResultCallback, so the
        // same lambda shape serves every contract here.
        selectCategoryLauncher = registerForActivityResult(selectCategoryContract,
                (ActivityResultCallback) new FunctionResultCallback(onCategorySelected));
        imageSettingsNavigationProvider = InstallmentsFragment.JCERSAPublicKey(ImageSettingsNavigation.class);
        ActivityResultContract fileContract = imageSettingsNavigationProvider.JCERSAPublicKey()
                .getImageSettingsContractForFile();
        // Results of the image settings screen opened for a camera file go straight to loadImage,
        // which reads the saved bitmap from disk.
        Function1 onFileResult = (Function1<ImageSettingsResult, Unit>) result -> {
            int zero = 2 % 2;
            int step = flowToggle + 7;
            flowIndex = step % 128;
            int parity = step % 2;
            loadImage(result);
            if (parity != 0) {
                throw null;
            }
            return null;
        };
        accessgetQposModuleFactoryp.addByteArrays(onFileResult, "");
        cameraFileLauncher = registerForActivityResult(fileContract,
                (ActivityResultCallback) new FunctionResultCallback(onFileResult));
        ActivityResultContract uriContract = imageSettingsNavigationProvider.JCERSAPublicKey()
                .getImageSettingsContractForUri();
        // Gallery results take the method reference onImageSettingsResult, which dispatches with
        // keys summing to 0 and so reaches doHandleImageSettings, which also ends in loadImage.
        Function1<ImageSettingsResult, Unit> onUriResult = this::onImageSettingsResult;
        accessgetQposModuleFactoryp.addByteArrays(onUriResult, "");
        galleryUriLauncher = registerForActivityResult(uriContract,
                (ActivityResultCallback) new FunctionResultCallback(onUriResult));
        chooseColorProvider = InstallmentsFragment.JCERSAPublicKey(ChooseColorNavigation.class);
        MaterialCreateEditProductFragment fragment = this;
        // The grants map is not inspected here. notifyPermissionResult reports back to
        // PermissionChainer, and the chainer's observed state, handled in onPermissionState,
        // decides whether the picker opens.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
            int zero = 2 % 2;
            int step = flowToggle + 39;
            flowIndex = step % 128;
            int parity = step % 2;
            fragment.notifyPermissionResult();
            int laterStep = flowIndex + 67;
            flowToggle = laterStep % 128;
            int laterParity = laterStep % 2;
        });
        // The chainer gets permissionParameters as its parameter supplier. That supplier calls
        // requireActivity, so whenever it runs the fragment must be attached to an activity.
        permissionChainProvider = InstallmentsFragment.createTranslationAppearAnimator(PermissionChainer.class, null,
                () -> permissionParameters());
    }

    /**
     * Default branch of dispatch. args[0] is the fragment and args[1] the ImageSettingsResult, and
     * it returns null, which onImageSettingsResult hands back as its Unit.
     */
    private static Object doHandleImageSettings(Object[] args) {
        MaterialCreateEditProductFragment fragment = (MaterialCreateEditProductFragment) args[0];
        ImageSettingsResult result = (ImageSettingsResult) args[1];
        int zero = 2 % 2;
        int step = flowToggle + 61;
        flowIndex = step % 128;
        int parity = step % 2;
        fragment.loadImage(result);
        int laterStep = flowToggle + 109;
        flowIndex = laterStep % 128;
        if (laterStep % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Case 5 of dispatch. It puts the host activity and permissionLauncher, in that order, into a
     * Koin ParametersHolder for PermissionChainer, copying them into an ArrayList so the holder
     * gets a growable list instead of the fixed-size Arrays.asList view.
     */
    private static Object doBuildPermissionParameters(Object[] args) {
        MaterialCreateEditProductFragment fragment = (MaterialCreateEditProductFragment) args[0];
        int zero = 2 % 2;
        Object[] values = {fragment.requireActivity(), fragment.permissionLauncher};
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        Collection collection = (Collection) Arrays.asList(values);
        List list = (List) new ArrayList<>(collection);
        ParametersHolder parameters = new ParametersHolder(list, null);
        int step = flowToggle + 43;
        flowIndex = step % 128;
        int parity = step % 2;
        return parameters;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeText(short delta, int lengthKey, int startKey, byte mask, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            TextCursor cursor = new TextCursor();
            StringBuilder builder = new StringBuilder();
            // The string length comes first, from a cached two-int helper given lengthKey and
            // textLengthKey. A result of -1 means the length is stored in the tables and must be
            // read from there.
            int lengthSeed = textLengthKey;
            Throwable error;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(3
                                - ExpandableListView.getPackedPositionChild(0L), View.MeasureSpec.getSize(0) + 1636,
                                (char) (30707 - TextUtils.indexOf("", "", 0, 0)));
                        byte nameStart = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(nameStart, (byte) (nameStart | 7), nameStart, name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break failed;
                }
                int fromTable;
                if (length == -1) {
                    int step = cipherFlowToggle + 119;
                    cipherFlowIndex = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                // When the length comes from the tables, textBytes is first converted byte by byte
                // through another cached helper. With textBytes null the length is read from
                // textShorts instead.
                if (fromTable != 0) {
                    byte[] bytes = textBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] converted = new byte[size];
                        for (int position = 0; position < size; position++) {
                            byte raw = bytes[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(20
                                            - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                            1303 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (char) (50760 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                                    byte nameStart = (byte) 0;
                                    byte nameShift = (byte) (nameStart + 5);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameShift, (byte) (nameShift - 5), name);
                                    method = decoderClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            converted[position] = byteValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        int step = cipherFlowIndex + 15;
                        cipherFlowToggle = step % 128;
                        int shifted;
                        if (step % 2 == 0) {
                            byte[] table = textBytes;
                            int offsetKey = textOffsetKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offset;
                                // Both branches ask the two-int helper for the table index from
                                // offset and textOffsetKey, then combine the entry found there
                                // with textLengthKey to get the length.
                                Object method = ReflectionCache.methods.get(-1932739849);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                            + 4, 1636 - Color.argb(0, 0, 0, 0), (char) (View.resolveSize(0, 0) + 30707));
                                    byte nameStart = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, (byte) (nameStart | 7), nameStart, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1932739849, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            shifted = (byte) (int) (table[index] & 0x38ded71b10092fc0L)
                                    >>> (int) (textLengthKey & 0x38ded71b10092fc0L);
                        } else {
                            byte[] table = textBytes;
                            int offsetKey = textOffsetKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offset;
                                Object method = ReflectionCache.methods.get(-1932739849);
                                if (method == null) {
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass((childPosition
                                            < 0L ? -1 : childPosition == 0L ? 0 : 1) + 5,
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1636,
                                            (char) (Color.red(0) + 30707));
                                    byte nameStart = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, (byte) (nameStart | 7), nameStart, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1932739849, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            shifted = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L)
                                    + (int) (textLengthKey ^ 0x38ded71b10092fc0L);
                        }
                        // The length is narrowed to a byte or a short, so a stored length can be
                        // at most 127 or 32767 characters.
                        length = (byte) shifted;
                    } else {
                        // Without textBytes the length is the textShorts entry at offset plus the
                        // decoded textOffsetKey, combined with textLengthKey in the same way.
                        length = (short) ((short) (int) (textShorts[offset
                                + (int) (textOffsetKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (textLengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips the character loop, and result[0] receives an
                // empty string.
                if (length > 0) {
                    int toggle = cipherFlowToggle;
                    int step = toggle + 19;
                    cipherFlowIndex = step % 128;
                    int parity = step % 2;
                    // Characters are read backwards. cursor.position starts at offset + length - 2
                    // plus the decoded textOffsetKey, one further along when the length itself was
                    // stored in the table, and moves down by one for each character.
                    int start = offset + length - 2 + (int) (textOffsetKey ^ 0x38ded71b10092fc0L);
                    int extra;
                    if (fromTable != 0) {
                        toggle += 19;
                        cipherFlowIndex = toggle % 128;
                        int toggleParity = toggle % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    cursor.position = start + extra;
                    int seed = textStartKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = startKey;
                        args[0] = cursor;
                        // The first character comes from a cached four-argument helper given the
                        // cursor, startKey, textStartKey and the builder. The code then appends
                        // cursor.current to the builder it returns, so that call is what sets the
                        // first character.
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(4
                                    - KeyEvent.normalizeMetaState(0), KeyEvent.normalizeMetaState(0) + 989,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte nameStart = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(nameStart, (byte) (nameStart | 6), nameStart, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break failed;
                    }
                    ((StringBuilder) appended).append(cursor.current);
                    cursor.previous = cursor.current;
                    byte[] bytes = textBytes;
                    if (bytes != null) {
                        int flowStep = cipherFlowIndex + 103;
                        cipherFlowToggle = flowStep % 128;
                        int flowParity = flowStep % 2;
                        int size = bytes.length;
                        byte[] converted = new byte[size];
                        int position = 0;
                        while (position < size) {
                            converted[position] = (byte) (int) (bytes[position] ^ 0x38ded71b10092fc0L);
                            position++;
                            int loopStep = cipherFlowToggle + 83;
                            cipherFlowIndex = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        bytes = converted;
                    }
                    int useBytes;
                    // useBytes chooses the table for the loop below: textBytes when present,
                    // textShorts otherwise.
                    if (bytes != null) {
                        int flowStep = cipherFlowIndex + 121;
                        cipherFlowToggle = flowStep % 128;
                        int flowParity = flowStep % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Each later character is the previous one plus ((entry + delta) ^ mask), with
                    // the sum wrapped to 16 bits by the char cast. For example, after 'a' (97), an
                    // entry worth 4 with delta 0 and mask 0 gives 101, 'e'. cursor.count starts at
                    // 1 because the first character is already in the builder.
                    cursor.count = 1;
                    while (cursor.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (textBytes[cursor.position--] ^ 0x38ded71b10092fc0L);
                            cursor.current = (char) (cursor.previous + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (textShorts[cursor.position--] ^ 0x38ded71b10092fc0L);
                            cursor.current = (char) (cursor.previous + ((short) (value + delta) ^ mask));
                        }
                        builder.append(cursor.current);
                        cursor.previous = cursor.current;
                        cursor.count++;
                    }
                }
                // result[0] receives the whole builder. No trimming happens here; callers intern
                // the value before using it as a key.
                result[0] = builder.toString();
                return;
            }
            // Failures from the reflective helpers are unwrapped the same way as in decodePairs
            // before sneakyThrow rethrows them.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports the end of a permission request back to PermissionChainer so it can update its
     * state. Nothing from the grants map is passed along.
     */
    private void notifyPermissionResult() {
        int zero = 2 % 2;
        int step = flowIndex + 1;
        flowToggle = step % 128;
        int parity = step % 2;
        Object chainer = permissionChainProvider.JCERSAPublicKey();
        if (parity == 0) {
            ((PermissionChainer) chainer).onPermissionResult(false);
        } else {
            ((PermissionChainer) chainer).onPermissionResult(true);
        }
    }

    /**
     * Builds the fragment with data stored as a Serializable argument under a decoded key.
     * onCreate dereferences what readRequiredData reads back, so this key and the one decoded
     * there must name the same entry.
     */
    public static Fragment newInstance(CreateEditProductRequiredData data) {
        int zero = 2 % 2;
        Bundle bundle = new Bundle();
        short delta = (short) TextUtils.indexOf("", "", 0, 0);
        int lengthKey = View.MeasureSpec.getSize(0) - 70;
        long realtime = SystemClock.elapsedRealtime();
        int startKey = 738105440 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
        byte mask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        int offset = TextUtils.getTrimmedLength("") + 910935554;
        Object[] key = new Object[1];
        decodeText(delta, lengthKey, startKey, mask, offset, key);
        // putSerializable requires CreateEditProductRequiredData and everything it holds to be
        // serialisable when the arguments are saved.
        bundle.putSerializable(((String) key[0]).intern(), data);
        Fragment fragment = new MaterialCreateEditProductFragment();
        fragment.setArguments(bundle);
        int step = flowToggle + 29;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 34 / 0;
        }
        return fragment;
    }

    /**
     * Reads the required data back from the arguments. requireArguments throws
     * IllegalStateException when none were set, and a missing entry yields null, which onCreate
     * dereferences at once.
     */
    private static CreateEditProductRequiredData readRequiredData(Fragment fragment) {
        int zero = 2 % 2;
        int step = flowIndex + 31;
        flowToggle = step % 128;
        int parity = step % 2;
        Bundle bundle = fragment.requireArguments();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        short delta = (short) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int lengthKey = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 71;
        int startKey = 738105439 - Color.alpha(0);
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte mask = (byte) (1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset = 910935555 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        Object[] key = new Object[1];
        decodeText(delta, lengthKey, startKey, mask, offset, key);
        CreateEditProductRequiredData data = (CreateEditProductRequiredData) bundle.getSerializable(((String) key[0])
                .intern());
        int laterStep = flowToggle + 39;
        flowIndex = laterStep % 128;
        int laterParity = laterStep % 2;
        return data;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int zero = 2 % 2;
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Keys sum to 6, so this subscribes onPermissionState to the chainer before any tap can
        // start a permission request.
        dispatch(new Object[]{this}, 1288172752, -1288172746, System.identityHashCode(this));
        // When editing, the colour chooser and saveProduct start from the product's stored colour.
        // For a new product selectedColor stays null until the chooser returns one.
        if ((this.requiredData = readRequiredData(this)).getProduct() != null) {
            selectedColor = this.requiredData.getProduct().color;
            int productStep = flowIndex + 61;
            flowToggle = productStep % 128;
            int productParity = productStep % 2;
        }
        restore: {
            // After recreation the ImagePicker written by onSaveInstanceState is reused when its
            // entry is present, so a pick started before recreation can still be finished in
            // onActivityResult. In every other case a new picker is made.
            if (bundle != null) {
                int bundleStep = flowIndex + 5;
                flowToggle = bundleStep % 128;
                int bundleParity = bundleStep % 2;
                short delta = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                long realtime = SystemClock.elapsedRealtime();
                int lengthKey = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 92;
                int startKey = Color.argb(0, 0, 0, 0) + 738105407;
                byte mask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                int offset = 910935539 - TextUtils.getOffsetBefore("", 0);
                Object[] key = new Object[1];
                decodeText(delta, lengthKey, startKey, mask, offset, key);
                if (bundle.getSerializable(((String) key[0]).intern()) != null) {
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    short pickerDelta = (short) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                    int pickerLengthKey = -16777307 - Color.rgb(0, 0, 0);
                    int pickerStartKey = 738105407 - View.combineMeasuredStates(0, 0);
                    byte pickerMask = (byte) (-1 - ImageFormat.getBitsPerPixel(0));
                    int pickerOffset = 910935539 - TextUtils.getOffsetBefore("", 0);
                    Object[] pickerKey = new Object[1];
                    decodeText(pickerDelta, pickerLengthKey, pickerStartKey, pickerMask, pickerOffset, pickerKey);
                    imagePicker = (ImagePicker) bundle.getSerializable(((String) pickerKey[0]).intern());
                    break restore;
                }
            }
            imagePicker = new ImagePicker();
        }
        // The presenter is built here, before onCreateView, because setUpForm in onCreateView
        // calls presenter.populateForm. It receives login data, the product (null when creating),
        // categories, the facturator and the product's taxes.
        MaterialLoginData loginData = this.requiredData.getLoginData();
        InventoryProduct product = this.requiredData.getProduct();
        HashMap<String, KeyedEntry> categories = this.requiredData.getCategories();
        Facturator facturator = this.requiredData.getFacturator();
        CreateEditProductRequiredData data = this.requiredData;
        presenter = new CreateEditProductPresenter(this, loginData, product, categories, facturator,
                data.getTaxesForProduct());
    }

    /**
     * Only a HasPermissions state opens the picker. Any other state is ignored, so after a refusal
     * the form simply stays as it is.
     */
    final void onPermissionState(PermissionState state) {
        int zero = 2 % 2;
        int index = MaterialCreateEditProductFragment.flowIndex;
        int step = index + 15;
        flowToggle = step % 128;
        int parity = step % 2;
        if (state instanceof PermissionState.HasPermissions) {
            index += 81;
            flowToggle = index % 128;
            int grantedParity = index % 2;
            startImagePick();
        }
    }

    /**
     * Saves imagePicker as a Serializable so that onCreate can restore the same picker, which
     * means ImagePicker has to be serialisable.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int zero = 2 % 2;
        int step = flowIndex + 111;
        flowToggle = step % 128;
        int parity = step % 2;
        super.onSaveInstanceState(bundle);
        short delta = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int lengthKey = Color.argb(0, 0, 0, 0) - 91;
        int startKey = 738105407 + View.combineMeasuredStates(0, 0);
        byte mask = (byte) (android.os.Process.myTid() >> 22);
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 910935539;
        Object[] key = new Object[1];
        decodeText(delta, lengthKey, startKey, mask, offset, key);
        bundle.putSerializable(((String) key[0]).intern(), imagePicker);
        int laterStep = flowIndex + 59;
        flowToggle = laterStep % 128;
        int laterParity = laterStep % 2;
    }

    /**
     * Order matters here. bindViews must fill the view fields and taxesView before setUpForm (keys
     * summing to 1) sets the price currency and has the presenter fill the form. The loading popup
     * is created before that, and setListeners runs last, after the fields have their initial
     * values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int zero = 2 % 2;
        int step = flowIndex + 69;
        flowToggle = step % 128;
        int parity = step % 2;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.material_product_edit, group, false);
        bindViews(view);
        setUpLoading(inflater);
        dispatch(new Object[]{this}, 2054527831, -2054527830, System.identityHashCode(this));
        setListeners();
        int laterStep = flowToggle + 69;
        flowIndex = laterStep % 128;
        int laterParity = laterStep % 2;
        return view;
    }

    /**
     * Case 1 of dispatch. It gives priceInput the login's default currency, which is null when
     * none is configured, asks the presenter to fill the form, and then loads the product image.
     */
    private static Object doSetUpForm(Object[] args) {
        MaterialCreateEditProductFragment fragment = (MaterialCreateEditProductFragment) args[0];
        int zero = 2 % 2;
        int step = flowToggle + 3;
        flowIndex = step % 128;
        int parity = step % 2;
        AmountEditText price = fragment.priceInput;
        Currency2 currency = fragment.requiredData.getLoginData().currencyConfig.defaultCurrency;
        if (currency != null) {
            int currencyStep = flowToggle + 1;
            flowIndex = currencyStep % 128;
            if (currencyStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } else {
            accessgetQposModuleFactoryp.addByteArrays("");
            int missingStep = flowIndex + 17;
            flowToggle = missingStep % 128;
            int missingParity = missingStep % 2;
            currency = null;
        }
        price.setCurrency(currency);
        // Must follow bindViews, because filling the form writes into the inputs that bindViews
        // looked up.
        fragment.presenter.populateForm();
        fragment.loadProductImage();
        return null;
    }

    /**
     * Image taps start the permission and picker chain, and category taps open category selection.
     * The two TextWatchers clear a field's error after each edit, so an error set by saveProduct
     * goes away as soon as the user types.
     */
    private void setListeners() {
        int zero = 2 % 2;
        itemImageButton.setOnClickListener(v -> onItemImageClicked());
        categoryText.setOnClickListener(v -> openCategorySelection());
        MaterialCreateEditProductFragment fragment = this;
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // The anonymous watchers reach the private layouts through the static accessors
                // nameLayoutOf and priceLayoutOf.
                MaterialCreateEditProductFragment.nameLayoutOf(fragment).setError(null);
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                MaterialCreateEditProductFragment.priceLayoutOf(fragment).setError(null);
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        int step = flowIndex + 65;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Entry point for a tap on the image. It only starts the permission request; the picker opens
     * later, from onPermissionState.
     */
    final void onItemImageClicked() {
        int zero = 2 % 2;
        int step = flowToggle + 61;
        flowIndex = step % 128;
        int parity = step % 2;
        requestImagePermissions();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int laterStep = flowIndex + 89;
        flowToggle = laterStep % 128;
        if (laterStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Launches category selection with the known categories, the default category hash and the
     * localised label for no category. The chosen hash comes back through selectCategoryLauncher
     * to doApplyCategory.
     */
    final void openCategorySelection() {
        int zero = 2 % 2;
        ActivityResultLauncher<SelectCategoryRequiredData> launcher = selectCategoryLauncher;
        HashMap<String, KeyedEntry> categories = requiredData.getCategories();
        int withoutCategory = R.string.without_category;
        int hashLength = -TextUtils.indexOf("", '0', 0, 0);
        char[] encodedHash = {'\u1e3c', '\uda2f'};
        Object[] hash = new Object[1];
        decodePairs(hashLength, encodedHash, hash);
        String defaultHash = ((String) hash[0]).intern();
        String withoutCategoryText = getString(withoutCategory);
        launcher.launch(new SelectCategoryRequiredData(categories, defaultHash, withoutCategoryText), null);
        // isTablet picks the transition: tablets get the upward slide, phones the forward one.
        // Both are applied after launch so they animate the new screen's entry.
        if (!!getResources().getBoolean(R.bool.isTablet)) {
            int tabletStep = flowToggle + 73;
            flowIndex = tabletStep % 128;
            if (tabletStep % 2 != 0) {
                TransitionHelper.inToUpTransition(requireActivity());
                ((Object) null).hashCode();
                throw null;
            }
            TransitionHelper.inToUpTransition(requireActivity());
            return;
        }
        TransitionHelper.forwardTransition(requireActivity());
        int phoneStep = flowIndex + 89;
        flowToggle = phoneStep % 128;
        if (phoneStep % 2 == 0) {
            int crash = 27 / 0;
        }
    }

    /**
     * Chains the gallery group and then the camera group and requests both in one go. The result
     * reaches the fragment as a new chainer state, not as a return value.
     */
    private void requestImagePermissions() {
        int zero = 2 % 2;
        int step = flowIndex + 31;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            permissionChainProvider.JCERSAPublicKey().chain(PermissionGroup.Gallery.INSTANCE)
                    .chain(PermissionGroup.Camera.INSTANCE).requestPermissions();
            int crash = 44 / 0;
        } else {
            permissionChainProvider.JCERSAPublicKey().chain(PermissionGroup.Gallery.INSTANCE)
                    .chain(PermissionGroup.Camera.INSTANCE).requestPermissions();
        }
    }

    /**
     * imageUrl stays null unless the product has a non-empty URL. Picasso does not start a request
     * for a null path and only shows the placeholder, so new products and deleted images show
     * ic_picture.
     */
    private void loadProductImage() {
        int zero = 2 % 2;
        Resources resources = getResources();
        int pictureId = R.drawable.ic_picture;
        String imageUrl = null;
        Drawable placeholder = ResourcesCompat.getDrawable(resources, pictureId, null);
        if (requiredData.getProduct() != null && requiredData.getProduct().getImageUrl() != null) {
            int step = flowToggle + 109;
            flowIndex = step % 128;
            int parity = step % 2;
            if (!requiredData.getProduct().getImageUrl().isEmpty()) {
                int urlStep = flowIndex + 37;
                flowToggle = urlStep % 128;
                if (urlStep % 2 == 0) {
                    requiredData.getProduct().getImageUrl();
                    throw null;
                }
                imageUrl = requiredData.getProduct().getImageUrl();
            }
        }
        // noFade turns off Picasso's fade because CircleImageViewTargetWithAnimation takes the
        // bitmap into itemImage itself.
        Picasso.get().load(imageUrl).noFade().placeholder(placeholder).into(new CircleImageViewTargetWithAnimation(itemImage));
    }

    /**
     * Looks up every view field and sets up the taxes view, so it must run before any method that
     * uses those fields.
     */
    private void bindViews(View view) {
        int zero = 2 % 2;
        int step = flowIndex + 111;
        flowToggle = step % 128;
        int parity = step % 2;
        mainLayout = view.findViewById(R.id.main_layout);
        nameInput = (TextInputEditText) view.findViewById(R.id.name);
        nameLayout = (TextInputLayout) view.findViewById(R.id.nameInputLayout);
        priceInput = (AmountEditText) view.findViewById(R.id.price);
        priceLayout = (TextInputLayout) view.findViewById(R.id.priceInputLayout);
        descriptionInput = (TextInputEditText) view.findViewById(R.id.description);
        categoryText = (AppCompatTextView) view.findViewById(R.id.categorySpinner);
        itemImage = (CircleImageView) view.findViewById(R.id.item_image);
        itemImageButton = (FrameLayout) view.findViewById(R.id.item_image_button);
        this.taxesView = (InputTaxesView) view.findViewById(R.id.taxesView);
        MaterialMoney money;
        // The taxes view needs an amount. Editing uses the product's stored price, and creating
        // uses zero in the default currency, for example 0.0 in whatever currency the login
        // configures.
        if (requiredData.getProduct() != null) {
            money = requiredData.getProduct().price;
        } else {
            Currency2 currency = requiredData.getLoginData().currencyConfig.defaultCurrency;
            if (currency == null) {
                accessgetQposModuleFactoryp.addByteArrays("");
                int currencyStep = flowIndex + 115;
                flowToggle = currencyStep % 128;
                int currencyParity = currencyStep % 2;
                currency = null;
            }
            money = new MaterialMoney(0.0, currency);
        }
        InputTaxesView taxes = this.taxesView;
        List<BaseRule> availableTaxes = requiredData.getLoginData().currencyConfig.getTaxSettings().available;
        Currency2 currency = requiredData.getLoginData().currencyConfig.defaultCurrency;
        if (currency == null) {
            accessgetQposModuleFactoryp.addByteArrays("");
            currency = null;
        }
        // The taxes view gets the available tax rules, the default currency,
        // INVENTORY_TAXES_INPUT_MODE and the taxes already attached to the product, so an edit
        // starts with the stored choices.
        taxes.setUp(availableTaxes, currency, BundleKeys.INVENTORY_TAXES_INPUT_MODE,
                requiredData.getTaxesForProduct(), money);
        int endStep = flowIndex + 11;
        flowToggle = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * The popup is placed over the activity's main_frame, so the host layout must contain that id.
     */
    private void setUpLoading(LayoutInflater inflater) {
        int zero = 2 % 2;
        FrameLayout mainFrame = (FrameLayout) requireActivity().findViewById(R.id.main_frame);
        loadingPopUp = new LoadingPopUp(inflater, mainFrame);
        int step = flowToggle + 39;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 64 / 0;
        }
    }

    /**
     * Shown on the activity's main_frame with duration 0, which is Snackbar.LENGTH_LONG. Up to
     * three lines of text are allowed so longer messages wrap instead of being cut at the default
     * limit.
     */
    @Override
    public void showError(String message) {
        int zero = 2 % 2;
        int step = flowToggle + 29;
        flowIndex = step % 128;
        int parity = step % 2;
        BaseTransientBottomBar bar = Snackbar.make((FrameLayout) requireActivity().findViewById(R.id.main_frame), message, 0);
        ((TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setMaxLines(3);
        bar.show();
        int laterStep = flowToggle + 51;
        flowIndex = laterStep % 128;
        if (laterStep % 2 != 0) {
            int crash = 10 / 0;
        }
    }

    /**
     * messageId is a string resource id that is resolved here. loadingPopUp must already exist, so
     * this only works after onCreateView.
     */
    @Override
    public void showLoading(int messageId) {
        int zero = 2 % 2;
        int step = flowIndex + 49;
        flowToggle = step % 128;
        int parity = step % 2;
        loadingPopUp.show(getString(messageId));
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void hideLoading() {
        int zero = 2 % 2;
        int step = flowToggle + 107;
        flowIndex = step % 128;
        int parity = step % 2;
        loadingPopUp.hide();
        int laterStep = flowIndex + 113;
        flowToggle = laterStep % 128;
        if (laterStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Called by the presenter when the session has expired. It passes the event to
     * AuthService.expireSession and does no further cleanup here.
     */
    @Override
    public void expiredSession() {
        int zero = 2 % 2;
        int step = flowToggle + 5;
        flowIndex = step % 128;
        int parity = step % 2;
        authProvider.JCERSAPublicKey().expireSession();
        int laterStep = flowIndex + 113;
        flowToggle = laterStep % 128;
        if (laterStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Adds a save or create action shown if room allows (show-as-action 1) and, when editing, a
     * delete action kept in the overflow (show-as-action 0). Both use a custom button view so
     * their text and colour follow the toolbar configuration.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int zero = 2 % 2;
        View doneButton = createActionButton();
        // The custom action view handles its own clicks, so saving goes through this listener and
        // never reaches onOptionsItemSelected.
        doneButton.setOnClickListener(v -> onSaveClicked());
        int editing;
        if (requiredData.getProduct() != null) {
            int editStep = flowToggle + 49;
            flowIndex = editStep % 128;
            int editParity = editStep % 2;
            editing = 1;
        } else {
            editing = 0;
        }
        // The title depends on the mode, Guardar when editing and Create otherwise, while the
        // button text from createActionButton is always Guardar in upper case.
        menu.add(0, R.id.action_done, 0, editing != 0 ? R.string.Guardar : R.string.Create).setActionView(doneButton)
                .setShowAsAction(1);
        if (editing != 0) {
            // The delete button reuses createActionButton and replaces its text with Eliminar.
            TextView deleteButton = createActionButton();
            deleteButton.setText(getString(R.string.Eliminar));
            menu.add(0, R.id.actionmode_delete, 0, R.string.Eliminar).setActionView(deleteButton).setShowAsAction(0);
        }
        int endStep = flowIndex + 57;
        flowToggle = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Click handler of the save button. All checks and the decision whether to save at all happen
     * in saveProduct.
     */
    final void onSaveClicked() {
        int zero = 2 % 2;
        int step = flowIndex + 7;
        flowToggle = step % 128;
        int parity = step % 2;
        saveProduct();
        if (parity == 0) {
            int crash = 22 / 0;
        }
        int laterStep = flowToggle + 103;
        flowIndex = laterStep % 128;
        if (laterStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Inflates a standalone action bar button with Roboto style 4, upper-case Guardar text and the
     * toolbar's content colour. That colour is looked up in ToolbarColors from the content style
     * in AppConfiguration.
     */
    private Button createActionButton() {
        int zero = 2 % 2;
        int step = flowToggle + 99;
        flowIndex = step % 128;
        int parity = step % 2;
        Button button = (Button) getLayoutInflater().inflate(R.layout.actionbar_button, null)
                .findViewById(R.id.action_bar_button);
        button.setTypeface(RobotoTypefaceProvider.getTypeface(requireContext(), 4));
        button.setText(getString(R.string.Guardar).toUpperCase());
        button.setTextColor(ResourcesCompat.getColor(getResources(),
                ToolbarColors.INSTANCE.getToolbarContentColor(appConfigProvider.JCERSAPublicKey().getToolbarConfigurations().appearance.contentStyle),
                null));
        int laterStep = flowToggle + 1;
        flowIndex = laterStep % 128;
        int laterParity = laterStep % 2;
        return button;
    }

    /**
     * Checks the form, builds the product and either finishes without saving when nothing changed
     * or hands the product, the image flags and the full tax list to presenter.saveProduct. Each
     * failed check returns early and leaves the screen open.
     */
    private void saveProduct() {
        int zero = 2 % 2;
        int step = MaterialCreateEditProductFragment.flowIndex + 9;
        MaterialCreateEditProductFragment.flowToggle = step % 128;
        // A name that is blank after trimming is rejected: the error goes on nameLayout, focus
        // moves to the name field and nothing is saved.
        if (step % 2 == 0) {
            int nameLength = nameInput.getText().toString().trim().length();
            int crash = 8 / 0;
            if (nameLength == 0) {
                nameLayout.setError(getString(R.string.error_empty_input_product));
                nameInput.requestFocus();
                return;
            }
        } else if (nameInput.getText().toString().trim().length() == 0) {
            nameLayout.setError(getString(R.string.error_empty_input_product));
            nameInput.requestFocus();
            return;
        }
        // The price is not trimmed, so only a completely empty field is rejected here. Any other
        // text goes to MaterialMoneyHelper.fromString.
        if (priceInput.getText().toString().isEmpty()) {
            int priceStep = MaterialCreateEditProductFragment.flowIndex + 77;
            MaterialCreateEditProductFragment.flowToggle = priceStep % 128;
            int priceParity = priceStep % 2;
            priceLayout.setError(getString(R.string.error_empty_input));
            priceInput.requestFocus();
            return;
        }
        String price = priceInput.getText().toString();
        // With no default currency configured, the amount is parsed with a null currency, as in
        // bindViews and doSetUpForm.
        Currency2 currency = requiredData.getLoginData().currencyConfig.defaultCurrency;
        if (currency != null) {
            int index = MaterialCreateEditProductFragment.flowIndex;
            int currencyStep = index + 29;
            MaterialCreateEditProductFragment.flowToggle = currencyStep % 128;
            int currencyParity = currencyStep % 2;
            int laterStep = index + 67;
            MaterialCreateEditProductFragment.flowToggle = laterStep % 128;
            int laterParity = laterStep % 2;
        } else {
            accessgetQposModuleFactoryp.addByteArrays("");
            currency = null;
        }
        MaterialMoney money = MaterialMoneyHelper.fromString(price, currency);
        // Each selected tax gets the amount and the full tax list. The first one whose
        // isApplicable is false stops the save, shows a decoded message on mainLayout and marks
        // the errors in the taxes view.
        for (CurrencyBase tax : taxesView.getTaxes()) {
            if (!tax.isApplicable(money, taxesView.getTaxes())) {
                View layout = this.mainLayout;
                int messageLength = ExpandableListView.getPackedPositionType(0L) + 29;
                char[] encodedMessage = {};
                Object[] message = new Object[1];
                decodePairs(messageLength, encodedMessage, message);
                Snackbar.make(layout, ((String) message[0]).intern(), 0).show();
                taxesView.showErrors();
                return;
            }
        }
        // The name is trimmed, but the description is stored exactly as typed.
        String name = nameInput.getText().toString().trim();
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(requireActivity());
        String categoryHashSelection = presenter.getCategoryHashSelection();
        InventoryProduct product = new InventoryProduct(name, money, categoryHashSelection);
        product.description = descriptionInput.getText().toString();
        // A random palette colour is always assigned first, and selectedColor replaces it when
        // set. So only a new product whose colour was never chosen keeps the random one.
        assignRandomColor(product);
        String color = this.selectedColor;
        if (color != null) {
            product.color = color;
            int colorStep = MaterialCreateEditProductFragment.flowIndex + 35;
            MaterialCreateEditProductFragment.flowToggle = colorStep % 128;
            int colorParity = colorStep % 2;
        }
        // Copying the id makes the presenter treat this as an update of the existing product
        // rather than a new one.
        if (requiredData.getProduct() != null) {
            product.id = requiredData.getProduct().id;
        }
        // For example, a selection of "abc" found in the categories gives categoryHash "abc" and
        // that entry's id. A hash that is unknown, or equal to the decoded default hash, stores id
        // 0 and an empty hash.
        KeyedEntry category = requiredData.getCategories().get(categoryHashSelection);
        int hashLength = TextUtils.getCapsMode("", 0, 0) + 1;
        char[] encodedHash = {'\u1e3c', '\uda2f'};
        Object[] hash = new Object[1];
        decodePairs(hashLength, encodedHash, hash);
        if (!categoryHashSelection.equals(((String) hash[0]).intern())) {
            int categoryStep = MaterialCreateEditProductFragment.flowToggle + 61;
            MaterialCreateEditProductFragment.flowIndex = categoryStep % 128;
            if (categoryStep % 2 != 0) {
                throw null;
            }
            if (category != null) {
                product.categoryHash = categoryHashSelection;
                product.categoryId = category.getId();
            } else {
                product.categoryId = 0;
                product.categoryHash = "";
            }
        } else {
            product.categoryId = 0;
            product.categoryHash = "";
        }
        changed: {
            // For a new product the original is null, and equals returns false for null, so
            // creation always saves. An edit finishes without saving only when the rebuilt product
            // equals the original, the image was not deleted and no new bitmap was picked.
            if (product.equals(requiredData.getProduct())) {
                int toggle = MaterialCreateEditProductFragment.flowToggle;
                int equalStep = toggle + 99;
                MaterialCreateEditProductFragment.flowIndex = equalStep % 128;
                if (equalStep % 2 != 0) {
                    boolean deleted = this.imageDeleted;
                    int crash = 0 / 0;
                    if (deleted) {
                        break changed;
                    }
                } else if (this.imageDeleted) {
                    break changed;
                }
                if (selectedBitmap == null) {
                    toggle += 99;
                    MaterialCreateEditProductFragment.flowIndex = toggle % 128;
                    if (toggle % 2 != 0) {
                        terminateActivity(null, true);
                        return;
                    }
                    terminateActivity(null, false);
                    return;
                }
            }
        }
        // Every ExpectedAmountRule in the login's tax rules becomes a PercentageFee at its
        // expected amount. These are appended after the taxes chosen in the view, so the presenter
        // receives both.
        AbstractCollection fixedTaxes = new ArrayList<>();
        for (BaseRule rule : requiredData.getLoginData().currencyConfig.getTaxSettings().rules) {
            if (rule instanceof ExpectedAmountRule) {
                fixedTaxes.add(new PercentageFee(rule, ((ExpectedAmountRule) rule).getExpectedAmount()));
            }
        }
        ArrayList taxes = taxesView.getTaxes();
        taxes.addAll(fixedTaxes);
        // The presenter gets the context, the product, whether the old image was deleted, the new
        // bitmap or null, and the combined taxes.
        presenter.saveProduct(getContext(), product, this.imageDeleted, selectedBitmap, taxes);
    }

    /**
     * Picks a random colour from the hexaColors array and stores it on the product as a string
     * produced by a decoded format pattern.
     */
    private void assignRandomColor(InventoryProduct product) {
        int zero = 2 % 2;
        List colors = new ArrayList<>();
        TypedArray palette = getResources().obtainTypedArray(R.array.hexaColors);
        int position = 0;
        while (position < palette.length()) {
            int step = flowIndex + 95;
            flowToggle = step % 128;
            int parity = step % 2;
            // Entries that cannot be read as colours fall back to z_gray, so every palette slot
            // contributes a colour.
            colors.add(Integer.valueOf(palette.getColor(position, getResources().getColor(R.color.z_gray))));
            position++;
            int laterStep = flowToggle + 31;
            flowIndex = laterStep % 128;
            int laterParity = laterStep % 2;
        }
        // The array must hold at least one entry, since nextInt(0) throws
        // IllegalArgumentException. The mask drops the alpha byte: 0xFF3366CC becomes 0x3366CC,
        // which is 3368652, and that value is formatted.
        Object[] formatArgs = {((Integer) colors.get(new Random().nextInt(colors.size()))).intValue() & 0xffffff};
        short delta = (short) ExpandableListView.getPackedPositionType(0L);
        int lengthKey = -102 - (ViewConfiguration.getTapTimeout() >> 16);
        long realtime = SystemClock.elapsedRealtime();
        int startKey = 738105368 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
        long realtimeAgain = SystemClock.elapsedRealtime();
        byte mask = (byte) (1 - (realtimeAgain < 0L ? -1 : realtimeAgain == 0L ? 0 : 1));
        int offset = 910935663 - ExpandableListView.getPackedPositionChild(0L);
        Object[] format = new Object[1];
        decodeText(delta, lengthKey, startKey, mask, offset, format);
        product.color = String.format(((String) format[0]).intern(), formatArgs);
    }

    /**
     * Home closes the screen without a result. Delete asks the presenter to remove the product,
     * which later calls terminateActivity. Everything else goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int zero = 2 % 2;
        if (android.R.id.home == item.getItemId()) {
            int homeStep = flowIndex + 87;
            flowToggle = homeStep % 128;
            int homeParity = homeStep % 2;
            terminateActivity(null, false);
            int laterStep = flowToggle + 103;
            flowIndex = laterStep % 128;
            if (laterStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        if (R.id.actionmode_delete == item.getItemId()) {
            int deleteStep = flowToggle + 93;
            flowIndex = deleteStep % 128;
            int deleteParity = deleteStep % 2;
            presenter.deleteProduct(getContext());
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        int endStep = flowToggle + 51;
        flowIndex = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handled;
    }

    /**
     * Called by the presenter to show the name of the product's current category in the category
     * field.
     */
    @Override
    public void completeCategoryWith(String category) {
        int zero = 2 % 2;
        int step = flowToggle + 65;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            categoryText.setText(category);
            int crash = 40 / 0;
        } else {
            categoryText.setText(category);
        }
        int laterStep = flowToggle + 49;
        flowIndex = laterStep % 128;
        if (laterStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Presenter callback for a product without a category. It shows the no_category text, which
     * differs from the without_category label that doApplyCategory uses.
     */
    @Override
    public void completeWithNoCategory() {
        int zero = 2 % 2;
        int step = flowIndex + 7;
        flowToggle = step % 128;
        int parity = step % 2;
        TextView category = this.categoryText;
        if (parity == 0) {
            category.setText(R.string.no_category);
            ((Object) null).hashCode();
            throw null;
        }
        category.setText(R.string.no_category);
    }

    /**
     * Presenter callback that fills the name field. A null or empty name leaves the field as it
     * is.
     */
    @Override
    public void completeNameWith(String name) {
        int zero = 2 % 2;
        int step = flowToggle + 1;
        flowIndex = step % 128;
        int parity = step % 2;
        fillIfNotEmpty(name, nameInput);
        int laterStep = flowToggle + 109;
        flowIndex = laterStep % 128;
        if (laterStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same rule for the description: only a non-empty value is written.
     */
    @Override
    public void completeDescriptionWith(String description) {
        int zero = 2 % 2;
        int step = flowIndex + 105;
        flowToggle = step % 128;
        int parity = step % 2;
        fillIfNotEmpty(description, descriptionInput);
        int laterStep = flowToggle + 85;
        flowIndex = laterStep % 128;
        if (laterStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * The price arrives as text already formatted by the presenter and is written into the
     * AmountEditText as given, if non-empty.
     */
    @Override
    public void completePriceWith(String price) {
        int zero = 2 % 2;
        int step = flowIndex + 69;
        flowToggle = step % 128;
        int parity = step % 2;
        fillIfNotEmpty(price, priceInput);
        int laterStep = flowIndex + 111;
        flowToggle = laterStep % 128;
        if (laterStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shared by the complete methods. It writes value only when it is non-null and non-empty, so
     * existing input is never cleared by a blank value.
     */
    private static void fillIfNotEmpty(String value, AppCompatEditText field) {
        int zero = 2 % 2;
        int step = flowIndex + 101;
        int toggle = step % 128;
        flowToggle = toggle;
        if (step % 2 == 0) {
            throw null;
        }
        if (value != null) {
            toggle += 81;
            flowIndex = toggle % 128;
            int parity = toggle % 2;
            if (!value.isEmpty()) {
                field.setText(value);
            }
        }
    }

    /**
     * Ends the screen. With a result, it wraps the saved or deleted product and its items in a
     * CreateEditProductResult under a decoded extra and sets result code -1, RESULT_OK. Without
     * one, the caller receives no result intent from here. Nothing happens if the fragment is
     * detached.
     */
    @Override
    public void terminateActivity(MappingBucket result, boolean deleted) {
        int zero = 2 % 2;
        int step = flowIndex + 113;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        if (getActivity() != null) {
            int activityStep = flowIndex + 35;
            flowToggle = activityStep % 128;
            int activityParity = activityStep % 2;
            if (result != null) {
                Intent intent = new Intent();
                InventoryProduct product = result.getKey();
                CreateEditProductResult productResult = new CreateEditProductResult(product, result.getItems(), deleted);
                short delta = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int lengthKey = android.os.Process.getGidForName("") - 76;
                int startKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 738105439;
                byte mask = (byte) (TextUtils.indexOf("", '0', 0) + 1);
                int offset = 894158475 - Color.rgb(0, 0, 0);
                Object[] key = new Object[1];
                decodeText(delta, lengthKey, startKey, mask, offset, key);
                intent.putExtra(((String) key[0]).intern(), productResult);
                getActivity().setResult(-1, intent);
                int resultStep = flowIndex + 97;
                flowToggle = resultStep % 128;
                if (resultStep % 2 == 0) {
                    int ratio = 3 / 5;
                }
            }
            // The bitmap reference is dropped before finishing so the fragment holds no large
            // image after the screen closes.
            selectedBitmap = null;
            getActivity().finish();
            TransitionHelper.outToDownTransition(getActivity());
        }
    }

    /**
     * Results of the picker chooser go through three checks in order: the delete flag, then a
     * colour extra, then the image picker. Other request codes go to super. Picker results with a
     * code other than RESULT_OK are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int zero = 2 % 2;
        int step = flowToggle + 73;
        flowIndex = step % 128;
        if (step % 2 != 0 ? requestCode == 0 : requestCode == 1) {
            if (resultCode == -1) {
                if (intent != null) {
                    int flagLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12;
                    char[] encodedFlag = {};
                    Object[] flag = new Object[1];
                    decodePairs(flagLength, encodedFlag, flag);
                    // The delete option from MaterialDeleteProfileImageActivity clears the
                    // product's imageUrl and the picked bitmap and sets imageDeleted.
                    // loadProductImage then shows the placeholder, and saveProduct reports the
                    // deletion.
                    if (intent.getBooleanExtra(((String) flag[0]).intern(), false)) {
                        int deleteStep = flowIndex + 109;
                        flowToggle = deleteStep % 128;
                        if (deleteStep % 2 == 0) {
                            requiredData.getProduct();
                            throw null;
                        }
                        if (requiredData.getProduct() != null) {
                            requiredData.getProduct().imageUrl = null;
                        }
                        selectedBitmap = null;
                        imageDeleted = true;
                        loadProductImage();
                        int doneStep = flowIndex + 67;
                        flowToggle = doneStep % 128;
                        int doneParity = doneStep % 2;
                        return;
                    }
                }
                if (intent != null) {
                    int colorStep = flowToggle + 61;
                    flowIndex = colorStep % 128;
                    int colorParity = colorStep % 2;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    short extraDelta = (short) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                    int extraLengthKey = (ViewConfiguration.getTapTimeout() >> 16) - 91;
                    int extraStartKey = 738105439 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    byte extraMask = (byte) (-1 - MotionEvent.axisFromString(""));
                    int extraOffset = KeyEvent.normalizeMetaState(0) + 910935676;
                    Object[] extraKey = new Object[1];
                    decodeText(extraDelta, extraLengthKey, extraStartKey, extraMask, extraOffset, extraKey);
                    // The colour chooser's answer is recognised by a decoded extra name, and its
                    // value, read under a second decoded name, becomes selectedColor. No image
                    // work follows.
                    if (intent.hasExtra(((String) extraKey[0]).intern())) {
                        short valueDelta = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int valueLengthKey = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 92;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int valueStartKey = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 738105439;
                        byte valueMask = (byte) Color.argb(0, 0, 0, 0);
                        long realtime = SystemClock.elapsedRealtime();
                        int valueOffset = 910935677 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                        Object[] valueKey = new Object[1];
                        decodeText(valueDelta, valueLengthKey, valueStartKey, valueMask, valueOffset, valueKey);
                        selectedColor = intent.getStringExtra(((String) valueKey[0]).intern());
                        return;
                    }
                }
                MaterialCreateEditProductFragment fragment = this;
                // Anything else is a gallery or camera pick. ImagePicker reports either a camera
                // file or a gallery URI, and each goes to its own image settings launcher with a
                // forward transition.
                imagePicker.onPickImageIntentActivityResult(intent, new ImagePicker.Callback() {
                    @Override
                    public final void cameraFile(File file) {
                        MaterialCreateEditProductFragment.cameraFileLauncherOf(fragment).launch(file, null);
                        TransitionHelper.forwardTransition(fragment.requireActivity());
                    }

                    @Override
                    public final void galleryUri(Uri uri) {
                        MaterialCreateEditProductFragment.galleryUriLauncherOf(fragment).launch(uri, null);
                        TransitionHelper.forwardTransition(fragment.requireActivity());
                    }
                });
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Case 3 of dispatch. It first shows without_category and passes the hash, even null, to the
     * presenter, then shows the category's name instead if the hash is non-empty and found. For
     * example, "abc" mapped to an entry named Drinks shows Drinks, while an unknown hash keeps the
     * without_category label.
     */
    private static Object doApplyCategory(Object[] args) {
        MaterialCreateEditProductFragment fragment = (MaterialCreateEditProductFragment) args[0];
        String categoryHash = (String) args[1];
        int zero = 2 % 2;
        fragment.categoryText.setText(R.string.without_category);
        fragment.presenter.setProductCategoryHash(categoryHash);
        if (categoryHash != null) {
            int step = flowToggle + 63;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                categoryHash.isEmpty();
                throw null;
            }
            if (!categoryHash.isEmpty() && fragment.requiredData.getCategories().get(categoryHash) != null) {
                fragment.categoryText.setText(((KeyedEntry) fragment.requiredData.getCategories()
                        .get(categoryHash)).name);
                int nameStep = flowToggle + 117;
                flowIndex = nameStep % 128;
                int nameParity = nameStep % 2;
            }
        }
        return null;
    }

    /**
     * Flips the image in two halves. The first animator turns a decoded float property from 0 to
     * 90 over 500 ms; when it ends, the new bitmap is set and the property goes from -90 to 0 over
     * 400 ms. The swap therefore happens while the view is edge-on. The work is posted to the main
     * looper so the animators run on the UI thread whoever calls this.
     */
    private void showImageAnimated(Bitmap bitmap) {
        int zero = 2 % 2;
        new Handler(Looper.getMainLooper()).post(() -> {
            int runZero = 2 % 2;
            CircleImageView image = this.itemImage;
            short delta = (short) Gravity.getAbsoluteGravity(0, 0);
            int lengthKey = -98 - KeyEvent.keyCodeFromString("");
            int startKey = (KeyEvent.getMaxKeyCode() >> 16) + 738105446;
            byte mask = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
            float complex = TypedValue.complexToFloat(0);
            int offset = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 910935668;
            Object[] property = new Object[1];
            decodeText(delta, lengthKey, startKey, mask, offset, property);
            ObjectAnimator animator = ObjectAnimator.ofFloat(image, ((String) property[0]).intern(),
                    new float[]{0.0F, 90.0F}).setDuration(500L);
            MaterialCreateEditProductFragment fragment = this;
            animator.addListener(new Animator.AnimatorListener() {
                private static final byte[] LISTENER_NAME_BYTES = {};
                private static final int LISTENER_NAME_SEED;
                private static int listenerCipherIndex;
                private static int listenerCipherToggle;
                private static int listenerIndex;
                private static int listenerToggle;
                // Key table that decodeBlocks copies into its working array before decoding.
                private static int[] listenerKeys;

                static {
                    LISTENER_NAME_SEED = 58;
                    listenerCipherIndex = 0;
                    listenerCipherToggle = 1;
                    listenerIndex = 0;
                    listenerToggle = 1;
                    listenerKeys = new int[]{};
                }

                // Decodes blocks of obfuscated characters into result[0].
                private static void decodeBlocks(int length, int[] encoded, Object[] result) {
                    try {
                        int zero = 2 % 2;
                        BlockCursor cursor = new BlockCursor();
                        char[] block = new char[4];
                        char[] decoded = new char[encoded.length * 2];
                        // The keys are converted through a cached one-int helper before use. The
                        // conversion is done twice, once to size the working array and once to
                        // fill it, and System.arraycopy needs the second copy to be at least as
                        // long as the first.
                        int[] keys = listenerKeys;
                        Throwable error;
                        failed: {
                            if (keys != null) {
                                int step = listenerCipherIndex + 105;
                                listenerCipherToggle = step % 128;
                                int size;
                                int[] converted;
                                int position;
                                if (step % 2 == 0) {
                                    size = keys.length;
                                    converted = new int[size];
                                    position = 1;
                                } else {
                                    size = keys.length;
                                    converted = new int[size];
                                    position = 0;
                                }
                                for (; position < size; position++) {
                                    int key = keys[position];
                                    int intValue;
                                    try {
                                        Object[] args = {key};
                                        Object method = ReflectionCache.methods.get(-1936319349);
                                        if (method == null) {
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class decoderClass = (Class) ReflectionCache.loadClass((zoomTimeout
                                                    < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 3,
                                                    1612 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                    (char) (65419 - (android.os.Process.myTid() >> 22)));
                                            byte nameStart = (byte) 0;
                                            byte nameShift = (byte) (nameStart + 2);
                                            Object[] name = new Object[1];
                                            decodeListenerMethodName(nameStart, nameShift, (byte) (nameShift - 2), name);
                                            method = decoderClass.getMethod((String) name[0], int.class);
                                            ReflectionCache.methods.put(-1936319349, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break failed;
                                    }
                                    converted[position] = intValue;
                                }
                                keys = converted;
                            }
                            int size = keys.length;
                            int[] working = new int[size];
                            int[] source = listenerKeys;
                            if (source != null) {
                                int sourceLength = source.length;
                                int[] converted = new int[sourceLength];
                                int position = 0;
                                while (position < sourceLength) {
                                    int key = source[position];
                                    int intValue;
                                    try {
                                        Object[] args = {key};
                                        Object method = ReflectionCache.methods.get(-1936319349);
                                        if (method == null) {
                                            Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                                    "") + 4, 1612 - Color.red(0),
                                                    (char) (TextUtils.getCapsMode("", 0, 0) + 65419));
                                            byte nameStart = (byte) 0;
                                            byte nameShift = (byte) (nameStart + 2);
                                            Object[] name = new Object[1];
                                            decodeListenerMethodName(nameStart, nameShift, (byte) (nameShift - 2), name);
                                            method = decoderClass.getMethod((String) name[0], int.class);
                                            ReflectionCache.methods.put(-1936319349, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break failed;
                                    }
                                    converted[position] = intValue;
                                    position++;
                                    int loopStep = listenerCipherIndex + 107;
                                    listenerCipherToggle = loopStep % 128;
                                    int loopParity = loopStep % 2;
                                }
                                source = converted;
                            }
                            // working holds the converted keys. The rounds below use indexes 0 to
                            // 15 and the final step 16 and 17, so it must have at least 18
                            // entries.
                            System.arraycopy(source, 0, working, 0, size);
                            cursor.index = 0;
                            while (true) {
                                // Each pass takes two ints, four chars, as left and right 32-bit
                                // halves and writes four decoded chars at twice the input index.
                                // encoded therefore needs an even length, and decoded is sized at
                                // twice encoded.length.
                                if (cursor.index < encoded.length) {
                                    block[0] = (char) (encoded[cursor.index] >> 16);
                                    block[1] = (char) encoded[cursor.index];
                                    block[2] = (char) (encoded[cursor.index + 1] >> 16);
                                    block[3] = (char) encoded[cursor.index + 1];
                                    cursor.left = (block[0] << 16) + block[1];
                                    cursor.right = (block[2] << 16) + block[3];
                                    BlockCursor.mixKeys(working);
                                    // Sixteen rounds, each XORing left with working[round],
                                    // passing it through BlockCursor.roundValue and a cached
                                    // helper, then swapping: left takes the old right and right
                                    // takes the helper's result.
                                    for (int round = 0; round < 16; round++) {
                                        cursor.left ^= working[round];
                                        int roundValue = BlockCursor.roundValue(cursor.left);
                                        int intValue;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = cursor;
                                            args[2] = cursor;
                                            args[1] = roundValue;
                                            args[0] = cursor;
                                            Object method = ReflectionCache.methods.get(1613117724);
                                            if (method == null) {
                                                Class decoderClass = (Class) ReflectionCache.loadClass(3
                                                        - TextUtils.lastIndexOf("", '0', 0, 0),
                                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1612,
                                                        (char) (Color.blue(0) + 65419));
                                                byte nameStart = (byte) 0;
                                                byte nameShift = (byte) (nameStart + 3);
                                                Object[] name = new Object[1];
                                                decodeListenerMethodName(nameStart, nameShift, (byte) (nameShift - 3), name);
                                                method = decoderClass.getMethod((String) name[0], Object.class, int.class,
                                                        Object.class, Object.class);
                                                ReflectionCache.methods.put(1613117724, method);
                                            }
                                            intValue = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable e1) {
                                            Throwable cause = e1.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e1;
                                        }
                                        cursor.left = cursor.right;
                                        cursor.right = intValue;
                                    }
                                    // Undoes the last round's swap and XORs in working[16] and
                                    // working[17], after which the halves are split back into four
                                    // chars.
                                    int swap = cursor.left;
                                    cursor.left = cursor.right;
                                    cursor.right = swap;
                                    cursor.right ^= working[16];
                                    cursor.left ^= working[17];
                                    int leftCopy = cursor.left;
                                    int rightCopy = cursor.right;
                                    block[0] = (char) (cursor.left >>> 16);
                                    block[1] = (char) cursor.left;
                                    block[2] = (char) (cursor.right >>> 16);
                                    block[3] = (char) cursor.right;
                                    // mixKeys runs before and after every block, so each block
                                    // sees the working keys in the state left by the previous
                                    // block.
                                    BlockCursor.mixKeys(working);
                                    decoded[cursor.index * 2] = block[0];
                                    decoded[cursor.index * 2 + 1] = block[1];
                                    decoded[cursor.index * 2 + 2] = block[2];
                                    decoded[cursor.index * 2 + 3] = block[3];
                                    try {
                                        // The outer loop continues only because this cached helper
                                        // moves cursor.index on. An exception from it breaks out
                                        // and is rethrown after unwrapping.
                                        Object[] args = {cursor, cursor};
                                        Object method = ReflectionCache.methods.get(-1698675553);
                                        if (method == null) {
                                            Class decoderClass = (Class) ReflectionCache.loadClass(30
                                                    - (android.os.Process.myTid() >> 22),
                                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 905,
                                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                            byte nameStart = (byte) 0;
                                            byte nameShift = (byte) nameStart;
                                            Object[] name = new Object[1];
                                            decodeListenerMethodName(nameStart, nameShift, (byte) nameShift, name);
                                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(-1698675553, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                        continue;
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break;
                                    }
                                }
                                // Only length chars are kept from decoded. A length greater than
                                // twice encoded.length throws StringIndexOutOfBoundsException.
                                result[0] = new String(decoded, 0, length);
                                return;
                            }
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    } catch (Throwable thrown) {
                        throw MaterialCreateEditProductFragment.sneakyThrow(thrown);
                    }
                }

                @Override
                public final void onAnimationEnd(Animator finished) {
                    int zero = 2 % 2;
                    int step = listenerToggle + 117;
                    listenerIndex = step % 128;
                    int parity = step % 2;
                    MaterialCreateEditProductFragment.itemImageOf(fragment).setImageBitmap(bitmap);
                    CircleImageView view = MaterialCreateEditProductFragment.itemImageOf(fragment);
                    int propertyLength = 8 - (byte) KeyEvent.getModifierMetaStateMask();
                    int[] encodedProperty = {};
                    Object[] rotation = new Object[1];
                    decodeBlocks(propertyLength, encodedProperty, rotation);
                    ObjectAnimator.ofFloat(view, ((String) rotation[0]).intern(), new float[]{-90.0F, 0.0F})
                            .setDuration(400L).start();
                    int laterStep = listenerToggle + 51;
                    listenerIndex = laterStep % 128;
                    int laterParity = laterStep % 2;
                }

                @Override
                public final void onAnimationStart(Animator started) {
                    int zero = 2 % 2;
                    int step = listenerToggle + 83;
                    listenerIndex = step % 128;
                    if (step % 2 != 0) {
                        int crash = 36 / 0;
                    }
                }

                @Override
                public final void onAnimationRepeat(Animator repeated) {
                    int zero = 2 % 2;
                    int step = listenerToggle + 81;
                    listenerIndex = step % 128;
                    int parity = step % 2;
                }

                @Override
                public final void onAnimationCancel(Animator cancelled) {
                    int zero = 2 % 2;
                    int step = listenerIndex + 45;
                    listenerToggle = step % 128;
                    if (step % 2 == 0) {
                        int crash = 63 / 0;
                    }
                }

                // Rebuilds helper method names for decodeBlocks. It allocates 1 - 2 * lengthKey
                // bytes, starts at 117 - valueKey and adds successive LISTENER_NAME_BYTES entries
                // from index 3 * indexKey + 4.
                private static void decodeListenerMethodName(short indexKey, byte valueKey, int lengthKey, Object[] result) {
                    int index = indexKey * 3 + 4;
                    int doubled = lengthKey * 2;
                    int value = 117 - valueKey;
                    byte[] table = LISTENER_NAME_BYTES;
                    byte[] bytes = new byte[1 - doubled];
                    int last = 0 - doubled;
                    int position;
                    if (table == null) {
                        position = 0;
                        index++;
                        value = last + value;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        bytes[position] = (byte) value;
                        if (position == last) {
                            // The hibyte String constructor maps each byte b to the char (b &
                            // 0xff), so each byte becomes one Latin-1 character.
                            result[0] = new String(bytes, 0);
                            return;
                        }
                        position++;
                        byte delta = table[index];
                        index++;
                        value += delta;
                    }
                }
            });
            animator.start();
            int step = flowToggle + 101;
            flowIndex = step % 128;
            int parity = step % 2;
        });
        int step = flowIndex + 23;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Loads the image that the settings screen saved, at the result's path and file name, through
     * Picasso. On success the bitmap is stored and shown; on failure an unexpected-error toast
     * appears. Picking a new image always cancels an earlier delete.
     */
    private void loadImage(ImageSettingsResult result) {
        int zero = 2 % 2;
        imageDeleted = false;
        MaterialCreateEditProductFragment fragment = this;
        Target target = new Target() {
            @Override
            public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Keys sum to 4 and store the bitmap first. The next call, with keys summing to 2,
                // shows selectedBitmapOf(current), so the order makes the view show exactly the
                // stored bitmap.
                MaterialCreateEditProductFragment.dispatch(new Object[]{fragment, bitmap}, -1928548770,
                        1928548774, (int) System.currentTimeMillis());
                MaterialCreateEditProductFragment current = fragment;
                MaterialCreateEditProductFragment.dispatch(new Object[]{current,
                        MaterialCreateEditProductFragment.selectedBitmapOf(current)}, 746099588, -746099586,
                        (int) System.currentTimeMillis());
            }

            @Override
            public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Duration 0 is Toast.LENGTH_SHORT. The fragment's previous image and state stay
                // unchanged.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_inesperado), 0)
                        .show();
            }

            @Override
            public final void onPrepareLoad(Drawable placeholder) {}
        };
        // Picasso keeps only a weak reference to a Target, so storing it as the view's tag keeps
        // it reachable until the load finishes.
        itemImage.setTag(target);
        Picasso.get().load(new File(result.getBitmapPath(), result.getBitmapFileName())).into(target);
        int step = flowIndex + 111;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            int crash = 98 / 0;
        }
    }

    /**
     * Builds the extra chooser entries and starts the pick with request code 1. The delete option
     * appears when a bitmap is picked or the product has a non-empty imageUrl. The colour chooser
     * appears when no bitmap is picked, or when an edited product with a picked bitmap has a null
     * or empty imageUrl. For example, editing a product with a stored URL offers delete and colour
     * before a pick and only delete after one, while a new product offers only colour until a
     * bitmap is picked.
     */
    private void buildPickIntents(ArrayList<ImagePicker.ImageSource> sources) {
        int zero = 2 % 2;
        List<Intent> intents = new ArrayList<>();
        deleteOption: {
            if (selectedBitmap == null) {
                if (requiredData.getProduct() == null) {
                    break deleteOption;
                }
                int step = flowIndex + 111;
                flowToggle = step % 128;
                if (step % 2 == 0) {
                    String imageUrl = requiredData.getProduct().getImageUrl();
                    int crash = 68 / 0;
                    if (imageUrl == null) {
                        break deleteOption;
                    }
                } else if (requiredData.getProduct().getImageUrl() == null) {
                    break deleteOption;
                }
                if (requiredData.getProduct().getImageUrl().isEmpty()) {
                    break deleteOption;
                }
            }
            intents.add(new Intent(getActivity(), MaterialDeleteProfileImageActivity.class));
        }
        colorOption: {
            addColor: {
                if (selectedBitmap != null) {
                    int step = flowIndex + 101;
                    flowToggle = step % 128;
                    noProduct: {
                        if (step % 2 == 0) {
                            InventoryProduct product = requiredData.getProduct();
                            int crash = 11 / 0;
                            if (product == null) {
                                break noProduct;
                            }
                        } else if (requiredData.getProduct() == null) {
                            break noProduct;
                        }
                        if (requiredData.getProduct().getImageUrl() == null) {
                            break addColor;
                        }
                    }
                    if (requiredData.getProduct() == null
                            || !requiredData.getProduct().getImageUrl().isEmpty()) {
                        break colorOption;
                    }
                }
            }
            // The chooser starts from the edited product's colour, or from an empty string for a
            // new product.
            String color;
            if (requiredData.getProduct() != null) {
                color = requiredData.getProduct().color;
            } else {
                int colorStep = flowIndex + 85;
                flowToggle = colorStep % 128;
                int colorParity = colorStep % 2;
                color = "";
            }
            intents.add(chooseColorProvider.JCERSAPublicKey().getChooseColorContract()
                    .createIntent(requireActivity(), color));
        }
        // Without a granted source nothing is started, so the chooser never opens empty.
        // startImagePick already checks this before calling.
        if (!sources.isEmpty()) {
            int pickStep = flowIndex + 19;
            flowToggle = pickStep % 128;
            int pickParity = pickStep % 2;
            startActivityForResult(imagePicker.getPickImageIntent(intents, getContext(), sources), 1);
        }
    }

    /**
     * Collects the image sources whose permissions are granted. On API 33 and up the gallery
     * depends on one decoded permission name and below on another, and the camera on a third. Only
     * when at least one source is granted does it go on to buildPickIntents.
     */
    private void startImagePick() {
        int zero = 2 % 2;
        ArrayList<ImagePicker.ImageSource> sources = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = requireContext();
            short delta = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
            int lengthKey = -71 - Color.alpha(0);
            int startKey = 738105429 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte mask = (byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1);
            int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 910935590;
            Object[] permission = new Object[1];
            decodeText(delta, lengthKey, startKey, mask, offset, permission);
            // checkSelfPermission returning 0 means PERMISSION_GRANTED, and only then is the
            // source offered.
            if (ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) == 0) {
                int galleryStep = flowIndex + 31;
                flowToggle = galleryStep % 128;
                int galleryParity = galleryStep % 2;
                sources.add(ImagePicker.ImageSource.GALLERY);
            }
        } else {
            Context context = requireContext();
            short delta = (short) (android.os.Process.getGidForName("") + 1);
            int lengthKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 67;
            int startKey = ExpandableListView.getPackedPositionType(0L) + 738105429;
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            byte mask = (byte) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
            int offset = 910935625 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] permission = new Object[1];
            decodeText(delta, lengthKey, startKey, mask, offset, permission);
            if (ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) == 0) {
                int galleryStep = flowToggle + 89;
                flowIndex = galleryStep % 128;
                int galleryParity = galleryStep % 2;
                sources.add(ImagePicker.ImageSource.GALLERY);
            }
        }
        Context context = requireContext();
        int cameraLength = TextUtils.lastIndexOf("", '0', 0, 0) + 26;
        char[] encodedCamera = {};
        Object[] camera = new Object[1];
        decodePairs(cameraLength, encodedCamera, camera);
        if (ContextCompat.checkSelfPermission(context, ((String) camera[0]).intern()) == 0) {
            int cameraStep = flowIndex + 21;
            flowToggle = cameraStep % 128;
            if (cameraStep % 2 == 0) {
                sources.add(ImagePicker.ImageSource.CAMERA);
                int crash = 69 / 0;
            } else {
                sources.add(ImagePicker.ImageSource.CAMERA);
            }
        }
        if (sources.size() > 0) {
            int pickStep = flowIndex + 105;
            flowToggle = pickStep % 128;
            int pickParity = pickStep % 2;
            buildPickIntents(sources);
            int laterStep = flowToggle + 79;
            flowIndex = laterStep % 128;
            int laterParity = laterStep % 2;
        }
    }

    /**
     * Case 4 of dispatch. It keeps the bitmap in selectedBitmap so saveProduct and
     * buildPickIntents can see it.
     */
    private static Object doStoreBitmap(Object[] args) {
        MaterialCreateEditProductFragment fragment = (MaterialCreateEditProductFragment) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        int zero = 2 % 2;
        int step = flowIndex + 9;
        flowToggle = step % 128;
        int parity = step % 2;
        fragment.selectedBitmap = bitmap;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Case 2 of dispatch. It starts the flip animation with the given bitmap.
     */
    private static Object doShowImage(Object[] args) {
        MaterialCreateEditProductFragment fragment = (MaterialCreateEditProductFragment) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        int zero = 2 % 2;
        int step = flowIndex + 53;
        flowToggle = step % 128;
        int parity = step % 2;
        fragment.showImageAnimated(bitmap);
        if (parity == 0) {
            throw null;
        }
        int laterStep = flowToggle + 61;
        flowIndex = laterStep % 128;
        if (laterStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Sets the keys and textBytes read by decodeText and decodePairs. The static initializer calls
     * it before its first decode.
     */
    static void initCipherState() {
        textOffsetKey = -641919539;
        textLengthKey = 269037483;
        textBytes = new byte[]{};
        textStartKey = -1006090292;
        pairKeyD = '\ud243';
        pairKeyA = '\ue133';
        pairKeyB = '\u91ce';
        pairKeyC = '\u04c1';
    }

    /**
     * Supplier for the PermissionChainer holder. Keys sum to 5 and return the holder built by
     * doBuildPermissionParameters.
     */
    final ParametersHolder permissionParameters() {
        return (ParametersHolder) dispatch(new Object[]{this}, -1871823026, 1871823031,
                System.identityHashCode(this));
    }

    /**
     * Target of the gallery launcher. Keys sum to 0, so it reaches the default branch and returns
     * its null result as the Unit.
     */
    final Unit onImageSettingsResult(ImageSettingsResult result) {
        return (Unit) dispatch(new Object[]{this, result}, -466472296, 466472296,
                System.identityHashCode(this));
    }

    /**
     * Keys sum to 3, the same pair that the category callback passes.
     */
    private void setCategoryHash(String categoryHash) {
        dispatch(new Object[]{this, categoryHash}, -93611939, 93611942, System.identityHashCode(this));
    }

    /**
     * Keys sum to 6, the same pair that onCreate passes directly.
     */
    private void observePermissionState() {
        dispatch(new Object[]{this}, 1288172752, -1288172746, System.identityHashCode(this));
    }

    /**
     * Keys sum to 1, the same pair that onCreateView passes directly.
     */
    private void setUpForm() {
        dispatch(new Object[]{this}, 2054527831, -2054527830, System.identityHashCode(this));
    }

    /**
     * Static entry points used from the Picasso target. The key sums are 2 for showing and 4 for
     * storing, and the noise argument, the current time, does not affect which case runs.
     */
    static void showImageOf(MaterialCreateEditProductFragment fragment, Bitmap bitmap) {
        dispatch(new Object[]{fragment, bitmap}, 746099588, -746099586, (int) System.currentTimeMillis());
    }

    static void storeBitmapOf(MaterialCreateEditProductFragment fragment, Bitmap bitmap) {
        dispatch(new Object[]{fragment, bitmap}, -1928548770, 1928548774, (int) System.currentTimeMillis());
    }

    /**
     * The accessors below expose private fields to the anonymous listeners and callbacks without
     * changing them.
     */
    static Bitmap selectedBitmapOf(MaterialCreateEditProductFragment fragment) {
        int zero = 2 % 2;
        int step = flowToggle + 101;
        flowIndex = step % 128;
        int parity = step % 2;
        Bitmap bitmap = fragment.selectedBitmap;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bitmap;
    }

    static TextInputLayout priceLayoutOf(MaterialCreateEditProductFragment fragment) {
        int zero = 2 % 2;
        int toggle = MaterialCreateEditProductFragment.flowToggle;
        int step = toggle + 99;
        flowIndex = step % 128;
        int parity = step % 2;
        TextInputLayout layout = fragment.priceLayout;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        toggle += 11;
        flowIndex = toggle % 128;
        int laterParity = toggle % 2;
        return layout;
    }

    static TextInputLayout nameLayoutOf(MaterialCreateEditProductFragment fragment) {
        int zero = 2 % 2;
        int step = flowToggle + 49;
        flowIndex = step % 128;
        int parity = step % 2;
        TextInputLayout layout = fragment.nameLayout;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    static CircleImageView itemImageOf(MaterialCreateEditProductFragment fragment) {
        int zero = 2 % 2;
        int step = flowToggle + 11;
        flowIndex = step % 128;
        int parity = step % 2;
        CircleImageView image = fragment.itemImage;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return image;
    }

    static ActivityResultLauncher galleryUriLauncherOf(MaterialCreateEditProductFragment fragment) {
        int zero = 2 % 2;
        int step = flowToggle + 65;
        flowIndex = step % 128;
        int parity = step % 2;
        ActivityResultLauncher<Uri> launcher = fragment.galleryUriLauncher;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return launcher;
    }

    static ActivityResultLauncher cameraFileLauncherOf(MaterialCreateEditProductFragment fragment) {
        int zero = 2 % 2;
        int step = flowToggle + 43;
        int index = flowIndex = step % 128;
        int parity = step % 2;
        ActivityResultLauncher<File> launcher = fragment.cameraFileLauncher;
        int laterStep = index + 109;
        flowToggle = laterStep % 128;
        if (laterStep % 2 == 0) {
            throw null;
        }
        return launcher;
    }

    // Builds a reflective method name from NAME_BYTES into result[0].
    private static void decodeMethodName(int lengthKey, short valueKey, byte indexKey, Object[] result) {
        // Builds a name of 1 - 2 * lengthKey bytes. It starts at 111 - valueKey and subtracts
        // successive NAME_BYTES entries from index 4 - 3 * indexKey. With a null table, the index
        // itself is used as the first step.
        byte[] table = NAME_BYTES;
        int index = 4 - indexKey * 3;
        int value = 111 - valueKey;
        int doubled = lengthKey * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        done: {
            int delta;
            int position;
            if (table == null) {
                delta = index;
                position = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break done;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                value += -delta;
                int current = position;
                bytes[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[index];
            }
        }
        // The hibyte String constructor turns each byte b into the char (b & 0xff).
        result[0] = new String(bytes, 0);
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause, because the cast to T is
     * erased at run time. It never returns; its RuntimeException type only lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
