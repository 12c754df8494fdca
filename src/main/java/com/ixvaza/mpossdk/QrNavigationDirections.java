package com.ixvaza.mpossdk;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrWalletConfig;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import support.CipherState;
import support.DecodeCursor;
import androidx.navigation.NavDirections;
import support.ReflectionCache;

public class QrNavigationDirections {
    private QrNavigationDirections() {
    }

    public static ActionActivityToStartingFragment actionActivityToStartingFragment(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, QrWalletConfig qrWalletConfig) {
        return new ActionActivityToStartingFragment(loginData, saleCart, facturator, qrWalletConfig);
    }

    public static class ActionActivityToStartingFragment implements NavDirections {
        private static final byte[] lookupNameKey = {};
        private static final int lookupNameSeed = 53;
        private static int cipherStep = 0;
        private static int cipherBase = 1;
        private static int flowStep = 0;
        private static int flowBase = 1;
        private static char[] alphabet = new char[]{};
        private static boolean useCharInput = true;
        private static int textShift = -5208752;
        private static boolean useByteInput = true;
        private static long streamKey = 8205551751029217665L;
        private static int streamKeyInt = -1171367551;
        private static char streamKeyChar = '\u334c';

        private final HashMap arguments = new HashMap();

        private ActionActivityToStartingFragment(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, QrWalletConfig qrWalletConfig) {
            if (loginData == null) {
                char[] messageTable = {};
                int messageShift = -205835447 - TextUtils.lastIndexOf("", '0', 0);
                char[] messageChars = {};
                char[] messageData = {};
                char messageMask = (char) (12972 - View.combineMeasuredStates(0, 0));
                Object[] messageOut = new Object[1];
                decryptString(messageTable, messageShift, messageChars, messageData, messageMask, messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new IllegalArgumentException(message);
            }
            int loginShift = (KeyEvent.getMaxKeyCode() >> 16) + 127;
            byte[] loginBytes = {};
            Object[] loginKey = new Object[1];
            decryptText(loginShift, loginBytes, null, null, loginKey);
            arguments.put(((String) loginKey[0]).intern(), loginData);
            char[] cartTable = {};
            int cartShift = -1 - TextUtils.lastIndexOf("", '0', 0);
            char[] cartChars = {};
            char[] cartData = {};
            char cartMask = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            Object[] cartKey = new Object[1];
            decryptString(cartTable, cartShift, cartChars, cartData, cartMask, cartKey);
            arguments.put(((String) cartKey[0]).intern(), saleCart);
            char[] facturatorTable = {};
            int facturatorShift = ViewConfiguration.getKeyRepeatDelay() >> 16;
            char[] facturatorChars = {};
            char[] facturatorData = {};
            char facturatorMask = (char) TextUtils.indexOf("", "", 0);
            Object[] facturatorKey = new Object[1];
            decryptString(facturatorTable, facturatorShift, facturatorChars, facturatorData, facturatorMask, facturatorKey);
            arguments.put(((String) facturatorKey[0]).intern(), facturator);
            if (qrWalletConfig != null) {
                int step = flowBase + 5;
                flowStep = step % 128;
                Object configKey;
                if (step % 2 != 0) {
                    int configShift = Color.red(0) + 97;
                    byte[] configBytes = {};
                    Object[] configOut = new Object[1];
                    decryptText(configShift, configBytes, null, null, configOut);
                    configKey = configOut[0];
                } else {
                    int configShift = Color.red(0) + 127;
                    byte[] configBytes = {};
                    Object[] configOut = new Object[1];
                    decryptText(configShift, configBytes, null, null, configOut);
                    configKey = configOut[0];
                }
                arguments.put(((String) configKey).intern(), qrWalletConfig);
                return;
            }
            int messageShift = 126 - TextUtils.lastIndexOf("", '0', 0);
            byte[] messageBytes = {};
            Object[] messageOut = new Object[1];
            decryptText(messageShift, messageBytes, null, null, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }

        public ActionActivityToStartingFragment setLoginData(MaterialLoginData loginData) {
            int parity = 2 % 2;
            int step = flowBase + 79;
            int stepMod = step % 128;
            flowStep = stepMod;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (loginData != null) {
                stepMod += 79;
                flowBase = stepMod % 128;
                if (stepMod % 2 == 0) {
                    AbstractMap arguments = this.arguments;
                    int loginShift = AndroidCharacter.getMirror('\u0002') * 31;
                    byte[] loginBytes = {};
                    Object[] loginKey = new Object[1];
                    decryptText(loginShift, loginBytes, null, null, loginKey);
                    arguments.put(((String) loginKey[0]).intern(), loginData);
                } else {
                    AbstractMap arguments = this.arguments;
                    int loginShift = AndroidCharacter.getMirror('0') + 79;
                    byte[] loginBytes = {};
                    Object[] loginKey = new Object[1];
                    decryptText(loginShift, loginBytes, null, null, loginKey);
                    arguments.put(((String) loginKey[0]).intern(), loginData);
                }
                return this;
            }
            char[] messageTable = {};
            int messageShift = -205835446 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char[] messageChars = {};
            char[] messageData = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char messageMask = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12971);
            Object[] messageOut = new Object[1];
            decryptString(messageTable, messageShift, messageChars, messageData, messageMask, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }

        public ActionActivityToStartingFragment setSaleCart(MaterialSaleCart saleCart) {
            int parity = 2 % 2;
            int step = flowStep + 75;
            flowBase = step % 128;
            AbstractMap arguments;
            Object cartKey;
            if (step % 2 == 0) {
                arguments = this.arguments;
                char[] cartTable = {};
                int cartShift = KeyEvent.getMaxKeyCode() >>> 39;
                char[] cartChars = {};
                char[] cartData = {};
                char cartMask = (char) View.MeasureSpec.makeMeasureSpec(1, 0);
                Object[] cartOut = new Object[1];
                decryptString(cartTable, cartShift, cartChars, cartData, cartMask, cartOut);
                cartKey = cartOut[0];
            } else {
                arguments = this.arguments;
                char[] cartTable = {};
                int cartShift = KeyEvent.getMaxKeyCode() >> 16;
                char[] cartChars = {};
                char[] cartData = {};
                char cartMask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] cartOut = new Object[1];
                decryptString(cartTable, cartShift, cartChars, cartData, cartMask, cartOut);
                cartKey = cartOut[0];
            }
            arguments.put(((String) cartKey).intern(), saleCart);
            int exitStep = flowBase + 111;
            flowStep = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        public ActionActivityToStartingFragment setFacturator(Facturator facturator) {
            int parity = 2 % 2;
            int step = flowBase + 17;
            flowStep = step % 128;
            int stepParity = step % 2;
            AbstractMap arguments = this.arguments;
            char[] facturatorTable = {};
            int facturatorShift = ViewConfiguration.getLongPressTimeout() >> 16;
            char[] facturatorChars = {};
            char[] facturatorData = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char facturatorMask = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] facturatorKey = new Object[1];
            decryptString(facturatorTable, facturatorShift, facturatorChars, facturatorData, facturatorMask, facturatorKey);
            arguments.put(((String) facturatorKey[0]).intern(), facturator);
            int exitStep = flowStep + 41;
            flowBase = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this;
        }

        public ActionActivityToStartingFragment setQrWalletConfig(QrWalletConfig qrWalletConfig) {
            int parity = 2 % 2;
            int step = flowBase + 85;
            flowStep = step % 128;
            int stepParity = step % 2;
            if (qrWalletConfig != null) {
                AbstractMap arguments = this.arguments;
                int configShift = 127 - TextUtils.getTrimmedLength("");
                byte[] configBytes = {};
                Object[] configKey = new Object[1];
                decryptText(configShift, configBytes, null, null, configKey);
                arguments.put(((String) configKey[0]).intern(), qrWalletConfig);
                int exitStep = flowStep + 39;
                flowBase = exitStep % 128;
                int exitParity = exitStep % 2;
                return this;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            int messageShift = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            byte[] messageBytes = {};
            Object[] messageOut = new Object[1];
            decryptText(messageShift, messageBytes, null, null, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }

        @Override
        public Bundle getArguments() {
            int parity = 2 % 2;
            Bundle bundle = new Bundle();
            AbstractMap arguments = this.arguments;
            int loginShift = View.combineMeasuredStates(0, 0) + 127;
            byte[] loginBytes = {};
            Object[] loginKey = new Object[1];
            decryptText(loginShift, loginBytes, null, null, loginKey);
            loginDone:
            {
                if (arguments.containsKey(((String) loginKey[0]).intern())) {
                    int step = flowBase + 41;
                    flowStep = step % 128;
                    int stepParity = step % 2;
                    AbstractMap loginArguments = this.arguments;
                    int valueShift = 127 - TextUtils.indexOf("", "", 0);
                    byte[] valueBytes = {};
                    Object[] valueKey = new Object[1];
                    decryptText(valueShift, valueBytes, null, null, valueKey);
                    MaterialLoginData data = (MaterialLoginData) loginArguments.get(((String) valueKey[0]).intern());
                    if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class)) {
                        int checkStep = flowStep + 87;
                        int checkMod = checkStep % 128;
                        flowBase = checkMod;
                        int checkParity = checkStep % 2;
                        if (data != null) {
                            checkMod += 91;
                            flowStep = checkMod % 128;
                            if (checkMod % 2 != 0) {
                                Serializable.class.isAssignableFrom(MaterialLoginData.class);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int putShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
                                byte[] putBytes = {};
                                Object[] putKey = new Object[1];
                                decryptText(putShift, putBytes, null, null, putKey);
                                bundle.putSerializable(((String) putKey[0]).intern(),
                                        (Serializable) Serializable.class.cast(data));
                                break loginDone;
                            }
                            StringBuilder builder = new StringBuilder().append(MaterialLoginData.class.getName());
                            int messageShift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                            byte[] messageBytes = {};
                            Object[] messageOut = new Object[1];
                            decryptText(messageShift, messageBytes, null, null, messageOut);
                            StringBuilder message = builder.append(((String) messageOut[0]).intern());
                            throw new UnsupportedOperationException(message.toString());
                        }
                    }
                    int putShift = 126 - TextUtils.indexOf("", '0');
                    byte[] putBytes = {};
                    Object[] putKey = new Object[1];
                    decryptText(putShift, putBytes, null, null, putKey);
                    bundle.putParcelable(((String) putKey[0]).intern(), (Parcelable) Parcelable.class.cast(data));
                    int exitStep = flowStep + 65;
                    flowBase = exitStep % 128;
                    int exitParity = exitStep % 2;
                }
            }
            AbstractMap cartArguments = this.arguments;
            char[] cartTable = {};
            int cartShift = TextUtils.getOffsetAfter("", 0);
            char[] cartChars = {};
            char[] cartData = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            char cartMask = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            Object[] cartKey = new Object[1];
            decryptString(cartTable, cartShift, cartChars, cartData, cartMask, cartKey);
            if (cartArguments.containsKey(((String) cartKey[0]).intern())) {
                AbstractMap cartValues = this.arguments;
                char[] valueTable = {};
                float minVolume = AudioTrack.getMinVolume();
                int valueShift = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                char[] valueChars = {};
                char[] valueData = {};
                char valueMask = (char) (-1 - TextUtils.indexOf("", '0', 0));
                Object[] valueKey = new Object[1];
                decryptString(valueTable, valueShift, valueChars, valueData, valueMask, valueKey);
                MaterialSaleCart cart = (MaterialSaleCart) cartValues.get(((String) valueKey[0]).intern());
                if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class) && cart != null) {
                    int step = flowStep + 67;
                    flowBase = step % 128;
                    int stepParity = step % 2;
                    if (!Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                        StringBuilder builder = new StringBuilder().append(MaterialSaleCart.class.getName());
                        int messageShift = Color.blue(0) + 127;
                        byte[] messageBytes = {};
                        Object[] messageOut = new Object[1];
                        decryptText(messageShift, messageBytes, null, null, messageOut);
                        StringBuilder message = builder.append(((String) messageOut[0]).intern());
                        throw new UnsupportedOperationException(message.toString());
                    }
                    int putStep = flowStep + 41;
                    flowBase = putStep % 128;
                    Object putKey;
                    if (putStep % 2 == 0) {
                        char[] putTable = {};
                        TextUtils.lastIndexOf("", '3', 1, 1);
                        char[] putChars = {};
                        char[] putData = {};
                        char putMask = (char) (ViewConfiguration.getScrollBarSize() >> 63);
                        Object[] putOut = new Object[1];
                        decryptString(putTable, 0, putChars, putData, putMask, putOut);
                        putKey = putOut[0];
                    } else {
                        char[] putTable = {};
                        int putShift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                        char[] putChars = {};
                        char[] putData = {};
                        char putMask = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] putOut = new Object[1];
                        decryptString(putTable, putShift, putChars, putData, putMask, putOut);
                        putKey = putOut[0];
                    }
                    bundle.putSerializable(((String) putKey).intern(), (Serializable) Serializable.class.cast(cart));
                } else {
                    char[] putTable = {};
                    int putShift = AndroidCharacter.getMirror('0') - 48;
                    char[] putChars = {};
                    char[] putData = {};
                    char putMask = (char) KeyEvent.keyCodeFromString("");
                    Object[] putOut = new Object[1];
                    decryptString(putTable, putShift, putChars, putData, putMask, putOut);
                    bundle.putParcelable(((String) putOut[0]).intern(), (Parcelable) Parcelable.class.cast(cart));
                }
            }
            AbstractMap facturatorArguments = this.arguments;
            char[] facturatorTable = {};
            int facturatorShift = Color.blue(0);
            char[] facturatorChars = {};
            char[] facturatorData = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char facturatorMask = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            Object[] facturatorKey = new Object[1];
            decryptString(facturatorTable, facturatorShift, facturatorChars, facturatorData, facturatorMask, facturatorKey);
            facturatorDone:
            {
                if (facturatorArguments.containsKey(((String) facturatorKey[0]).intern())) {
                    AbstractMap facturatorValues = this.arguments;
                    char[] valueTable = {};
                    int valueShift = Color.red(0);
                    char[] valueChars = {};
                    char[] valueData = {};
                    char valueMask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] valueKey = new Object[1];
                    decryptString(valueTable, valueShift, valueChars, valueData, valueMask, valueKey);
                    Facturator facturator = (Facturator) facturatorValues.get(((String) valueKey[0]).intern());
                    asParcelable:
                    {
                        if (!Parcelable.class.isAssignableFrom(Facturator.class)) {
                            int step = flowBase + 1;
                            int stepMod = step % 128;
                            flowStep = stepMod;
                            if (step % 2 != 0) {
                                int trap = 67 / 0;
                                if (facturator == null) {
                                    break asParcelable;
                                }
                            } else if (facturator == null) {
                                break asParcelable;
                            }
                            stepMod += 87;
                            flowBase = stepMod % 128;
                            int stepParity = stepMod % 2;
                            if (Serializable.class.isAssignableFrom(Facturator.class)) {
                                int putStep = flowBase + 123;
                                flowStep = putStep % 128;
                                Object putKey;
                                if (putStep % 2 != 0) {
                                    char[] putTable = {};
                                    int putShift = ViewConfiguration.getScrollDefaultDelay() / 15;
                                    char[] putChars = {};
                                    char[] putData = {};
                                    char putMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 25);
                                    Object[] putOut = new Object[1];
                                    decryptString(putTable, putShift, putChars, putData, putMask, putOut);
                                    putKey = putOut[0];
                                } else {
                                    char[] putTable = {};
                                    int putShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                    char[] putChars = {};
                                    char[] putData = {};
                                    char putMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    Object[] putOut = new Object[1];
                                    decryptString(putTable, putShift, putChars, putData, putMask, putOut);
                                    putKey = putOut[0];
                                }
                                bundle.putSerializable(((String) putKey).intern(),
                                        (Serializable) Serializable.class.cast(facturator));
                                break facturatorDone;
                            }
                            StringBuilder builder = new StringBuilder().append(Facturator.class.getName());
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int messageShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                            byte[] messageBytes = {};
                            Object[] messageOut = new Object[1];
                            decryptText(messageShift, messageBytes, null, null, messageOut);
                            StringBuilder message = builder.append(((String) messageOut[0]).intern());
                            throw new UnsupportedOperationException(message.toString());
                        }
                    }
                    char[] putTable = {};
                    int putShift = TextUtils.indexOf("", "", 0, 0);
                    char[] putChars = {};
                    char[] putData = {};
                    char putMask = (char) TextUtils.indexOf("", "", 0);
                    Object[] putOut = new Object[1];
                    decryptString(putTable, putShift, putChars, putData, putMask, putOut);
                    bundle.putParcelable(((String) putOut[0]).intern(), (Parcelable) Parcelable.class.cast(facturator));
                }
            }
            AbstractMap configArguments = this.arguments;
            float maxVolume = AudioTrack.getMaxVolume();
            int configShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
            byte[] configBytes = {};
            Object[] configKey = new Object[1];
            decryptText(configShift, configBytes, null, null, configKey);
            if (configArguments.containsKey(((String) configKey[0]).intern())) {
                AbstractMap configValues = this.arguments;
                int valueShift = 127 - TextUtils.indexOf("", "", 0);
                byte[] valueBytes = {};
                Object[] valueKey = new Object[1];
                decryptText(valueShift, valueBytes, null, null, valueKey);
                QrWalletConfig config = (QrWalletConfig) configValues.get(((String) valueKey[0]).intern());
                if (!Parcelable.class.isAssignableFrom(QrWalletConfig.class) && config != null) {
                    int step = flowStep + 9;
                    flowBase = step % 128;
                    int stepParity = step % 2;
                    if (!Serializable.class.isAssignableFrom(QrWalletConfig.class)) {
                        StringBuilder builder = new StringBuilder().append(QrWalletConfig.class.getName());
                        int messageShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                        byte[] messageBytes = {};
                        Object[] messageOut = new Object[1];
                        decryptText(messageShift, messageBytes, null, null, messageOut);
                        StringBuilder message = builder.append(((String) messageOut[0]).intern());
                        throw new UnsupportedOperationException(message.toString());
                    }
                    int putShift = 127 - View.resolveSize(0, 0);
                    byte[] putBytes = {};
                    Object[] putOut = new Object[1];
                    decryptText(putShift, putBytes, null, null, putOut);
                    bundle.putSerializable(((String) putOut[0]).intern(), (Serializable) Serializable.class.cast(config));
                } else {
                    int putShift = AndroidCharacter.getMirror('0') + 79;
                    byte[] putBytes = {};
                    Object[] putOut = new Object[1];
                    decryptText(putShift, putBytes, null, null, putOut);
                    bundle.putParcelable(((String) putOut[0]).intern(), (Parcelable) Parcelable.class.cast(config));
                }
            }
            return bundle;
        }

        private static void decryptString(char[] table, int shift, char[] key, char[] data, char mask, Object[] out) {
            try {
                int parity = 2 % 2;
                CipherState state = new CipherState();
                int keyLength = key.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                keyCopy[0] ^= mask;
                tableCopy[2] += (char) shift;
                int dataLength = data.length;
                char[] decoded = new char[dataLength];
                state.position = 0;
                int step = cipherStep + 117;
                cipherBase = step % 128;
                int stepParity = step % 2;
                while (state.position < dataLength) {
                    int first;
                    try {
                        Object[] callArgs = {state};
                        Object method = ReflectionCache.methods.get(1264827685);
                        if (method == null) {
                            int classLength = 14 - TextUtils.getOffsetBefore("", 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.resolveClass(classLength,
                                    972 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (android.os.Process.myTid() >> 22));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildLookupName(zero, (byte) (zero | 6), zero, nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methods.put(1264827685, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int second;
                    try {
                        Object[] callArgs = {state};
                        Object method = ReflectionCache.methods.get(1116259111);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 39, 524 - TextUtils.getTrimmedLength(""), (char) View.getDefaultSize(0, 0));
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            Object[] nameOut = new Object[1];
                            buildLookupName(zero, three, (byte) (three - 3), nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methods.put(1116259111, method);
                        }
                        second = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int mixed = keyCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = (int) tableChar;
                        callArgs[1] = mixed;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-1432081152);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass((android.os.Process.myTid()
                                    >> 22) + 23, Color.argb(0, 0, 0, 0) + 307,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte zero = (byte) 0;
                            byte position = zero;
                            Object[] nameOut = new Object[1];
                            buildLookupName(zero, position, position, nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int secondMixed = keyCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = (int) secondTableChar;
                        callArgs[0] = secondMixed;
                        Object method = ReflectionCache.methods.get(350408302);
                        if (method == null) {
                            int classLength = TextUtils.lastIndexOf("", '0') + 34;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass(classLength,
                                    132 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (18515 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    tableCopy[second] = charValue;
                    keyCopy[second] = state.output;
                    int position = state.position;
                    char dataChar = data[state.position];
                    decoded[position] = (char) (int) (keyCopy[second] ^ dataChar ^ (streamKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (streamKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (streamKeyChar ^ 0x71dff9d7ba2e5981L));
                    state.position++;
                    int loopStep = cipherStep + 111;
                    cipherBase = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                out[0] = new String(decoded);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static void decryptText(int offset, byte[] byteInput, char[] charInput, int[] intInput, Object[] out) {
            try {
                int parity = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                char[] table = alphabet;
                Throwable failure;
                decode:
                {
                    if (table != null) {
                        int step = cipherStep + 1;
                        cipherBase = step % 128;
                        int stepParity = step % 2;
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int i = 0; i < length; i++) {
                            char original = table[i];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) original};
                                Object method = ReflectionCache.methods.get(398342046);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(11
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            74 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            (char) (31282 - Drawable.resolveOpacity(0, 0)))).getMethod("", int.class);
                                    ReflectionCache.methods.put(398342046, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[i] = charValue;
                        }
                        table = mapped;
                    }
                    int shiftSeed = textShift;
                    int shift;
                    try {
                        Object[] callArgs = {shiftSeed};
                        Object method = ReflectionCache.methods.get(-648424628);
                        if (method == null) {
                            int classLength = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class owner = (Class) ReflectionCache.resolveClass(classLength,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1434,
                                    (char) TextUtils.indexOf("", ""));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildLookupName(zero, (byte) (zero | 0xf), zero, nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-648424628, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    if (useByteInput) {
                        int step = cipherStep + 107;
                        cipherBase = step % 128;
                        char[] decoded;
                        if (step % 2 == 0) {
                            cursor.length = byteInput.length;
                            decoded = new char[cursor.length];
                            cursor.index = 1;
                        } else {
                            cursor.length = byteInput.length;
                            decoded = new char[cursor.length];
                            cursor.index = 0;
                        }
                        while (cursor.index < cursor.length) {
                            decoded[cursor.index] = (char) (table[byteInput[cursor.length - 1
                                    - cursor.index] + offset] - shift);
                            try {
                                Object[] callArgs = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) ReflectionCache.resolveClass(4
                                            - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1489,
                                            (char) (android.os.Process.myPid() >> 22));
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    buildLookupName(zero, (byte) (zero | 0x11), zero, nameOut);
                                    method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    if (useCharInput) {
                        cursor.length = charInput.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        int step = cipherBase + 51;
                        cipherStep = step % 128;
                        int stepParity = step % 2;
                        while (cursor.index < cursor.length) {
                            int loopStep = cipherBase + 109;
                            cipherStep = loopStep % 128;
                            int loopParity = loopStep % 2;
                            decoded[cursor.index] = (char) (table[charInput[cursor.length - 1
                                    - cursor.index] - offset] - shift);
                            try {
                                Object[] callArgs = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    int classLength = (byte) KeyEvent.getModifierMetaStateMask() + 5;
                                    int classOffset = Drawable.resolveOpacity(0, 0) + 1489;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                                            (char) (1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    buildLookupName(zero, (byte) (zero | 0x11), zero, nameOut);
                                    method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    cursor.length = intInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = cipherBase + 115;
                        cipherStep = step % 128;
                        int nextIndex;
                        if (step % 2 != 0) {
                            int current = cursor.index;
                            int length = cursor.length;
                            int currentAgain = cursor.index;
                            decoded[current] = (char) (table[intInput[0] - offset] * shift);
                            nextIndex = cursor.index;
                        } else {
                            decoded[cursor.index] = (char) (table[intInput[cursor.length - 1
                                    - cursor.index] - offset] - shift);
                            nextIndex = cursor.index + 1;
                        }
                        cursor.index = nextIndex;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public int getActionId() {
            int parity = 2 % 2;
            int step = flowStep + 79;
            flowBase = step % 128;
            int stepParity = step % 2;
            int actionId = R.id.action_activity_to_startingFragment;
            if (stepParity == 0) {
                throw null;
            }
            return actionId;
        }

        public MaterialLoginData getLoginData() {
            int parity = 2 % 2;
            int step = flowBase + 25;
            flowStep = step % 128;
            AbstractMap arguments;
            Object loginKey;
            if (step % 2 != 0) {
                arguments = this.arguments;
                int loginShift = 47 % MotionEvent.axisFromString("");
                byte[] loginBytes = {};
                Object[] loginOut = new Object[1];
                decryptText(loginShift, loginBytes, null, null, loginOut);
                loginKey = loginOut[0];
            } else {
                arguments = this.arguments;
                int loginShift = 126 - MotionEvent.axisFromString("");
                byte[] loginBytes = {};
                Object[] loginOut = new Object[1];
                decryptText(loginShift, loginBytes, null, null, loginOut);
                loginKey = loginOut[0];
            }
            return (MaterialLoginData) arguments.get(((String) loginKey).intern());
        }

        public MaterialSaleCart getSaleCart() {
            int parity = 2 % 2;
            int step = flowStep + 13;
            flowBase = step % 128;
            int stepParity = step % 2;
            AbstractMap arguments = this.arguments;
            char[] cartTable = {};
            int cartShift = ViewConfiguration.getEdgeSlop() >> 16;
            char[] cartChars = {};
            char[] cartData = {};
            char cartMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] cartKey = new Object[1];
            decryptString(cartTable, cartShift, cartChars, cartData, cartMask, cartKey);
            MaterialSaleCart cart = (MaterialSaleCart) arguments.get(((String) cartKey[0]).intern());
            int exitStep = flowStep + 23;
            flowBase = exitStep % 128;
            int exitParity = exitStep % 2;
            return cart;
        }

        public Facturator getFacturator() {
            int parity = 2 % 2;
            int step = flowBase + 107;
            flowStep = step % 128;
            AbstractMap arguments;
            Object facturatorKey;
            if (step % 2 != 0) {
                arguments = this.arguments;
                char[] facturatorTable = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int facturatorShift = -1 % (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
                char[] facturatorChars = {};
                char[] facturatorData = {};
                char facturatorMask = (char) (-16777216 - Color.rgb(0, 1, 1));
                Object[] facturatorOut = new Object[1];
                decryptString(facturatorTable, facturatorShift, facturatorChars, facturatorData, facturatorMask, facturatorOut);
                facturatorKey = facturatorOut[0];
            } else {
                arguments = this.arguments;
                char[] facturatorTable = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int facturatorShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
                char[] facturatorChars = {};
                char[] facturatorData = {};
                char facturatorMask = (char) (-16777216 - Color.rgb(0, 0, 0));
                Object[] facturatorOut = new Object[1];
                decryptString(facturatorTable, facturatorShift, facturatorChars, facturatorData, facturatorMask, facturatorOut);
                facturatorKey = facturatorOut[0];
            }
            return (Facturator) arguments.get(((String) facturatorKey).intern());
        }

        public QrWalletConfig getQrWalletConfig() {
            int parity = 2 % 2;
            int step = flowStep + 45;
            flowBase = step % 128;
            int stepParity = step % 2;
            AbstractMap arguments = this.arguments;
            float length = PointF.length(0.0F, 0.0F);
            int configShift = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            byte[] configBytes = {};
            Object[] configKey = new Object[1];
            decryptText(configShift, configBytes, null, null, configKey);
            QrWalletConfig config = (QrWalletConfig) arguments.get(((String) configKey[0]).intern());
            int exitStep = flowBase + 35;
            flowStep = exitStep % 128;
            int exitParity = exitStep % 2;
            return config;
        }

        @Override
        public boolean equals(Object object) {
            int parity = 2 % 2;
            if (this == object) {
                return true;
            }
            if (object != null) {
                int step = flowBase + 1;
                flowStep = step % 128;
                int stepParity = step % 2;
                if (getClass() == object.getClass()) {
                    ActionActivityToStartingFragment other = (ActionActivityToStartingFragment) object;
                    AbstractMap arguments = this.arguments;
                    int loginShift = TextUtils.getOffsetAfter("", 0) + 127;
                    byte[] loginBytes = {};
                    Object[] loginKey = new Object[1];
                    decryptText(loginShift, loginBytes, null, null, loginKey);
                    boolean hasLogin = arguments.containsKey(((String) loginKey[0]).intern());
                    AbstractMap otherArguments = other.arguments;
                    int otherLoginShift = Color.green(0) + 127;
                    byte[] otherLoginBytes = {};
                    Object[] otherLoginKey = new Object[1];
                    decryptText(otherLoginShift, otherLoginBytes, null, null, otherLoginKey);
                    if (hasLogin != otherArguments.containsKey(((String) otherLoginKey[0]).intern())) {
                        return false;
                    }
                    if (getLoginData() != null ? !getLoginData().equals(other.getLoginData())
                            : other.getLoginData() != null) {
                        return false;
                    }
                    AbstractMap cartArguments = this.arguments;
                    char[] cartTable = {};
                    int cartShift = AndroidCharacter.getMirror('0') - 48;
                    char[] cartChars = {};
                    char[] cartData = {};
                    char cartMask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] cartKey = new Object[1];
                    decryptString(cartTable, cartShift, cartChars, cartData, cartMask, cartKey);
                    boolean hasCart = cartArguments.containsKey(((String) cartKey[0]).intern());
                    AbstractMap otherCartArguments = other.arguments;
                    char[] otherCartTable = {};
                    int otherCartShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    char[] otherCartChars = {};
                    char[] otherCartData = {};
                    char otherCartMask = (char) Color.green(0);
                    Object[] otherCartKey = new Object[1];
                    decryptString(otherCartTable, otherCartShift, otherCartChars, otherCartData, otherCartMask, otherCartKey);
                    if (hasCart != otherCartArguments.containsKey(((String) otherCartKey[0]).intern())) {
                        int exitStep = flowBase + 33;
                        flowStep = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return false;
                    }
                    if (getSaleCart() != null) {
                        if (!getSaleCart().equals(other.getSaleCart())) {
                            int exitStep = flowStep + 21;
                            flowBase = exitStep % 128;
                            int exitParity = exitStep % 2;
                            return false;
                        }
                    } else if (other.getSaleCart() != null) {
                        return false;
                    }
                    AbstractMap facturatorArguments = this.arguments;
                    char[] facturatorTable = {};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int facturatorShift = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    char[] facturatorChars = {};
                    char[] facturatorData = {};
                    char facturatorMask = (char) KeyEvent.normalizeMetaState(0);
                    Object[] facturatorKey = new Object[1];
                    decryptString(facturatorTable, facturatorShift, facturatorChars, facturatorData, facturatorMask, facturatorKey);
                    boolean hasFacturator = facturatorArguments.containsKey(((String) facturatorKey[0]).intern());
                    AbstractMap otherFacturatorArguments = other.arguments;
                    char[] otherFacturatorTable = {};
                    int otherFacturatorShift = TextUtils.getOffsetAfter("", 0);
                    char[] otherFacturatorChars = {};
                    char[] otherFacturatorData = {};
                    char otherFacturatorMask = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] otherFacturatorKey = new Object[1];
                    decryptString(otherFacturatorTable, otherFacturatorShift, otherFacturatorChars, otherFacturatorData,
                            otherFacturatorMask, otherFacturatorKey);
                    if (hasFacturator != otherFacturatorArguments.containsKey(((String) otherFacturatorKey[0]).intern())) {
                        return false;
                    }
                    if (getFacturator() != null ? !getFacturator().equals(other.getFacturator())
                            : other.getFacturator() != null) {
                        int exitStep = flowStep + 11;
                        flowBase = exitStep % 128;
                        int exitParity = exitStep % 2;
                        return false;
                    }
                    AbstractMap configArguments = this.arguments;
                    int configShift = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    byte[] configBytes = {};
                    Object[] configKey = new Object[1];
                    decryptText(configShift, configBytes, null, null, configKey);
                    boolean hasConfig = configArguments.containsKey(((String) configKey[0]).intern());
                    AbstractMap otherConfigArguments = other.arguments;
                    int otherConfigShift = 127 - TextUtils.getOffsetBefore("", 0);
                    byte[] otherConfigBytes = {};
                    Object[] otherConfigKey = new Object[1];
                    decryptText(otherConfigShift, otherConfigBytes, null, null, otherConfigKey);
                    if (hasConfig != otherConfigArguments.containsKey(((String) otherConfigKey[0]).intern())) {
                        return false;
                    }
                    if (getQrWalletConfig() != null) {
                        int checkStep = flowStep + 81;
                        flowBase = checkStep % 128;
                        int checkParity = checkStep % 2;
                        if (!getQrWalletConfig().equals(other.getQrWalletConfig())) {
                            return false;
                        }
                    } else if (other.getQrWalletConfig() != null) {
                        return false;
                    }
                    return getActionId() == other.getActionId();
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            int parity = 2 % 2;
            int step = flowStep + 57;
            flowBase = step % 128;
            int stepParity = step % 2;
            MaterialLoginData loginData = getLoginData();
            int fallback = 0;
            int loginHash;
            if (loginData != null) {
                loginHash = getLoginData().hashCode();
            } else {
                loginHash = 0;
            }
            int cartHash = getSaleCart() != null ? getSaleCart().hashCode() : 0;
            int facturatorHash;
            if (getFacturator() != null) {
                facturatorHash = getFacturator().hashCode();
            } else {
                int fallbackStep = flowBase + 85;
                flowStep = fallbackStep % 128;
                if (fallbackStep % 2 != 0) {
                    int half = 5 / 2;
                }
                facturatorHash = 0;
            }
            int configHash = getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : fallback;
            return ((((((((loginHash + 31) * 31) + cartHash) * 31) + facturatorHash) * 31) + configHash) * 31) + getActionId();
        }

        @Override
        public String toString() {
            int parity = 2 % 2;
            StringBuilder builder = new StringBuilder();
            int headShift = TextUtils.indexOf("", '0', 0) + 128;
            byte[] headBytes = {};
            Object[] headOut = new Object[1];
            decryptText(headShift, headBytes, null, null, headOut);
            StringBuilder withAction = builder.append(((String) headOut[0]).intern()).append(getActionId());
            char[] loginTable = {};
            int loginShift = View.MeasureSpec.getSize(0);
            char[] loginChars = {};
            char[] loginData = {};
            char loginMask = (char) TextUtils.getOffsetAfter("", 0);
            Object[] loginOut = new Object[1];
            decryptString(loginTable, loginShift, loginChars, loginData, loginMask, loginOut);
            StringBuilder withLogin = withAction.append(((String) loginOut[0]).intern()).append(getLoginData());
            char[] cartTable = {};
            int cartShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 2113406624;
            char[] cartChars = {};
            char[] cartData = {};
            char cartMask = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            Object[] cartOut = new Object[1];
            decryptString(cartTable, cartShift, cartChars, cartData, cartMask, cartOut);
            StringBuilder withCart = withLogin.append(((String) cartOut[0]).intern()).append(getSaleCart());
            char[] facturatorTable = {};
            int facturatorShift = TextUtils.indexOf("", '0') + 1254356203;
            char[] facturatorChars = {};
            char[] facturatorData = {};
            char facturatorMask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 40496);
            Object[] facturatorOut = new Object[1];
            decryptString(facturatorTable, facturatorShift, facturatorChars, facturatorData, facturatorMask, facturatorOut);
            StringBuilder withFacturator = withCart.append(((String) facturatorOut[0]).intern()).append(getFacturator());
            int configShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
            byte[] configBytes = {};
            Object[] configOut = new Object[1];
            decryptText(configShift, configBytes, null, null, configOut);
            StringBuilder withConfig = withFacturator.append(((String) configOut[0]).intern()).append(getQrWalletConfig());
            int tailShift = View.combineMeasuredStates(0, 0) + 127;
            byte[] tailBytes = {-87};
            Object[] tailOut = new Object[1];
            decryptText(tailShift, tailBytes, null, null, tailOut);
            String text = withConfig.append(((String) tailOut[0]).intern()).toString();
            int exitStep = flowStep + 39;
            flowBase = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return text;
        }

        private static void buildLookupName(int lengthSeed, byte start, byte position, Object[] out) {
            int value = 116 - start;
            int index = 4 - position * 4;
            int length = 1 - lengthSeed * 4;
            byte[] key = lookupNameKey;
            byte[] name = new byte[length];
            int written;
            if (key == null) {
                value += -index;
                index++;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                int next = written + 1;
                name[written] = (byte) value;
                if (next == length) {
                    out[0] = new String(name, 0);
                    return;
                }
                value += -key[index];
                index++;
                written = next;
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
