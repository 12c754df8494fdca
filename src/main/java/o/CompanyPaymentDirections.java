/*
 * Builds navigation actions for a payment flow, each carrying its arguments to a destination
 * screen. Four static factories on the outer class create one of four nested NavDirections types.
 * Each nested type's private constructor rejects null required arguments and stores every argument
 * in a per-instance HashMap under a string key. getArguments copies that map into a Bundle,
 * choosing putParcelable, putSerializable or an exception by declared type, and getActionId
 * supplies the resource id the navigator uses. Some map keys are not literals: private decoding
 * helpers rebuild them on every use, resolving their worker methods through reflection and caching
 * them in the shared ReflectionCache.methods map.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.ixvaza.mitaVan.model.CardlessConfirmation;
import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.ServicesCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import support.ReflectionCache;
import support.CharDecodeState;
import support.BlockDecodeState;

public final class CompanyPaymentDirections {
    /**
     * Private, so the class is reached only through its static factory methods.
     */
    private CompanyPaymentDirections() {
    }

    /**
     * Delegates to the private constructor, so a null accountId, company or loginData surfaces
     * here as IllegalArgumentException. serviceId is a primitive and can't be null.
     */
    public static @NonNull ActionToServiceBillSelection actionToServiceBillSelection(
            @NonNull String accountId,
            @NonNull ServicesCompany company,
            int serviceId,
            @NonNull MaterialLoginData loginData) {
        return new ActionToServiceBillSelection(accountId, company, serviceId, loginData);
    }

    /**
     * Same pattern as the other factories, with all three arguments required.
     */
    public static @NonNull ActionToTransportCardActivation actionToTransportCardActivation(@NonNull RechargeCompany company,
            @NonNull TransportCardData cardData, @NonNull MaterialLoginData loginData) {
        return new ActionToTransportCardActivation(company, cardData, loginData);
    }

    /**
     * transportCardData is the only nullable argument among these factories, and passing null
     * still creates a map entry for it.
     */
    public static @NonNull ActionToAmountInput actionToAmountInput(@NonNull String accountId,
            @NonNull RechargeCompany company, @NonNull MaterialLoginData loginData,
            @Nullable TransportCardData transportCardData) {
        return new ActionToAmountInput(accountId, company, loginData, transportCardData);
    }

    /**
     * Takes the general Company type, where the other factories take ServicesCompany or
     * RechargeCompany.
     */
    public static @NonNull ActionToCardlessConfirmation actionToCardlessConfirmation(@NonNull Company company,
            int serviceId, @NonNull CardlessConfirmation confirmation) {
        return new ActionToCardlessConfirmation(company, serviceId, confirmation);
    }

    /**
     * Navigation action to the service bill selection destination, carrying accountId, company,
     * serviceId and loginData.
     */
    public static class ActionToServiceBillSelection implements androidx.navigation.NavDirections {
        /**
         * Byte table that methodName walks, adding one entry per byte, when it builds a name
         * longer than one byte.
         */
        private static final byte[] METHOD_NAME_DATA = {};
        /**
         * Passed unchanged to the reflective character decoder, and XORed with a fixed mask before
         * going to CharDecodeState.prepare. Changing it changes every key this class decodes.
         */
        private static final long STRING_KEY = 8168590910830874009L;
        /**
         * Raw map from argument name to value. The constructor fills every entry, so for instances
         * made by the factory the containsKey checks below are always true.
         */
        private final HashMap arguments = new HashMap();

        private ActionToServiceBillSelection(@NonNull String accountId,
                @NonNull ServicesCompany company, int serviceId, @NonNull MaterialLoginData loginData) {
            // Null checks run in argument order, each before its put, so the first null argument
            // aborts construction and the half-filled map is dropped with the object.
            if (accountId == null) {
                throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
            }
            // The accountId key is rebuilt by decodeString with seed 0 and empty data. Every get,
            // containsKey and Bundle put for this argument repeats the same call so that it lands
            // on the same key.
            this.arguments.put(decodeString(0, new char[]{}).intern(), accountId);
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("company", company);
            // Autoboxed to Integer here; getServiceId and getArguments unbox it again.
            this.arguments.put("serviceId", serviceId);
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
        }

        @SuppressWarnings("unchecked")
        public @NonNull Bundle getArguments() {
            // Each call builds a fresh Bundle, so callers can change the result without touching
            // this action.
            Bundle __result = new Bundle();
            if (arguments.containsKey(decodeString(0, new char[]{}).intern())) {
                String accountId = (String) arguments.get(decodeString(0, new char[]{}).intern());
                __result.putString(decodeString(0, new char[]{}).intern(), accountId);
            }
            if (arguments.containsKey("company")) {
                ServicesCompany company = (ServicesCompany) arguments.get("company");
                // The check is on the declared class, not the runtime value. A Parcelable type
                // always takes putParcelable, and so does a null value, which stores null under
                // the key. Only a non-null value of a type that is neither Parcelable nor
                // Serializable reaches the exception.
                if (Parcelable.class.isAssignableFrom(ServicesCompany.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else if (Serializable.class.isAssignableFrom(ServicesCompany.class)) {
                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                } else {
                    throw new UnsupportedOperationException(ServicesCompany.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("serviceId")) {
                // Cast to Integer, then unboxed. The constructor always stores a boxed int, so
                // there is a value to unbox.
                int serviceId = (Integer) arguments.get("serviceId");
                __result.putInt("serviceId", serviceId);
            }
            if (arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            // Resource id the navigation controller uses to find this action; equals and hashCode
            // include it.
            return com.ixvaza.mpossdk.R.id.action_to_serviceBillSelection;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAccountId() {
            // Re-derives the key through decodeString on every call, so each getter call runs the
            // reflective decoder.
            return (String) arguments.get(decodeString(0, new char[]{}).intern());
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ServicesCompany getCompany() {
            return (ServicesCompany) arguments.get("company");
        }

        @SuppressWarnings("unchecked")
        public int getServiceId() {
            // Unboxing would throw NullPointerException if the entry were missing, but the
            // constructor always puts it.
            return (Integer) arguments.get("serviceId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) arguments.get("loginData");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(java.lang.Object object) {
            // Same-instance shortcut that skips all key decoding.
            if (this == object) {
                return true;
            }
            // Requires an exact class match, so an instance of a subclass never equals this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToServiceBillSelection that = (ActionToServiceBillSelection) object;
            // Compares key presence before value, so a missing key and a null value are told
            // apart. Each side decodes the key separately.
            if (arguments.containsKey(decodeString(0, new char[]{}).intern()) != that.arguments.containsKey(decodeString(0, new char[]{}).intern())) {
                return false;
            }
            // Null-aware comparison: two nulls count as equal; otherwise equals on this side's
            // value decides.
            if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
                return false;
            }
            if (arguments.containsKey("company") != that.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() != null ? !getCompany().equals(that.getCompany()) : that.getCompany() != null) {
                return false;
            }
            if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
                return false;
            }
            if (getServiceId() != that.getServiceId()) {
                return false;
            }
            if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
                return false;
            }
            // Compared last. For two instances of this class it is the same constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            // Folds the arguments with multiplier 31, nulls counting as 0, and int overflow wraps
            // silently. Example with accountId, company and loginData hashing to 0 and serviceId
            // 2: 1 becomes 31, 961, 29793, then 923583, and finally 28631073 plus the action id.
            int result = 1;
            result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
            result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
            result = 31 * result + getServiceId();
            result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id first, then each argument through its own toString; null values
            // print as null.
            String __result = "ActionToServiceBillSelection(actionId=" + getActionId() + "){";
            __result += "accountId=" + getAccountId();
            __result += ", company=" + getCompany();
            __result += ", serviceId=" + getServiceId();
            __result += ", loginData=" + getLoginData();
            __result += "}";
            return __result;
        }

        // Restores an obfuscated string; every character is decoded by a routine resolved through reflection.
        private static String decodeString(int seed, char[] data) {
            try {
                CharDecodeState state = new CharDecodeState();
                // prepare receives the masked key, while decodeChar later receives STRING_KEY
                // itself.
                char[] chars = CharDecodeState.prepare(STRING_KEY ^ 0x6b41b274e570c68dL, data, seed);
                // Starting at 4 skips the prefix. chars[position % 4] always indexes that prefix,
                // which the loop never overwrites, so every position is combined with unchanged
                // key chars.
                state.position = 4;
                // The loop body never increments state.position, so the loop ends only if advance
                // moves it forward.
                while (state.position < chars.length) {
                    state.offset = state.position - 4;
                    int index = state.position;
                    long mixed = chars[state.position] ^ chars[state.position % 4];
                    chars[index] = decodeChar(mixed, state.offset);
                    advance(state);
                }
                // Drops the four-char prefix, leaving only the decoded positions.
                return new String(chars, 4, chars.length - 4);
            } catch (Throwable e) {
                // Any failure, including checked exceptions from reflection, is rethrown unchanged
                // through sneakyThrow, so this method needn't declare them.
                throw sneakyThrow(e);
            }
        }

        /**
         * Resolves the decoder method once and caches it in ReflectionCache.methods under a fixed
         * id. ActionToAmountInput uses the same id, so whichever class resolves it first fills the
         * entry for both.
         */
        private static char decodeChar(long mixed, long offset) throws Throwable {
            try {
                java.lang.Object method = ReflectionCache.methods.get(-1235113930);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(4, 1435, (char) 0);
                    method = owner.getMethod(methodName(0, (short) 0, 0), long.class, long.class, long.class);
                    ReflectionCache.methods.put(-1235113930, method);
                }
                // The longs are boxed for invoke and the result is cast to Character and unboxed,
                // so a target returning another type fails with ClassCastException.
                return (Character) ((Method) method).invoke(null, mixed, offset, STRING_KEY);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Unwrapping the cause rethrows the target's own
                // exception; a throwable without a cause is rethrown as is.
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        }

        /**
         * Calls a cached reflective step, passing the state as both arguments. decodeString relies
         * on it to move state.position. The cache id is the same one ActionToAmountInput.advance
         * uses.
         */
        private static void advance(CharDecodeState state) throws Throwable {
            try {
                java.lang.Object method = ReflectionCache.methods.get(234402381);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(9, 174, (char) 725))
                            .getMethod("", java.lang.Object.class, java.lang.Object.class);
                    ReflectionCache.methods.put(234402381, method);
                }
                ((Method) method).invoke(null, state, state);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        }

        /**
         * Builds a name one byte per step. The array holds 1 - lengthSeed*3 bytes; the first byte
         * is the start value, and each later byte adds the next table entry to the running value.
         * With lengthSeed 0 the array has one slot and the loop returns right after writing it,
         * without reading the table.
         */
        private static String methodName(int seed, short lengthSeed, int start) {
            int length = lengthSeed * 3;
            byte[] data = METHOD_NAME_DATA;
            int value = 122 - seed * 4;
            // Table reads begin at start*2 + 4 and advance one entry per byte.
            int position = start * 2 + 4;
            byte[] name = new byte[1 - length];
            int last = 0 - length;
            int i = 0;
            if (data == null) {
                value = last + value;
                position++;
            }
            while (true) {
                name[i] = (byte) value;
                if (i == last) {
                    // String(byte[], int) with high byte 0 maps each byte to the char with the
                    // same unsigned value, 0 to 255.
                    return new String(name, 0);
                }
                byte next = data[position];
                i++;
                value += next;
                position++;
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Navigation action to transport card activation, carrying company, cardData and loginData,
     * all required. All its keys are literals, so it needs no decoding helpers.
     */
    public static class ActionToTransportCardActivation implements androidx.navigation.NavDirections {
        /**
         * The constructor fills all three entries.
         */
        private final HashMap arguments = new HashMap();

        private ActionToTransportCardActivation(@NonNull RechargeCompany company,
                @NonNull TransportCardData cardData, @NonNull MaterialLoginData loginData) {
            // Same ordered null checks: the first null stops construction before later arguments
            // are stored.
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("company", company);
            if (cardData == null) {
                throw new IllegalArgumentException("Argument \"cardData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cardData", cardData);
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
        }

        @SuppressWarnings("unchecked")
        public @NonNull Bundle getArguments() {
            // Applies the same declared-type choice of Parcelable, Serializable or exception to
            // RechargeCompany, TransportCardData and MaterialLoginData.
            Bundle __result = new Bundle();
            if (arguments.containsKey("company")) {
                RechargeCompany company = (RechargeCompany) arguments.get("company");
                if (Parcelable.class.isAssignableFrom(RechargeCompany.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else if (Serializable.class.isAssignableFrom(RechargeCompany.class)) {
                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                } else {
                    throw new UnsupportedOperationException(RechargeCompany.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("cardData")) {
                TransportCardData cardData = (TransportCardData) arguments.get("cardData");
                if (Parcelable.class.isAssignableFrom(TransportCardData.class) || cardData == null) {
                    __result.putParcelable("cardData", (Parcelable) Parcelable.class.cast(cardData));
                } else if (Serializable.class.isAssignableFrom(TransportCardData.class)) {
                    __result.putSerializable("cardData", (Serializable) Serializable.class.cast(cardData));
                } else {
                    throw new UnsupportedOperationException(TransportCardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            // Its own action resource id, distinct from the other actions' ids only as far as the
            // generated resource ids differ.
            return com.ixvaza.mpossdk.R.id.action_toTransportCardActivation;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RechargeCompany getCompany() {
            return (RechargeCompany) arguments.get("company");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TransportCardData getCardData() {
            return (TransportCardData) arguments.get("cardData");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) arguments.get("loginData");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToTransportCardActivation that = (ActionToTransportCardActivation) object;
            // Compares key presence, then value, for each argument in constructor order, then the
            // action id.
            if (arguments.containsKey("company") != that.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() != null ? !getCompany().equals(that.getCompany()) : that.getCompany() != null) {
                return false;
            }
            if (arguments.containsKey("cardData") != that.arguments.containsKey("cardData")) {
                return false;
            }
            if (getCardData() != null ? !getCardData().equals(that.getCardData()) : that.getCardData() != null) {
                return false;
            }
            if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            // Equal instances have equal arguments and action id, so they hash alike. Null values
            // contribute 0.
            result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
            result = 31 * result + (getCardData() != null ? getCardData().hashCode() : 0);
            result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Same layout as the other actions' toString, with this action's three arguments.
            String __result = "ActionToTransportCardActivation(actionId=" + getActionId() + "){";
            __result += "company=" + getCompany();
            __result += ", cardData=" + getCardData();
            __result += ", loginData=" + getLoginData();
            __result += "}";
            return __result;
        }
    }

    /**
     * Navigation action to amount input, carrying accountId, company, loginData and an optional
     * transportCardData. The accountId key is rebuilt by decodeString with seed 1.
     */
    public static class ActionToAmountInput implements androidx.navigation.NavDirections {
        /**
         * Byte table for this class's methodName, which subtracts its entries where the other
         * variants add them, so tables do not carry over between variants.
         */
        private static final byte[] METHOD_NAME_DATA = {};
        /**
         * This class's decoding key. prepare gets it through the same mask as
         * ActionToServiceBillSelection, but the key itself differs.
         */
        private static final long STRING_KEY = 5734521716003167470L;
        private final HashMap arguments = new HashMap();

        private ActionToAmountInput(@NonNull String accountId, @NonNull RechargeCompany company,
                @NonNull MaterialLoginData loginData, @Nullable TransportCardData transportCardData) {
            if (accountId == null) {
                throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
            }
            // Seed 1 here; every later use of the accountId key repeats decodeString(1, ...).
            this.arguments.put(decodeString(1, new char[]{}).intern(), accountId);
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("company", company);
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
            // Stored without a null check, so the key exists even when the value is null. equals
            // then compares values, and getArguments stores null through putParcelable.
            this.arguments.put("transportCardData", transportCardData);
        }

        @SuppressWarnings("unchecked")
        public @NonNull Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey(decodeString(1, new char[]{}).intern())) {
                String accountId = (String) arguments.get(decodeString(1, new char[]{}).intern());
                // One getArguments call decodes this key three times: for containsKey, get and
                // putString.
                __result.putString(decodeString(1, new char[]{}).intern(), accountId);
            }
            if (arguments.containsKey("company")) {
                RechargeCompany company = (RechargeCompany) arguments.get("company");
                if (Parcelable.class.isAssignableFrom(RechargeCompany.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else if (Serializable.class.isAssignableFrom(RechargeCompany.class)) {
                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                } else {
                    throw new UnsupportedOperationException(RechargeCompany.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The constructor always puts this key, so the branch runs even for a null
            // transportCardData. The null test below then sends it to putParcelable.
            if (arguments.containsKey("transportCardData")) {
                TransportCardData transportCardData = (TransportCardData) arguments.get("transportCardData");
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

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_toAmountInput;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAccountId() {
            return (String) arguments.get(decodeString(1, new char[]{}).intern());
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RechargeCompany getCompany() {
            return (RechargeCompany) arguments.get("company");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) arguments.get("loginData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TransportCardData getTransportCardData() {
            // Returns null when the factory received null; the map holds the entry either way.
            return (TransportCardData) arguments.get("transportCardData");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToAmountInput that = (ActionToAmountInput) object;
            // Decodes the key once per map, so two decodes per equals call before values are
            // compared.
            if (arguments.containsKey(decodeString(1, new char[]{}).intern()) != that.arguments.containsKey(decodeString(1, new char[]{}).intern())) {
                return false;
            }
            if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
                return false;
            }
            if (arguments.containsKey("company") != that.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() != null ? !getCompany().equals(that.getCompany()) : that.getCompany() != null) {
                return false;
            }
            if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
                return false;
            }
            if (arguments.containsKey("transportCardData") != that.arguments.containsKey("transportCardData")) {
                return false;
            }
            // Null on both sides counts as equal, so two actions without a card can still be
            // equal.
            if (getTransportCardData() != null ? !getTransportCardData().equals(that.getTransportCardData()) : that.getTransportCardData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
            result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
            result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
            // A null transportCardData contributes 0 to the fold.
            result = 31 * result + (getTransportCardData() != null ? getTransportCardData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            String __result = "ActionToAmountInput(actionId=" + getActionId() + "){";
            __result += "accountId=" + getAccountId();
            __result += ", company=" + getCompany();
            __result += ", loginData=" + getLoginData();
            __result += ", transportCardData=" + getTransportCardData();
            __result += "}";
            return __result;
        }

        // Restores an obfuscated string; every character is decoded by a routine resolved through reflection.
        private static String decodeString(int seed, char[] data) {
            try {
                CharDecodeState state = new CharDecodeState();
                char[] chars = CharDecodeState.prepare(STRING_KEY ^ 0x6b41b274e570c68dL, data, seed);
                state.position = 4;
                while (state.position < chars.length) {
                    state.offset = state.position - 4;
                    int index = state.position;
                    long mixed = chars[state.position] ^ chars[state.position % 4];
                    chars[index] = decodeChar(mixed, state.offset);
                    advance(state);
                }
                return new String(chars, 4, chars.length - 4);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Shares its cache id and owner-class lookup with ActionToServiceBillSelection.decodeChar.
         * On a cache hit the name lookup is skipped entirely.
         */
        private static char decodeChar(long mixed, long offset) throws Throwable {
            try {
                java.lang.Object method = ReflectionCache.methods.get(-1235113930);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(4, 1435, (char) 0);
                    // The same byte serves as seed, lengthSeed and start for methodName.
                    byte nameSeed = METHOD_NAME_DATA[0];
                    method = owner.getMethod(methodName(nameSeed, nameSeed, nameSeed), long.class, long.class, long.class);
                    ReflectionCache.methods.put(-1235113930, method);
                }
                return (Character) ((Method) method).invoke(null, mixed, offset, STRING_KEY);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        }

        /**
         * Shares its cache id with ActionToServiceBillSelection.advance. decodeString relies on it
         * to move state.position.
         */
        private static void advance(CharDecodeState state) throws Throwable {
            try {
                java.lang.Object method = ReflectionCache.methods.get(234402381);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(9, 174, (char) 725))
                            .getMethod("", java.lang.Object.class, java.lang.Object.class);
                    ReflectionCache.methods.put(234402381, method);
                }
                ((Method) method).invoke(null, state, state);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        }

        /**
         * The start value is seed*4 + 122, the array holds 1 - lengthSeed*2 bytes and table reads
         * begin at start*3 + 4. For example, seed 1 starts at 126, and lengthSeed 0 returns after
         * one byte without reading the table.
         */
        private static String methodName(byte seed, byte lengthSeed, int start) {
            int value = seed * 4 + 122;
            int length = lengthSeed * 2;
            byte[] data = METHOD_NAME_DATA;
            int position = start * 3 + 4;
            byte[] name = new byte[1 - length];
            int last = 0 - length;
            if (data == null) {
                value = last + -position;
                position++;
            }
            int i = 0;
            while (true) {
                name[i] = (byte) value;
                if (i == last) {
                    return new String(name, 0);
                }
                // Subtracts the table entry, so the running value moves the opposite way from the
                // other variants.
                value += -data[position];
                position++;
                i++;
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Navigation action to cardless confirmation, carrying company, serviceId and confirmation.
     * The confirmation key comes from a block decoder rather than the character decoder.
     */
    public static class ActionToCardlessConfirmation implements androidx.navigation.NavDirections {
        /**
         * Byte table for this class's methodName. The position is incremented before each read, so
         * reads begin at start + 5.
         */
        private static final byte[] METHOD_NAME_DATA = {};
        /**
         * Round keys kept masked. decodeString unmasks them through unmaskKey before use, and the
         * rounds read entries 0 to 17, so at least 18 keys are needed after unmasking.
         */
        private static int[] maskedKeys = {};
        private final HashMap arguments = new HashMap();

        private ActionToCardlessConfirmation(@NonNull Company company, int serviceId,
                @NonNull CardlessConfirmation confirmation) {
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("company", company);
            // Autoboxed; getServiceId unboxes it.
            this.arguments.put("serviceId", serviceId);
            if (confirmation == null) {
                throw new IllegalArgumentException("Argument \"confirmation\" is marked as non-null but was passed a null value.");
            }
            // The key comes from decodeString(12, ...), and every later read of this argument
            // repeats the same call to reach the same entry.
            this.arguments.put(decodeString(12, new int[]{}).intern(), confirmation);
        }

        @SuppressWarnings("unchecked")
        public @NonNull Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("company")) {
                Company company = (Company) arguments.get("company");
                if (Parcelable.class.isAssignableFrom(Company.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else if (Serializable.class.isAssignableFrom(Company.class)) {
                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                } else {
                    throw new UnsupportedOperationException(Company.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("serviceId")) {
                int serviceId = (Integer) arguments.get("serviceId");
                __result.putInt("serviceId", serviceId);
            }
            // Each branch here decodes the key again, so getArguments runs the block decoder up to
            // three times for this argument.
            if (arguments.containsKey(decodeString(12, new int[]{}).intern())) {
                CardlessConfirmation confirmation = (CardlessConfirmation) arguments.get(decodeString(12, new int[]{}).intern());
                if (Parcelable.class.isAssignableFrom(CardlessConfirmation.class) || confirmation == null) {
                    __result.putParcelable(decodeString(12, new int[]{}).intern(), (Parcelable) Parcelable.class.cast(confirmation));
                } else if (Serializable.class.isAssignableFrom(CardlessConfirmation.class)) {
                    __result.putSerializable(decodeString(12, new int[]{}).intern(), (Serializable) Serializable.class.cast(confirmation));
                } else {
                    throw new UnsupportedOperationException(CardlessConfirmation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            // Action resource id for this destination.
            return com.ixvaza.mpossdk.R.id.action_toCardlessConfirmation;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Company getCompany() {
            return (Company) arguments.get("company");
        }

        @SuppressWarnings("unchecked")
        public int getServiceId() {
            return (Integer) arguments.get("serviceId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CardlessConfirmation getConfirmation() {
            // Runs a full block decode on every call.
            return (CardlessConfirmation) arguments.get(decodeString(12, new int[]{}).intern());
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToCardlessConfirmation that = (ActionToCardlessConfirmation) object;
            if (arguments.containsKey("company") != that.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() != null ? !getCompany().equals(that.getCompany()) : that.getCompany() != null) {
                return false;
            }
            if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
                return false;
            }
            if (getServiceId() != that.getServiceId()) {
                return false;
            }
            // Decodes the key once for each map before comparing the confirmations.
            if (arguments.containsKey(decodeString(12, new int[]{}).intern()) != that.arguments.containsKey(decodeString(12, new int[]{}).intern())) {
                return false;
            }
            if (getConfirmation() != null ? !getConfirmation().equals(that.getConfirmation()) : that.getConfirmation() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
            result = 31 * result + getServiceId();
            // Folds company, serviceId, confirmation and action id with multiplier 31, as in the
            // other actions.
            result = 31 * result + (getConfirmation() != null ? getConfirmation().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Calls getConfirmation, so printing the action also runs the decoder.
            String __result = "ActionToCardlessConfirmation(actionId=" + getActionId() + "){";
            __result += "company=" + getCompany();
            __result += ", serviceId=" + getServiceId();
            __result += ", confirmation=" + getConfirmation();
            __result += "}";
            return __result;
        }

        // Restores an obfuscated string with a 16-round block cipher whose round steps are resolved through reflection.
        private static String decodeString(int length, int[] data) {
            // Runs 16 Feistel-style rounds over 64-bit blocks, each made from two consecutive ints
            // of data. Each int carries two chars, so chars holds data.length * 2 and the result
            // keeps only the first length of them. For example, four ints form two blocks and give
            // eight chars, of which length 5 keeps five.
            try {
                BlockDecodeState state = new BlockDecodeState();
                char[] block = new char[4];
                char[] chars = new char[data.length * 2];
                int[] keys = maskedKeys;
                if (keys != null) {
                    keys = unmaskKeys(keys);
                }
                // keys only sizes roundKeys; the second unmasking produces the values actually
                // copied.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] unmasked = maskedKeys;
                if (unmasked != null) {
                    unmasked = unmaskKeys(unmasked);
                }
                // roundKeys is the working copy. transformKeys changes it before and after each
                // block, so its state carries from one block to the next within a call, and each
                // call starts again from maskedKeys.
                System.arraycopy(unmasked, 0, roundKeys, 0, keyCount);
                state.index = 0;
                while (state.index < data.length) {
                    // data[i] >> 16 sign-extends, but the char cast keeps only the low 16 bits, so
                    // block[0] is the high half and block[1] the low half. For 0x12345678 they are
                    // 0x1234 and 0x5678.
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    // Reads data[index + 1], so data must hold a full pair of ints at every index
                    // the loop reaches.
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    // Reassembles the same int: shifting the high char left 16 leaves the low 16
                    // bits zero, so adding the low char can't carry. 0x1234 and 0x5678 give back
                    // 0x12345678.
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    BlockDecodeState.transformKeys(roundKeys);
                    // Rounds use roundKeys 0 to 15. roundStep receives the state and may read
                    // state.right before this loop replaces it, and its result becomes the new
                    // right half.
                    for (int round = 0; round < 16; round++) {
                        state.left ^= roundKeys[round];
                        int mixed = BlockDecodeState.roundFunction(state.left);
                        int value = roundStep(state, mixed);
                        state.left = state.right;
                        state.right = value;
                    }
                    // Swaps the halves back, undoing the exchange made by the last round, then
                    // applies keys 16 and 17 to right and left.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    // Unsigned shift for the high halves; the char casts keep 16 bits each.
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    BlockDecodeState.transformKeys(roundKeys);
                    // Writes slots index*2 through index*2+3, two chars for each of the ints read
                    // at index and index + 1.
                    chars[state.index * 2] = block[0];
                    chars[state.index * 2 + 1] = block[1];
                    chars[state.index * 2 + 2] = block[2];
                    chars[state.index * 2 + 3] = block[3];
                    // The loop never advances state.index itself; the reflective advance must, or
                    // the loop does not end.
                    advance(state);
                }
                // Keeps the first length chars and discards the rest of the last block.
                return new String(chars, 0, length);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Unmasks element by element into a new array, leaving maskedKeys itself unchanged.
         */
        private static int[] unmaskKeys(int[] keys) throws Throwable {
            int[] result = new int[keys.length];
            for (int i = 0; i < keys.length; i++) {
                result[i] = unmaskKey(keys[i]);
            }
            return result;
        }

        /**
         * Cached under its own id. It shares owner-class arguments with roundStep but asks for a
         * different method name, built from seed 2.
         */
        private static int unmaskKey(int key) throws Throwable {
            try {
                java.lang.Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(4, 1612, (char) 65419);
                    method = owner.getMethod(methodName(2, 0, -1), int.class);
                    ReflectionCache.methods.put(-1936319349, method);
                }
                // Argument boxed, result cast to Integer and unboxed, so the target must return an
                // int-compatible value.
                return (Integer) ((Method) method).invoke(null, key);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        }

        /**
         * Passes the state three times plus the mixed value, and returns the int that decodeString
         * makes the new right half.
         */
        private static int roundStep(BlockDecodeState state, int mixed) throws Throwable {
            try {
                java.lang.Object method = ReflectionCache.methods.get(1613117724);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(4, 1612, (char) 65419);
                    method = owner.getMethod(methodName(3, 0, -1), java.lang.Object.class, int.class,
                            java.lang.Object.class, java.lang.Object.class);
                    ReflectionCache.methods.put(1613117724, method);
                }
                return (Integer) ((Method) method).invoke(null, state, mixed, state, state);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        }

        /**
         * Resolves its method from a different owner class than unmaskKey and roundStep.
         * decodeString needs it to move state.index forward.
         */
        private static void advance(BlockDecodeState state) throws Throwable {
            try {
                java.lang.Object method = ReflectionCache.methods.get(-1698675553);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(30, 905, (char) 0);
                    method = owner.getMethod(methodName(0, 0, -1), java.lang.Object.class, java.lang.Object.class);
                    ReflectionCache.methods.put(-1698675553, method);
                }
                ((Method) method).invoke(null, state, state);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        }

        /**
         * The array holds 1 - lengthSeed*4 bytes and the start value is 117 - seed. Callers pass
         * lengthSeed 0, so each call returns a one-byte name without reading the table. Seeds 0, 2
         * and 3 give three distinct names for the three lookups.
         */
        private static String methodName(int seed, int lengthSeed, int start) {
            int length = lengthSeed * 4;
            int position = start + 4;
            byte[] data = METHOD_NAME_DATA;
            int value = 117 - seed;
            byte[] name = new byte[1 - length];
            int last = 0 - length;
            int i = 0;
            if (data == null) {
                value += last;
            }
            while (true) {
                // Incremented before the write, so with start -1 the first table read would be at
                // index 4.
                position++;
                name[i] = (byte) value;
                if (i == last) {
                    return new String(name, 0);
                }
                value += data[position];
                i++;
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
