package main;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.common.view.MenuInterface;
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.model.MenuDestination;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import core.ActionRequest;
import o.CurrencyConfig;
import core.FeedbackCounterHolder;
import o.ImageCaptureException;
import o.InstallmentsFragment;
import o.InvalidModuleException;
import core.LogoConfig;
import core.MenuOptionConfig;
import core.NullChecks;
import o.SchedulerConfigFlag;
import o.VoucherTypeSelectionActivity;
import o.WebViewController;
import core.assertTerminated;
import core.isScaling;
import core.setCompoundButtonChecked;
import core.setImageState;

public class MaterialCommonActivity extends AppCompatActivity implements DrawerMenuListener,
        FeedbackMessageCounterUpdater, SchedulerConfigFlag {
    private static char[] ApiBaseClientBuilder;
    private static boolean copyIn;
    private static int createInstanceIdFrom;
    private static boolean setAudioSessionId;
    private static final byte[] decodeTable = {};
    private static int containsTriggeringCondition;
    private static int getOldValueBytes;
    private VoucherTypeSelectionActivity CipherOutputStream;
    private setImageState loginDataHolder;
    private View getCacheHit;
    private AppBarLayout isValidPerfMetric;
    private MenuInterface printStackTrace;
    private MenuDestination selectedDestination = MenuDestination.CUSTOM_AMOUNT;
    private MenuDestination pendingDestination = MenuDestination.NO_DESTINATION;
    private isScaling<FeedbackCounterHolder> updateHead = InstallmentsFragment.JCERSAPublicKey(FeedbackCounterHolder.class);
    private isScaling<AppConfiguration> addByteArrays = InstallmentsFragment.JCERSAPublicKey(AppConfiguration.class);
    private isScaling<LogoConfig> logoConfig = InstallmentsFragment.JCERSAPublicKey(LogoConfig.class);
    private isScaling<FeatureUserDataNavigation> setChildrenDrawingCacheEnabled = InstallmentsFragment.JCERSAPublicKey(FeatureUserDataNavigation.class);
    private boolean setViewTopMarginAndGravity = true;
    private boolean EndlessRecyclerViewScrollListener = false;

    private void JCERSAPublicKey(MenuDestination destination) {
        int i = 2 % 2;
        if (destination == MenuDestination.CUSTOM_AMOUNT
                && logoConfig.JCERSAPublicKey().PaymentMethodManager) {
            int i1 = getOldValueBytes + 19;
            containsTriggeringCondition = i1 % 128;
            View view;
            RelativeLayout.LayoutParams layoutParams;
            if (i1 % 2 != 0) {
                View logoLayout = findViewById(com.ixvaza.mpossdk.R.id.logo_app_layout);
                view = findViewById(com.ixvaza.mpossdk.R.id.logo_app);
                logoLayout.setVisibility(0);
                view.setVisibility(0);
                layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (Build.VERSION.SDK_INT >= 68) {
                    layoutParams.removeRule(14);
                    layoutParams.addRule(9);
                    layoutParams.addRule(20);
                }
            } else {
                View logoLayout = findViewById(com.ixvaza.mpossdk.R.id.logo_app_layout);
                view = findViewById(com.ixvaza.mpossdk.R.id.logo_app);
                logoLayout.setVisibility(0);
                view.setVisibility(0);
                layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (Build.VERSION.SDK_INT >= 17) {
                    layoutParams.removeRule(14);
                    layoutParams.addRule(9);
                    layoutParams.addRule(20);
                }
            }
            view.setLayoutParams(layoutParams);
            int i2 = getOldValueBytes + 39;
            containsTriggeringCondition = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        findViewById(com.ixvaza.mpossdk.R.id.logo_app_layout).setVisibility(8);
        findViewById(com.ixvaza.mpossdk.R.id.logo_app).setVisibility(8);
    }

    private void JCERSAPublicKey(int i) {
        int i1 = 2 % 2;
        int i2 = containsTriggeringCondition + 35;
        getOldValueBytes = i2 % 128;
        int i3 = i2 % 2;
        if (Build.VERSION.SDK_INT >= 21) {
            StateListAnimator animator = new StateListAnimator();
            animator.addState(new int[0], ObjectAnimator.ofFloat(isValidPerfMetric, "elevation", new float[]{i}));
            isValidPerfMetric.setStateListAnimator(animator);
            int i4 = getOldValueBytes + 33;
            containsTriggeringCondition = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    @Override
    public void onBackPressed() {
        int i = 2 % 2;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        NullChecks.addByteArrays(supportFragmentManager, "");
        List list = (List) FragmentManager.createTranslationAppearAnimator(new Object[]{supportFragmentManager},
                -1111483736, 1111483741, System.identityHashCode(supportFragmentManager));
        NullChecks.createTranslationAppearAnimator(list, "");
        Iterable iterable = (Iterable) list;
        Collection collection = (Collection) new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            int i1 = getOldValueBytes + 91;
            containsTriggeringCondition = i1 % 128;
            Object item;
            if (i1 % 2 != 0) {
                item = iterator.next();
                boolean visible = ((Fragment) item).isVisible();
                int i2 = 95 / 0;
                if (!visible) {
                    continue;
                }
            } else {
                item = iterator.next();
                if (!((Fragment) item).isVisible()) {
                    continue;
                }
            }
            collection.add(item);
        }
        List visibleFragments = (List) collection;
        NullChecks.addByteArrays(visibleFragments, "");
        Fragment fragment = (Fragment) (visibleFragments.isEmpty() ? null : visibleFragments.get(0));
        if (!!(fragment instanceof WebViewController)) {
            WebViewController webViewController = (WebViewController) fragment;
            if (webViewController.canGoBackWebView()) {
                webViewController.goBackWebView();
                return;
            }
        }
        if (EndlessRecyclerViewScrollListener) {
            int i1 = getOldValueBytes + 117;
            containsTriggeringCondition = i1 % 128;
            if (i1 % 2 != 0) {
                moveTaskToBack(false);
                return;
            }
            moveTaskToBack(true);
            return;
        }
        printStackTrace.openMenu();
    }

    @Override
    public void decreaseFeedbackUnreadCounterBy(int i) {
        int i1 = 2 % 2;
        int i2 = getOldValueBytes + 103;
        containsTriggeringCondition = i2 % 128;
        int i3 = i2 % 2;
        updateHead.JCERSAPublicKey().createTranslationAppearAnimator.decreaseReaderCountBy(i, null);
        int i4 = containsTriggeringCondition + 39;
        getOldValueBytes = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void CipherOutputStream() {
        int i = 2 % 2;
        int i1 = getOldValueBytes + 53;
        containsTriggeringCondition = i1 % 128;
        if (i1 % 2 != 0) {
            CipherOutputStream(MenuDestination.CUSTOM_AMOUNT);
            MaterialLoginData loginData = loginDataHolder.isValidPerfMetric;
            throw null;
        }
        CipherOutputStream(MenuDestination.CUSTOM_AMOUNT);
        if (loginDataHolder.isValidPerfMetric != null) {
            createTranslationAppearAnimator(selectedDestination, true, true,
                    loginDataHolder.isValidPerfMetric);
            int i2 = containsTriggeringCondition + 29;
            getOldValueBytes = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    private static Object PaymentMethodManager(Object[] args) {
        MaterialCommonActivity activity = (MaterialCommonActivity) args[0];
        int i = 2 % 2;
        int i1 = containsTriggeringCondition + 111;
        getOldValueBytes = i1 % 128;
        int i2 = i1 % 2;
        MenuDestination destination = activity.pendingDestination;
        if (i2 == 0) {
            throw null;
        }
        return destination;
    }

    static void getCacheHit() {
        ApiBaseClientBuilder = new char[]{};
        setAudioSessionId = true;
        createInstanceIdFrom = -5209003;
        copyIn = true;
    }

    @Override
    public void attachBaseContext(Context context) {
        int i = 2 % 2;
        int i1 = getOldValueBytes + 121;
        containsTriggeringCondition = i1 % 128;
        int i2 = i1 % 2;
        super.attachBaseContext(context);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = getOldValueBytes + 7;
        containsTriggeringCondition = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onPause() {
        int i = 2 % 2;
        int i1 = getOldValueBytes + 89;
        containsTriggeringCondition = i1 % 128;
        int i2 = i1 % 2;
        super.onPause();
        int i3 = getOldValueBytes + 41;
        containsTriggeringCondition = i3 % 128;
        int i4 = i3 % 2;
    }

    final void setViewTopMarginAndGravity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        addByteArrays(new Object[]{this}, 853792105, -853792094,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 676849462);
    }

    final assertTerminated addByteArrays(ActionRequest request) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (assertTerminated) addByteArrays(new Object[]{this, request}, -31698759, 31698760,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0) - 1903868263);
    }

    final assertTerminated startBackgroundTask() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (assertTerminated) addByteArrays(new Object[]{this}, -280000503, 280000506,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1044071364);
    }

    final assertTerminated BankAccountInfoViewModelCompanion() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (assertTerminated) addByteArrays(new Object[]{this}, -1518266532, 1518266545,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 1142292234);
    }

    final assertTerminated createTranslationAppearAnimator(ImageCaptureException e) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (assertTerminated) addByteArrays(new Object[]{this, e}, 184248889, -184248873,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 409337181);
    }

    final assertTerminated addByteArrays(setCompoundButtonChecked checked) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (assertTerminated) addByteArrays(new Object[]{this, checked}, -1976346977, 1976346985,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 228386141);
    }

    final assertTerminated PaymentMethodManager() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (assertTerminated) addByteArrays(new Object[]{this}, -798424227, 798424236,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 698466879);
    }

    final void handleViewClick(View view) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        addByteArrays(new Object[]{this, view}, -1225938067, 1225938072,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 89690505);
    }

    private static void setUpOptionView(View view, View.OnClickListener listener, Typeface typeface) {
        addByteArrays(new Object[]{view, listener, typeface}, -1852550638, 1852550653, (int) System.currentTimeMillis());
    }

    private void bindOptionView(View view, View.OnClickListener listener, Typeface typeface) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        addByteArrays(new Object[]{this, view, listener, typeface}, -312820507, 312820524,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1797854875);
    }

    private static void applyEntryStyle(View view, View.OnClickListener listener, Typeface typeface, MenuOptionConfig optionConfig) {
        addByteArrays(new Object[]{view, listener, typeface, optionConfig}, 2019591505, -2019591505,
                (int) System.currentTimeMillis());
    }

    private static void applyItemStyle(View view, View.OnClickListener listener, Typeface typeface, MenuOptionConfig optionConfig) {
        addByteArrays(new Object[]{view, listener, typeface, optionConfig}, 1103747622, -1103747615,
                (int) System.currentTimeMillis());
    }

    private static void applyRowStyle(View view, View.OnClickListener listener, Typeface typeface, MenuOptionConfig optionConfig) {
        addByteArrays(new Object[]{view, listener, typeface, optionConfig}, -1527287085, 1527287089,
                (int) System.currentTimeMillis());
    }

    private static void applyCurrencyStyle(View view, View.OnClickListener listener, Typeface typeface, CurrencyConfig currencyConfig) {
        addByteArrays(new Object[]{view, listener, typeface, currencyConfig}, -2059525767, 2059525773,
                (int) System.currentTimeMillis());
    }

    private InvalidModuleException printStackTrace() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (InvalidModuleException) addByteArrays(new Object[]{this}, 57117613, -57117599,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
    }

    private static void prepareView(View view) {
        addByteArrays(new Object[]{view}, -1659953369, 1659953371, (int) System.currentTimeMillis());
    }

    static void invokeSetChildrenDrawingCacheEnabled(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int i1 = getOldValueBytes + 75;
        containsTriggeringCondition = i1 % 128;
        int i2 = i1 % 2;
        activity.setChildrenDrawingCacheEnabled();
        if (i2 != 0) {
            throw null;
        }
    }

    static InvalidModuleException accessPrintStackTrace(MaterialCommonActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = getOldValueBytes + 59;
            containsTriggeringCondition = i1 % 128;
            int i2 = i1 % 2;
            InvalidModuleException e = (InvalidModuleException) addByteArrays(new Object[]{activity}, 57117613,
                    -57117599,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
            int i3 = getOldValueBytes + 39;
            containsTriggeringCondition = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void addByteArrays(MaterialCommonActivity activity, MenuDestination destination) {
        int i = 2 % 2;
        int i1 = containsTriggeringCondition + 47;
        int i2 = getOldValueBytes = i1 % 128;
        int i3 = i1 % 2;
        activity.selectedDestination = destination;
        int i4 = i2 + 53;
        containsTriggeringCondition = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 92 / 0;
        }
    }

    static void accessDestinationChange(MaterialCommonActivity activity, MenuDestination destination) {
        addByteArrays(new Object[]{activity, destination}, -321056647, 321056659, (int) System.currentTimeMillis());
    }

    static MenuInterface accessMenuInterface(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int containsTriggeringCondition = MaterialCommonActivity.containsTriggeringCondition;
        int i1 = containsTriggeringCondition + 35;
        getOldValueBytes = i1 % 128;
        int i2 = i1 % 2;
        MenuInterface printStackTrace = activity.printStackTrace;
        int i3 = containsTriggeringCondition + 49;
        getOldValueBytes = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return printStackTrace;
    }

    static MenuDestination isValidPerfMetric(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int i1 = containsTriggeringCondition + 57;
        int i2 = getOldValueBytes = i1 % 128;
        int i3 = i1 % 2;
        MenuDestination destination = activity.selectedDestination;
        int i4 = i2 + 7;
        containsTriggeringCondition = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 23 / 0;
        }
        return destination;
    }

    static MenuDestination accessPendingDestination(MaterialCommonActivity activity) {
        return (MenuDestination) addByteArrays(new Object[]{activity}, 724523850, -724523840,
                (int) System.currentTimeMillis());
    }

    static VoucherTypeSelectionActivity addByteArrays(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int getOldValueBytes = MaterialCommonActivity.getOldValueBytes;
        int i1 = getOldValueBytes + 79;
        containsTriggeringCondition = i1 % 128;
        int i2 = i1 % 2;
        VoucherTypeSelectionActivity voucherActivity = activity.CipherOutputStream;
        int i3 = getOldValueBytes + 125;
        containsTriggeringCondition = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return voucherActivity;
    }

    // Builds a string from the byte table and stores it in result[0].
    private static void decodeString(int i, short s, byte b, Object[] result) {
        int i1 = i * 2 + 99;
        int i2 = s * 4;
        byte[] bs = decodeTable;
        int i3 = b * 3 + 4;
        byte[] bs1 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5 = -1;
        if (bs == null) {
            i1 = i4 + i3;
            i3++;
            i5 = -1;
        }
        while (true) {
            i5++;
            bs1[i5] = (byte) i1;
            if (i5 == i4) {
                result[0] = new String(bs1, 0);
                return;
            }
            i1 += bs[i3];
            i3++;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
