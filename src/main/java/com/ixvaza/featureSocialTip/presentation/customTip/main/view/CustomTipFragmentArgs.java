/*
 * Holds two values, a Currency2 and a TipConfigurationModel, in a HashMap whose keys are strings
 * produced at run time by decodeChars or decodeIndexed. fromBundle and fromSavedStateHandle
 * require both entries to be present and non-null, copy them into a fresh instance, and throw
 * IllegalArgumentException otherwise. toBundle and toSavedStateHandle write the entries back,
 * storing each as Parcelable or Serializable according to the declared class. The nested Builder
 * fills its own map through its constructors and setters, and build copies that map into a new
 * instance. Static counters kept modulo 128 advance on most calls, and their parity picks between
 * branches, so this state is shared by every instance.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.featureSocialTip.presentation.customTip.main.model.TipConfigurationModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import o.AuthenticationError;
import o.Currency2;
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2;
import o.Marker;
import o.accessgetQposModuleFactoryp;
import androidx.lifecycle.SavedStateHandle;
import o.setAttestKeyAlias;

/**
 * Value holder whose only per-instance state is the arguments map. equals, hashCode and toString
 * are all derived from the two map entries.
 */
public class CustomTipFragmentArgs 
implements Marker {
    /**
     * Used by fromBundle and fromSavedStateHandle, which start from an empty map and then put each
     * entry only after it has passed their presence and null checks.
     */
    private CustomTipFragmentArgs() {
    }

    /**
     * Returns the currency entry stored under the key that decodeChars produces. It returns null
     * both when the key is absent and when the key maps to null, which is why equals compares
     * containsKey results separately. If something other than a Currency2 were stored under that
     * key, the cast would throw ClassCastException.
     */
    public Currency2 getMaterialCurrency() {
        int ignored = 2 % 2;
        // sequenceSlot feeds sequenceCounter here. Because the counters start at 0 and 1 and only
        // grow by positive constants before the % 128, both stay in 0..127. For example, a first
        // call computes 1 + 99 = 100, so sequenceCounter becomes 100 with even parity.
        int step = sequenceSlot + 99;
        sequenceCounter = step % 128;
        int parity = step % 2;
        AbstractMap arguments = this.arguments;
        // The key is built from three inputs: an encoded char array, a shift byte, and a length.
        // The shift and the length are each a literal adjusted by a platform call on fixed
        // arguments. decodeChars writes the resulting String into keyOut[0], and the caller then
        // interns it.
        char[] keyChars = {};
        byte keyShift = (byte) (79 - KeyEvent.getDeadChar(0, 0));
        int keyLength = (android.os.Process.myTid() >> 22) + 16;
        Object[] keyOut = new Object[1];
        decodeChars(keyChars, keyShift, keyLength, keyOut);
        // The same decodeChars inputs are used wherever the currency key is needed, so the get
        // here and the put in the Builder and the from* factories address one map slot.
        Currency2 currency2 = (Currency2) arguments.get(((String) keyOut[0]).intern());
        // sequenceCounter feeds sequenceSlot here, the reverse direction of the step above. Each
        // accessor call therefore moves both shared counters.
        int nextStep = sequenceCounter + 63;
        sequenceSlot = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 80 / 0;
        }
        return currency2;
    }

    /**
     * Copies the builder's entries with putAll, so later Builder changes do not reach this
     * instance. The copy is shallow: the Currency2 and TipConfigurationModel objects themselves
     * are shared with the builder.
     */
    private CustomTipFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Writes each entry that is present into a new Bundle, using the same keys as the map.
     * Parcelable storage is preferred. A non-null value of a class that is only Serializable uses
     * putSerializable. A class that is neither makes the whole call fail with
     * UnsupportedOperationException, and no Bundle is returned.
     */
    public Bundle toBundle() {
        int ignored = 2 % 2;
        Bundle bundle = new Bundle();
        AbstractMap arguments = this.arguments;
        char[] hasCurrencyChars = {};
        byte hasCurrencyShift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 79);
        int hasCurrencyLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
        Object[] hasCurrencyOut = new Object[1];
        // This key only decides whether the currency entry is written at all. An instance built
        // without a currency yields a Bundle with no currency key.
        decodeChars(hasCurrencyChars, hasCurrencyShift, hasCurrencyLength, hasCurrencyOut);
        currencyBlock: {
            // A key that is present but maps to null is still written, so the resulting Bundle
            // contains the key with a null value. fromBundle later rejects such a Bundle.
            if (arguments.containsKey(((String) hasCurrencyOut[0]).intern())) {
                AbstractMap currencyArguments = this.arguments;
                char[] getCurrencyChars = {};
                float maxVolume = AudioTrack.getMaxVolume();
                byte getCurrencyShift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 78);
                int getCurrencyLength = android.os.Process.getGidForName("") + 17;
                Object[] getCurrencyOut = new Object[1];
                decodeChars(getCurrencyChars, getCurrencyShift, getCurrencyLength, getCurrencyOut);
                Currency2 currency2 = (Currency2) currencyArguments.get(((String) getCurrencyOut[0]).intern());
                // When Currency2 implements Parcelable, the whole inner block is skipped and
                // control reaches the putParcelable below. Only a non-Parcelable class goes
                // through the Serializable checks.
                if (!Parcelable.class.isAssignableFrom(Currency2.class)) {
                    int step = sequenceSlot + 45;
                    sequenceCounter = step % 128;
                    int parity = step % 2;
                    // A null value of a non-Parcelable class skips the Serializable handling and
                    // also reaches putParcelable. Parcelable.class.cast(null) returns null instead
                    // of throwing, so a null entry is stored.
                    if (currency2 != null) {
                        if (Serializable.class.isAssignableFrom(Currency2.class)) {
                            char[] putCurrencyChars = {};
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            byte putCurrencyShift = (byte) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 78);
                            int putCurrencyLength = View.resolveSizeAndState(0, 0, 0) + 16;
                            Object[] putCurrencyOut = new Object[1];
                            decodeChars(putCurrencyChars, putCurrencyShift, putCurrencyLength, putCurrencyOut);
                            // The value is stored through Serializable.class.cast, which throws
                            // ClassCastException only if the runtime object is not Serializable.
                            // break currencyBlock then skips the putParcelable, so the entry is
                            // written once.
                            bundle.putSerializable(((String) putCurrencyOut[0]).intern(),
                                    (Serializable) Serializable.class.cast(currency2));
                            break currencyBlock;
                        }
                        // Reached only for a non-null value whose class is neither Parcelable nor
                        // Serializable. The message joins the class name with a decoded text.
                        StringBuilder builder = new StringBuilder().append(Currency2.class.getName());
                        char[] messageChars = {};
                        byte messageShift = (byte) (117 - KeyEvent.keyCodeFromString(""));
                        int messageLength = MotionEvent.axisFromString("") + 63;
                        Object[] messageOut = new Object[1];
                        decodeChars(messageChars, messageShift, messageLength, messageOut);
                        StringBuilder message = builder.append(((String) messageOut[0]).intern());
                        throw new UnsupportedOperationException(message.toString());
                    }
                }
                char[] putCurrencyChars = {};
                byte putCurrencyShift = (byte) (79 - TextUtils.indexOf("", "", 0));
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int putCurrencyLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15;
                Object[] putCurrencyOut = new Object[1];
                decodeChars(putCurrencyChars, putCurrencyShift, putCurrencyLength, putCurrencyOut);
                // Parcelable path, also taken for null. The key comes from a fresh decodeChars
                // call whose inputs evaluate to those used for the containsKey check above.
                bundle.putParcelable(((String) putCurrencyOut[0]).intern(), (Parcelable) Parcelable.class.cast(currency2));
                int nextStep = sequenceSlot + 105;
                sequenceCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
        // The model entry uses keys from decodeIndexed rather than decodeChars. The containsKey,
        // get and put calls below all use identical decodeIndexed arguments, so changing one of
        // them alone would make the Bundle key differ from the map key.
        AbstractMap modelArguments = this.arguments;
        byte[] hasModelBytes = {};
        int[] hasModelInts = {};
        Object[] hasModelOut = new Object[1];
        decodeIndexed(hasModelBytes, hasModelInts, true, hasModelOut);
        if (modelArguments.containsKey(((String) hasModelOut[0]).intern())) {
            int modelStep = sequenceSlot + 25;
            sequenceCounter = modelStep % 128;
            TipConfigurationModel tipConfigurationModel;
            modelBlock: {
                // Both branches read the model entry identically, and the counter's parity only
                // decides which copy runs. A Parcelable class breaks out of modelBlock to the
                // putParcelable after it.
                if (modelStep % 2 != 0) {
                    AbstractMap storedArguments = this.arguments;
                    byte[] getModelBytes = {};
                    int[] getModelInts = {};
                    Object[] getModelOut = new Object[1];
                    decodeIndexed(getModelBytes, getModelInts, true, getModelOut);
                    tipConfigurationModel = (TipConfigurationModel) storedArguments.get(((String) getModelOut[0]).intern());
                    if (Parcelable.class.isAssignableFrom(TipConfigurationModel.class)) {
                        break modelBlock;
                    }
                } else {
                    AbstractMap storedArguments = this.arguments;
                    byte[] getModelBytes = {};
                    int[] getModelInts = {};
                    Object[] getModelOut = new Object[1];
                    decodeIndexed(getModelBytes, getModelInts, true, getModelOut);
                    tipConfigurationModel = (TipConfigurationModel) storedArguments.get(((String) getModelOut[0]).intern());
                    if (Parcelable.class.isAssignableFrom(TipConfigurationModel.class)) {
                        break modelBlock;
                    }
                }
                // A null model of a non-Parcelable class skips this block and falls to the
                // putParcelable below, which stores null under the key.
                if (tipConfigurationModel != null) {
                    if (Serializable.class.isAssignableFrom(TipConfigurationModel.class)) {
                        byte[] putModelBytes = {};
                        int[] putModelInts = {};
                        Object[] putModelOut = new Object[1];
                        decodeIndexed(putModelBytes, putModelInts, true, putModelOut);
                        bundle.putSerializable(((String) putModelOut[0]).intern(),
                                (Serializable) Serializable.class.cast(tipConfigurationModel));
                        // The model is the last entry written, so the Serializable path can return
                        // the Bundle directly instead of leaving the block.
                        return bundle;
                    }
                    // Reached only for a non-null model whose class is neither Parcelable nor
                    // Serializable. The currency already placed in the local Bundle is discarded
                    // along with it.
                    StringBuilder builder = new StringBuilder().append(TipConfigurationModel.class.getName());
                    char[] messageChars = {};
                    byte messageShift = (byte) (117 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int messageLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 61;
                    Object[] messageOut = new Object[1];
                    decodeChars(messageChars, messageShift, messageLength, messageOut);
                    StringBuilder message = builder.append(((String) messageOut[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
            }
            byte[] putModelBytes = {};
            int[] putModelInts = {};
            Object[] putModelOut = new Object[1];
            decodeIndexed(putModelBytes, putModelInts, true, putModelOut);
            // Reached for a Parcelable class or a null value. Parcelable.class.cast(null) yields
            // null, so the key is still written.
            bundle.putParcelable(((String) putModelOut[0]).intern(), (Parcelable) Parcelable.class.cast(tipConfigurationModel));
        }
        // Returned when the model key was absent or after the putParcelable. Without a currency
        // key either, the Bundle is empty.
        return bundle;
    }

    /**
     * Rebuilds an instance from a Bundle that must hold both entries with non-null values. Checks
     * run in a fixed order: currency key missing, currency null, model key missing, model null.
     * Each of these throws IllegalArgumentException with its own decoded message. A declared class
     * that is neither Parcelable nor Serializable throws UnsupportedOperationException instead.
     */
    public static CustomTipFragmentArgs fromBundle(Bundle bundle) {
        int ignored = 2 % 2;
        CustomTipFragmentArgs customTipFragmentArgs = new CustomTipFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel app classes such as
        // Currency2 and TipConfigurationModel when it unpacks its contents.
        bundle.setClassLoader(CustomTipFragmentArgs.class.getClassLoader());
        char[] hasCurrencyChars = {};
        byte hasCurrencyShift = (byte) (79 - View.combineMeasuredStates(0, 0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int hasCurrencyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
        Object[] hasCurrencyOut = new Object[1];
        decodeChars(hasCurrencyChars, hasCurrencyShift, hasCurrencyLength, hasCurrencyOut);
        // A missing currency key skips everything below and reaches the last throw of the method,
        // whose message comes from decodeIndexed with reverse set to false.
        if (bundle.containsKey(((String) hasCurrencyOut[0]).intern())) {
            int step = sequenceSlot + 27;
            sequenceCounter = step % 128;
            typeCheck: {
                if (step % 2 != 0) {
                    boolean parcelable = Parcelable.class.isAssignableFrom(Currency2.class);
                    int trap = 29 / 0;
                    if (parcelable) {
                        break typeCheck;
                    }
                } else if (Parcelable.class.isAssignableFrom(Currency2.class)) {
                    break typeCheck;
                }
                if (!Serializable.class.isAssignableFrom(Currency2.class)) {
                    StringBuilder builder = new StringBuilder().append(Currency2.class.getName());
                    char[] messageChars = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte messageShift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 117);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int messageLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 61;
                    Object[] messageOut = new Object[1];
                    decodeChars(messageChars, messageShift, messageLength, messageOut);
                    String message = builder.append(((String) messageOut[0]).intern()).toString();
                    throw new UnsupportedOperationException(message);
                }
            }
            char[] getCurrencyChars = {};
            byte getCurrencyShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 79);
            int getCurrencyLength = 16 - Color.blue(0);
            Object[] getCurrencyOut = new Object[1];
            decodeChars(getCurrencyChars, getCurrencyShift, getCurrencyLength, getCurrencyOut);
            // Bundle.get returns the stored object whether it was written with putParcelable or
            // putSerializable, so one read serves both storage forms. A stored object of another
            // class makes the cast throw ClassCastException.
            Currency2 currency2 = (Currency2) bundle.get(((String) getCurrencyOut[0]).intern());
            // A present key with a null value is rejected as well, by the IllegalArgumentException
            // after this block, so a Bundle written by toBundle from an instance holding a null
            // currency does not round-trip.
            if (currency2 != null) {
                int nextStep = sequenceCounter + 29;
                sequenceSlot = nextStep % 128;
                int parity = nextStep % 2;
                // The currency goes into the new instance's own map, under the same key the
                // getters decode.
                AbstractMap arguments = customTipFragmentArgs.arguments;
                char[] putCurrencyChars = {};
                byte putCurrencyShift = (byte) (79 - KeyEvent.normalizeMetaState(0));
                int putCurrencyLength = 16 - TextUtils.indexOf("", "");
                Object[] putCurrencyOut = new Object[1];
                decodeChars(putCurrencyChars, putCurrencyShift, putCurrencyLength, putCurrencyOut);
                arguments.put(((String) putCurrencyOut[0]).intern(), currency2);
                byte[] hasModelBytes = {};
                int[] hasModelInts = {};
                Object[] hasModelOut = new Object[1];
                decodeIndexed(hasModelBytes, hasModelInts, true, hasModelOut);
                // The model is checked only after the currency has been accepted. A Bundle missing
                // both entries therefore reports the missing currency, not the missing model.
                if (bundle.containsKey(((String) hasModelOut[0]).intern())) {
                    // Unlike the currency check, this single condition rejects a class only when
                    // it is neither Parcelable nor Serializable, with the same
                    // UnsupportedOperationException.
                    if (!Parcelable.class.isAssignableFrom(TipConfigurationModel.class)
                            && !Serializable.class.isAssignableFrom(TipConfigurationModel.class)) {
                        StringBuilder builder = new StringBuilder().append(TipConfigurationModel.class.getName());
                        char[] messageChars = {};
                        byte messageShift = (byte) (ImageFormat.getBitsPerPixel(0) + 118);
                        int messageLength = Color.alpha(0) + 62;
                        Object[] messageOut = new Object[1];
                        decodeChars(messageChars, messageShift, messageLength, messageOut);
                        String message = builder.append(((String) messageOut[0]).intern()).toString();
                        throw new UnsupportedOperationException(message);
                    }
                    byte[] getModelBytes = {};
                    int[] getModelInts = {};
                    Object[] getModelOut = new Object[1];
                    decodeIndexed(getModelBytes, getModelInts, true, getModelOut);
                    // Read with the same decodeIndexed arguments that toBundle uses to write the
                    // model, so the two stay paired.
                    TipConfigurationModel tipConfigurationModel = (TipConfigurationModel) bundle.get(((String) getModelOut[0]).intern());
                    if (tipConfigurationModel != null) {
                        int modelStep = sequenceSlot + 45;
                        sequenceCounter = modelStep % 128;
                        int modelParity = modelStep % 2;
                        AbstractMap modelArguments = customTipFragmentArgs.arguments;
                        byte[] putModelBytes = {};
                        int[] putModelInts = {};
                        Object[] putModelOut = new Object[1];
                        decodeIndexed(putModelBytes, putModelInts, true, putModelOut);
                        // After this put both entries are in place, and the fully populated
                        // instance is returned.
                        modelArguments.put(((String) putModelOut[0]).intern(), tipConfigurationModel);
                        int finalStep = sequenceCounter + 33;
                        sequenceSlot = finalStep % 128;
                        if (finalStep % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return customTipFragmentArgs;
                    }
                    // Model key present but its value null. The partly filled instance is
                    // discarded with the exception.
                    char[] messageChars = {};
                    float friction = ViewConfiguration.getScrollFriction();
                    byte messageShift = (byte) (41 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                    int messageLength = 83 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] messageOut = new Object[1];
                    decodeChars(messageChars, messageShift, messageLength, messageOut);
                    String message = ((String) messageOut[0]).intern();
                    throw new IllegalArgumentException(message);
                }
                // Currency accepted but no model key in the Bundle.
                char[] messageChars = {};
                byte messageShift = (byte) ((android.os.Process.myTid() >> 22) + 98);
                int messageLength = 94 - Gravity.getAbsoluteGravity(0, 0);
                Object[] messageOut = new Object[1];
                decodeChars(messageChars, messageShift, messageLength, messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Currency key present but mapped to null.
            byte[] messageBytes = {};
            int[] messageInts = {};
            Object[] messageOut = new Object[1];
            decodeIndexed(messageBytes, messageInts, true, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // No currency key at all. This is the only path here that decodes its message with reverse
        // set to false.
        byte[] messageBytes = {};
        int[] messageInts = {};
        Object[] messageOut = new Object[1];
        decodeIndexed(messageBytes, messageInts, false, messageOut);
        String message = ((String) messageOut[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Same contract as fromBundle, with the same failure order: currency key, currency value,
     * model key, model value. SavedStateHandle.get returns the stored object as is, so no
     * Parcelable or Serializable check is needed. The cast alone constrains the type.
     */
    public static CustomTipFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        int ignored = 2 % 2;
        CustomTipFragmentArgs customTipFragmentArgs = new CustomTipFragmentArgs();
        char[] currencyKeyChars = {};
        byte currencyKeyShift = (byte) (79 - TextUtils.indexOf("", "", 0));
        int currencyKeyLength = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] currencyKeyOut = new Object[1];
        decodeChars(currencyKeyChars, currencyKeyShift, currencyKeyLength, currencyKeyOut);
        String currencyKey = ((String) currencyKeyOut[0]).intern();
        // The decoded key is passed, with an empty second argument, to
        // accessgetQposModuleFactoryp.addByteArrays before the handle is queried. The call's
        // result is not used.
        accessgetQposModuleFactoryp.addByteArrays(currencyKey, "");
        // A missing key falls through to the last IllegalArgumentException, whose message comes
        // from decodeIndexed with reverse set to false.
        if (savedStateHandle.contains(currencyKey)) {
            int step = sequenceCounter + 23;
            sequenceSlot = step % 128;
            int parity = step % 2;
            char[] getCurrencyChars = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte getCurrencyShift = (byte) (80 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int getCurrencyLength = Color.alpha(0) + 16;
            Object[] getCurrencyOut = new Object[1];
            decodeChars(getCurrencyChars, getCurrencyShift, getCurrencyLength, getCurrencyOut);
            // The key is decoded again with different shift and length expressions. Lookups only
            // succeed if those expressions give the same inputs as the contains check above.
            Currency2 currency2 = (Currency2) savedStateHandle.get(((String) getCurrencyOut[0]).intern());
            // A stored null is treated like a missing value and rejected by the
            // IllegalArgumentException after this block.
            if (currency2 != null) {
                AbstractMap arguments = customTipFragmentArgs.arguments;
                char[] putCurrencyChars = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                byte putCurrencyShift = (byte) (80 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int putCurrencyLength = -16777200 - Color.rgb(0, 0, 0);
                Object[] putCurrencyOut = new Object[1];
                decodeChars(putCurrencyChars, putCurrencyShift, putCurrencyLength, putCurrencyOut);
                // Puts into the new instance's map, which the getters read later.
                arguments.put(((String) putCurrencyOut[0]).intern(), currency2);
                byte[] modelKeyBytes = {};
                int[] modelKeyInts = {};
                Object[] modelKeyOut = new Object[1];
                decodeIndexed(modelKeyBytes, modelKeyInts, true, modelKeyOut);
                String modelKey = ((String) modelKeyOut[0]).intern();
                // The model key passes through the same addByteArrays call as the currency key
                // before its contains check.
                accessgetQposModuleFactoryp.addByteArrays(modelKey, "");
                if (savedStateHandle.contains(modelKey)) {
                    int modelStep = sequenceSlot + 63;
                    sequenceCounter = modelStep % 128;
                    modelCheck: {
                        TipConfigurationModel tipConfigurationModel;
                        // The two branches read the model with decodeIndexed keys built with
                        // reverse false and reverse true respectively. The put below always uses
                        // reverse true.
                        if (modelStep % 2 != 0) {
                            byte[] getModelBytes = {};
                            int[] getModelInts = {};
                            Object[] getModelOut = new Object[1];
                            decodeIndexed(getModelBytes, getModelInts, false, getModelOut);
                            tipConfigurationModel = (TipConfigurationModel) savedStateHandle.get(((String) getModelOut[0]).intern());
                            // A null model leaves modelCheck and reaches the
                            // IllegalArgumentException for a null model.
                            if (tipConfigurationModel == null) {
                                break modelCheck;
                            }
                        } else {
                            byte[] getModelBytes = {};
                            int[] getModelInts = {};
                            Object[] getModelOut = new Object[1];
                            decodeIndexed(getModelBytes, getModelInts, true, getModelOut);
                            tipConfigurationModel = (TipConfigurationModel) savedStateHandle.get(((String) getModelOut[0]).intern());
                            if (tipConfigurationModel == null) {
                                break modelCheck;
                            }
                        }
                        // Reached only with a non-null model, and both entries are then in the
                        // map.
                        AbstractMap modelArguments = customTipFragmentArgs.arguments;
                        byte[] putModelBytes = {};
                        int[] putModelInts = {};
                        Object[] putModelOut = new Object[1];
                        decodeIndexed(putModelBytes, putModelInts, true, putModelOut);
                        modelArguments.put(((String) putModelOut[0]).intern(), tipConfigurationModel);
                        int finalStep = sequenceCounter + 13;
                        sequenceSlot = finalStep % 128;
                        if (finalStep % 2 == 0) {
                            int trap = 42 / 0;
                        }
                        return customTipFragmentArgs;
                    }
                    // Model key present but its value null.
                    char[] messageChars = {};
                    float pointLength = PointF.length(0.0F, 0.0F);
                    byte messageShift = (byte) (40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int messageLength = 83 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] messageOut = new Object[1];
                    decodeChars(messageChars, messageShift, messageLength, messageOut);
                    String message = ((String) messageOut[0]).intern();
                    throw new IllegalArgumentException(message);
                }
                // Model key absent after the currency was accepted.
                char[] messageChars = {};
                byte messageShift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 98);
                int messageLength = 94 - TextUtils.indexOf("", "", 0, 0);
                Object[] messageOut = new Object[1];
                decodeChars(messageChars, messageShift, messageLength, messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Currency key present but mapped to null.
            byte[] messageBytes = {};
            int[] messageInts = {};
            Object[] messageOut = new Object[1];
            decodeIndexed(messageBytes, messageInts, true, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Currency key absent. This message is decoded with reverse set to false.
        byte[] messageBytes = {};
        int[] messageInts = {};
        Object[] messageOut = new Object[1];
        decodeIndexed(messageBytes, messageInts, false, messageOut);
        String message = ((String) messageOut[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Two instances are equal when they agree on which keys are present and on the values under
     * them. Comparing presence separately matters because an absent key and a key mapped to null
     * both read back as null.
     */
    @Override
    public boolean equals(Object object) {
        int ignored = 2 % 2;
        // The counter is copied into a local. The identity branch below adds to this copy and
        // stores the result in sequenceSlot.
        int counter = CustomTipFragmentArgs.sequenceCounter;
        int step = counter + 67;
        sequenceSlot = step % 128;
        int parity = step % 2;
        if (this == object) {
            counter += 111;
            sequenceSlot = counter % 128;
            int sameParity = counter % 2;
            return true;
        }
        // Requires the exact same runtime class rather than an instanceof check, so an object of
        // any other class, or null, is unequal.
        if (object != null && getClass() == object.getClass()) {
            int castStep = CustomTipFragmentArgs.sequenceCounter + 109;
            sequenceSlot = castStep % 128;
            int castParity = castStep % 2;
            CustomTipFragmentArgs that = (CustomTipFragmentArgs) object;
            AbstractMap arguments = this.arguments;
            char[] thisCurrencyChars = {};
            byte thisCurrencyShift = (byte) (79 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            int thisCurrencyLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
            Object[] thisCurrencyOut = new Object[1];
            decodeChars(thisCurrencyChars, thisCurrencyShift, thisCurrencyLength, thisCurrencyOut);
            // Presence of the currency key in this map, compared against the same key in the other
            // map.
            boolean hasCurrency = arguments.containsKey(((String) thisCurrencyOut[0]).intern());
            AbstractMap thatArguments = that.arguments;
            char[] thatCurrencyChars = {};
            byte thatCurrencyShift = (byte) (KeyEvent.keyCodeFromString("") + 79);
            int thatCurrencyLength = 15 - ImageFormat.getBitsPerPixel(0);
            Object[] thatCurrencyOut = new Object[1];
            decodeChars(thatCurrencyChars, thatCurrencyShift, thatCurrencyLength, thatCurrencyOut);
            // One map has the currency key and the other does not, so the instances differ even if
            // both would read back null.
            if (hasCurrency != thatArguments.containsKey(((String) thatCurrencyOut[0]).intern())) {
                int mismatchStep = sequenceSlot + 61;
                CustomTipFragmentArgs.sequenceCounter = mismatchStep % 128;
                int mismatchParity = mismatchStep % 2;
                return false;
            }
            // Null-safe value comparison that delegates to Currency2.equals. Each getter call
            // decodes the key again, so the comparison makes up to four decodeChars calls.
            if (getMaterialCurrency() != null ? !getMaterialCurrency().equals(that.getMaterialCurrency())
                    : that.getMaterialCurrency() != null) {
                return false;
            }
            AbstractMap modelArguments = this.arguments;
            byte[] thisModelBytes = {};
            int[] thisModelInts = {};
            Object[] thisModelOut = new Object[1];
            decodeIndexed(thisModelBytes, thisModelInts, true, thisModelOut);
            // The same presence test for the model entry, using decodeIndexed with reverse set to
            // true on both sides.
            boolean hasModel = modelArguments.containsKey(((String) thisModelOut[0]).intern());
            AbstractMap thatModelArguments = that.arguments;
            byte[] thatModelBytes = {};
            int[] thatModelInts = {};
            Object[] thatModelOut = new Object[1];
            decodeIndexed(thatModelBytes, thatModelInts, true, thatModelOut);
            if (hasModel != thatModelArguments.containsKey(((String) thatModelOut[0]).intern())) {
                return false;
            }
            // Null-safe comparison for the model. Both null counts as equal, and a null on one
            // side only counts as unequal.
            if (getTipConfigurationModel() != null) {
                int modelStep = CustomTipFragmentArgs.sequenceCounter + 125;
                sequenceSlot = modelStep % 128;
                int modelParity = modelStep % 2;
                if (getTipConfigurationModel().equals(that.getTipConfigurationModel())) {
                    return true;
                }
            } else if (that.getTipConfigurationModel() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Combines the two value hashes. A missing or null entry contributes 0, so instances that are
     * equal under equals produce the same result. For example, a currency hash of 10 and a model
     * hash of 5 give (10 + 31) * 31 + 5 = 1276.
     */
    @Override
    public int hashCode() {
        int ignored = 2 % 2;
        int step = sequenceSlot + 89;
        sequenceCounter = step % 128;
        int parity = step % 2;
        int fallback = 0;
        int result;
        // Both arms of the conditional test the same thing, so the parity has no effect on the
        // outcome.
        if (parity != 0 ? getMaterialCurrency() != null : getMaterialCurrency() != null) {
            int currencyStep = sequenceCounter + 65;
            sequenceSlot = currencyStep % 128;
            int currencyParity = currencyStep % 2;
            result = getMaterialCurrency().hashCode();
        } else {
            int emptyStep = sequenceSlot + 121;
            sequenceCounter = emptyStep % 128;
            if (emptyStep % 2 != 0) {
                int unusedQuotient = 2 / 2;
            }
            result = 0;
        }
        // A missing or null model contributes fallback, which is 0.
        int modelHash = getTipConfigurationModel() != null ? getTipConfigurationModel().hashCode() : fallback;
        // With no currency, result is 0 here, so an instance with neither entry hashes to 31 * 31
        // = 961.
        result += 31;
        return result * 31 + modelHash;
    }

    /**
     * Reads the model entry under the decodeIndexed key, with reverse set to true. It returns null
     * for an absent key and for a key mapped to null.
     */
    public TipConfigurationModel getTipConfigurationModel() {
        int ignored = 2 % 2;
        int step = sequenceSlot + 125;
        sequenceCounter = step % 128;
        AbstractMap arguments;
        Object modelKey;
        // Both branches decode the key with identical arguments, so the counter's parity does not
        // change which key is used.
        if (step % 2 != 0) {
            arguments = this.arguments;
            byte[] keyBytes = {};
            int[] keyInts = {};
            Object[] keyOut = new Object[1];
            decodeIndexed(keyBytes, keyInts, true, keyOut);
            modelKey = keyOut[0];
        } else {
            arguments = this.arguments;
            byte[] keyBytes = {};
            int[] keyInts = {};
            Object[] keyOut = new Object[1];
            decodeIndexed(keyBytes, keyInts, true, keyOut);
            modelKey = keyOut[0];
        }
        TipConfigurationModel tipConfigurationModel = (TipConfigurationModel) arguments.get(((String) modelKey).intern());
        int nextStep = sequenceSlot + 123;
        sequenceCounter = nextStep % 128;
        int parity = nextStep % 2;
        return tipConfigurationModel;
    }

    /**
     * Joins a decoded prefix, the currency, a decoded separator, the model and a decoded closing
     * text. StringBuilder.append(Object) writes "null" for a missing value, so the method works
     * even on an instance with no entries.
     */
    @Override
    public String toString() {
        int ignored = 2 % 2;
        StringBuilder builder = new StringBuilder();
        byte[] prefixBytes = {};
        int[] prefixInts = {};
        Object[] prefixOut = new Object[1];
        // The prefix comes from decodeIndexed with reverse set to false, while the separator and
        // the closing text come from decodeChars.
        decodeIndexed(prefixBytes, prefixInts, false, prefixOut);
        StringBuilder withCurrency = builder.append(((String) prefixOut[0]).intern()).append(getMaterialCurrency());
        char[] separatorChars = {};
        byte separatorShift = (byte) (KeyEvent.normalizeMetaState(0) + 112);
        int separatorLength = 24 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] separatorOut = new Object[1];
        decodeChars(separatorChars, separatorShift, separatorLength, separatorOut);
        StringBuilder withModel = withCurrency.append(((String) separatorOut[0]).intern()).append(getTipConfigurationModel());
        // The closing text is a single encoded char, with a length expression of one plus a
        // platform call on fixed arguments.
        char[] suffixChars = {'\u3637'};
        byte suffixShift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 80);
        int suffixLength = Gravity.getAbsoluteGravity(0, 0) + 1;
        Object[] suffixOut = new Object[1];
        decodeChars(suffixChars, suffixShift, suffixLength, suffixOut);
        String text = withModel.append(((String) suffixOut[0]).intern()).toString();
        int step = sequenceCounter + 53;
        sequenceSlot = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    /**
     * Mirror of toBundle for a SavedStateHandle. Only present keys are set, a null value is
     * written as a Parcelable null, and a class that is neither Parcelable nor Serializable fails
     * with UnsupportedOperationException.
     */
    public SavedStateHandle toSavedStateHandle() {
        int ignored = 2 % 2;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        AbstractMap arguments = this.arguments;
        char[] hasCurrencyChars = {};
        byte hasCurrencyShift = (byte) (79 - (android.os.Process.myTid() >> 22));
        int hasCurrencyLength = 16 - TextUtils.getOffsetAfter("", 0);
        Object[] hasCurrencyOut = new Object[1];
        decodeChars(hasCurrencyChars, hasCurrencyShift, hasCurrencyLength, hasCurrencyOut);
        if (arguments.containsKey(((String) hasCurrencyOut[0]).intern())) {
            AbstractMap currencyArguments = this.arguments;
            char[] getCurrencyChars = {};
            byte getCurrencyShift = (byte) (MotionEvent.axisFromString("") + 80);
            int getCurrencyLength = 15 - TextUtils.indexOf("", '0', 0, 0);
            Object[] getCurrencyOut = new Object[1];
            decodeChars(getCurrencyChars, getCurrencyShift, getCurrencyLength, getCurrencyOut);
            Currency2 currency2 = (Currency2) currencyArguments.get(((String) getCurrencyOut[0]).intern());
            // The Serializable path is taken only for a non-null value of a non-Parcelable class.
            // A Parcelable class or a null value goes to the else branch instead.
            if (!Parcelable.class.isAssignableFrom(Currency2.class) && currency2 != null) {
                // Non-null value whose class is neither Parcelable nor Serializable. The message
                // joins the class name with a decoded text.
                if (!Serializable.class.isAssignableFrom(Currency2.class)) {
                    StringBuilder builder = new StringBuilder().append(Currency2.class.getName());
                    char[] messageChars = {};
                    byte messageShift = (byte) (View.getDefaultSize(0, 0) + 117);
                    int messageLength = Gravity.getAbsoluteGravity(0, 0) + 62;
                    Object[] messageOut = new Object[1];
                    decodeChars(messageChars, messageShift, messageLength, messageOut);
                    StringBuilder message = builder.append(((String) messageOut[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
                int step = sequenceSlot + 111;
                sequenceCounter = step % 128;
                int parity = step % 2;
                char[] putCurrencyChars = {};
                byte putCurrencyShift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 79);
                int putCurrencyLength = 16 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] putCurrencyOut = new Object[1];
                decodeChars(putCurrencyChars, putCurrencyShift, putCurrencyLength, putCurrencyOut);
                // Stored as Serializable under the same currency key the map uses.
                savedStateHandle.set(((String) putCurrencyOut[0]).intern(), (Serializable) Serializable.class.cast(currency2));
            }
            else {
                char[] putCurrencyChars = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte putCurrencyShift = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 78);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int putCurrencyLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15;
                Object[] putCurrencyOut = new Object[1];
                decodeChars(putCurrencyChars, putCurrencyShift, putCurrencyLength, putCurrencyOut);
                // Parcelable path, also used for null. Parcelable.class.cast(null) returns null,
                // so the key is set with a null value.
                savedStateHandle.set(((String) putCurrencyOut[0]).intern(), (Parcelable) Parcelable.class.cast(currency2));
            }
        }
        AbstractMap modelArguments = this.arguments;
        byte[] hasModelBytes = {};
        int[] hasModelInts = {};
        Object[] hasModelOut = new Object[1];
        decodeIndexed(hasModelBytes, hasModelInts, true, hasModelOut);
        // The model entry is handled only when its key is present, which makes an instance built
        // without a model produce a handle without that key.
        if (modelArguments.containsKey(((String) hasModelOut[0]).intern())) {
            AbstractMap storedArguments = this.arguments;
            byte[] getModelBytes = {};
            int[] getModelInts = {};
            Object[] getModelOut = new Object[1];
            decodeIndexed(getModelBytes, getModelInts, true, getModelOut);
            TipConfigurationModel tipConfigurationModel = (TipConfigurationModel) storedArguments.get(((String) getModelOut[0]).intern());
            // A Parcelable class or a null value is set through the Parcelable cast. Only a
            // non-null, non-Parcelable model is checked for Serializable.
            if (Parcelable.class.isAssignableFrom(TipConfigurationModel.class) || tipConfigurationModel == null) {
                byte[] putModelBytes = {};
                int[] putModelInts = {};
                Object[] putModelOut = new Object[1];
                decodeIndexed(putModelBytes, putModelInts, true, putModelOut);
                savedStateHandle.set(((String) putModelOut[0]).intern(), (Parcelable) Parcelable.class.cast(tipConfigurationModel));
                int step = sequenceSlot + 19;
                sequenceCounter = step % 128;
                int parity = step % 2;
            }
            else {
                // Non-null model whose class is neither Parcelable nor Serializable. The currency
                // already set on the local handle is discarded with it.
                if (!Serializable.class.isAssignableFrom(TipConfigurationModel.class)) {
                    StringBuilder builder = new StringBuilder().append(TipConfigurationModel.class.getName());
                    char[] messageChars = {};
                    byte messageShift = (byte) (TextUtils.indexOf("", "", 0) + 117);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int messageLength = 63 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] messageOut = new Object[1];
                    decodeChars(messageChars, messageShift, messageLength, messageOut);
                    StringBuilder message = builder.append(((String) messageOut[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
                int step = sequenceSlot + 81;
                sequenceCounter = step % 128;
                Object putModelKey;
                // The two branches build the put key with decodeIndexed using reverse false and
                // reverse true respectively. The containsKey and get above used true.
                if (step % 2 != 0) {
                    byte[] putModelBytes = {};
                    int[] putModelInts = {};
                    Object[] putModelOut = new Object[1];
                    decodeIndexed(putModelBytes, putModelInts, false, putModelOut);
                    putModelKey = putModelOut[0];
                } else {
                    byte[] putModelBytes = {};
                    int[] putModelInts = {};
                    Object[] putModelOut = new Object[1];
                    decodeIndexed(putModelBytes, putModelInts, true, putModelOut);
                    putModelKey = putModelOut[0];
                }
                savedStateHandle.set(((String) putModelKey).intern(), (Serializable) Serializable.class.cast(tipConfigurationModel));
            }
        }
        // The returned handle holds at most the two entries, under the same keys that
        // fromSavedStateHandle reads.
        return savedStateHandle;
    }

    // Decodes an obfuscated string from the shared table using the index parameters and stores it in out[0].
    private static void decodeIndexed(byte[] flags, int[] params, boolean reverse, Object[] out) {
        // Any failure leaves through rethrow, including one raised inside a reflective decoder.
        // Callers therefore receive the underlying Throwable unchecked, and out[0] stays unset.
        try {
            int ignored = 2 % 2;
            // cursor.addByteArrays serves as the index for the flag pass, the reversal and the
            // shift. In the flag pass it is advanced only by the reflective call made at the end
            // of each step, since nothing else in that loop changes it.
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2 cursor = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2();
            // params holds four ints: the start offset into the decoded table, the result length,
            // a subtractive shift, and a rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The static table is decoded into a local copy on every call and the field is never
            // replaced, so the whole table is transformed again on each decodeIndexed call.
            char[] table = decodeTableAlt;
            Throwable failure;
            decode: {
                if (table != null) {
                    int slot = decodeSlotA;
                    int slotStep = slot + 1;
                    decodeSlotB = slotStep % 128;
                    int tableLength;
                    char[] decodedTable;
                    int index;
                    // The parity picks the first index to transform, 1 or 0. When it starts at 1,
                    // decodedTable[0] keeps its default '\0'.
                    if (slotStep % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 0;
                    }
                    slot += 85;
                    decodeSlotB = slot % 128;
                    int parity = slot % 2;
                    for (; index < tableLength; index++) {
                        char c = table[index];
                        char decodedChar;
                        try {
                            Object[] callArgs = {(int) c};
                            // Reflective decoders are resolved once per int id and cached in
                            // setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.
                            // Later calls reuse the cached Method. The class comes from
                            // setAttestKeyAlias.isValidPerfMetric and the method name from
                            // decodeMethodName.
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390);
                            if (method == null) {
                                int classIndex = 4 - View.MeasureSpec.getSize(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(classIndex,
                                        1436 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte nameSeed = (byte) -DECODE_KEY_BYTES[1];
                                Object[] nameOut = new Object[1];
                                decodeMethodName((byte) 0, nameSeed, (byte) (nameSeed - 2), nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method);
                            }
                            // The method is invoked statically with null as the receiver. Its
                            // result is unboxed to a char and stored at the same index of the
                            // decoded table.
                            decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // The requested slice of the decoded table is copied out. System.arraycopy throws
                // IndexOutOfBoundsException when offset + length runs past the table's end.
                System.arraycopy(table, offset, chars, 0, length);
                // A non-null flags array chains the chars: each output char comes from the current
                // char together with the previously produced output char, starting from '\0'.
                // flags[i] == 1 selects one decoder method and any other value selects another.
                // flags needs at least length entries.
                if (flags != null) {
                    char[] mixed = new char[length];
                    cursor.addByteArrays = 0;
                    int slotStep = decodeSlotB + 69;
                    decodeSlotA = slotStep % 128;
                    int parity = slotStep % 2;
                    char previous = '\0';
                    // The loop ends when cursor.addByteArrays reaches length. Its progress
                    // therefore depends on the reflective call at the bottom of each step
                    // advancing it.
                    while (cursor.addByteArrays < length) {
                        if (flags[cursor.addByteArrays] == 1) {
                            int position = cursor.addByteArrays;
                            char current = chars[cursor.addByteArrays];
                            char decodedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                // Argument order is current char first and previous output char
                                // second, matching the method looked up with two int parameters.
                                callArgs[0] = (int) current;
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(25
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            1335 - Drawable.resolveOpacity(0, 0),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte nameSeed = (byte) 0;
                                    byte nameLength = (byte) (nameSeed + 3);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(nameSeed, nameLength, (byte) (nameLength - 3), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902,
                                            method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // The output char is written at the position captured before the call,
                            // so it does not matter whether the call moved the cursor.
                            mixed[position] = decodedChar;
                            int flagStep = decodeSlotA + 83;
                            decodeSlotB = flagStep % 128;
                            int flagParity = flagStep % 2;
                        } else {
                            int position = cursor.addByteArrays;
                            char current = chars[cursor.addByteArrays];
                            char decodedChar;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-195520454);
                                if (method == null) {
                                    Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric((ViewConfiguration.getScrollDefaultDelay()
                                            >> 16) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1473,
                                            (char) (android.os.Process.myPid() >> 22));
                                    byte nameSeed = (byte) 0;
                                    // This decoder's method name is built with seed and count both
                                    // 0, which differs from the flag-1 decoder's seed of 3.
                                    byte nameLength = (byte) nameSeed;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(nameSeed, nameLength, (byte) nameLength, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-195520454,
                                            method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = decodedChar;
                        }
                        // The output char just produced becomes the second input for the next
                        // position. Decoding one char thus affects every char after it.
                        previous = mixed[cursor.addByteArrays];
                        try {
                            // The cursor is passed twice to a cached two-Object method. This is
                            // the step on which the loop relies to move cursor.addByteArrays
                            // forward.
                            Object[] callArgs = {cursor, cursor};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(470937585);
                            if (method == null) {
                                Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(4
                                        - (ViewConfiguration.getTouchSlop() >> 8),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 1489,
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte nameSeed = (byte) 0;
                                byte nameLength = (byte) (nameSeed + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(nameSeed, nameLength, (byte) (nameLength - 1), nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(470937585, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    // After the flag pass, the chained output replaces the copied slice for the
                    // later steps.
                    chars = mixed;
                }
                // A positive rotation moves the first rotation chars to the end. In the odd-parity
                // branch, for "abcde" with rotation 2, split is 3: "ab" lands at positions 3 and 4
                // and "cde" at 0..2, giving "cdeab".
                if (rotation > 0) {
                    int rotationStep = decodeSlotA + 105;
                    decodeSlotB = rotationStep % 128;
                    if (rotationStep % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 1, copy, 0, length);
                        int split = length / rotation;
                        System.arraycopy(copy, 1, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 1, split);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                // Reverses the chars, so "abc" becomes "cba". The double negation leaves reverse
                // unchanged.
                if (!!reverse) {
                    int reverseStep = decodeSlotA + 119;
                    decodeSlotB = reverseStep % 128;
                    char[] reversed;
                    // The parity picks a start index of 1 or 0. Starting at 1 leaves reversed[0]
                    // as '\0'.
                    if (reverseStep % 2 == 0) {
                        reversed = new char[length];
                        cursor.addByteArrays = 1;
                    } else {
                        reversed = new char[length];
                        cursor.addByteArrays = 0;
                    }
                    while (cursor.addByteArrays < length) {
                        reversed[cursor.addByteArrays] = chars[length - cursor.addByteArrays - 1];
                        cursor.addByteArrays++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        cursor.addByteArrays = position;
                        if (cursor.addByteArrays >= length) {
                            break;
                        }
                        chars[cursor.addByteArrays] = (char) (chars[cursor.addByteArrays] - params[2]);
                        position = cursor.addByteArrays + 1;
                    }
                }
                // The transformed chars become the result String in out[0], and the caller interns
                // it.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a decoder's own exception in InvocationTargetException. Taking
            // getCause rethrows the original exception, and failures without a cause are thrown as
            // they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively called decoder method and stores it in out[0].
    private static void decodeMethodName(short base, int seed, short count, Object[] out) {
        // Builds a byte string by running sums: the first byte is 121 - seed, and each later byte
        // adds the next entry of DECODE_KEY_BYTES. The result has count * 3 + 1 bytes, so count 0
        // yields a single byte and reads no key bytes.
        int value = 121 - seed;
        byte[] keyBytes = DECODE_KEY_BYTES;
        int last = count * 3;
        // Reading of the key bytes starts at base * 4 + 4.
        int index = base * 4 + 4;
        byte[] bytes = new byte[last + 1];
        int position;
        if (keyBytes == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + last;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            // (byte) keeps only the low 8 bits of the running sum, so the sum may overflow the
            // byte range without error.
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte b to the
                // char b & 0xff. Negative bytes therefore become chars 128..255.
                out[0] = new String(bytes, 0);
                return;
            }
            // An index past the end of DECODE_KEY_BYTES throws ArrayIndexOutOfBoundsException, so
            // count and base must stay within the array.
            byte delta = keyBytes[index];
            index++;
            position = nextPosition;
            value += delta;
        }
    }

    // Decodes an obfuscated string by character pairs against the shared table and stores it in out[0].
    private static void decodeChars(char[] encoded, byte shift, int length, Object[] out) {
        // Decodes pairs of chars against a square grid held in the decoded table. A final mask is
        // then applied, and the result goes to out[0]. Errors are unwrapped and rethrown unchecked
        // in the same way as in decodeIndexed.
        try {
            int ignored = 2 % 2;
            // state is scratch space for the pair loop. CipherOutputStream is the pair index, and
            // createTranslationAppearAnimator and JCERSAPublicKey hold the two encoded chars.
            // addByteArrays and isValidPerfMetric are used as rows (multiplied by width), and
            // setMaxEms and setIconSize as columns (added).
            AuthenticationError state = new AuthenticationError();
            char[] table = CustomTipFragmentArgs.decodeTable;
            Throwable failure;
            decode: {
                // As in decodeIndexed, the table is re-decoded into a local array on every call,
                // one char at a time, through a cached one-int reflective method.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int slotStep = decodeSlotA + 17;
                    decodeSlotB = slotStep % 128;
                    int parity = slotStep % 2;
                    for (int index = 0; index < tableLength; index++) {
                        char c = table[index];
                        char decodedChar;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                            if (method == null) {
                                int classIndex = View.MeasureSpec.getSize(0) + 18;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(classIndex,
                                        1285 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 7695));
                                byte nameSeed = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(nameSeed, (byte) (nameSeed | 0x12), nameSeed, nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                // The grid width is xorKey passed through the same one-int decoder as the table
                // chars. Each table index below is computed as row * width + column.
                char key = CustomTipFragmentArgs.xorKey;
                char width;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                    if (method == null) {
                        Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric((byte) KeyEvent.getModifierMetaStateMask()
                                + 19, 1285 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (MotionEvent.axisFromString("") + 7696));
                        byte nameSeed = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(nameSeed, (byte) (nameSeed | 0x12), nameSeed, nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // For an odd length, the last char is decoded alone by subtracting shift, and only
                // the even-length prefix goes through the pair loop. With length 5, pairs start at
                // 0 and 2 and index 4 is handled here.
                char[] decoded = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // For a length below 2 no pairs are processed, and only the single tail char, if
                // any, is decoded.
                if (pairedLength > 1) {
                    state.CipherOutputStream = 0;
                    while (state.CipherOutputStream < pairedLength) {
                        state.createTranslationAppearAnimator = encoded[state.CipherOutputStream];
                        state.JCERSAPublicKey = encoded[state.CipherOutputStream + 1];
                        // Two equal encoded chars skip the grid and simply have shift subtracted,
                        // each on its own.
                        if (state.createTranslationAppearAnimator == state.JCERSAPublicKey) {
                            decoded[state.CipherOutputStream] = (char) (state.createTranslationAppearAnimator - shift);
                            decoded[state.CipherOutputStream + 1] = (char) (state.JCERSAPublicKey - shift);
                        } else {
                            int lookup;
                            try {
                                // The grid lookup takes thirteen arguments, alternating the state
                                // object and the width. Its result is compared with setIconSize to
                                // pick one of the three cases below. No shown code in this loop
                                // sets the row and column fields, so they can only come from these
                                // reflective calls.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(33825412);
                                if (method == null) {
                                    int classIndex = TextUtils.indexOf("", '0', 0) + 5;
                                    int classOffset = 1612 - Gravity.getAbsoluteGravity(0, 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(classIndex, classOffset,
                                            (char) (65420
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                    byte nameSeed = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(nameSeed, (byte) (nameSeed | 0xc), nameSeed, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(33825412, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // Equal columns: the first index comes from a second reflective call,
                            // and the second index is computed from row isValidPerfMetric and
                            // column setIconSize.
                            if (lookup == state.setIconSize) {
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) setAttestKeyAlias.isValidPerfMetric(Color.argb(0, 0, 0, 0) + 17,
                                                (ViewConfiguration.getTapTimeout() >> 16) + 38,
                                                (char) (12036 - (android.os.Process.myTid() >> 22))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1801869758,
                                                method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                                decoded[state.CipherOutputStream] = table[firstIndex];
                                decoded[state.CipherOutputStream + 1] = table[secondIndex];
                            } else if (state.addByteArrays == state.isValidPerfMetric) {
                                int rowStep = decodeSlotA + 75;
                                decodeSlotB = rowStep % 128;
                                int rowParity = rowStep % 2;
                                state.setMaxEms = (state.setMaxEms + width - 1) % width;
                                state.setIconSize = (state.setIconSize + width - 1) % width;
                                int firstIndex = state.addByteArrays * width + state.setMaxEms;
                                int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                                decoded[state.CipherOutputStream] = table[firstIndex];
                                decoded[state.CipherOutputStream + 1] = table[secondIndex];
                            } else {
                                // Different row and column: the two columns are swapped. The first
                                // char takes its own row with the other char's column, and the
                                // second char likewise.
                                int firstIndex = state.addByteArrays * width + state.setIconSize;
                                int secondIndex = state.isValidPerfMetric * width + state.setMaxEms;
                                decoded[state.CipherOutputStream] = table[firstIndex];
                                decoded[state.CipherOutputStream + 1] = table[secondIndex];
                            }
                        }
                        // Advances by a pair. pairedLength is even, so the loop stops exactly at
                        // it and never reads past the paired part of encoded.
                        state.CipherOutputStream += 2;
                    }
                }
                // Final mask. Odd parity XORs the char with 0x2b28 and jumps 61 positions, while
                // even parity XORs with 0x359a and steps by one. The parity is recomputed on each
                // pass, so with length 16 an odd parity at position 0 masks only that char before
                // the loop exits.
                int position = 0;
                while (position < length) {
                    int maskStep = decodeSlotB + 75;
                    decodeSlotA = maskStep % 128;
                    if (maskStep % 2 != 0) {
                        decoded[position] ^= 0x2b28;
                        position += 61;
                        continue;
                    }
                    decoded[position] ^= 0x359a;
                    position++;
                }
                // The masked chars become the result, which callers intern before using it as a
                // map, Bundle or handle key.
                out[0] = new String(decoded);
                return;
            }
            // Same unwrapping as decodeIndexed: a decoder's own exception is rethrown without the
            // reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Backing map for the two entries. HashMap allows null values, so a key can be present with
     * null, and toBundle and toSavedStateHandle still write such a key.
     */
    private final HashMap arguments = new HashMap<>();

    /**
     * Deltas summed by decodeMethodName to build reflective method names. It is final and set once
     * in the static block.
     */
    private static final byte[] DECODE_KEY_BYTES;

    /**
     * Encoded table read by decodeIndexed and transformed again on each of its calls.
     */
    private static char[] decodeTableAlt;

    /**
     * Encoded table read by decodeChars. Its decoded form is indexed as a grid of width columns.
     */
    private static char[] decodeTable;

    /**
     * Counter modulo 128 that the decode routines update. Its sums with constants pick branches by
     * parity.
     */
    private static int decodeSlotB;

    /**
     * Paired with sequenceCounter. The accessors and factories add constants to one of the two
     * counters and store the result modulo 128 in the other.
     */
    private static int sequenceSlot;

    /**
     * Counterpart of decodeSlotB, read and written by the decode routines in the same alternating
     * way.
     */
    private static int decodeSlotA;

    /**
     * Passed through the one-int decoder to obtain the grid width in decodeChars.
     */
    private static char xorKey;

    private static final int DECODE_KEY_SEED;

    /**
     * Starts at 0 and is shared by every instance. Concurrent callers update it without
     * coordination, and only its parity is consulted.
     */
    private static int sequenceCounter;

    static {
        // Runs once at class load, before any decode. Counters start at 0 and 1. For example, a
        // first getMaterialCurrency call sets sequenceCounter to 100 and then sequenceSlot to (100
        // + 63) % 128 = 35.
        DECODE_KEY_BYTES = new byte[]{};
        DECODE_KEY_SEED = 191;
        decodeSlotA = 0;
        decodeSlotB = 1;
        sequenceCounter = 0;
        sequenceSlot = 1;
        xorKey = '\u50bf';
        decodeTable = new char[]{};
        decodeTableAlt = new char[]{};
    }

    /**
     * Returns the instance's own map rather than a copy, so changes through the result would alter
     * that instance. Builder's copy constructor copies from it with putAll instead.
     */
    static HashMap argumentsOf(CustomTipFragmentArgs customTipFragmentArgs) {
        int ignored = 2 % 2;
        int step = sequenceSlot + 123;
        sequenceCounter = step % 128;
        int parity = step % 2;
        HashMap arguments = customTipFragmentArgs.arguments;
        if (parity != 0) {
            int trap = 94 / 0;
        }
        return arguments;
    }

    /**
     * The unchecked cast to the type variable T is erased at run time, so any Throwable, checked
     * or not, is thrown without being declared. The RuntimeException return type lets callers
     * write throw rethrow(thrown) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable collector of the same two entries, with its own counters, tables and decoders
     * separate from the outer class's. Its keys must decode to the same strings the outer class
     * uses, or instances made by build would not find their entries through the outer getters.
     */
    public static final class Builder {
        /**
         * Delta table for this class's own decodeMethodName, which subtracts each entry rather
         * than adding it.
         */
        private static final byte[] DECODE_KEY_BYTES = {};
        private static final int DECODE_KEY_SEED;
        private static int decodeSlotA;
        private static int decodeSlotB;
        private static int sequenceCounter;
        private static int sequenceSlot;
        private static char xorKey;
        private static char[] decodeTable;
        /**
         * Entries gathered so far. build copies this map, so later setter calls do not alter
         * instances already built.
         */
        private final HashMap arguments = new HashMap<>();

        static {
            // Builder's static state starts from the same counter values as the outer class but is
            // a separate set of fields, so calls on one class never move the other's counters.
            DECODE_KEY_SEED = 227;
            decodeSlotA = 0;
            decodeSlotB = 1;
            sequenceCounter = 0;
            sequenceSlot = 1;
            xorKey = '\u50be';
            decodeTable = new char[]{};
        }

        // Decodes an obfuscated string by character pairs against the shared table and stores it in out[0].
        private static void decodeChars(char[] encoded, byte shift, int length, Object[] out) {
            // Same pair decoding as the outer decodeChars, using Builder's own table and key. The
            // final mask differs: here every position is XORed with 0x359a, with no parity-driven
            // jump.
            try {
                int ignored = 2 % 2;
                AuthenticationError state = new AuthenticationError();
                char[] table = Builder.decodeTable;
                Throwable failure;
                decode: {
                    if (table != null) {
                        // Advances Builder's decode counters before the table pass. They are
                        // separate from the outer class's decodeSlotA and decodeSlotB.
                        int slotStep = decodeSlotB + 51;
                        decodeSlotA = slotStep % 128;
                        int parity = slotStep % 2;
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char c = table[index];
                            char decodedChar;
                            try {
                                Object[] callArgs = {(int) c};
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                                if (method == null) {
                                    int classIndex = 18 - TextUtils.getOffsetBefore("", 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(classIndex,
                                            1285
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (char) (7696 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                    byte nameSeed = (byte) 0;
                                    byte nameLength = (byte) (nameSeed + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(nameSeed, nameLength, (byte) (nameLength - 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556,
                                            method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedTable[index] = decodedChar;
                        }
                        table = decodedTable;
                    }
                    // The grid width comes from Builder.xorKey passed through the cached one-int
                    // decoder. The cache ids are shared with the outer class, so whichever class
                    // resolves a method first supplies it to both.
                    char key = Builder.xorKey;
                    char width;
                    try {
                        Object[] callArgs = {(int) key};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                        if (method == null) {
                            Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(18
                                    - TextUtils.getOffsetAfter("", 0), View.MeasureSpec.getMode(0) + 1285,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 7696));
                            byte nameSeed = (byte) 0;
                            byte nameLength = (byte) (nameSeed + 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameSeed, nameLength, (byte) (nameLength - 1), nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556, method);
                        }
                        width = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    char[] decoded = new char[length];
                    int pairedLength;
                    // An odd length decodes its last char by subtracting shift, leaving an even
                    // prefix for the pair loop.
                    if (length % 2 != 0) {
                        pairedLength = length - 1;
                        decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
                    } else {
                        pairedLength = length;
                    }
                    if (pairedLength > 1) {
                        state.CipherOutputStream = 0;
                        while (state.CipherOutputStream < pairedLength) {
                            state.createTranslationAppearAnimator = encoded[state.CipherOutputStream];
                            state.JCERSAPublicKey = encoded[state.CipherOutputStream + 1];
                            // Equal chars in a pair skip the grid lookup and have shift subtracted
                            // from each.
                            if (state.createTranslationAppearAnimator == state.JCERSAPublicKey) {
                                decoded[state.CipherOutputStream] = (char) (state.createTranslationAppearAnimator - shift);
                                decoded[state.CipherOutputStream + 1] = (char) (state.JCERSAPublicKey - shift);
                            } else {
                                int lookup;
                                try {
                                    Object[] callArgs = new Object[13];
                                    callArgs[12] = state;
                                    callArgs[11] = (int) width;
                                    callArgs[10] = state;
                                    callArgs[9] = state;
                                    callArgs[8] = (int) width;
                                    callArgs[7] = state;
                                    callArgs[6] = state;
                                    callArgs[5] = (int) width;
                                    callArgs[4] = state;
                                    callArgs[3] = state;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(33825412);
                                    if (method == null) {
                                        Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(3
                                                - TextUtils.indexOf("", '0', 0, 0),
                                                1612 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                                (char) (Color.alpha(0) + 65419));
                                        byte nameSeed = (byte) 0;
                                        byte nameLength = (byte) nameSeed;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(nameSeed, nameLength, (byte) nameLength, nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(33825412,
                                                method);
                                    }
                                    lookup = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The same three cases as the outer decoder: equal columns via a
                                // reflective call, same row with both columns moved left with
                                // wraparound, otherwise swapped columns.
                                if (lookup == state.setIconSize) {
                                    int rowStep = decodeSlotB + 111;
                                    decodeSlotA = rowStep % 128;
                                    int rowParity = rowStep % 2;
                                    int firstIndex;
                                    try {
                                        Object[] callArgs = new Object[11];
                                        callArgs[10] = state;
                                        callArgs[9] = (int) width;
                                        callArgs[8] = state;
                                        callArgs[7] = (int) width;
                                        callArgs[6] = (int) width;
                                        callArgs[5] = state;
                                        callArgs[4] = state;
                                        callArgs[3] = (int) width;
                                        callArgs[2] = (int) width;
                                        callArgs[1] = state;
                                        callArgs[0] = state;
                                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1801869758);
                                        if (method == null) {
                                            method = ((Class) setAttestKeyAlias.isValidPerfMetric(View.MeasureSpec.getSize(0)
                                                    + 17, 37 - TextUtils.indexOf("", '0', 0, 0),
                                                    (char) (12036 - TextUtils.getOffsetAfter("", 0))))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1801869758,
                                                    method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                                    decoded[state.CipherOutputStream] = table[firstIndex];
                                    decoded[state.CipherOutputStream + 1] = table[secondIndex];
                                } else if (state.addByteArrays == state.isValidPerfMetric) {
                                    int rowStep = decodeSlotB + 73;
                                    decodeSlotA = rowStep % 128;
                                    int rowParity = rowStep % 2;
                                    // Moves both columns one step left with wraparound. With width
                                    // 5, column 2 becomes 1 and column 0 becomes 4.
                                    state.setMaxEms = (state.setMaxEms + width - 1) % width;
                                    state.setIconSize = (state.setIconSize + width - 1) % width;
                                    int firstIndex = state.addByteArrays * width + state.setMaxEms;
                                    int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                                    decoded[state.CipherOutputStream] = table[firstIndex];
                                    decoded[state.CipherOutputStream + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = state.addByteArrays * width + state.setIconSize;
                                    int secondIndex = state.isValidPerfMetric * width + state.setMaxEms;
                                    decoded[state.CipherOutputStream] = table[firstIndex];
                                    decoded[state.CipherOutputStream + 1] = table[secondIndex];
                                }
                            }
                            // Moves to the next pair of encoded chars.
                            state.CipherOutputStream += 2;
                        }
                    }
                    // XORing with the same constant a second time restores the original char, so
                    // this step is its own inverse.
                    for (int position = 0; position < length; position++) {
                        decoded[position] ^= 0x359a;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Unwraps the reflection wrapper before rethrowing, as in the outer class.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Starts from a copy of an existing instance's entries, taken through argumentsOf, so
         * edits here do not reach that instance.
         */
        public Builder(CustomTipFragmentArgs original) {
            arguments.putAll(CustomTipFragmentArgs.argumentsOf(original));
        }

        /**
         * Both values are required. The currency is checked and stored first, then the model. A
         * null currency throws IllegalArgumentException without looking at the model, and a null
         * model throws after the currency has been put. Either way the constructor fails, so no
         * Builder is returned.
         */
        public Builder(Currency2 materialCurrency, TipConfigurationModel tipConfigurationModel) {
            if (materialCurrency != null) {
                char[] currencyKeyChars = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                byte currencyKeyShift = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 79);
                int currencyKeyLength = TextUtils.getOffsetBefore("", 0) + 16;
                Object[] currencyKeyOut = new Object[1];
                decodeChars(currencyKeyChars, currencyKeyShift, currencyKeyLength, currencyKeyOut);
                // The currency key must decode to the same string as the outer getMaterialCurrency
                // key, since build hands this map over as it stands.
                arguments.put(((String) currencyKeyOut[0]).intern(), materialCurrency);
                if (tipConfigurationModel != null) {
                    int step = sequenceSlot + 35;
                    sequenceCounter = step % 128;
                    int parity = step % 2;
                    char[] modelKeyChars = {};
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte modelKeyShift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 111);
                    int modelKeyLength = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] modelKeyOut = new Object[1];
                    decodeChars(modelKeyChars, modelKeyShift, modelKeyLength, modelKeyOut);
                    // The model key here comes from decodeChars, while the outer class reads the
                    // model with decodeIndexed. Both calls must produce the same string for the
                    // entry to be found after build.
                    arguments.put(((String) modelKeyOut[0]).intern(), tipConfigurationModel);
                    int nextStep = sequenceCounter + 35;
                    sequenceSlot = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                // Reached when the currency is non-null but the model is null.
                char[] messageChars = {};
                byte messageShift = (byte) (115 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int messageLength = 83 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] messageOut = new Object[1];
                decodeChars(messageChars, messageShift, messageLength, messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Reached when the currency is null, before the model is examined.
            char[] messageChars = {};
            byte messageShift = (byte) (72 - Color.green(0));
            int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 78;
            Object[] messageOut = new Object[1];
            decodeChars(messageChars, messageShift, messageLength, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Each call creates a new instance holding a copy of the current entries. Calling it twice
         * gives two equal but independent instances.
         */
        public final CustomTipFragmentArgs build() {
            int ignored = 2 % 2;
            CustomTipFragmentArgs customTipFragmentArgs = new CustomTipFragmentArgs(arguments);
            int step = sequenceSlot + 39;
            sequenceCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 25 / 0;
            }
            return customTipFragmentArgs;
        }

        /**
         * Replaces the currency under its fixed key and returns this for chaining. A null argument
         * throws IllegalArgumentException and leaves the map unchanged.
         */
        public final Builder setMaterialCurrency(Currency2 materialCurrency) {
            int ignored = 2 % 2;
            if (materialCurrency != null) {
                int step = sequenceCounter + 123;
                sequenceSlot = step % 128;
                int parity = step % 2;
                AbstractMap arguments = this.arguments;
                char[] currencyKeyChars = {};
                float pointLength = PointF.length(0.0F, 0.0F);
                byte currencyKeyShift = (byte) (80 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                int currencyKeyLength = 16 - TextUtils.indexOf("", "");
                Object[] currencyKeyOut = new Object[1];
                decodeChars(currencyKeyChars, currencyKeyShift, currencyKeyLength, currencyKeyOut);
                arguments.put(((String) currencyKeyOut[0]).intern(), materialCurrency);
                int nextStep = sequenceSlot + 81;
                sequenceCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return this;
            }
            // A null currency is refused with a decoded message, so a Builder map never gains a
            // null currency through this setter.
            char[] messageChars = {};
            byte messageShift = (byte) (72 - View.resolveSize(0, 0));
            long uptimeMillis = SystemClock.uptimeMillis();
            int messageLength = 79 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] messageOut = new Object[1];
            decodeChars(messageChars, messageShift, messageLength, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Replaces the model under its fixed key and returns this for chaining. A null argument
         * leaves modelCheck and throws IllegalArgumentException without changing the map.
         */
        public final Builder setTipConfigurationModel(TipConfigurationModel tipConfigurationModel) {
            int ignored = 2 % 2;
            int step = sequenceSlot + 21;
            sequenceCounter = step % 128;
            modelCheck: {
                if (step % 2 != 0) {
                    int trap = 24 / 0;
                    if (tipConfigurationModel == null) {
                        break modelCheck;
                    }
                } else if (tipConfigurationModel == null) {
                    break modelCheck;
                }
                AbstractMap arguments = this.arguments;
                char[] modelKeyChars = {};
                byte modelKeyShift = (byte) (112 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                int modelKeyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 21;
                Object[] modelKeyOut = new Object[1];
                decodeChars(modelKeyChars, modelKeyShift, modelKeyLength, modelKeyOut);
                // A later call overwrites the earlier model, because the key is always the same
                // decoded string.
                arguments.put(((String) modelKeyOut[0]).intern(), tipConfigurationModel);
                int nextStep = sequenceSlot + 35;
                sequenceCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return this;
            }
            // Message for a null model, decoded with its own shift and length.
            char[] messageChars = {};
            byte messageShift = (byte) (115 - ExpandableListView.getPackedPositionGroup(0L));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int messageLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 83;
            Object[] messageOut = new Object[1];
            decodeChars(messageChars, messageShift, messageLength, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Reads the currency from this builder's map, not from any built instance. It returns null
         * only if no currency was put, since the setters and constructor reject null.
         */
        public final Currency2 getMaterialCurrency() {
            int ignored = 2 % 2;
            int step = sequenceSlot + 17;
            sequenceCounter = step % 128;
            AbstractMap arguments;
            Object currencyKey;
            if (step % 2 != 0) {
                arguments = this.arguments;
                char[] keyChars = {};
                byte keyShift = (byte) (65 / (android.os.Process.getThreadPriority(0) - 77));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int keyLength = 11 >> (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1);
                Object[] keyOut = new Object[1];
                decodeChars(keyChars, keyShift, keyLength, keyOut);
                currencyKey = keyOut[0];
            } else {
                arguments = this.arguments;
                char[] keyChars = {};
                byte keyShift = (byte) (80 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int keyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                Object[] keyOut = new Object[1];
                decodeChars(keyChars, keyShift, keyLength, keyOut);
                currencyKey = keyOut[0];
            }
            return (Currency2) arguments.get(((String) currencyKey).intern());
        }

        /**
         * Reads the model from this builder's map. The result is null when only the copy
         * constructor filled the map and the source had no model.
         */
        public final TipConfigurationModel getTipConfigurationModel() {
            int ignored = 2 % 2;
            int step = sequenceCounter + 65;
            sequenceSlot = step % 128;
            AbstractMap arguments;
            Object modelKey;
            if (step % 2 == 0) {
                arguments = this.arguments;
                char[] keyChars = {};
                byte keyShift = (byte) (19 / (ViewConfiguration.getMaximumFlingVelocity() - 100));
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int keyLength = 125 / (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
                Object[] keyOut = new Object[1];
                decodeChars(keyChars, keyShift, keyLength, keyOut);
                modelKey = keyOut[0];
            } else {
                arguments = this.arguments;
                char[] keyChars = {};
                byte keyShift = (byte) (112 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int keyLength = 22 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] keyOut = new Object[1];
                decodeChars(keyChars, keyShift, keyLength, keyOut);
                modelKey = keyOut[0];
            }
            TipConfigurationModel tipConfigurationModel = (TipConfigurationModel) arguments.get(((String) modelKey)
                    .intern());
            int nextStep = sequenceCounter + 35;
            sequenceSlot = nextStep % 128;
            int parity = nextStep % 2;
            return tipConfigurationModel;
        }

        // Builds the name of a reflectively called decoder method and stores it in out[0].
        private static void decodeMethodName(int base, short seed, short count, Object[] out) {
            // Count 0 gives a one-byte result: bytes has length 1 - 0 and end is 0, so the loop
            // writes the first value, 109 - seed * 6, and returns at once.
            int scaled = count * 4;
            byte[] keyBytes = DECODE_KEY_BYTES;
            // Reading of key bytes starts at 4 - base * 3, which stays inside the array only for
            // small base values.
            int index = 4 - base * 3;
            int value = 109 - seed * 6;
            byte[] bytes = new byte[1 - scaled];
            int end = 0 - scaled;
            int position;
            if (keyBytes == null) {
                position = 0;
                value = index + -value;
                index++;
            } else {
                position = 0;
            }
            while (true) {
                bytes[position] = (byte) value;
                if (position == end) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                position++;
                // Each later byte subtracts the next key byte from the running value, the opposite
                // sign from the outer decodeMethodName.
                value += -keyBytes[index];
                index++;
            }
        }

        /**
         * Same erasure-based rethrow as the outer class, duplicated so the nested decoder can use
         * it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
