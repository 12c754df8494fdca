package checkout.Readers.QPOS;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;

import com.ixvaza.R;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.model.Constants;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.reader.ReaderModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import o.ActivityStarter;
import support.KotlinUnit;
import support.Holder;
import o.LocationRequester;
import o.LocationRequester$3;
import support.PaymentMethod;
import support.PaymentOption;
import o.PermissionRequester2;
import support.ReaderPaymentContract;
import support.ResponseModel;
import o.ResultHandler;
import support.StyleHolder;

public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity
    implements ReaderPaymentContract.View,
        MaterialAlertDialogFragment.OnClickListener,
        LastDigitsAndInstallmentSelectionDialog.Listener,
        ContactLessWaitDialogFragment.Listener,
        MaterialSelectPaymentOptionFragment.Callback,
        PaymentAdditionalDataFragment.Listener,
        PaymentAdditionalDataDebitAccountFragment.Listener,
        GenericAlert.Callback,
        PermissionRequester2.Callback {

    private final Holder<ResultHandler> resultHandlers;
    private final LogContext logContext;
    private LocationRequester keyLoader;
    private final AppConfiguration appConfig;

    private static int counterA;
    private static int counterB;
    private static char scratchChar;
    private static char[] scratchChars;
    private static final byte[] encodedBytes = {};

    private Holder<ReaderConfigurationNavigation> navigationHolder;
    private TextView titleView;
    private AppCompatImageView iconView;

    protected ReaderPaymentContract.Presenter resultSink;


    private static Object finishWithCredentials(Object[] args) {
        MaterialPaymentWithQposReaderActivity self = (MaterialPaymentWithQposReaderActivity) args[0];
        String dni = (String) args[1];
        String cvv = (String) args[2];
        Bundle outBundle = (Bundle) args[3];
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = counterA;
        int decoy1 = decoy0 + 9;
        counterB = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        if (decoy2 == 0) {
            self = null;
            self.hashCode();
        }
        if (cvv != null) {
            outBundle.putSerializable(Constants.KEY_CVV, cvv);
        }
        if (dni != null) {
            outBundle.putSerializable(Constants.KEY_DNI, dni);
            int d0 = counterA;
            int d1 = d0 + 79;
            counterB = d1 % 128;
            int d2 = d1 % 2;
        }
        self.resultSink.onPaymentDataReady(outBundle);
        self.hideNow();
        return null;
    }


    private static Object probeContext(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity self = (MaterialPaymentWithQposReaderActivity) args[0];
            {
                @SuppressWarnings("all") int q = 2;
                if (q % 2 != 0) { } else { }
            }
            int decoy0 = counterA;
            int decoy1 = decoy0 + 41;
            counterB = decoy1 % 128;
            int decoy2 = decoy1 % 2;
            dispatchCall(new Object[]{self}, 189277203, -189277194, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1659504749);
            int decoy3 = counterA;
            int decoy4 = decoy3 + 101;
            counterB = decoy4 % 128;
            int decoy5 = decoy4 % 2;
            if (decoy5 == 0) {
                self = null;
                self.hashCode();
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onAccountTypeSelected(String accountType, Bundle extras) {
        int decoy0 = counterB;
        int decoy1 = decoy0 + 65;
        counterA = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        extras.putSerializable(Constants.CARD_ACCOUNT_TYPE, accountType);
        resultSink.onPaymentDataReady(extras);
        hideNow();
        int decoy3 = counterB;
        int decoy4 = decoy3 + 13;
        counterA = decoy4 % 128;
        int decoy5 = decoy4 % 2;
    }

    @Override
    public void onCancelPaymentOptionSelection() {
        try {
            {
                @SuppressWarnings("all") int q = 2;
                if (q % 2 != 0) { } else { }
            }
            int decoy0 = counterA;
            int decoy1 = decoy0 + 11;
            counterB = decoy1 % 128;
            int decoy2 = decoy1 % 2;
            if (decoy2 == 0) {
                verifyResourceCodePoint();
                MaterialPaymentWithQposReaderActivity self = null;
                self.hashCode();
            }
            verifyResourceCodePoint();
            int decoy3 = counterB;
            int decoy4 = decoy3 + 105;
            counterA = decoy4 % 128;
            int decoy5 = decoy4 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    @Override
    public void onPaymentMethodAndOptionOptionChosen(PaymentMethod paymentMethod, PaymentOption paymentOption) {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_PAYMENT_OPTION, paymentOption);
        bundle.putSerializable(Constants.KEY_PAYMENT_METHOD_KEY, paymentMethod);
        resultSink.onPaymentDataReady(bundle);
        hideNow();
        int decoy0 = counterB;
        int decoy1 = decoy0 + 33;
        counterA = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        if (decoy2 != 0) {
            MaterialPaymentWithQposReaderActivity self = null;
            self.hashCode();
        }
    }

    @Override
    public void showRationale(List<String> list, Function0<KotlinUnit> function, final Function0<KotlinUnit> function1) {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }

        GenericAlertDialog dialog = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(com.ixvaza.mpossdk.R.string.location_permission_title)
                .setContentText(getString(com.ixvaza.commonresources.R.string.mandatory_location_permission_rationale))
                .addButton(com.ixvaza.commonresources.R.string.allow_access, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    {
                        @SuppressWarnings("all") int q = 2;
                        if (q % 2 != 0) { } else { }
                    }
                    int decoy0 = counterA;
                    int decoy1 = decoy0 + 33;
                    counterB = decoy1 % 128;
                    int decoy2 = decoy1 % 2;
                    if (decoy2 == 0) {
                        function.invoke();
                        KotlinUnit localVar = KotlinUnit.INSTANCE;
                        int localSink = 27 / 0;
                        return localVar;
                    } else {
                        function.invoke();
                        return KotlinUnit.INSTANCE;
                    }
                })
                .build(getApplicationContext());

        dialog.show();
        int decoy17 = counterB;
        int decoy18 = decoy17 + 33;
        counterA = decoy18 % 128;
        int decoy19 = decoy18 % 2;
    }

    private void showLocationPermissionDialog() {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }

        GenericAlertDialog genericAlert = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(com.ixvaza.mpossdk.R.string.enable_your_location)
                .setContentText(com.ixvaza.mpossdk.R.string.mandatory_location_gps_disabled)
                .addButton(com.ixvaza.mpossdk.R.string.allow_location, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    {
                        @SuppressWarnings("all") int q = 2;
                        if (q % 2 != 0) { } else { }
                    }
                    LocationRequester requester = keyLoader;
                    requester.settingsClient.checkLocationSettings(requester.activity, (Function1) new LocationRequester$3(requester));
                    int decoy0 = counterA;
                    int decoy1 = decoy0 + 79;
                    counterB = decoy1 % 128;
                    int decoy2 = decoy1 % 2;
                    if (decoy2 == 0) {
                        int localSink = 19 / 0;
                    }
                    return null;
                })
                .addButton(com.ixvaza.mpossdk.R.string.cancelar, GenericAlertDialog.ButtonStyle.DISMISS, () -> {
                    {
                        @SuppressWarnings("all") int q = 2;
                        if (q % 2 != 0) { } else { }
                    }
                    int decoy3 = counterB;
                    int decoy4 = decoy3 + 119;
                    counterA = decoy4 % 128;
                    int decoy5 = decoy4 % 2;
                    resetLayout();
                    int decoy6 = counterB;
                    int decoy7 = decoy6 + 121;
                    counterA = decoy7 % 128;
                    int decoy8 = decoy7 % 2;
                    if (decoy8 != 0) {
                        MaterialPaymentWithQposReaderActivity self2 = null;
                        self2.hashCode();
                    }
                    return null;
                })
                .build(this);
        genericAlert.show();
        int decoy9 = counterB;
        int decoy10 = decoy9 + 59;
        counterA = decoy10 % 128;
        int decoy11 = decoy10 % 2;
        if (decoy11 != 0) {
            MaterialPaymentWithQposReaderActivity self3 = null;
            self3.hashCode();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = counterA;
        int decoy1 = decoy0 + 91;
        counterB = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        super.attachBaseContext(newBase);
        int decoy3 = counterB;
        int decoy4 = decoy3 + 113;
        counterA = decoy4 % 128;
        int decoy5 = decoy4 % 2;
        if (decoy5 != 0) {
            MaterialPaymentWithQposReaderActivity self = null;
            self.hashCode();
        }
    }

    @Override
    public void onPause() {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = counterB;
        int decoy1 = decoy0 + 85;
        counterA = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        super.onPause();
        if (decoy2 != 0) {
            MaterialPaymentWithQposReaderActivity self = null;
            self.hashCode();
        }
    }


    private void verifyCardAccount(String account) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this, account}, -1263724291, 1263724305, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
    }


    @Override
    public final void onReaderModel(ReaderModel readermodel) {
        try {
            dispatchCall(new Object[]{this, readermodel}, -738780382, 738780403, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2051826883);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onBluetoothDevice(BluetoothDevice btDevice) {
        try {
            dispatchCall(new Object[]{this, btDevice}, 1205967774, -1205967767, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1954687313);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onMessage(String message) {
        try {
            dispatchCall(new Object[]{this, message}, -1517165089, 1517165092, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1948778133);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void refreshState() {
        try {
            dispatchCall(new Object[]{this}, -1966220054, 1966220058, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1896796466);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onResponse(ResponseModel responseModel, Bundle bundle) {
        try {
            dispatchCall(new Object[]{this, responseModel, bundle}, -1385318239, 1385318255, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 421132024);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void verifyConfig() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this}, -1376865107, 1376865133, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 440157714);
    }

    private void verifyNetwork() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this}, -809523129, 809523149, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1025370512);
    }

    @Override
    public final void onPermissionResult(boolean flag) {
        try {
            dispatchCall(new Object[]{this, flag}, -468009574, 468009574, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1168688642);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onAdditionalData(String action, String content, Bundle data) {
        dispatchCall(new Object[]{this, action, content, data}, -37971045, 37971067, System.identityHashCode(this));
    }

    @Override
    public final void onDismissed() {
        dispatchCall(new Object[]{this}, -1348882332, 1348882340, System.identityHashCode(this));
    }

    @Override
    public final void onRetry() {
        try {
            dispatchCall(new Object[]{this}, -2119194479, 2119194497, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2070184282);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void whenAvailable() {
        dispatchCall(new Object[]{this}, 2014098216, -2014098210, System.identityHashCode(this));
    }

    final void verifyTargetSdk() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this}, 875618435, -875618420, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1291627823);
    }

    final void verifyDevicePackage(BluetoothDevice btDevice) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this, btDevice}, 1566215963, -1566215958, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) + 1018788474);
    }

    final KotlinUnit loadTerminated() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        return (KotlinUnit) dispatchCall(new Object[]{this}, 675255360, -675255341, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 813321082);
    }

    final void refreshIdentity() {
        dispatchCall(new Object[]{this}, 680866635, -680866624, System.identityHashCode(this));
    }

    final void verifyDateHeader() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this}, -275779255, 275779267, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) + 701178818);
    }

    final StyleHolder loadStyle() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        return (StyleHolder) dispatchCall(new Object[]{this}, -2123909941, 2123909968, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 1981329578);
    }

    final void checkOngoing() {
        dispatchCall(new Object[]{this}, 405276043, -405276030, System.identityHashCode(this));
    }

    final void initLogger() {
        dispatchCall(new Object[]{this}, -26054154, 26054178, System.identityHashCode(this));
    }

    final void verifyDateHeaderLength(BluetoothDevice btDevice) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this, btDevice}, -1843171755, 1843171778, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 232810870);
    }

    @Override
    public final boolean canProceed() {
        try {
            return (boolean) dispatchCall(new Object[]{this}, 176005084, -176005074, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 1402430466);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void goToInputIntallmentView() {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = counterB;
        int decoy1 = decoy0 + 13;
        counterA = decoy1 % 128;
        int decoy2 = decoy1 % 2;
    }

    private void resetIdentity() {
        dispatchCall(new Object[]{this}, -1266716, 1266717, System.identityHashCode(this));
    }

    @Override
    public final void handleIntent(Intent capabilityIntent) {
        try {
            dispatchCall(new Object[]{this, capabilityIntent}, 602092304, -602092279, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1) + 1783408180);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void verifyResourceCodePoint() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        dispatchCall(new Object[]{this}, 189277203, -189277194, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1659504749);
    }

    private ActivityStarter verifyBundleLength(Bundle extras) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        return (ActivityStarter) dispatchCall(new Object[]{this, extras}, 1524296385, -1524296383, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 1543294888);
    }

    private boolean isEnabled() {
        return (boolean) dispatchCall(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this));
    }

private static void decodeString(int count, int startIdx, short seed, Object[] out) {
    int position = (startIdx + 4);
    int base = (109 - (count * 6));
    byte[] keyData = encodedBytes;
    int width = (1 - (seed * 4));
    byte[] decoded = new byte[width];
    int k = 0;
    if (keyData == null) {
        base = (position + -width);
    }
    while (true) {
        position++;
        int next = k + 1;
        decoded[k] = (byte) base;
        if (next == width) {
            out[0] = new String(decoded, 0);
            return;
        }
        byte b = keyData[position];
        k = next;
        base += -b;
    }
}

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
