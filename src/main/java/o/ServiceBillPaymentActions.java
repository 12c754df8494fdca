/*
 * Packages the five values needed to navigate to the bill-payment confirmation step into a
 * Navigation NavDirections object. The static factory builds an ActionConfirmServiceBillPayment.
 * Its constructor rejects nulls and stores each value in one map keyed by argument name.
 * getArguments later copies that map into a Bundle, and the getters, equals, hashCode and toString
 * all read from the same map. The accountId key is not a literal but is rebuilt on every use by
 * decode, which resolves helper methods by reflection and caches them in ReflectionCache.methods.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.model.ixvaza.mitaVan.model.BillToPay;
import com.model.ixvaza.mitaVan.model.Service;
import com.model.ixvaza.mitaVan.model.ServicesCompany;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import support.ReflectionCache;

 public final class ServiceBillPaymentActions {
     /**
      * Private so the class only serves as a holder for the static factory and is never
      * instantiated.
      */
     private ServiceBillPaymentActions() {
     }

     /**
      * Performs no checks itself; the constructor enforces every non-null argument by throwing
      * IllegalArgumentException.
      */
     public static @NonNull ActionConfirmServiceBillPayment actionConfirmServiceBillPayment(@NonNull ServicesCompany company,
             @NonNull String accountId, @NonNull Service service, @NonNull BillToPay bill,
             @NonNull MaterialLoginData loginData) {
         return new ActionConfirmServiceBillPayment(company, accountId, service, bill, loginData);
     }

     public static class ActionConfirmServiceBillPayment implements androidx.navigation.NavDirections {
       /**
        * Read only by decodeName, and only after its first byte has been emitted.
        */
       private static final byte[] NAME_TABLE = {};
       /**
        * Source characters for decode, indexed as offset plus the loop counter.
        */
       private static final char[] ENCODED_CHARS = new char[]{};
       /**
        * Passed unchanged as the third argument to the mixing helper for every character decode
        * processes.
        */
       private static final long KEY_SEED = 5731165097793459355L;
       /**
        * Raw map from argument name to value; getArguments and equals test whether a key is
        * present, not just whether its value is null.
        */
       private final HashMap arguments = new HashMap();
       private ActionConfirmServiceBillPayment(ServicesCompany company, String accountId, Service service, BillToPay bill, MaterialLoginData loginData) {
           // Each check runs before its put, so a null later argument throws after earlier values
           // were stored, but the half-built object is never returned.
           if (company == null) {
               throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
           }
         this.arguments.put("company", company);
           if (accountId == null) {
               throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
           }
         // The accountId key comes from decode with offset 0, length 9 and key 0, so it is a
         // nine-character string; interning makes every decode of it yield the same canonical
         // instance.
         Object[] accountKey = new Object[1];
         decode(0, 9, (char) 0, accountKey);
         this.arguments.put(((String) accountKey[0]).intern(), accountId);
           if (service == null) {
               throw new IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.");
           }
         this.arguments.put("service", service);
           if (bill == null) {
               throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
           }
         this.arguments.put("bill", bill);
           if (loginData == null) {
               throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
           }
         this.arguments.put("loginData", loginData);
       }

       // Decodes a string from ENCODED_CHARS through reflectively resolved helper methods.
       private static void decode(int offset, int length, char key, Object[] out) {
           // The cursor's CipherOutputStream field is the loop index for both passes and is only
           // read here; the loops rely on advance to raise it.
           ReportFragment cursor = new ReportFragment();
           // Holds one long per output character; the second pass narrows each value to a char.
           long[] decoded = new long[length];
           cursor.CipherOutputStream = 0;
           try {
               while (cursor.CipherOutputStream < length) {
                   int index = cursor.CipherOutputStream;
                   char encoded = ENCODED_CHARS[offset + cursor.CipherOutputStream];
                   // Looks up the cached Method by a fixed int key; on a miss it resolves the
                   // method once with getMethod and stores it, so later characters skip the
                   // reflective lookup.
                   Object charMethod = ReflectionCache.methods.get(-1345157123);
                   if (charMethod == null) {
                       Class owner = (Class) ReflectionCache.loadClass(54, 1047, (char) 0);
                       Object[] name = new Object[1];
                       decodeName(0, (short) 0, 1, name);
                       charMethod = owner.getMethod((String) name[0], int.class);
                       ReflectionCache.methods.put(-1345157123, charMethod);
                   }
                   // Invoked statically with a null receiver, with the character widened to int;
                   // the boxed result is unboxed to long.
                   long charValue = (Long) ((Method) charMethod).invoke(null, (int) encoded);
                   long position = cursor.CipherOutputStream;
                   Object mixMethod = ReflectionCache.methods.get(755399885);
                   if (mixMethod == null) {
                       Class owner = (Class) ReflectionCache.loadClass(4, 1620, (char) 0);
                       Object[] name = new Object[1];
                       decodeName(0, (short) 0, 2, name);
                       mixMethod = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                       ReflectionCache.methods.put(755399885, mixMethod);
                   }
                   // The mixed value depends on the character, its position, KEY_SEED and key, so
                   // the same input character at two positions can decode differently.
                   decoded[index] = (Long) ((Method) mixMethod).invoke(null, charValue, position, KEY_SEED, (int) key);
                   advance(cursor);
               }
               char[] chars = new char[length];
               // Reset to 0 because the first pass leaves the counter at length.
               cursor.CipherOutputStream = 0;
               while (cursor.CipherOutputStream < length) {
                   // The cast keeps only the low 16 bits of each decoded long.
                   chars[cursor.CipherOutputStream] = (char) (int) decoded[cursor.CipherOutputStream];
                   advance(cursor);
               }
               out[0] = new String(chars);
           } catch (Throwable e) {
               // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
               // the cause surfaces the helper's own exception, falling back to the caught
               // throwable when there is no cause.
               Throwable cause = e.getCause();
               throw sneakyThrow(cause != null ? cause : e);
           }
       }

       // Moves the cursor on by one through a reflectively resolved helper.
       private static void advance(ReportFragment cursor) throws Exception {
           // Same cache pattern as in decode, with its own key and name index 0; the helper takes
           // two Object parameters and receives the cursor as both.
           Object advanceMethod = ReflectionCache.methods.get(-688781509);
           if (advanceMethod == null) {
               Class owner = (Class) ReflectionCache.loadClass(17, 935, (char) 0);
               Object[] name = new Object[1];
               decodeName(0, (short) 0, 0, name);
               advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
               ReflectionCache.methods.put(-688781509, advanceMethod);
           }
           ((Method) advanceMethod).invoke(null, cursor, cursor);
       }

       // Builds a method name from NAME_TABLE.
       private static void decodeName(int start, short shift, int base, Object[] out) {
           // Every caller passes start 0 and shift 0, so scaled is 0, position is 4, result has
           // length 1 and end is 0; the first pass stores value (base plus 66) at index 0, finds
           // index equal to end and returns, so table is never indexed.
           byte[] table = NAME_TABLE;
           int scaled = start * 4;
           int position = 4 - shift * 2;
           int value = base + 66;
           byte[] result = new byte[1 - scaled];
           int end = 0 - scaled;
           int index = -1;
           // Taken only when the table is null; NAME_TABLE is a final non-null array, so this
           // branch is skipped.
           if (table == null) {
               position++;
               value += end;
           }
           while (true) {
               index++;
               result[index] = (byte) value;
               if (index == end) {
                   // String(byte[], int hibyte) builds each char from hibyte in the high byte and
                   // the array byte in the low byte; with 0, each char equals the byte masked with
                   // 0xFF.
                   out[0] = new String(result, 0);
                   return;
               }
               byte delta = table[position];
               position++;
               value += delta;
           }
       }

       /**
        * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown as
        * is; the RuntimeException return type lets callers write throw sneakyThrow(...), though it
        * never returns.
        */
       @SuppressWarnings("unchecked")
       private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
           throw (T) thrown;
       }

       @SuppressWarnings("unchecked")
       @Override
       public Bundle getArguments() {
           // Copies every argument whose key is present; the constructor stores all five, so each
           // branch runs for an instance built by the factory.
           Bundle __result = new Bundle();
         if (arguments.containsKey("company")) {
           ServicesCompany company = (ServicesCompany) arguments.get("company");
            // The Parcelable test uses the declared class, not the runtime object; a null value
            // takes the putParcelable branch because casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(ServicesCompany.class) || company == null) {
                __result.putParcelable("company", Parcelable.class.cast(company));
            } else if (Serializable.class.isAssignableFrom(ServicesCompany.class)) {
                __result.putSerializable("company", Serializable.class.cast(company));
            } else {
                throw new UnsupportedOperationException(ServicesCompany.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
         }
         // The key is decoded three times here, once each for containsKey, get and put, and every
         // call repeats the reflective decode with the same arguments.
         Object[] containsKey = new Object[1];
         decode(0, 9, (char) 0, containsKey);
         if (arguments.containsKey(((String) containsKey[0]).intern())) {
           Object[] getKey = new Object[1];
           decode(0, 9, (char) 0, getKey);
           String accountId = (String) arguments.get(((String) getKey[0]).intern());
           Object[] putKey = new Object[1];
           decode(0, 9, (char) 0, putKey);
             __result.putString(((String) putKey[0]).intern(), accountId);
         }
         if (arguments.containsKey("service")) {
           Service service = (Service) arguments.get("service");
            if (Parcelable.class.isAssignableFrom(Service.class) || service == null) {
                __result.putParcelable("service", Parcelable.class.cast(service));
            } else if (Serializable.class.isAssignableFrom(Service.class)) {
                __result.putSerializable("service", Serializable.class.cast(service));
            } else {
                throw new UnsupportedOperationException(Service.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
         }
         if (arguments.containsKey("bill")) {
           BillToPay bill = (BillToPay) arguments.get("bill");
            if (Parcelable.class.isAssignableFrom(BillToPay.class) || bill == null) {
                __result.putParcelable("bill", Parcelable.class.cast(bill));
            } else if (Serializable.class.isAssignableFrom(BillToPay.class)) {
                __result.putSerializable("bill", Serializable.class.cast(bill));
            } else {
                throw new UnsupportedOperationException(BillToPay.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
         }
         if (arguments.containsKey("loginData")) {
           MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
            if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                __result.putParcelable("loginData", Parcelable.class.cast(loginData));
            } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                __result.putSerializable("loginData", Serializable.class.cast(loginData));
            } else {
                throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
         }
           return __result;
       }

       @Override
       public int getActionId() {
           // The resource id identifies this navigation action; equals and hashCode include it.
           return com.ixvaza.mpossdk.R.id.action_confirmServiceBillPayment;
       }

       @SuppressWarnings("unchecked")
       public ServicesCompany getCompany() {
         return (ServicesCompany) arguments.get("company");
       }

       @SuppressWarnings("unchecked")
       public String getAccountId() {
         // Re-decodes the key on every call, so equals, hashCode and toString each pay the decode
         // cost whenever they read accountId.
         Object[] key = new Object[1];
         decode(0, 9, (char) 0, key);
         return (String) arguments.get(((String) key[0]).intern());
       }

       @SuppressWarnings("unchecked")
       public Service getService() {
         return (Service) arguments.get("service");
       }

       @SuppressWarnings("unchecked")
       public BillToPay getBill() {
         return (BillToPay) arguments.get("bill");
       }

       @SuppressWarnings("unchecked")
       public MaterialLoginData getLoginData() {
         return (MaterialLoginData) arguments.get("loginData");
       }

       @Override
       public boolean equals(Object object) {
           if (this == object) {
               return true;
           }
           // Exact class match, so an instance of a subclass never equals an instance of this
           // class.
           if (object == null || getClass() != object.getClass()) {
               return false;
           }

           ActionConfirmServiceBillPayment that = (ActionConfirmServiceBillPayment) object;
         // Presence is compared before value so that a missing key and a key mapped to null are
         // told apart.
         if (arguments.containsKey("company") != that.arguments.containsKey("company")) {
             return false;
         }
         if (getCompany() != null ? !getCompany().equals(that.getCompany()) : that.getCompany() != null) {
             return false;
         }
         // Both sides use a freshly decoded key; the two decodes take identical arguments.
         Object[] ownKey = new Object[1];
         decode(0, 9, (char) 0, ownKey);
         boolean hasAccountId = arguments.containsKey(((String) ownKey[0]).intern());
         Object[] otherKey = new Object[1];
         decode(0, 9, (char) 0, otherKey);
         if (hasAccountId != that.arguments.containsKey(((String) otherKey[0]).intern())) {
             return false;
         }
         if (getAccountId() != null ? !getAccountId().equals(that.getAccountId()) : that.getAccountId() != null) {
             return false;
         }
         if (arguments.containsKey("service") != that.arguments.containsKey("service")) {
             return false;
         }
         if (getService() != null ? !getService().equals(that.getService()) : that.getService() != null) {
             return false;
         }
         if (arguments.containsKey("bill") != that.arguments.containsKey("bill")) {
             return false;
         }
         if (getBill() != null ? !getBill().equals(that.getBill()) : that.getBill() != null) {
             return false;
         }
         if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
             return false;
         }
         if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
             return false;
         }
         // The action id is constant, so this check never fails for two instances of this class;
         // it is compared last.
         if (getActionId() != that.getActionId()) {
            return false;
        }
           return true;
       }

       @Override
       public int hashCode() {
           // Standard 31-multiplier combination with 0 for null; presence flags are not mixed in,
           // which is consistent with equals because equal objects hold equal values.
           int result = 1;
           result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
           result = 31 * result + (getAccountId() != null ? getAccountId().hashCode() : 0);
           result = 31 * result + (getService() != null ? getService().hashCode() : 0);
           result = 31 * result + (getBill() != null ? getBill().hashCode() : 0);
           result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
           result = 31 * result + getActionId();
           return result;
       }

       @Override
       public String toString() {
           // Built through the getters, so accountId triggers a decode here too; each value
           // appears through its own toString, including loginData.
           return "ActionConfirmServiceBillPayment(actionId=" + getActionId() + "){"
               + "company=" + getCompany()
               + ", accountId=" + getAccountId()
               + ", service=" + getService()
               + ", bill=" + getBill()
               + ", loginData=" + getLoginData()
               + "}";
       }
   }

 }
