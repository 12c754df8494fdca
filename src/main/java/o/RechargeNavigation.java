/*
 * Holds the navigation arguments for the action with id action_toConfirmRecharge.
 * ConfirmRechargeArgs stores an account id, an amount, a company, login data and transport card
 * data in one map, and rejects a null in four of them when it is constructed. getArguments then
 * packs the map into a Bundle for the navigation call. The keys for accountId and amount are not
 * literals: decodeString rebuilds them on every use, resolving helper methods through
 * ReflectionRegistry and caching them. decodeString and decodeName share static fields, so every
 * call reads and rewrites the same counters.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import support.CipherState;
import support.ReflectionRegistry;

/**
 * Only a container: the nested ConfirmRechargeArgs carries all the behaviour, and this outer class
 * declares no members of its own.
 */
public final class RechargeNavigation {

    /**
     * Implements getAlreadySeenCampaignsOrBuilderList through getActionId and getArguments.
     * equals, hashCode and toString all read the same map through the getters.
     */
    public static class ConfirmRechargeArgs implements getAlreadySeenCampaignsOrBuilderList {
        /**
         * Byte source for decodeName. Every call here passes a half of 0, so decodeName returns
         * after the first byte and never reads this array.
         */
        private static final byte[] nameBytes = {};
        /**
         * Counter shared by every decodeString call and kept in 0..127. The XOR pass sets it and
         * the next call's pairing step reads it. Starting at 0 it stays even, because it is always
         * set from decodeTurn plus 75 while decodeTurn is odd.
         */
        private static int decodeStep = 0;
        /**
         * Companion counter, also 0..127. It is set from decodeStep plus 83, or plus 123 when a
         * pair has equal characters, so an even decodeStep always makes it odd. With the starting
         * values 0 and 1, pairing begins at index 0 and the XOR pass changes every character with
         * one mask.
         */
        private static int decodeTurn = 1;
        /**
         * Passed through the same reflected helper as the table entries. The returned char becomes
         * the grid width that turns a row and a column into a table index.
         */
        private static char encodedGridWidth = '\u50bb';
        /**
         * Grid of characters, each entry mapped through the reflected helper before use. Pair
         * characters are taken from it at row times width plus column. A null table skips the
         * mapping step.
         */
        private static char[] encodedTable = {};
        /**
         * Raw-typed map from argument name to value. getArguments copies, and equals compares,
         * whether a key is present and not only whether its value is non-null. Two keys come from
         * decodeString and three are literals.
         */
        private final HashMap arguments = new HashMap<>();

        /**
         * Checks accountId, amount, company and loginData in that order and throws
         * IllegalArgumentException naming the first null one. transportCardData is stored even
         * when null, so its key is always present.
         */
        public ConfirmRechargeArgs(String accountId, MaterialMoney amount, RechargeCompany company, MaterialLoginData loginData, TransportCardData transportCardData) {
            if (accountId != null) {
                // The shift is the sign of the scroll friction plus 91, and the length is the
                // long-press timeout shifted right 16 bits plus 9. Every other site that reads the
                // accountId entry has to produce the same shift and length, or it builds a
                // different key and misses the entry.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                java.lang.Object[] accountIdKey = new java.lang.Object[1];
                decodeString(new char[]{}, (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 91),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 9, accountIdKey);
                // HashMap compares keys with equals, so intern only shares the String instance.
                // Lookups elsewhere succeed whenever the decoded text is equal.
                this.arguments.put(((String) accountIdKey[0]).intern(), accountId);
                if (amount != null) {
                    java.lang.Object[] amountKey = new java.lang.Object[1];
                    // View.combineMeasuredStates(0, 0) and Gravity.getAbsoluteGravity(0, 0) both
                    // return 0, so the shift is 54 and the length 6. The amount-key sites in
                    // getArguments, getAmount and equals must reach the same pair.
                    decodeString(new char[]{}, (byte) (View.combineMeasuredStates(0, 0) + 54),
                            6 - Gravity.getAbsoluteGravity(0, 0), amountKey);
                    this.arguments.put(((String) amountKey[0]).intern(), amount);
                    if (company != null) {
                        this.arguments.put("company", company);
                        if (loginData != null) {
                            this.arguments.put("loginData", loginData);
                            // Stored without a null check, so a null card still creates the key,
                            // and getArguments later writes it as a null Parcelable.
                            this.arguments.put("transportCardData", transportCardData);
                            return;
                        }
                        throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
        }

        // Accessor constructor; the last parameter only selects this overload.
        public ConfirmRechargeArgs(String accountId, MaterialMoney amount, RechargeCompany company, MaterialLoginData loginData,
                TransportCardData transportCardData, kotlin.jvm.internal.DefaultConstructorMarker access) {
            // Runs the full constructor, so the same null checks and map entries apply.
            this(accountId, amount, company, loginData, transportCardData);
        }

        @Override
        public int getActionId() {
            // Constant resource id of the navigation action, so in equals it never separates two
            // instances of this class.
            return com.ixvaza.mpossdk.R.id.action_toConfirmRecharge;
        }

        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call. Every key present in the map is copied under its
            // name: the string with putString, the objects as Parcelable or Serializable, chosen
            // by the value's declared class.
            Bundle __result = new Bundle();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            java.lang.Object[] accountIdKey = new java.lang.Object[1];
            // The length is the sign of elapsedRealtime plus 8. Time since boot is positive on a
            // running device, which gives 9, as in the constructor.
            decodeString(new char[]{}, (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 91),
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8, accountIdKey);
            if (this.arguments.containsKey(((String) accountIdKey[0]).intern())) {
                // The key is decoded again for the read and once more for the Bundle, each time
                // from different platform calls. All three must decode to the same text, or the
                // value lands under another Bundle key.
                java.lang.Object[] storedAccountIdKey = new java.lang.Object[1];
                decodeString(new char[]{}, (byte) (91 - ImageFormat.getBitsPerPixel(0)),
                        TextUtils.indexOf("", "", 0, 0) + 9, storedAccountIdKey);
                // Cast to String because the constructor stored the String accountId under this
                // key.
                String accountId = (String) this.arguments.get(((String) storedAccountIdKey[0]).intern());
                float minVolume = AudioTrack.getMinVolume();
                java.lang.Object[] bundleAccountIdKey = new java.lang.Object[1];
                decodeString(new char[]{}, (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 92),
                        9 - Color.alpha(0), bundleAccountIdKey);
                __result.putString(((String) bundleAccountIdKey[0]).intern(), accountId);
            }
            java.lang.Object[] amountKey = new java.lang.Object[1];
            decodeString(new char[]{}, (byte) (View.getDefaultSize(0, 0) + 54),
                    6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), amountKey);
            if (this.arguments.containsKey(((String) amountKey[0]).intern())) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                java.lang.Object[] storedAmountKey = new java.lang.Object[1];
                decodeString(new char[]{}, (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 54),
                        (ViewConfiguration.getTapTimeout() >> 16) + 6, storedAmountKey);
                MaterialMoney amount = (MaterialMoney) this.arguments.get(((String) storedAmountKey[0]).intern());
                // The test is on MaterialMoney's class, not on the value, so the branch is fixed
                // for the type. A null amount always takes the Parcelable path, because Class.cast
                // accepts null. A type that is neither Parcelable nor Serializable makes the whole
                // call fail.
                if (Parcelable.class.isAssignableFrom(MaterialMoney.class) || amount == null) {
                    java.lang.Object[] parcelableKey = new java.lang.Object[1];
                    decodeString(new char[]{}, (byte) (ImageFormat.getBitsPerPixel(0) + 55),
                            6 - View.resolveSizeAndState(0, 0, 0), parcelableKey);
                    // The Bundle key here is decoded separately from the key used for the map
                    // lookup above.
                    __result.putParcelable(((String) parcelableKey[0]).intern(), (Parcelable) Parcelable.class.cast(amount));
                } else if (Serializable.class.isAssignableFrom(MaterialMoney.class)) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    java.lang.Object[] serializableKey = new java.lang.Object[1];
                    decodeString(new char[]{}, (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54),
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7, serializableKey);
                    __result.putSerializable(((String) serializableKey[0]).intern(), (Serializable) Serializable.class.cast(amount));
                } else {
                    throw new UnsupportedOperationException(MaterialMoney.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The three literal keys follow the amount pattern: a presence check, a class-based
            // choice between putParcelable and putSerializable, and UnsupportedOperationException
            // otherwise.
            if (this.arguments.containsKey("company")) {
                RechargeCompany company = (RechargeCompany) this.arguments.get("company");
                if (Parcelable.class.isAssignableFrom(RechargeCompany.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else if (Serializable.class.isAssignableFrom(RechargeCompany.class)) {
                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                } else {
                    throw new UnsupportedOperationException(RechargeCompany.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("transportCardData")) {
                TransportCardData transportCardData = (TransportCardData) this.arguments.get("transportCardData");
                // The constructor always puts this key, so a null card reaches this branch and is
                // written as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(TransportCardData.class) || transportCardData == null) {
                    __result.putParcelable("transportCardData", (Parcelable) Parcelable.class.cast(transportCardData));
                } else if (Serializable.class.isAssignableFrom(TransportCardData.class)) {
                    __result.putSerializable("transportCardData", (Serializable) Serializable.class.cast(transportCardData));
                } else {
                    throw new UnsupportedOperationException(TransportCardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so the length is 9, while the shift comes
         * from the scroll bar fade duration. If the decoded key does not match the stored one, get
         * returns null rather than failing.
         */
        public String getAccountId() {
            java.lang.Object[] accountIdKey = new java.lang.Object[1];
            decodeString(new char[]{}, (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 92),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 9, accountIdKey);
            return (String) this.arguments.get(((String) accountIdKey[0]).intern());
        }

        /**
         * View.resolveSize(0, 0) is 0, which gives shift 54, and the length is 6 minus the sign of
         * the minimum audio volume. A missed key returns null.
         */
        public MaterialMoney getAmount() {
            float minVolume = AudioTrack.getMinVolume();
            java.lang.Object[] amountKey = new java.lang.Object[1];
            decodeString(new char[]{}, (byte) (54 - View.resolveSize(0, 0)),
                    6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), amountKey);
            return (MaterialMoney) this.arguments.get(((String) amountKey[0]).intern());
        }

        /**
         * Literal-key getters cast the raw map value. Only the typed constructor fills the map, so
         * the casts match what was stored.
         */
        public RechargeCompany getCompany() {
            return (RechargeCompany) this.arguments.get("company");
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        public TransportCardData getTransportCardData() {
            return (TransportCardData) this.arguments.get("transportCardData");
        }

        @Override
        public boolean equals(java.lang.Object object) {
            // Compares the class first. For each of the five keys it then checks that both maps
            // have it or both lack it and that the values are equal, with two nulls counting as
            // equal. The action id comes last, and the first mismatch returns false.
            if (this == object) {
                return true;
            }
            // Uses getClass equality rather than instanceof, so an instance of a subclass never
            // equals a plain ConfirmRechargeArgs.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ConfirmRechargeArgs that = (ConfirmRechargeArgs) object;
            java.lang.Object[] accountIdKey = new java.lang.Object[1];
            decodeString(new char[]{}, (byte) (92 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                    (android.os.Process.myTid() >> 22) + 9, accountIdKey);
            boolean hasAccountId = this.arguments.containsKey(((String) accountIdKey[0]).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            java.lang.Object[] thatAccountIdKey = new java.lang.Object[1];
            decodeString(new char[]{}, (byte) (92 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8, thatAccountIdKey);
            // This side's key and the other side's key are built from different platform calls.
            // Both must decode to the same text for the presence check to compare the same entry.
            if (hasAccountId != that.arguments.containsKey(((String) thatAccountIdKey[0]).intern())) {
                return false;
            }
            // Values are read through the getters, which decode their keys again on each call.
            if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
                return false;
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            java.lang.Object[] amountKey = new java.lang.Object[1];
            decodeString(new char[]{}, (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 53),
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6, amountKey);
            boolean hasAmount = this.arguments.containsKey(((String) amountKey[0]).intern());
            java.lang.Object[] thatAmountKey = new java.lang.Object[1];
            decodeString(new char[]{}, (byte) (54 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    5 - TextUtils.indexOf("", '0', 0), thatAmountKey);
            if (hasAmount != that.arguments.containsKey(((String) thatAmountKey[0]).intern())) {
                return false;
            }
            // MaterialMoney.equals decides whether the amounts match.
            if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
                return false;
            }
            if (this.arguments.containsKey("company") != that.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() != null ? !getCompany().equals(that.getCompany()) : that.getCompany() != null) {
                return false;
            }
            if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
                return false;
            }
            if (this.arguments.containsKey("transportCardData") != that.arguments.containsKey("transportCardData")) {
                return false;
            }
            // Same null-aware comparison as the fields above, written as nested ifs.
            if (getTransportCardData() != null) {
                if (!getTransportCardData().equals(that.getTransportCardData())) {
                    return false;
                }
            } else if (that.getTransportCardData() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts from the accountId hash plus 31, then for each later field multiplies by 31
            // and adds its hash, using 0 for null, and adds the action id last. With every getter
            // null the result would be 31^6 = 887503681 plus the action id; larger hashes wrap
            // around in int. Instances that equals accepts have equal values, so their hashes
            // agree.
            return (((((((((((getAccountId() != null ? getAccountId().hashCode() : 0) + 31) * 31) + (getAmount() != null ? getAmount().hashCode() : 0)) * 31) + (getCompany() != null ? getCompany().hashCode() : 0)) * 31) + (getLoginData() != null ? getLoginData().hashCode() : 0)) * 31) + (getTransportCardData() != null ? getTransportCardData().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Lists every value through its getter, so a null entry prints as null.
            return "ActionToConfirmRecharge(actionId=" + getActionId() + "){accountId=" + getAccountId() + ", amount=" + getAmount() + ", company=" + getCompany() + ", loginData=" + getLoginData() + ", transportCardData=" + getTransportCardData() + "}";
        }

        // Decodes an obfuscated string of the given length and stores it in out[0].
        private static void decodeString(char[] encoded, byte shift, int length, java.lang.Object[] out) {
            // Works in three stages. It maps each table entry and the grid width through a
            // reflected char helper, rebuilds the characters pair by pair from the grid, and then
            // XORs them. A failure in any reflected call leaves the labelled block and is rethrown
            // unchecked.
            try {
                // Scratch state handed to the reflected helpers and read back afterwards. index
                // walks the pairs, and the row fields, which this method never assigns, come back
                // from the helpers.
                CipherState state = new CipherState();
                // Local copy of the static table; a null table is skipped here and used unchanged
                // by the pair stage.
                char[] table = encodedTable;
                Throwable failure;
                decode: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            char entry = table[position];
                            char decodedEntry;
                            try {
                                java.lang.Object[] entryArgs = {(int) entry};
                                // Reflected lookups are cached in ReflectionRegistry.methodCache
                                // under a fixed key, so the class is resolved and the name built
                                // only on a cache miss. The grid-width lookup below uses the same
                                // key, so whichever runs first fills it for both.
                                java.lang.Object method = ReflectionRegistry.methodCache.get(-575367556);
                                if (method == null) {
                                    int classIndex = 18 - ExpandableListView.getPackedPositionType(0L);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class helperClass = (Class) ReflectionRegistry.resolveClass(classIndex,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1285,
                                            (char) (View.resolveSizeAndState(0, 0, 0) + 7695));
                                    byte nameStart = (byte) -1;
                                    byte nameOffset = (byte) (nameStart + 1);
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    // With half 0, decodeName returns a one-byte name built only
                                    // from its offset, without reading nameBytes.
                                    decodeName(nameStart, nameOffset, nameOffset, methodName);
                                    method = helperClass.getMethod((String) methodName[0], int.class);
                                    ReflectionRegistry.methodCache.put(-575367556, method);
                                }
                                // Static call with one int argument. The returned Character is
                                // unboxed into the mapped entry.
                                decodedEntry = (Character) ((Method) method).invoke(null, entryArgs);
                            } catch (Throwable thrown) {
                                // Leaving the labelled block skips the normal return and reaches
                                // the rethrow code after it.
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[position] = decodedEntry;
                        }
                        // Only the local variable is replaced and encodedTable is never written,
                        // so every call maps the entries again.
                        table = decodedTable;
                    }
                    char gridWidthSource = encodedGridWidth;
                    char gridWidth;
                    try {
                        java.lang.Object[] widthArgs = {(int) gridWidthSource};
                        java.lang.Object method = ReflectionRegistry.methodCache.get(-575367556);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionRegistry.resolveClass((ViewConfiguration.getScrollBarSize() >> 8) + 18,
                                    1285 - Drawable.resolveOpacity(0, 0),
                                    (char) (View.combineMeasuredStates(0, 0) + 7695));
                            byte nameStart = (byte) -1;
                            byte nameOffset = (byte) (nameStart + 1);
                            java.lang.Object[] methodName = new java.lang.Object[1];
                            decodeName(nameStart, nameOffset, nameOffset, methodName);
                            method = helperClass.getMethod((String) methodName[0], int.class);
                            ReflectionRegistry.methodCache.put(-575367556, method);
                        }
                        // The width is a char, used directly in the row times width plus column
                        // arithmetic below.
                        gridWidth = (Character) ((Method) method).invoke(null, widthArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    char[] result = new char[length];
                    int pairEnd;
                    // An odd trailing character is only shifted
                    if (length % 2 != 0) {
                        // For length 7, pairEnd is 6: index 6 is only shifted, and the pairs are
                        // 0-1, 2-3 and 4-5. The subtraction is char arithmetic, so a result below
                        // zero wraps within 16 bits.
                        pairEnd = length - 1;
                        result[pairEnd] = (char) (encoded[pairEnd] - shift);
                    } else {
                        pairEnd = length;
                    }
                    // With one character or none, pairing is skipped and decodeTurn keeps its
                    // value.
                    if (pairEnd > 1) {
                        int step = decodeStep + 83;
                        decodeTurn = step % 128;
                        // The parity of decodeStep plus 83 picks the start index. With decodeStep
                        // even, as the counters keep it, the step is odd and pairing starts at 0.
                        if (step % 2 == 0) {
                            state.index = 1;
                        } else {
                            state.index = 0;
                        }
                        while (state.index < pairEnd) {
                            state.firstChar = encoded[state.index];
                            state.secondChar = encoded[state.index + 1];
                            // Equal characters skip the grid lookup, and both are only shifted,
                            // like an odd trailing character.
                            if (state.firstChar == state.secondChar) {
                                result[state.index] = (char) (state.firstChar - shift);
                                result[state.index + 1] = (char) (state.secondChar - shift);
                                int turn = decodeStep + 123;
                                decodeTurn = turn % 128;
                            } else {
                                int locatedColumn;
                                try {
                                    // The same state object fills every object slot and the grid
                                    // width every int slot. The returned column is compared with
                                    // state.secondColumn to detect a shared column.
                                    java.lang.Object[] locateArgs = {state, state, (int) gridWidth, state, state, (int) gridWidth,
                                            state, state, (int) gridWidth, state, state, (int) gridWidth, state};
                                    java.lang.Object method = ReflectionRegistry.methodCache.get(33825412);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class helperClass = (Class) ReflectionRegistry.resolveClass((maxVolume
                                                > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                                                1612 - (ViewConfiguration.getTapTimeout() >> 16),
                                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 65419));
                                        byte nameStart = (byte) -1;
                                        byte nameOffset = (byte) -nameStart;
                                        java.lang.Object[] methodName = new java.lang.Object[1];
                                        decodeName(nameStart, nameOffset, (byte) (nameOffset - 1), methodName);
                                        method = helperClass.getMethod((String) methodName[0], java.lang.Object.class,
                                                java.lang.Object.class, int.class, java.lang.Object.class,
                                                java.lang.Object.class, int.class, java.lang.Object.class,
                                                java.lang.Object.class, int.class, java.lang.Object.class,
                                                java.lang.Object.class, int.class, java.lang.Object.class);
                                        ReflectionRegistry.methodCache.put(33825412, method);
                                    }
                                    locatedColumn = (Integer) ((Method) method).invoke(null, locateArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // The cases are tested in order: same column, then same row,
                                // otherwise the rectangle case.
                                if (locatedColumn == state.secondColumn) {
                                    // Both characters in the same column
                                    int sameColumnIndex;
                                    try {
                                        java.lang.Object[] columnArgs = {state, state, (int) gridWidth, (int) gridWidth, state,
                                                state, (int) gridWidth, (int) gridWidth, state, (int) gridWidth, state};
                                        java.lang.Object method = ReflectionRegistry.methodCache.get(1801869758);
                                        if (method == null) {
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            method = ((Class) ReflectionRegistry.resolveClass(17
                                                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                    38 - KeyEvent.keyCodeFromString(""),
                                                    (char) (KeyEvent.getDeadChar(0, 0) + 12036)))
                                                    .getMethod("", java.lang.Object.class, java.lang.Object.class,
                                                    int.class, int.class, java.lang.Object.class,
                                                    java.lang.Object.class, int.class, int.class,
                                                    java.lang.Object.class, int.class, java.lang.Object.class);
                                            ReflectionRegistry.methodCache.put(1801869758, method);
                                        }
                                        sameColumnIndex = (Integer) ((Method) method).invoke(null, columnArgs);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    // The second character keeps its own row and column, while the
                                    // first comes from the index the helper returned.
                                    int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                    result[state.index] = table[sameColumnIndex];
                                    result[state.index + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    // Both characters in the same row: step one column back
                                    state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                    // Adding gridWidth before subtracting 1 keeps the value
                                    // non-negative for the modulo. With width 5, column 0 becomes
                                    // 4 and column 3 becomes 2.
                                    state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                    int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                                    int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                } else {
                                    // Rectangle: swap the columns
                                    int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                                    // Each character keeps its row and takes the other one's
                                    // column. With the first at row 1, column 2, the second at row
                                    // 3, column 0, and width 5, the indices are 1*5+0 = 5 and
                                    // 3*5+2 = 17.
                                    int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                                    result[state.index] = table[firstIndex];
                                    result[state.index + 1] = table[secondIndex];
                                }
                            }
                            // Advances by a whole pair. pairEnd is even, so from a start of 0 the
                            // index + 1 read stays below it.
                            state.index += 2;
                        }
                    }
                    // XOR pass over the whole result, including an odd trailing character.
                    // decodeTurn does not change inside the loop, so one branch applies
                    // throughout: an even decodeTurn plus 75 XORs every position with one mask, an
                    // odd one XORs every thirtieth position with the other. decodeStep is left
                    // even for the next call.
                    int position = 0;
                    while (position < length) {
                        int turn = decodeTurn + 75;
                        decodeStep = turn % 128;
                        if (turn % 2 != 0) {
                            result[position] ^= 0x78ff;
                            position += 30;
                            continue;
                        }
                        result[position] ^= 0x359a;
                        position++;
                    }
                    // Callers read out[0] and cast it to String.
                    out[0] = new String(result);
                    return;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when present and the raw failure otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                // rethrow lets checked throwables leave a method that declares none. This catch
                // also receives the cause thrown just above and passes it on as is.
                throw rethrow(thrown);
            }
        }

        // Builds a reflected method name from nameBytes and stores it in out[0].
        private static void decodeName(byte start, int offset, byte half, java.lang.Object[] out) {
            // Writes half*2+1 bytes. The first is offset*6+103, and each next byte adds the next
            // source entry to the running value. new String(bytes, 0) puts 0 in the high byte, so
            // each byte becomes a char in 0..255.
            int value = offset * 6 + 103;
            int last = half * 2;
            byte[] source = nameBytes;
            int sourceIndex = start + 4;
            byte[] bytes = new byte[last + 1];
            int position;
            // When source is null, the first value also includes start plus 4. Either way position
            // starts at 0.
            if (source == null) {
                position = 0;
                value = sourceIndex + value;
            } else {
                position = 0;
            }
            while (true) {
                bytes[position] = (byte) value;
                if (position == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                sourceIndex++;
                // sourceIndex is incremented before the read, so the first entry read is at
                // start+5.
                byte next = source[sourceIndex];
                position++;
                value = next + value;
            }
        }

        /**
         * The cast to T is unchecked and erased, so any Throwable, checked or not, propagates from
         * here. The RuntimeException return type lets callers write throw rethrow(...) to end a
         * path.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
