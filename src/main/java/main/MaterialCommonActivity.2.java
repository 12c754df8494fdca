package main;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.crm.livechat.SupportChat;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.model.MenuDestination;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.config.AppConfiguration;
import java.lang.reflect.Method;
import support.DecodeCursor;
import support.LazyProvider;
import o.ReaderSettings;
import support.ReflectionCache;
import o.SchedulerConfigFlag;
import support.ServiceLocator;

public class MaterialCommonActivity extends AppCompatActivity
    implements DrawerMenuListener, FeedbackMessageCounterUpdater, SchedulerConfigFlag {

    private static char[] encodedChars;
    private static boolean copyFromBytes;
    private static int decodeKey;
    private static boolean copyFromChars;
    private static final int maskSeed;
    private static int flowSeed;
    private static int flowCounter;
    private AppBarLayout appBarLayout;
    private MenuDestination selectedMenuItem = MenuDestination.CUSTOM_AMOUNT;
    private LazyProvider<AppConfiguration> appConfigHolder = ServiceLocator.injectLazy(AppConfiguration.class);
    private LazyProvider<ReaderSettings> readerSettingsHolder = ServiceLocator.injectLazy(ReaderSettings.class);
    private SupportChat supportChat = (SupportChat) ServiceLocator.get(SupportChat.class);

    // Decodes a string by reading the indices back to front and mapping them through the decoded alphabet.
    private static void decodeString(byte[] byteIndices, char[] charIndices, int offset, int[] intIndices, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] alphabet = encodedChars;
            Throwable failure;
            decode: {
                // When encodedChars is null, the indices map straight into a null alphabet, so a
                // later lookup throws and is rethrown through rethrow.
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] decodedAlphabet = new char[length];
                    // Builds a mapped copy so the static encodedChars array is never changed.
                    // Every call maps the whole alphabet again.
                    for (int index = 0; index < length; index++) {
                        char c = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is looked up once and then reused from ReflectionCache
                            // under a fixed int key. The same key must always map to a method with
                            // the same signature.
                            Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", '0', 0) + 11;
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 74,
                                        (char) (31283 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                        .getMethod("b", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Any reflective failure leaves the labelled block with failure set.
                            // The code after the block then unwraps and throws it.
                            break decode;
                        }
                        decodedAlphabet[index] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                // The shift comes from decodeKey passed through a reflective call, so every
                // character in one call is offset by the same amount.
                int offsetKey = MaterialCommonActivity.decodeKey;
                int intValue;
                try {
                    Object[] args = {offsetKey};
                    Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(3
                                - TextUtils.indexOf("", '0', 0, 0), 1435 - View.MeasureSpec.getMode(0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte seed = (byte) (maskSeed & 3);
                        byte step = (byte) (seed - 1);
                        Object[] nameOut = new Object[1];
                        decodeStringInto(seed, step, (byte) step, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Only one source array is used. copyFromBytes wins over copyFromChars, and the
                // int array is used only when both flags are false. The byte path adds offset to
                // the index, while the char and int paths subtract it.
                if (copyFromBytes) {
                    cursor.length = byteIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // A stored index plus or minus offset that falls outside the alphabet
                        // throws ArrayIndexOutOfBoundsException. An empty source array yields an
                        // empty string.
                        decoded[cursor.index] = (char) (alphabet[byteIndices[cursor.length - 1
                                - cursor.index] + offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                int classIndex = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class targetClass = (Class) ReflectionCache.loadClass(classIndex,
                                        1489 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                byte seed = (byte) 0;
                                byte step = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeStringInto(seed, step, (byte) step, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (copyFromChars) {
                    cursor.length = charIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (alphabet[charIndices[cursor.length - 1
                                - cursor.index] - offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            // This uses the same cache key as the byte path, so whichever path
                            // runs first stores the method for both.
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", "", 0, 0) + 4;
                                int methodIndex = 1489 - TextUtils.indexOf("", "", 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class targetClass = (Class) ReflectionCache.loadClass(classIndex, methodIndex,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte seed = (byte) 0;
                                byte step = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeStringInto(seed, step, (byte) step, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                cursor.length = intIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (alphabet[intIndices[cursor.length - 1
                            - cursor.index] - offset] - intValue);
                    // The int path advances the cursor directly, with no reflective call.
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Throws the cause of a wrapped invocation failure when there is one, so callers see
            // the underlying exception rather than the reflection wrapper.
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
    public void onSaveInstanceState(Bundle outState) {
        int ignored = 2 % 2;
        // flowSeed and flowCounter are static counters kept modulo 128, giving values from 0 to
        // 127. For example, flowSeed 50 gives 139, so flowCounter becomes 11, and 139 is odd, so
        // the normal path runs.
        int next = flowSeed + 89;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            outState.putSerializable("key_selected_menu_item", selectedMenuItem);
            super.onSaveInstanceState(outState);
            ((Object) null).hashCode();
            throw null;
        }
        // Stores the selected destination under "key_selected_menu_item" before the superclass
        // saves its own state. A MenuDestination put with putSerializable is read back as the same
        // enum constant.
        outState.putSerializable("key_selected_menu_item", selectedMenuItem);
        super.onSaveInstanceState(outState);
        int after = flowCounter + 5;
        flowSeed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onResume() {
        int ignored = 2 % 2;
        // A pending scheduled update from ReaderSettings is applied before super.onResume(). The
        // provider is lazy, so the first call here also creates the ReaderSettings instance.
        if (readerSettingsHolder.getValue().scheduled) {
            int next = flowCounter + 89;
            flowSeed = next % 128;
            if (next % 2 != 0) {
                applyScheduledUpdate();
                throw null;
            }
            applyScheduledUpdate();
            // The counter step only updates flowSeed. The parity value is computed but not used.
            int after = flowCounter + 125;
            flowSeed = after % 128;
            int parity = after % 2;
        }
        super.onResume();
    }
}
