package checkout.saleSummary;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.sendReceipt.SuccessAndSendReceiptActivity;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.model.Constants;
import com.ixvaza.utils.TransitionHelper;
import com.google.gson.JsonObject;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import support.DecodeState;
import support.ReflectionCache;

final class SaleSummaryFragment$3 extends LegacyApiCallback {
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 43;
    // counters advanced on every call
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    private static int magicKey = 1640644324;

    private SaleSummaryFragment fragment;
    private MaterialLoginData loginData;

    SaleSummaryFragment$3(SaleSummaryFragment fragment, Resources resources, MaterialLoginData loginData) {
        super(resources);
        this.fragment = fragment;
        this.loginData = loginData;
    }

    @Override
    public final void onExpiredSession(String message) {
        int i = 2 % 2;
        stateD = (stateC + 69) % 128;
        int parity = stateD % 2;
        fragment.authServiceHandle.get().expireSession();
        stateC = (stateD + 109) % 128;
        if (stateC % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onSuccess(Object sdkOperationResponse) {
        int i = 2 % 2;
        stateC = (stateD + 35) % 128;
        int parity = stateC % 2;
        launchReceipt((JsonObject) sdkOperationResponse);
        stateD = (stateC + 7) % 128;
        int parityAfter = stateD % 2;
    }

    private void launchReceipt(JsonObject sdkOperationResponse) {
        int i = 2 % 2;
        Intent intent = new Intent(fragment.getContext(), SuccessAndSendReceiptActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, SaleSummaryFragment.stateOf(fragment).getMoney());

        int count1 = 2 - (ViewConfiguration.getTouchSlop() >> 8);
        int base1 = TextUtils.lastIndexOf("", '0', 0, 0) + 155;
        int shift1 = -TextUtils.lastIndexOf("", '0', 0);
        char[] chars1 = {'\ufffe', '\u0003'};
        Object[] decoded1 = new Object[1];
        decodeString(count1, base1, false, shift1, chars1, decoded1);
        int operationId = sdkOperationResponse.get(((String) decoded1[0]).intern()).getAsInt();

        intent.putExtra(Constants.KEY_OPERATION_ID, operationId);

        Bundle bundle = new Bundle();
        int count2 = 32 - Color.argb(0, 0, 0, 0);
        int base2 = View.getDefaultSize(0, 0) + 155;
        int shift2 = ExpandableListView.getPackedPositionType(0L) + 15;
        char[] chars2 = {};
        Object[] decoded2 = new Object[1];
        decodeString(count2, base2, false, shift2, chars2, decoded2);

        bundle.putDouble(((String) decoded2[0]).intern(), MaterialMoneyHelper.getRawAmount(SaleSummaryFragment.stateOf(fragment).getMoney()));
        int count3 = KeyEvent.keyCodeFromString("") + 36;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int base3 = 153 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int shift3 = 15 - ImageFormat.getBitsPerPixel(0);
        char[] chars3 = {};
        Object[] decoded3 = new Object[1];
        decodeString(count3, base3, true, shift3, chars3, decoded3);

        bundle.putString(((String) decoded3[0]).intern(), "");
        int count4 = 31 - View.combineMeasuredStates(0, 0);
        int base4 = 153 - TextUtils.lastIndexOf("", '0', 0, 0);
        float length = PointF.length(0.0f, 0.0f);
        int shift4 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20;
        char[] chars4 = {};
        Object[] decoded4 = new Object[1];
        decodeString(count4, base4, false, shift4, chars4, decoded4);

        bundle.putString(((String) decoded4[0]).intern(), "");
        int count5 = 38 - View.MeasureSpec.getSize(0);
        int base5 = TextUtils.getCapsMode("", 0, 0) + 155;
        int shift5 = 2 - Color.alpha(0);
        char[] chars5 = {};
        Object[] decoded5 = new Object[1];
        decodeString(count5, base5, false, shift5, chars5, decoded5);

        bundle.putString(((String) decoded5[0]).intern(), "");
        int count6 = 38 - TextUtils.indexOf("", '0', 0, 0);
        int base6 = KeyEvent.normalizeMetaState(0) + 155;
        int shift6 = 37 - (android.os.Process.myPid() >> 22);
        char[] chars6 = {};
        Object[] decoded6 = new Object[1];
        decodeString(count6, base6, true, shift6, chars6, decoded6);

        bundle.putString(((String) decoded6[0]).intern(), "cash");
        int count7 = TextUtils.lastIndexOf("", '0', 0, 0) + 37;
        int base7 = View.resolveSizeAndState(0, 0, 0) + 154;
        int shift7 = 33 - View.combineMeasuredStates(0, 0);
        char[] chars7 = {};
        Object[] decoded7 = new Object[1];
        decodeString(count7, base7, true, shift7, chars7, decoded7);

        bundle.putInt(((String) decoded7[0]).intern(), operationId);
        int count8 = 30 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int base8 = 153 - TextUtils.lastIndexOf("", '0', 0, 0);
        int shift8 = -MotionEvent.axisFromString("");
        char[] chars8 = {};
        Object[] decoded8 = new Object[1];
        decodeString(count8, base8, false, shift8, chars8, decoded8);

        intent.putExtra(((String) decoded8[0]).intern(), bundle);
        if (sdkOperationResponse.has("sdk")) {
            stateC = (stateD + 87) % 128;
            int parity = stateC % 2;
            intent.putExtra("com.ixvaza.sdk_response", sdkOperationResponse.get("sdk").toString());
        }
        fragment.launchWithTransition(intent, TransitionHelper.TRANSITION.FORWARD);
        stateC = (stateD + 17) % 128;
        int parity = stateC % 2;
    }

    @Override
    public final void onError(String message) {
        int i = 2 % 2;
        stateC = (stateD + 5) % 128;
        if ((stateD + 5) % 2 != 0) {
            fragment.showError(message);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        fragment.showError(message);
        stateC = (stateD + 111) % 128;
        if ((stateD + 111) % 2 != 0) {
            int i5 = 38 / 0;
        }
    }

    // builds the name of a reflectively looked-up method into dest[0]
    private static void decodeBytes(short offset, short length, int key, Object[] dest) {
        int short_value = 73 - key;
        int MULTIPLIER = length * 3;
        byte[] encodedBytes = SaleSummaryFragment$3.encodedBytes;
        int i = offset + 4;
        byte[] result = new byte[(MULTIPLIER + 1)];
        int i2 = -1;
        if (encodedBytes == null) {
            short_value += MULTIPLIER;
        }
        while (true) {
            i2++;
            result[i2] = (byte) short_value;
            if (i2 != MULTIPLIER) {
                i++;
                short_value += encodedBytes[i];
            } else {
                dest[0] = new String(result, 0);
                return;
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    // decodes an obfuscated string into dest[0]
    private static void decodeString(int count, int base, boolean reverse, int shift, char[] input, Object[] dest) {
        try {
            int i = 2 % 2;
            DecodeState decodeState = new DecodeState();
            char[] chars = new char[count];
            decodeState.index = 0;
            stateB = (stateA + 9) % 128;
            int parity = stateB % 2;
            Throwable error;
            decode: while (true) {
                if (decodeState.index >= count) {
                    if (shift > 0) {
                        stateA = (stateB + 83) % 128;
                        int shiftParity = stateA % 2;
                        decodeState.shift = shift;
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        System.arraycopy(copy, 0, chars, count - decodeState.shift, decodeState.shift);
                        System.arraycopy(copy, decodeState.shift, chars, 0, count - decodeState.shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[count];
                        decodeState.index = 0;
                        stateA = (stateB + 79) % 128;
                        int reverseParity = stateA % 2;
                        while (decodeState.index < count) {
                            reversed[decodeState.index] = chars[count - decodeState.index - 1];
                            try {
                                Object[] args = {decodeState, decodeState};
                                Object method = ReflectionCache.methodCache.get(-1901586004);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class target = (Class) ReflectionCache.findClass(39
                                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                            407 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) Gravity.getAbsoluteGravity(0, 0));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) second, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    dest[0] = new String(chars);
                    return;
                }
                decodeState.current = input[decodeState.index];
                chars[decodeState.index] = (char) (base + decodeState.current);
                int index = decodeState.index;
                char c = chars[index];
                int key = magicKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.findClass(3
                                - TextUtils.lastIndexOf("", '0', 0, 0), 302 - ImageFormat.getBitsPerPixel(0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) (second + 1), name);
                        method = target.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {decodeState, decodeState};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        int classId = 39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        Class target = (Class) ReflectionCache.findClass(classId,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 407,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable th) {
                    error = th;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
