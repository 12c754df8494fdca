package checkout.Readers.QPOS;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;

import com.ixvaza.R;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogElement;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.model.ixvaza.model.reader.ReaderModel;

import kotlin.jvm.functions.Function0;
import support.AddDeviceRunnable;
import support.BlinkAnimatorListener;
import support.BlinkCondition;
import o.CardTransactionStateConfirmTransaction;
import support.DrawableLoader;
import o.OnTimeoutKt;
import support.PermissionCompat;
import o.PermissionRequester2;
import support.PosConnectedRunnable;
import support.ReaderDeviceList;

/*
 * Payment screen that drives a QPOS card reader: reader battery and connection state,
 * Bluetooth requests and device listing.
 */
public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity implements
        OnTimeoutKt.Listener,
        MaterialAlertDialogFragment.OnClickListener,
        LastDigitsAndInstallmentSelectionDialog.Listener,
        ContactLessWaitDialogFragment.Listener,
        MaterialSelectPaymentOptionFragment.Callback,
        PaymentAdditionalDataFragment.Listener, PaymentAdditionalDataDebitAccountFragment.Listener, GenericAlert.Callback, PermissionRequester2.Listener {

    private static int stateA;
    private static int stateB;
    protected OnTimeoutKt.Presenter timeoutHandler;
    private GenericAlertDialog genericAlertDialog;
    private CardTransactionStateConfirmTransaction views;
    private ReaderDeviceList deviceAdapter;
    private Drawable disconnectedCardImage;
    private final int readerKind;
    private Drawable bluetoothCardImage;
    private final LogContext logContext;

    /**
     * Shows the reader battery level, where aux is a fraction from 0 to 1 and z means the reader
     * is charging. Charging takes precedence over the level.
     */
    @Override
    public final void setupBatteryChargeIndicator(final double aux, final boolean z) {
        int stateA2 = 2 % 2;
        this.logContext.log("qpos view: setupBatteryChargeIndicator " + aux);
        final CardTransactionStateConfirmTransaction walletBinding = this.views;
        // Whether the low-battery alert keeps blinking is decided by the timeout presenter each
        // time it is asked, not once here.
        final Function0<Boolean> function0 = new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                int i5 = 2 % 2;
                int i6 = stateB + 109;
                stateA = i6 % 128;
                int i7 = i6 % 2;
                Boolean b = MaterialPaymentWithQposReaderActivity.this.timeoutHandler.shouldBlink();
                int i8 = stateB + 65;
                stateA = i8 % 128;
                int i9 = i8 % 2;
                return b;
            }
        };
        final View next = walletBinding.batteryLayout;
        ImageView next2 = walletBinding.batteryIcon;
        final ImageView next3 = walletBinding.batteryAlertIcon;
        final BlinkCondition blinkCondition = new BlinkCondition(function0);
        // This is the default icon. It is kept for levels of 0.75 and above, and also for exactly
        // 0.40, which neither range below matches.
        int stateA3 = com.ixvaza.mpossdk.R.drawable.battery_full;
        Log.e("Battery total: ", String.valueOf(aux));
        // The alert icon is hidden first, so a level that has recovered from low clears an alert
        // shown by an earlier call.
        next3.setVisibility(8);
        double d = aux;
        if (z) {
            stateA3 = com.ixvaza.mpossdk.R.drawable.battery_charging;
        } else {
            // Both bounds are strict. For example, 0.50 gives the three-quarter icon, while 0.75
            // and 0.40 keep the full icon.
            if (d > 0.40d) {
                int i1 = stateA + 109;
                int i2 = i1 % 128;
                stateB = i2;
                int i3 = i1 % 2;
                if (d < 0.75d) {
                    i2 += 109;
                    stateA = i2 % 128;
                    stateA3 = com.ixvaza.mpossdk.R.drawable.battery_three_quarter;
                    if (i2 % 2 != 0) {
                        int i4 = 80 / 0;
                    }
                }
            }
            // Below 0.40 (for example 0.30), the low icon is shown and the alert icon blinks.
            if (d < 0.40d) {
                int i = com.ixvaza.mpossdk.R.drawable.battery_low_1;
                next3.setVisibility(0);
                // Each blink fades the alert out and back in. Each step runs for 1 ms after an 800
                // ms delay, so the icon flips roughly every 0.8 s.
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(next3, "alpha", 0.0f, 1.0f);
                objectAnimatorOfFloat.setDuration(1L);
                objectAnimatorOfFloat.setStartDelay(800L);
                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(next3, "alpha", 1.0f, 0.0f);
                objectAnimatorOfFloat2.setDuration(1L);
                objectAnimatorOfFloat2.setStartDelay(800L);
                animatorSet.playSequentially(objectAnimatorOfFloat2, objectAnimatorOfFloat);
                // The listener gets the set and the blink condition, so it can restart the
                // animation while the presenter still asks for blinking.
                animatorSet.addListener(new BlinkAnimatorListener(blinkCondition, animatorSet));
                animatorSet.start();
                stateA3 = i;
                int i1 = stateA + 1;
                stateB = i1 % 128;
                int i2 = i1 % 2;
            }
        }
        // The drawable is resolved only after every branch has chosen its resource id.
        next2.setImageDrawable(DrawableLoader.getDrawable(getResources(), stateA3, null));
        next.setVisibility(0);
        this.views.batteryLayout.setVisibility(0);
        int i1 = stateA + 17;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void requestTurnOnBluetooth() {
        int stateA2 = 2 % 2;
        this.logContext.log("qpos view: requestTurnOnBluetooth");
        // The Bluetooth card image is set before the permission check, so it is shown even when no
        // request is launched.
        setCardImage(this.bluetoothCardImage);
        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        // On API 31 and later, the enable request needs BLUETOOTH_CONNECT. Without that
        // permission, the method returns silently and nothing is launched.
        if (Build.VERSION.SDK_INT >= 31) {
            if (PermissionCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
                return;
            }
            int i1 = stateA + 115;
            stateB = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = stateB + 23;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        startActivityForResult(intent, 1);
    }

    @Override
    public final void showReaderDisconnected() {
        try {
            int stateA2 = 2 % 2;
            this.logContext.log("qpos view: showReaderDisconnected");
            resetScreen();
            setCardImage(this.disconnectedCardImage);
            dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.disconnected_reader)},
                    -1263724291, 1263724305,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
            runOnUiThread(() -> {
                int i2 = 2 % 2;
                int i3 = stateA + 35;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                // The reader name and battery are reset on the UI thread, because this callback
                // may come from the reader's thread.
                refreshReaderViews();
                this.views.readerNameText.setText(getString(com.ixvaza.mpossdk.R.string.readerDefaultText));
                this.views.batteryLayout.setVisibility(8);
                // Clears the list selection so no device stays marked as connected.
                ReaderDeviceList.DeviceAdapter.clearSelection(this.deviceAdapter.adapter);
                int i5 = stateA + 33;
                stateB = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
            });
            int i1 = stateB + 119;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable th) {
            // Any failure, including the reflective context lookup, is passed to rethrow rather
            // than swallowed.
            throw rethrow(th);
        }
    }

    @Override
    public final void showProcessingCard() {
        int stateA2 = 2 % 2;
        int i = stateB + 101;
        stateA = i % 128;
        int i1 = i % 2;
        showProgressMessage(getString(com.ixvaza.mpossdk.R.string.processing_card));
        int i2 = stateA + 1;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void showWaitingPin() {
        int stateA2 = 2 % 2;
        int i = stateA + 105;
        stateB = i % 128;
        if (i % 2 == 0) {
            showProgressMessage(getString(com.ixvaza.mpossdk.R.string.waiting_pin));
            int unused = 34 / 0;
        } else {
            showProgressMessage(getString(com.ixvaza.mpossdk.R.string.waiting_pin));
        }
        int i2 = stateA + 15;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onDeviceAdded(final BluetoothDevice device) {
        int stateA2 = 2 % 2;
        LogElement element = this.logContext;
        StringBuilder builder = new StringBuilder().append("qpos view: addConnectionOption : ");
        String name;
        // From API 31, reading a device name requires BLUETOOTH_CONNECT. Without it, the log uses
        // the placeholder name text.
        if (Build.VERSION.SDK_INT >= 31) {
            int i1 = stateA + 21;
            stateB = i1 % 128;
            boolean granted;
            if (i1 % 2 == 0) {
                int checkSelfPermission = PermissionCompat.checkSelfPermission(this,
                        "android.permission.BLUETOOTH_CONNECT");
                int i2 = 72 / 0;
                granted = checkSelfPermission == 0;
            } else {
                granted = PermissionCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0;
            }
            if (granted) {
                name = device.getName();
            } else {
                int i2 = stateB + 75;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                    ((Object) null).hashCode();
                    throw null;
                }
                name = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
            }
        } else {
            name = device.getName();
        }
        element.log(builder.append(name).toString());
        runOnUiThread(new AddDeviceRunnable(this, device));
    }

    /**
     * Adds a discovered device to the picker. objArr[0] must be the activity and objArr[1] the
     * BluetoothDevice.
     */
    private static Object registerDevice(Object[] objArr) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        BluetoothDevice bluetoothDevice = (BluetoothDevice) objArr[1];
        int stateA2 = 2 % 2;
        ReaderDeviceList.DeviceAdapter adapter = activity.deviceAdapter.adapter;
        // The placeholder row is removed when the first real device arrives, so it never appears
        // next to real entries.
        if (adapter.rows.contains(adapter.placeholder)) {
            adapter.rows.remove(adapter.placeholder);
        }
        // Devices already listed are skipped. Repeated discovery of the same reader neither
        // duplicates rows nor triggers a redraw.
        if (!adapter.devices.contains(bluetoothDevice)) {
            int i1 = stateA + 35;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            adapter.devices.add(bluetoothDevice);
            adapter.notifyDataSetChanged();
        }
        int i1 = stateA + 31;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Shows that a connection to args[1] is starting. args[0] must be the activity.
     */
    private static Object showConnectingTo(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
            BluetoothDevice device = (BluetoothDevice) args[1];
            int stateA2 = 2 % 2;
            LogElement element = activity.logContext;
            StringBuilder append = new StringBuilder().append("qpos view: showConnectingTo ");
            String string1;
            // The name is read only when the platform allows it. Otherwise the placeholder text is
            // used in both the log and the message.
            if (Build.VERSION.SDK_INT >= 31
                    && PermissionCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                int i1 = stateB + 99;
                stateA = i1 % 128;
                if (i1 % 2 != 0) {
                    activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                    ((Object) null).hashCode();
                    throw null;
                }
                string1 = activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
            } else {
                string1 = device.getName();
                int i1 = stateA + 35;
                stateB = i1 % 128;
                int i2 = i1 % 2;
            }
            element.log(append.append(string1).toString());
            activity.resetScreen();
            // While connecting, the card image stays on the disconnected picture until
            // onPosConnected reports success.
            activity.setCardImage(activity.disconnectedCardImage);
            int connectingWith = com.ixvaza.mpossdk.R.string.connecting_with;
            Object[] formatArgs = new Object[1];
            String string2;
            // Permission is checked again for the visible message, so the log and the message each
            // decide the name independently.
            if (Build.VERSION.SDK_INT >= 31) {
                int i1 = stateA + 71;
                stateB = i1 % 128;
                if (i1 % 2 == 0) {
                    PermissionCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT");
                    ((Object) null).hashCode();
                    throw null;
                }
                if (PermissionCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                    string2 = activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                } else {
                    string2 = device.getName();
                }
            } else {
                string2 = device.getName();
            }
            formatArgs[0] = string2;
            dispatch(new Object[]{activity, activity.getString(connectingWith, formatArgs)}, -1263724291, 1263724305,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
            // View changes run on the UI thread.
            activity.runOnUiThread(() -> activity.showConnectingDevice(device));
            int i1 = stateA + 7;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Marks a device as the one being connected: the battery is hidden, the name is shown and the
     * list row is selected. Must run on the UI thread.
     */
    public final void showConnectingDevice(BluetoothDevice device) {
        int stateA2 = 2 % 2;
        int i1 = stateB + 117;
        stateA = i1 % 128;
        CardTransactionStateConfirmTransaction binding;
        boolean checkPermission;
        if (i1 % 2 != 0) {
            refreshReaderViews();
            this.views.batteryLayout.setVisibility(44);
            binding = this.views;
            checkPermission = Build.VERSION.SDK_INT >= 122;
        } else {
            refreshReaderViews();
            // The battery stays hidden until the connected reader reports a level through
            // setupBatteryChargeIndicator.
            this.views.batteryLayout.setVisibility(8);
            binding = this.views;
            checkPermission = Build.VERSION.SDK_INT >= 31;
        }
        // Before API 31 no runtime permission is needed, so the real name is shown.
        boolean nameAvailable = true;
        if (checkPermission) {
            int i3 = stateA + 1;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                int checkSelfPermission = PermissionCompat.checkSelfPermission(this,
                        "android.permission.BLUETOOTH_CONNECT");
                int i4 = 86 / 0;
                nameAvailable = checkSelfPermission == 0;
            } else {
                nameAvailable = PermissionCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0;
            }
        }
        String string1;
        if (!nameAvailable) {
            int i3 = stateA + 47;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                string1 = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                int i4 = 99 / 0;
            } else {
                string1 = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
            }
        } else {
            string1 = device.getName();
        }
        binding.readerNameText.setText(string1);
        // The selection follows the device being connected, so only one row is selected.
        ReaderDeviceList.DeviceAdapter.selectDeviceOf(this.deviceAdapter.adapter, device);
    }

    /**
     * Chooses the reader picture: MAGICPOS and QPOS_MINI have their own drawables, and every other
     * model falls back to the generic Bluetooth QPOS icon.
     */
    private static int readerImageResource(ReaderModel readerModel) {
        int stateA2 = 2 % 2;
        int i1 = stateA + 53;
        stateB = i1 % 128;
        switch (readerModel) {
            case MAGICPOS: {
                int magicpos16 = com.ixvaza.mpossdk.R.drawable.magicpos_16;
                int i2 = stateA + 63;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                return magicpos16;
            }
            default:
                break;
        }
        int i3 = stateB + 35;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        switch (readerModel) {
            case QPOS_MINI:
                return com.ixvaza.mpossdk.R.drawable.icn_reader_qpos_mini;
            default: {
                int icQposBt = com.ixvaza.mpossdk.R.drawable.ic_qpos_bt;
                int i5 = stateB + 93;
                stateA = i5 % 128;
                int i6 = i5 % 2;
                return icQposBt;
            }
        }
    }

    @Override
    public final void onPosConnected(final BluetoothDevice device) {
        try {
            int stateA2 = 2 % 2;
            LogElement element = this.logContext;
            StringBuilder builder = new StringBuilder().append("qpos view: posIsConnected : ");
            String string1;
            // The same rule applies as elsewhere: on API 31 and later, the real name is logged
            // only when BLUETOOTH_CONNECT is granted.
            if (Build.VERSION.SDK_INT >= 31) {
                if (PermissionCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
                    int i1 = stateA + 95;
                    stateB = i1 % 128;
                    if (i1 % 2 == 0) {
                        getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    string1 = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                } else {
                    int i1 = stateA + 9;
                    stateB = i1 % 128;
                    int i2 = i1 % 2;
                    string1 = device.getName();
                }
            } else {
                string1 = device.getName();
            }
            element.log(builder.append(string1).toString());
            resetScreen();
            dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.initializing)}, -1263724291,
                    1263724305,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
            runOnUiThread(new PosConnectedRunnable(this, device));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Shows the connected device's name and selects its row. objArr[0] must be the activity and
     * objArr[1] the BluetoothDevice.
     */
    private static Object showDeviceName(Object[] objArr) {
        int nameVisible = 0;
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        BluetoothDevice device = (BluetoothDevice) objArr[1];
        int stateA2 = 2 % 2;
        int i2 = stateB + 5;
        stateA = i2 % 128;
        CardTransactionStateConfirmTransaction walletBinding;
        boolean checkPermission;
        if (i2 % 2 != 0) {
            walletBinding = activity.views;
            checkPermission = Build.VERSION.SDK_INT >= 82;
        } else {
            walletBinding = activity.views;
            checkPermission = Build.VERSION.SDK_INT >= 31;
            if (!checkPermission) {
                nameVisible = 1;
            }
        }
        if (checkPermission
                && PermissionCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") == 0) {
            int i3 = stateA + 9;
            int i4 = i3 % 128;
            stateB = i4;
            if (i3 % 2 != 0) {
                nameVisible = 1;
            }
            i4 += 105;
            stateA = i4 % 128;
            int i5 = i4 % 2;
        }
        String string;
        // When nameVisible is 0, the placeholder text replaces the device name.
        if (nameVisible == 0) {
            int i3 = stateB + 21;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            string = activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
        } else {
            string = device.getName();
        }
        walletBinding.readerNameText.setText(string);
        // Keeps the list selection in step with the device whose name is shown.
        ReaderDeviceList.DeviceAdapter.selectDeviceOf(activity.deviceAdapter.adapter, device);
        return null;
    }
}
