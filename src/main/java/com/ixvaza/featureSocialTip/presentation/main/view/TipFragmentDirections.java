/*
 * Supplies the navigation action that moves from the tip screen to the custom tip screen, carrying
 * a currency and a tip configuration model as arguments. A static factory builds an action object
 * that keeps both values in a map, and the Navigation component reads the action id and a Bundle
 * built from that map. Every map key, Bundle key, exception message and toString label is produced
 * at run time by decodeString, which reads a slice of a static char table and passes each char
 * through methods found by reflection and cached in a map keyed by int. Most methods also advance
 * two static counters modulo 128, and the parity of those counters picks which branch derives a
 * key. The constructor and both setters reject null, so a built action normally holds both
 * entries.
 */
package com.ixvaza.featureSocialTip.presentation.main.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.featureSocialTip.R;
import com.ixvaza.featureSocialTip.presentation.customTip.main.model.TipConfigurationModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;

import o.ReportFragment;
import o.Currency2;
import androidx.navigation.NavDirections;
import o.setAttestKeyAlias;

/**
 * Holds only the factory method and the nested action type; the private constructor keeps it from
 * being instantiated.
 */
public class TipFragmentDirections {

    private TipFragmentDirections(){}

    /**
     * Both arguments must be non-null; otherwise the private constructor throws
     * IllegalArgumentException and no action is returned.
     */
    public static ActionTipFragmentToCustomTipFragment actionTipFragmentToCustomTipFragment(Currency2 materialCurrency, TipConfigurationModel tipConfigurationModel) {
        return new ActionTipFragmentToCustomTipFragment(materialCurrency, tipConfigurationModel);
    }

    /**
     * The arguments map is the single store that getArguments, the getters, equals, hashCode and
     * toString all read, so each must derive exactly the same key strings as the constructor.
     * Traced through the constructor, the currency is stored under the slice offset 0, length 16,
     * key 26676, and the model under offset 16, length 21, key 0.
     */
    public static class ActionTipFragmentToCustomTipFragment implements NavDirections {
        /**
         * Byte deltas for getValue: each byte of a built method name after the first is the
         * previous byte minus one entry of this table.
         */
        private static final byte[] methodNameData = {};
        private static final int byteKey;
        /**
         * loopCounter and loopCounterNext change only inside decodeString, each set to the other
         * plus a constant, modulo 128, so both stay in 0..127.
         */
        private static int loopCounter;
        private static int loopCounterNext;
        /**
         * This field and addByteArrays are static, so all instances share them; each update sets
         * one to the other plus a constant, modulo 128, keeping both in 0..127, and their parity
         * picks branches.
         */
        private static int createTranslationAppearAnimator;
        private static int addByteArrays;
        /**
         * Char table that decodeString reads: a call with offset o and length n consumes entries o
         * through o+n-1.
         */
        private static char[] CipherOutputStream;
        /**
         * Constant passed as the seed argument to the second reflective step for every decoded
         * char.
         */
        private static long isValidPerfMetric;
        /**
         * Raw HashMap from decoded key strings to argument values; values are cast back to their
         * types on every read.
         */
        private final HashMap arguments;

        /**
         * Replaces the currency entry and returns this so setters can be chained; null is rejected
         * with IllegalArgumentException.
         */
        public ActionTipFragmentToCustomTipFragment setMaterialCurrency(Currency2 materialCurrency) {
            int ignored = 2 % 2;
            int step = addByteArrays + 63;
            createTranslationAppearAnimator = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            if (materialCurrency != null) {
                // This evaluates to offset 0, since the maximum key code is far below 65536; the
                // length is 16 and the key 26676, matching the constructor's currency slice.
                int offset = KeyEvent.getMaxKeyCode() >> 16;
                int length = 16 - TextUtils.getOffsetBefore("", 0);
                char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 26676);
                Object[] result = new Object[1];
                decodeString(offset, length, key, result);
                // put overwrites any currency stored earlier under the same key, so the map never
                // holds two currencies.
                this.arguments.put(((String) result[0]).intern(), materialCurrency);
                int nextStep = createTranslationAppearAnimator + 69;
                addByteArrays = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return this;
            }
            // The null-currency message: Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so adding
            // 16777336 gives offset 120, and the length is 78, the same offset and length the
            // constructor uses for its null-currency message.
            int offset = Color.rgb(0, 0, 0) + 16777336;
            int length = 78 - TextUtils.indexOf("", "", 0);
            char key = (char) (65479 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            Object[] result = new Object[1];
            decodeString(offset, length, key, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Model counterpart of setMaterialCurrency: a non-null model replaces the stored one and
         * this is returned, while null throws IllegalArgumentException.
         */
        public ActionTipFragmentToCustomTipFragment setTipConfigurationModel(TipConfigurationModel tipConfigurationModel) {
            int ignored = 2 % 2;
            // works on a local copy; the static counter itself is left unchanged here
            int counter = ActionTipFragmentToCustomTipFragment.addByteArrays;
            int step = counter + 73;
            createTranslationAppearAnimator = step % 128;
            int parity = step % 2;
            // The parity of counter picks the key slice. With addByteArrays at its initial 1,
            // counter becomes 72, which is even, so the else branch runs.
            if (tipConfigurationModel != null) {
                counter += 71;
                createTranslationAppearAnimator = counter % 128;
                Object name;
                if (counter % 2 != 0) {
                    int offset = 87 - Color.green(1);
                    int length = Gravity.getAbsoluteGravity(1, 0) + 58;
                    char key = (char) (0 / TextUtils.indexOf("", '"', 0, 1));
                    Object[] result = new Object[1];
                    decodeString(offset, length, key, result);
                    name = result[0];
                } else {
                    // Traced: Color.green(0) is 0, giving offset 16; getAbsoluteGravity(0, 0) is
                    // 0, giving length 21; indexOf on an empty string is -1, giving key 0, which
                    // is the constructor's model slice.
                    int offset = Color.green(0) + 16;
                    int length = Gravity.getAbsoluteGravity(0, 0) + 21;
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    Object[] result = new Object[1];
                    decodeString(offset, length, key, result);
                    name = result[0];
                }
                this.arguments.put(((String) name).intern(), tipConfigurationModel);
                return this;
            }
            // Null-model message: a packed position of 0 has group type 0, giving offset 37;
            // indexOf on "" returns -1, giving length 83; the edge slop shifted right by 16 is 0,
            // giving key 55799.
            int offset = ExpandableListView.getPackedPositionType(0L) + 37;
            int length = 82 - TextUtils.indexOf("", '0', 0, 0);
            char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 55799);
            Object[] result = new Object[1];
            decodeString(offset, length, key, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Returns the generated navigation action id; the counter updates around it do not affect
         * the value returned.
         */
        @Override
        public int getActionId() {
            int ignored = 2 % 2;
            int step = addByteArrays + 39;
            createTranslationAppearAnimator = step % 128;
            int parity = step % 2;
            int actionId = R.id.action_TipFragment_to_CustomTipFragment;
            int nextStep = createTranslationAppearAnimator + 45;
            addByteArrays = nextStep % 128;
            int nextParity = nextStep % 2;
            return actionId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            int ignored = 2 % 2;
            Bundle __outBundle = new Bundle();
            int offset = TextUtils.indexOf("", "");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of the positive global-action timeout is 1, so the length is 16, and the
            // key is 26677 minus 1, or 26676: the currency slice.
            int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) (26677 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] result = new Object[1];
            decodeString(offset, length, key, result);
            if (this.arguments.containsKey(((String) result[0]).intern())) {
                int step = addByteArrays + 87;
                createTranslationAppearAnimator = step % 128;
                int parity = step % 2;
                int valueOffset = TextUtils.getOffsetBefore("", 0);
                int valueLength = 16 - View.combineMeasuredStates(0, 0);
                char valueKey = (char) (26676 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                Object[] valueName = new Object[1];
                decodeString(valueOffset, valueLength, valueKey, valueName);
                Currency2 materialCurrency = (Currency2) this.arguments.get(((String) valueName[0]).intern());
                // isAssignableFrom tests the declared class Currency2, not the runtime object, so
                // every currency takes one path; a null value also takes the Parcelable path.
                if (Parcelable.class.isAssignableFrom(Currency2.class) || materialCurrency == null) {
                    int nameOffset = Drawable.resolveOpacity(0, 0);
                    float nameFriction = ViewConfiguration.getScrollFriction();
                    int nameLength = (nameFriction > 0.0F ? 1 : nameFriction == 0.0F ? 0 : -1) + 15;
                    char nameKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 26676);
                    Object[] name = new Object[1];
                    decodeString(nameOffset, nameLength, nameKey, name);
                    __outBundle.putParcelable(((String) name[0]).intern(), (Parcelable) Parcelable.class.cast(materialCurrency));
                } else {
                    int nextStep = addByteArrays + 65;
                    createTranslationAppearAnimator = nextStep % 128;
                    int nextParity = nextStep % 2;
                    if (!Serializable.class.isAssignableFrom(Currency2.class)) {
                        // The message starts with the fully qualified class name, and the decoded
                        // suffix is appended after it.
                        StringBuilder builder = new StringBuilder().append(Currency2.class.getName());
                        int messageOffset = 198 - View.MeasureSpec.getMode(0);
                        int messageLength = 62 - (android.os.Process.myPid() >> 22);
                        char messageKey = (char) (TextUtils.indexOf("", "") + 35329);
                        Object[] message = new Object[1];
                        decodeString(messageOffset, messageLength, messageKey, message);
                        StringBuilder fullMessage = builder.append(((String) message[0]).intern());
                        throw new UnsupportedOperationException(fullMessage.toString());
                    }
                    int serialStep = addByteArrays + 75;
                    createTranslationAppearAnimator = serialStep % 128;
                    Object name;
                    // Both branches should yield the currency key. The else branch, traced, gives
                    // offset 0, length -1 + 17 = 16 and key 26724 - '0' (48) = 26676, since '0'
                    // has no mirror character.
                    if (serialStep % 2 != 0) {
                        int nameOffset = Drawable.resolveOpacity(1, 1);
                        int nameLength = TextUtils.lastIndexOf("", '\u0019', 1, 1) + 1;
                        char nameKey = (char) (AndroidCharacter.getMirror(',') + 26740);
                        Object[] nameResult = new Object[1];
                        decodeString(nameOffset, nameLength, nameKey, nameResult);
                        name = nameResult[0];
                    } else {
                        int nameOffset = Drawable.resolveOpacity(0, 0);
                        int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 17;
                        char nameKey = (char) (26724 - AndroidCharacter.getMirror('0'));
                        Object[] nameResult = new Object[1];
                        decodeString(nameOffset, nameLength, nameKey, nameResult);
                        name = nameResult[0];
                    }
                    // Serializable.class.cast checks the type at run time, so the value reaches
                    // the Bundle already verified as Serializable.
                    __outBundle.putSerializable(((String) name).intern(), (Serializable) Serializable.class.cast(materialCurrency));
                }
            }
            // Offset 0 + 16 = 16. A thread priority lies in -20..19, so adding 20 gives 0..39, and
            // shifting right by 6 gives 0, leaving length 21; resolveOpacity(0, 0) returns 0 for
            // the key. This is the model slice.
            int modelOffset = Color.argb(0, 0, 0, 0) + 16;
            int modelLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
            char modelKey = (char) Drawable.resolveOpacity(0, 0);
            Object[] modelName = new Object[1];
            decodeString(modelOffset, modelLength, modelKey, modelName);
            if (this.arguments.containsKey(((String) modelName[0]).intern())) {
                float valueFriction = ViewConfiguration.getScrollFriction();
                int valueOffset = 17 - (valueFriction > 0.0F ? 1 : valueFriction == 0.0F ? 0 : -1);
                int valueLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21;
                char valueKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] valueName = new Object[1];
                decodeString(valueOffset, valueLength, valueKey, valueName);
                TipConfigurationModel tipConfigurationModel = (TipConfigurationModel) this.arguments.get(((String) valueName[0]).intern());
                // Same selection rule as for the currency, applied to the declared class
                // TipConfigurationModel.
                if (Parcelable.class.isAssignableFrom(TipConfigurationModel.class) || tipConfigurationModel == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int nameOffset = 16 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21;
                    char nameKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                    Object[] name = new Object[1];
                    decodeString(nameOffset, nameLength, nameKey, name);
                    __outBundle.putParcelable(((String) name[0]).intern(), (Parcelable) Parcelable.class.cast(tipConfigurationModel));
                } else {
                    if (!Serializable.class.isAssignableFrom(TipConfigurationModel.class)) {
                        StringBuilder builder = new StringBuilder().append(TipConfigurationModel.class.getName());
                        int messageOffset = ExpandableListView.getPackedPositionChild(0L) + 199;
                        int messageLength = 62 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        char messageKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35329);
                        Object[] message = new Object[1];
                        decodeString(messageOffset, messageLength, messageKey, message);
                        StringBuilder fullMessage = builder.append(((String) message[0]).intern());
                        throw new UnsupportedOperationException(fullMessage.toString());
                    }
                    int nameOffset = 16 - View.MeasureSpec.getMode(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 20;
                    char nameKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] name = new Object[1];
                    decodeString(nameOffset, nameLength, nameKey, name);
                    __outBundle.putSerializable(((String) name[0]).intern(), (Serializable) Serializable.class.cast(tipConfigurationModel));
                }
            }
            // The Bundle is returned unchanged after this counter step.
            int step = addByteArrays + 89;
            createTranslationAppearAnimator = step % 128;
            int parity = step % 2;
            return __outBundle;
        }

        /**
         * Returns the stored currency, or null when no currency entry is present. With
         * createTranslationAppearAnimator at its initial 0, step is 5, which is odd, so the else
         * branch builds the key.
         */
        public Currency2 getMaterialCurrency() {
            int ignored = 2 % 2;
            int step = createTranslationAppearAnimator + 5;
            addByteArrays = step % 128;
            Object name;
            if (step % 2 == 0) {
                int offset = Color.alpha(1);
                int length = 112 / ((android.os.Process.getThreadPriority(1) >>> 26) / 79);
                char key = (char) (11279 % MotionEvent.axisFromString(""));
                Object[] result = new Object[1];
                decodeString(offset, length, key, result);
                name = result[0];
            } else {
                // Offset 0 from alpha(0); a thread priority plus 20 shifted right by 6 is 0, so
                // the length is 16, matching the currency slice.
                int offset = Color.alpha(0);
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
                char key = (char) (26675 - MotionEvent.axisFromString(""));
                Object[] result = new Object[1];
                decodeString(offset, length, key, result);
                name = result[0];
            }
            // HashMap.get compares keys with equals, so interning is not needed for the lookup to
            // match.
            return (Currency2) this.arguments.get(((String) name).intern());
        }

        /**
         * Returns the stored model, or null when the model entry is absent; the parity of
         * addByteArrays + 65 picks the branch.
         */
        public TipConfigurationModel getTipConfigurationModel() {
            int ignored = 2 % 2;
            int step = addByteArrays + 65;
            createTranslationAppearAnimator = step % 128;
            Object name;
            if (step % 2 != 0) {
                int offset = (android.os.Process.getThreadPriority(1) << 75 >> 16) * 61;
                int length = 34 >>> TextUtils.getTrimmedLength("");
                char key = (char) (-1 >> ExpandableListView.getPackedPositionChild(0L));
                Object[] result = new Object[1];
                decodeString(offset, length, key, result);
                name = result[0];
            } else {
                // Traced: priority + 20 shifted right by 6 is 0, giving offset 16; the trimmed
                // length of "" is 0, giving length 21; a packed position of 0 is not a child, so
                // getPackedPositionChild returns -1 and the key is -1 - (-1) = 0.
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
                int length = TextUtils.getTrimmedLength("") + 21;
                char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                Object[] result = new Object[1];
                decodeString(offset, length, key, result);
                name = result[0];
            }
            // The raw map value is cast to TipConfigurationModel; only the constructor and the
            // setter write this key, and both store that type.
            TipConfigurationModel tipConfigurationModel = (TipConfigurationModel) this.arguments.get(((String) name).intern());
            int nextStep = createTranslationAppearAnimator + 91;
            addByteArrays = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return tipConfigurationModel;
        }

        /**
         * Two actions are equal when they have the same class, the same presence of each of the
         * two keys, equal values (null matching null) and the same action id.
         */
        @Override
        public boolean equals(Object object) {
            int ignored = 2 % 2;
            if (this == object) {
                int step = addByteArrays + 95;
                createTranslationAppearAnimator = step % 128;
                int parity = step % 2;
                return true;
            }
            if (object != null) {
                int step = createTranslationAppearAnimator + 33;
                addByteArrays = step % 128;
                int parity = step % 2;
                // An exact class comparison, so an instance of any other class is never equal,
                // even one that shares this interface.
                if (getClass() == object.getClass()) {
                    int classStep = createTranslationAppearAnimator + 115;
                    addByteArrays = classStep % 128;
                    int classParity = classStep % 2;
                    ActionTipFragmentToCustomTipFragment that = (ActionTipFragmentToCustomTipFragment) object;
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    int length = 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    char key = (char) (26675 - ImageFormat.getBitsPerPixel(0));
                    Object[] result = new Object[1];
                    decodeString(offset, length, key, result);
                    boolean containsCurrency = this.arguments.containsKey(((String) result[0]).intern());
                    int otherOffset = View.combineMeasuredStates(0, 0);
                    int otherLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
                    char otherKey = (char) (26676 - (ViewConfiguration.getScrollBarSize() >> 8));
                    Object[] otherResult = new Object[1];
                    decodeString(otherOffset, otherLength, otherKey, otherResult);
                    // A key present on one side but absent on the other makes the actions unequal
                    // before any values are compared.
                    if (containsCurrency != that.arguments.containsKey(((String) otherResult[0]).intern())) {
                        return false;
                    }
                    // The ternary handles null: a null currency here equals only a null currency
                    // there, and otherwise Currency2.equals decides.
                    if (getMaterialCurrency() != null ? !getMaterialCurrency().equals(that.getMaterialCurrency()) : that.getMaterialCurrency() != null) {
                        return false;
                    }
                    int modelOffset = TextUtils.getCapsMode("", 0, 0) + 16;
                    int modelLength = TextUtils.indexOf("", "", 0, 0) + 21;
                    char modelKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] modelResult = new Object[1];
                    decodeString(modelOffset, modelLength, modelKey, modelResult);
                    boolean containsModel = this.arguments.containsKey(((String) modelResult[0]).intern());
                    int otherModelOffset = Gravity.getAbsoluteGravity(0, 0) + 16;
                    int otherModelLength = 21 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char otherModelKey = (char) View.MeasureSpec.getMode(0);
                    Object[] otherModelResult = new Object[1];
                    decodeString(otherModelOffset, otherModelLength, otherModelKey, otherModelResult);
                    if (containsModel != that.arguments.containsKey(((String) otherModelResult[0]).intern())) {
                        int mismatchStep = createTranslationAppearAnimator + 5;
                        addByteArrays = mismatchStep % 128;
                        int mismatchParity = mismatchStep % 2;
                        return false;
                    }
                    if (getTipConfigurationModel() != null ? !getTipConfigurationModel().equals(that.getTipConfigurationModel()) : that.getTipConfigurationModel() != null) {
                        return false;
                    }
                    // Both sides return the same generated id, so once the arguments match, this
                    // comparison holds.
                    return getActionId() == that.getActionId();
                }
            }
            return false;
        }

        /**
         * Combines the currency hash, the model hash and the action id with multiplier 31, the
         * same fields that equals compares, so equal actions hash alike.
         */
        @Override
        public int hashCode() {
            int ignored = 2 % 2;
            Currency2 materialCurrency = getMaterialCurrency();
            int modelHash = 0;
            int result;
            if (materialCurrency != null) {
                result = getMaterialCurrency().hashCode();
            } else {
                int step = addByteArrays + 31;
                createTranslationAppearAnimator = step % 128;
                int parity = step % 2;
                // A missing currency counts as 0.
                result = 0;
            }
            if (getTipConfigurationModel() != null) {
                int step = addByteArrays + 87;
                createTranslationAppearAnimator = step % 128;
                if (step % 2 != 0) {
                    modelHash = getTipConfigurationModel().hashCode();
                    int quotient = 18 / 0;
                } else {
                    modelHash = getTipConfigurationModel().hashCode();
                }
            }
            result += 31;
            // Worked example: with both values null, result is 31, then 31 * 31 + 0 = 961, then
            // 961 * 31 = 29791, and the hash is 29791 plus the action id.
            int hash = (result * 31 + modelHash) * 31 + getActionId();
            int step = addByteArrays + 27;
            createTranslationAppearAnimator = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return hash;
        }

        /**
         * Joins a decoded prefix, the action id, a label and the currency, a second label and the
         * model, then a decoded suffix; StringBuilder.append prints a null value as "null".
         */
        @Override
        public String toString() {
            int ignored = 2 % 2;
            StringBuilder builder = new StringBuilder();
            int prefixOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 260;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int prefixLength = 47 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char prefixKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 50045);
            Object[] prefix = new Object[1];
            decodeString(prefixOffset, prefixLength, prefixKey, prefix);
            StringBuilder withActionId = builder.append(((String) prefix[0]).intern()).append(getActionId());
            int currencyOffset = 306 - View.MeasureSpec.getSize(0);
            int currencyLength = 19 - ExpandableListView.getPackedPositionType(0L);
            char currencyKey = (char) (26516 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            Object[] currencyLabel = new Object[1];
            decodeString(currencyOffset, currencyLength, currencyKey, currencyLabel);
            StringBuilder withCurrency = withActionId.append(((String) currencyLabel[0]).intern()).append(getMaterialCurrency());
            int modelOffset = TextUtils.getTrimmedLength("") + 325;
            int modelLength = 24 - Gravity.getAbsoluteGravity(0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char modelKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            Object[] modelLabel = new Object[1];
            decodeString(modelOffset, modelLength, modelKey, modelLabel);
            StringBuilder withModel = withCurrency.append(((String) modelLabel[0]).intern()).append(getTipConfigurationModel());
            int suffixOffset = 349 - (ViewConfiguration.getLongPressTimeout() >> 16);
            // alpha(0) is 0, so the suffix is exactly one char long.
            int suffixLength = Color.alpha(0) + 1;
            char suffixKey = (char) (7147 - KeyEvent.normalizeMetaState(0));
            Object[] suffix = new Object[1];
            decodeString(suffixOffset, suffixLength, suffixKey, suffix);
            String text = withModel.append(((String) suffix[0]).intern()).toString();
            int step = createTranslationAppearAnimator + 1;
            addByteArrays = step % 128;
            if (step % 2 == 0) {
                int quotient = 10 / 0;
            }
            return text;
        }

        /**
         * Stores both arguments under their decoded keys. The currency is checked first, so a null
         * currency throws before the model is examined; a null model throws after the currency has
         * been put, but the partly built object is discarded with the exception.
         */
        private ActionTipFragmentToCustomTipFragment(Currency2 materialCurrency,
                                                    TipConfigurationModel tipConfigurationModel) {
            this.arguments = new HashMap();
            if (materialCurrency != null) {
                // getBitsPerPixel for the unknown format 0 returns -1, so adding 1 gives offset 0;
                // the length is 16 and the key 26676 - 0 = 26676.
                int offset = ImageFormat.getBitsPerPixel(0) + 1;
                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
                char key = (char) (26676 - View.MeasureSpec.makeMeasureSpec(0, 0));
                Object[] result = new Object[1];
                decodeString(offset, length, key, result);
                this.arguments.put(((String) result[0]).intern(), materialCurrency);
                if (tipConfigurationModel != null) {
                    int step = createTranslationAppearAnimator + 93;
                    addByteArrays = step % 128;
                    int parity = step % 2;
                    int modelOffset = 16 - (KeyEvent.getMaxKeyCode() >> 16);
                    int modelLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21;
                    // indexOf of '0' in "" is -1, so the key is 0, giving the model slice (16, 21,
                    // 0).
                    char modelKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    Object[] modelName = new Object[1];
                    decodeString(modelOffset, modelLength, modelKey, modelName);
                    this.arguments.put(((String) modelName[0]).intern(), tipConfigurationModel);
                    int nextStep = addByteArrays + 27;
                    createTranslationAppearAnimator = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                // Builds the missing-model message from a slice starting at offset 37, the same
                // start that setTipConfigurationModel uses for its null message.
                int messageOffset = KeyEvent.normalizeMetaState(0) + 37;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int messageLength = 83 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                char messageKey = (char) (View.combineMeasuredStates(0, 0) + 55799);
                Object[] message = new Object[1];
                decodeString(messageOffset, messageLength, messageKey, message);
                String text = ((String) message[0]).intern();
                throw new IllegalArgumentException(text);
            }
            // The missing-currency message comes from offset 120 and length 78, since getCapsMode
            // with no requested modes returns 0.
            int offset = 120 - TextUtils.getCapsMode("", 0, 0);
            int length = 78 - (ViewConfiguration.getEdgeSlop() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 65478);
            Object[] result = new Object[1];
            decodeString(offset, length, key, result);
            String text = ((String) result[0]).intern();
            throw new IllegalArgumentException(text);
        }

        // builds a reflective method name from methodNameData
        private static void getValue(short lengthFactor, short valueOffset, short indexOffset, Object[] result) {
            // Reading of methodNameData starts at indexOffset * 2 + 4 and moves forward one entry
            // per byte after the first.
            int index = indexOffset * 2 + 4;
            // last is the final write position, so the name has lengthFactor * 3 + 1 bytes; for
            // example, lengthFactor 2 gives last 6 and a 7-byte name.
            int last = lengthFactor * 3;
            int value = 68 - valueOffset;
            byte[] data = methodNameData;
            byte[] bytes = new byte[last + 1];
            int position;
            // Without a table, the first byte becomes last minus the start index rather than 68 -
            // valueOffset.
            if (data == null) {
                value = last + -index;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                // The cast keeps the low 8 bits, so running sums wrap modulo 256.
                bytes[position] = (byte) value;
                if (position == last) {
                    // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) |
                    // (byte & 0xff); with hibyte 0, every byte maps to a char in 0..255.
                    result[0] = new String(bytes, 0);
                    return;
                }
                position++;
                // Each later byte is the previous value minus the next table entry.
                value += -data[index];
                index++;
            }
        }

        // decodes a string from CipherOutputStream through reflectively loaded helpers
        private static void decodeString(int offset, int length, char key, Object[] result) {
            try {
                int ignored = 2 % 2;
                // The ReportFragment object serves only as a cursor: its CipherOutputStream field
                // holds the current position, and the third reflective method receives it.
                ReportFragment cursor = new ReportFragment();
                // The first pass fills one long per output char, and the second pass narrows them
                // to chars.
                long[] decoded = new long[length];
                cursor.CipherOutputStream = 0;
                while (cursor.CipherOutputStream < length) {
                    int position = cursor.CipherOutputStream;
                    // offset + position must lie inside the table; an out-of-range index raises
                    // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                    char encrypted = CipherOutputStream[offset + cursor.CipherOutputStream];
                    Throwable error;
                    // Any failure in the three reflective steps breaks out of this block with
                    // error set; the normal path reaches continue and never runs the code after
                    // the block.
                    invocation: {
                        long charValue;
                        try {
                            Object[] args = {(int) encrypted};
                            // The method is looked up in the cache by int key; on a miss, the
                            // class is resolved, the method is found by name and stored, so later
                            // chars skip the lookup.
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(54
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1047,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte base = (byte) 0;
                                byte shift = (byte) (base + 1);
                                Object[] methodName = new Object[1];
                                getValue(base, shift, (byte) (shift - 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method);
                            }
                            // A static method is invoked with a null receiver, and its boxed Long
                            // result is unboxed into charValue.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break invocation;
                        }
                        long longPosition = cursor.CipherOutputStream;
                        long seed = ActionTipFragmentToCustomTipFragment.isValidPerfMetric;
                        long mixedValue;
                        try {
                            Object[] args = new Object[4];
                            // Argument order for the second step: the first step's result, the
                            // position, the seed and the key as an int.
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = longPosition;
                            args[0] = charValue;
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(5
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1621,
                                        (char) KeyEvent.normalizeMetaState(0));
                                byte base = (byte) 0;
                                byte shift = (byte) base;
                                Object[] methodName = new Object[1];
                                getValue(base, shift, (byte) shift, methodName);
                                method = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class,
                                        int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method);
                            }
                            mixedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break invocation;
                        }
                        // The mixed value is stored at the position read before the calls, not at
                        // the cursor value afterwards.
                        decoded[position] = mixedValue;
                        try {
                            // The cursor is passed twice. The loop ends only if this call moves
                            // cursor.CipherOutputStream forward, since nothing else in the loop
                            // changes it.
                            Object[] args = {cursor, cursor};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                            if (method == null) {
                                int classOffset = 16 - (byte) KeyEvent.getModifierMetaStateMask();
                                int classLength = 935 - Gravity.getAbsoluteGravity(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(classOffset, classLength,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte base = (byte) 0;
                                byte shift = (byte) (base + 2);
                                Object[] methodName = new Object[1];
                                getValue(base, shift, (byte) (shift - 2), methodName);
                                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break invocation;
                        }
                        int step = loopCounter + 67;
                        loopCounterNext = step % 128;
                        int parity = step % 2;
                        continue;
                    }
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // getCause recovers the original to rethrow.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                char[] chars = new char[length];
                // The cursor is reset to 0 so the second pass walks the same positions from the
                // start.
                cursor.CipherOutputStream = 0;
                while (cursor.CipherOutputStream < length) {
                    int step = loopCounterNext + 77;
                    loopCounter = step % 128;
                    int parity = step % 2;
                    // The casts to int and then char keep the low 16 bits of each long.
                    chars[cursor.CipherOutputStream] = (char) (int) decoded[cursor.CipherOutputStream];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric((scrollFriction > 0.0F
                                    ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16,
                                    ExpandableListView.getPackedPositionType(0L) + 935, (char) Color.alpha(0));
                            byte base = (byte) 0;
                            byte shift = (byte) (base + 2);
                            Object[] methodName = new Object[1];
                            getValue(base, shift, (byte) (shift - 2), methodName);
                            method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // The text is returned through the one-element out array; callers cast it to
                // String and intern it.
                result[0] = new String(chars);
            } catch (Throwable thrown) {
                // Every throwable, checked ones included, leaves decodeString as unchecked, so
                // callers need no throws clause.
                throw sneakyThrow(thrown);
            }
        }

        // rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // At the call site T is inferred as RuntimeException, and the cast is erased, so any
            // throwable passes through unchanged. The method never returns normally; its return
            // type only lets callers write throw.
            throw (T) thrown;
        }

        static {
            // Starting values: loopCounter 0 with loopCounterNext 1, and
            // createTranslationAppearAnimator 0 with addByteArrays 1, which fix the branch each
            // method takes on its first call.
            byteKey = 53;
            loopCounter = 0;
            loopCounterNext = 1;
            createTranslationAppearAnimator = 0;
            addByteArrays = 1;
            CipherOutputStream = new char[]{};
            isValidPerfMetric = 6067457376913672986L;
        }
    }
}
