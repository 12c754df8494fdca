/*
 * Defines two objects, each holding an action id and the arguments for the next screen, which it
 * hands out as a Bundle through the getAlreadySeenCampaignsOrBuilderList interface.
 * ActionPaymentWalletToSuccessFragment stores five required model objects in a map and writes each
 * into a Bundle as Parcelable or Serializable, chosen by the declared class.
 * ActionQrPaymentWalletFragmentToQrAcceptedWallets stores two required strings. Their map and
 * Bundle keys are computed at run time by asInterface, which resolves helper methods by reflection
 * using names built by getCartInfo. In both classes only the constructor writes the map, and
 * getArguments, the getters, equals, hashCode and toString read it.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.qrWallet.model.QrSuccessData;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrWalletConfig;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

/**
 * Has no fields or methods of its own; callers use the nested static classes as
 * setSortingCode.ActionPaymentWalletToSuccessFragment and
 * setSortingCode.ActionQrPaymentWalletFragmentToQrAcceptedWallets.
 */
public final class setSortingCode {

    /**
     * Holds the arguments for the action with id R.id.action_paymentWallet_to_successFragment; the
     * map is filled once in the constructor and nothing shown changes it afterwards.
     */
    public static class ActionPaymentWalletToSuccessFragment implements getAlreadySeenCampaignsOrBuilderList {

        /**
         * Raw map from argument name to value. The same literal keys are used by the constructor,
         * the getters, getArguments and equals, so a key renamed in one place must be renamed in
         * all of them.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks each argument just before storing it, so a null anywhere throws
         * IllegalArgumentException naming that argument and no instance is returned. The non-null
         * annotations alone do not stop a Java caller from passing null, which is why the explicit
         * checks are needed.
         */
        @SuppressWarnings("unchecked")
        private ActionPaymentWalletToSuccessFragment(@androidx.annotation.NonNull com.model.ixvaza.model.MaterialLoginData loginData,
                                                     @androidx.annotation.NonNull com.model.ixvaza.model.MaterialSaleCart saleCart,
                                                     @androidx.annotation.NonNull com.model.geopagos.checkout.facturators.Facturator facturator,
                                                     @androidx.annotation.NonNull com.model.ixvaza.model.QrWalletConfig qrWalletConfig,
                                                     @androidx.annotation.NonNull checkout.qrWallet.model.QrSuccessData qrData) {
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
            if (saleCart == null) {
                throw new IllegalArgumentException("Argument \"saleCart\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("saleCart", saleCart);
            if (facturator == null) {
                throw new IllegalArgumentException("Argument \"facturator\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("facturator", facturator);
            if (qrWalletConfig == null) {
                throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrWalletConfig", qrWalletConfig);
            if (qrData == null) {
                throw new IllegalArgumentException("Argument \"qrData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrData", qrData);
        }

        @Override
        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public android.os.Bundle getArguments() {
            // Builds a new Bundle on every call. A key is added only when the map holds it, and
            // because the constructor stores all five, every key is always present.
            android.os.Bundle __result = new android.os.Bundle();
            if (arguments.containsKey("loginData")) {
                com.model.ixvaza.model.MaterialLoginData loginData = (com.model.ixvaza.model.MaterialLoginData) arguments.get("loginData");
                // The Parcelable or Serializable branch is chosen from the declared class, not the
                // runtime object, so the choice is the same on every call. A null value would take
                // the Parcelable branch, because putParcelable accepts null. The same pattern
                // repeats for each of the five keys below.
                if (android.os.Parcelable.class.isAssignableFrom(com.model.ixvaza.model.MaterialLoginData.class) || loginData == null) {
                    __result.putParcelable("loginData", (android.os.Parcelable) android.os.Parcelable.class.cast(loginData));
                } else if (java.io.Serializable.class.isAssignableFrom(com.model.ixvaza.model.MaterialLoginData.class)) {
                    __result.putSerializable("loginData", (java.io.Serializable) java.io.Serializable.class.cast(loginData));
                } else {
                    // Reached only when the declared class implements neither interface. That is a
                    // fixed property of the class, so this line either throws on every call or
                    // never.
                    throw new UnsupportedOperationException(com.model.ixvaza.model.MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("saleCart")) {
                com.model.ixvaza.model.MaterialSaleCart saleCart = (com.model.ixvaza.model.MaterialSaleCart) arguments.get("saleCart");
                if (android.os.Parcelable.class.isAssignableFrom(com.model.ixvaza.model.MaterialSaleCart.class) || saleCart == null) {
                    __result.putParcelable("saleCart", (android.os.Parcelable) android.os.Parcelable.class.cast(saleCart));
                } else if (java.io.Serializable.class.isAssignableFrom(com.model.ixvaza.model.MaterialSaleCart.class)) {
                    __result.putSerializable("saleCart", (java.io.Serializable) java.io.Serializable.class.cast(saleCart));
                } else {
                    throw new UnsupportedOperationException(com.model.ixvaza.model.MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("facturator")) {
                com.model.geopagos.checkout.facturators.Facturator facturator = (com.model.geopagos.checkout.facturators.Facturator) arguments.get("facturator");
                if (android.os.Parcelable.class.isAssignableFrom(com.model.geopagos.checkout.facturators.Facturator.class) || facturator == null) {
                    __result.putParcelable("facturator", (android.os.Parcelable) android.os.Parcelable.class.cast(facturator));
                } else if (java.io.Serializable.class.isAssignableFrom(com.model.geopagos.checkout.facturators.Facturator.class)) {
                    __result.putSerializable("facturator", (java.io.Serializable) java.io.Serializable.class.cast(facturator));
                } else {
                    throw new UnsupportedOperationException(com.model.geopagos.checkout.facturators.Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("qrWalletConfig")) {
                com.model.ixvaza.model.QrWalletConfig qrWalletConfig = (com.model.ixvaza.model.QrWalletConfig) arguments.get("qrWalletConfig");
                if (android.os.Parcelable.class.isAssignableFrom(com.model.ixvaza.model.QrWalletConfig.class) || qrWalletConfig == null) {
                    __result.putParcelable("qrWalletConfig", (android.os.Parcelable) android.os.Parcelable.class.cast(qrWalletConfig));
                } else if (java.io.Serializable.class.isAssignableFrom(com.model.ixvaza.model.QrWalletConfig.class)) {
                    __result.putSerializable("qrWalletConfig", (java.io.Serializable) java.io.Serializable.class.cast(qrWalletConfig));
                } else {
                    throw new UnsupportedOperationException(com.model.ixvaza.model.QrWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("qrData")) {
                checkout.qrWallet.model.QrSuccessData qrData = (checkout.qrWallet.model.QrSuccessData) arguments.get("qrData");
                if (android.os.Parcelable.class.isAssignableFrom(checkout.qrWallet.model.QrSuccessData.class) || qrData == null) {
                    __result.putParcelable("qrData", (android.os.Parcelable) android.os.Parcelable.class.cast(qrData));
                } else if (java.io.Serializable.class.isAssignableFrom(checkout.qrWallet.model.QrSuccessData.class)) {
                    __result.putSerializable("qrData", (java.io.Serializable) java.io.Serializable.class.cast(qrData));
                } else {
                    throw new UnsupportedOperationException(checkout.qrWallet.model.QrSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Returns the same resource id for every instance; equals, hashCode and toString all
            // include it.
            return com.ixvaza.mpossdk.R.id.action_paymentWallet_to_successFragment;
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public com.model.ixvaza.model.MaterialLoginData getLoginData() {
            // Casts the stored value straight from the map. Each key is only ever stored with its
            // own type by the constructor, so the cast cannot fail for instances built here.
            return (com.model.ixvaza.model.MaterialLoginData) arguments.get("loginData");
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public com.model.ixvaza.model.MaterialSaleCart getSaleCart() {
            return (com.model.ixvaza.model.MaterialSaleCart) arguments.get("saleCart");
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public com.model.geopagos.checkout.facturators.Facturator getFacturator() {
            return (com.model.geopagos.checkout.facturators.Facturator) arguments.get("facturator");
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public com.model.ixvaza.model.QrWalletConfig getQrWalletConfig() {
            return (com.model.ixvaza.model.QrWalletConfig) arguments.get("qrWalletConfig");
        }

        @SuppressWarnings("unchecked")
        @androidx.annotation.NonNull
        public checkout.qrWallet.model.QrSuccessData getQrData() {
            return (checkout.qrWallet.model.QrSuccessData) arguments.get("qrData");
        }

        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPaymentWalletToSuccessFragment that = (ActionPaymentWalletToSuccessFragment) object;
            // For each argument, equals first compares whether both maps hold the key, then
            // compares the values with equals, treating two nulls as equal. Any difference returns
            // false at once, in the order loginData, saleCart, facturator, qrWalletConfig, qrData.
            if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
                return false;
            }
            if (arguments.containsKey("saleCart") != that.arguments.containsKey("saleCart")) {
                return false;
            }
            if (getSaleCart() != null ? !getSaleCart().equals(that.getSaleCart()) : that.getSaleCart() != null) {
                return false;
            }
            if (arguments.containsKey("facturator") != that.arguments.containsKey("facturator")) {
                return false;
            }
            if (getFacturator() != null ? !getFacturator().equals(that.getFacturator()) : that.getFacturator() != null) {
                return false;
            }
            if (arguments.containsKey("qrWalletConfig") != that.arguments.containsKey("qrWalletConfig")) {
                return false;
            }
            if (getQrWalletConfig() != null ? !getQrWalletConfig().equals(that.getQrWalletConfig()) : that.getQrWalletConfig() != null) {
                return false;
            }
            if (arguments.containsKey("qrData") != that.arguments.containsKey("qrData")) {
                return false;
            }
            if (getQrData() != null ? !getQrData().equals(that.getQrData()) : that.getQrData() != null) {
                return false;
            }
            // Between two instances of this class this check always passes, since getActionId
            // returns a constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with a multiplier of 31, in the same order as equals, using 0 for a
            // null field. If every field were null, the starting 1 would be multiplied by 31 six
            // times, giving 887503681 plus the action id; real hash codes can wrap past the int
            // range, which is allowed.
            int result = 1;
            result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
            result = 31 * result + (getSaleCart() != null ? getSaleCart().hashCode() : 0);
            result = 31 * result + (getFacturator() != null ? getFacturator().hashCode() : 0);
            result = 31 * result + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0);
            result = 31 * result + (getQrData() != null ? getQrData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Each value is printed through its own toString, called via the getters.
            return "ActionPaymentWalletToSuccessFragment(actionId=" + getActionId() + "){" +
                    "loginData=" + getLoginData() +
                    ", saleCart=" + getSaleCart() +
                    ", facturator=" + getFacturator() +
                    ", qrWalletConfig=" + getQrWalletConfig() +
                    ", qrData=" + getQrData() +
                    "}";
        }

        /**
         * Public entry point that ignores the DefaultConstructorMarker and delegates to the
         * private constructor, so the same null checks apply. Because the marker is never read,
         * passing null for it is accepted.
         */
        public ActionPaymentWalletToSuccessFragment(MaterialLoginData loginData, MaterialSaleCart saleCart,
                                                    Facturator facturator, QrWalletConfig qrWalletConfig,
                                                    QrSuccessData qrData, kotlin.jvm.internal.DefaultConstructorMarker accessMarker) {
            this(loginData, saleCart, facturator, qrWalletConfig, qrData);
        }
    }

    /**
     * Holds a url and a title as strings for the action
     * R.id.action_qrPaymentWalletFragment_to_qrAcceptedWallets. Unlike the class above, its map
     * and Bundle keys are not literals: each one is the string asInterface returns for an integer
     * key. A lookup finds a value only when it computes the same string that the constructor used
     * for the put.
     */
    public static class ActionQrPaymentWalletFragmentToQrAcceptedWallets implements getAlreadySeenCampaignsOrBuilderList {
      private static final byte[] keyBytes = {};
      private static final int keyMask;
      private static int decoderState;
      private static int decoderStep;
      private static int guardCounter;
      private static int guardParity;
      /**
       * Combined by XOR with a second constant in asInterface to form the mask applied to every
       * long returned by the first reflective helper, so every output char depends on this value.
       */
      private static long keySeed;
      /**
       * Map from computed argument names to the url and title strings; written only in the
       * constructor.
       */
      private final HashMap arguments = new HashMap();

      static {
          keyMask = 237;
          decoderState = 0;
          decoderStep = 1;
          guardCounter = 0;
          guardParity = 1;
          keySeed = 80925751550168573L;
      }

      // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in out[0].
      private static void asInterface(int key, char[] chars, java.lang.Object[] out) {
          try {
              int i = 2 % 2;
              // Shared state object passed to both reflective helpers. isValidPerfMetric receives
              // the caller's key, and createTranslationAppearAnimator serves as the index into
              // chars in both passes.
              MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1 state = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1();
              state.isValidPerfMetric = key;
              int length = chars.length;
              // Holds one long per input char. The first pass fills it and the second pass turns
              // each entry into a char, so the result length always equals chars.length.
              long[] decoded = new long[length];
              state.createTranslationAppearAnimator = 0;
              Throwable error;
              while (true) {
                  // Nothing in this loop body increments the index itself. The loop moves forward
                  // only through the second reflective call further down, which receives the state
                  // object.
                  if (state.createTranslationAppearAnimator < chars.length) {
                      int index = state.createTranslationAppearAnimator;
                      char c = chars[state.createTranslationAppearAnimator];
                      long longValue;
                      try {
                          // Arguments follow the resolved signature (int, Object, Object): the
                          // char widened to an int, then the state object twice.
                          java.lang.Object[] args = new java.lang.Object[3];
                          args[2] = state;
                          args[1] = state;
                          args[0] = (int) c;
                          // Method objects are cached in a map under a fixed integer, so
                          // reflection resolves each helper only once. On a miss,
                          // setAttestKeyAlias.isValidPerfMetric supplies the owning Class and
                          // getCartInfo builds the method name, and the result is put back under
                          // the same integer.
                          java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709);
                          if (method == null) {
                              int typeIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
                              long elapsedRealtime = SystemClock.elapsedRealtime();
                              Class owner = (Class) setAttestKeyAlias.isValidPerfMetric(typeIndex,
                                      (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1438,
                                      (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                              byte start = (byte) 0;
                              byte count = (byte) start;
                              java.lang.Object[] name = new java.lang.Object[1];
                              getCartInfo(start, count, (byte) count, name);
                              method = owner.getMethod((String) name[0], int.class, java.lang.Object.class,
                                      java.lang.Object.class);
                              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, method);
                          }
                          // Invoked as a static method, hence the null receiver. The result is
                          // unboxed from Long, so a helper returning any other type would throw
                          // ClassCastException and land in the catch below.
                          longValue = (Long) ((Method) method).invoke(null, args);
                      } catch (Throwable caught) {
                          // Any failure ends the loop and falls through to the unwrapping after
                          // the outer loop. This includes the InvocationTargetException that
                          // Method.invoke wraps around a helper's own exception.
                          error = caught;
                          break;
                      }
                      // Each returned value is masked with keySeed XOR a fixed constant. Both
                      // operands are constants, so the mask is identical for every char and every
                      // call.
                      decoded[index] = longValue ^ (keySeed ^ 0x59298fe33e296edfL);
                      try {
                          // This helper takes only the state object, twice, and is the call the
                          // loop relies on to move the index forward.
                          java.lang.Object[] args = {state, state};
                          java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                          if (method == null) {
                              Class owner = (Class) setAttestKeyAlias.isValidPerfMetric(TextUtils.indexOf("",
                                      "") + 4, 1600 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                      (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                              byte start = (byte) 0;
                              byte count = (byte) (start + 1);
                              java.lang.Object[] name = new java.lang.Object[1];
                              getCartInfo(start, count, (byte) (count - 1), name);
                              method = owner.getMethod((String) name[0], java.lang.Object.class,
                                      java.lang.Object.class);
                              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                          }
                          ((Method) method).invoke(null, args);
                      } catch (Throwable caught) {
                          error = caught;
                          break;
                      }
                      int step = decoderStep + 29;
                      decoderState = step % 128;
                      int parity = step % 2;
                      continue;
                  }
                  // Second pass: the index is reset to 0 and advanced by the same helper, which is
                  // now served from the cache under the same integer.
                  char[] result = new char[length];
                  state.createTranslationAppearAnimator = 0;
                  while (true) {
                      if (state.createTranslationAppearAnimator >= chars.length) {
                          // The loop ends when the index reaches chars.length. The text built from
                          // result is handed back through out[0], the only way the value leaves
                          // this method.
                          String text = new String(result);
                          int step = decoderState + 99;
                          decoderStep = step % 128;
                          if (step % 2 == 0) {
                              ((java.lang.Object) null).hashCode();
                              throw null;
                          }
                          out[0] = text;
                          return;
                      }
                      int step = decoderState + 37;
                      decoderStep = step % 128;
                      int parity = step % 2;
                      // Narrowing from long to char keeps only the low 16 bits of each masked
                      // value.
                      result[state.createTranslationAppearAnimator] = (char) (int) decoded[state.createTranslationAppearAnimator];
                      try {
                          java.lang.Object[] args = {state, state};
                          java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                          if (method == null) {
                              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                              Class owner = (Class) setAttestKeyAlias.isValidPerfMetric((zoomControlsTimeout
                                      < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                                      MotionEvent.axisFromString("") + 1601,
                                      (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                              byte start = (byte) 0;
                              byte count = (byte) (start + 1);
                              java.lang.Object[] name = new java.lang.Object[1];
                              getCartInfo(start, count, (byte) (count - 1), name);
                              method = owner.getMethod((String) name[0], java.lang.Object.class,
                                      java.lang.Object.class);
                              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                          }
                          ((Method) method).invoke(null, args);
                      } catch (Throwable caught) {
                          error = caught;
                          break;
                      }
                  }
                  break;
              }
              // Unwraps one level of cause, so the caller sees the helper's own exception rather
              // than the reflection wrapper. When there is no cause, the caught Throwable itself
              // is thrown.
              Throwable cause = error.getCause();
              if (cause != null) {
                  throw cause;
              }
              throw error;
          } catch (Throwable undeclared) {
              // Goes through rethrow, so checked exceptions can leave a method that declares no
              // throws clause.
              throw rethrow(undeclared);
          }
      }

      @SuppressWarnings("unchecked")
      private ActionQrPaymentWalletFragmentToQrAcceptedWallets(@androidx.annotation.NonNull java.lang.String url,
                                                               @androidx.annotation.NonNull java.lang.String title) {
          // url is checked before its key is computed and stored, and title is checked only after
          // url is stored. A null title therefore fails after url is already in the map, but the
          // instance is never returned.
          if (url == null) {
              throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
          }
          // PointF.length(0, 0) is 0, so the sign term is 0 and urlKey is 55717. getArguments and
          // equals reach the same integer through other expressions that evaluate to zero.
          float length = PointF.length(0.0F, 0.0F);
          int urlKey = 55717 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
          char[] urlChars = {};
          java.lang.Object[] urlName = new java.lang.Object[1];
          asInterface(urlKey, urlChars, urlName);
          // The computed name is interned before use as a key. HashMap compares keys with equals,
          // so interning does not change which entry is found.
          this.arguments.put(((String) urlName[0]).intern(), url);
          if (title == null) {
              throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
          }
          int counter = guardCounter + 27;
          guardParity = counter % 128;
          int parity = counter % 2;
          // makeMeasureSpec(0, 0) is 0, so titleKey is 35521, the integer that getArguments and
          // equals also derive for the title entry.
          int titleKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 35521;
          char[] titleChars = {};
          java.lang.Object[] titleName = new java.lang.Object[1];
          asInterface(titleKey, titleChars, titleName);
          this.arguments.put(((String) titleName[0]).intern(), title);
          int next = guardParity + 41;
          guardCounter = next % 128;
          if (next % 2 != 0) {
              throw null;
          }
      }

      @Override
      @SuppressWarnings("unchecked")
      @androidx.annotation.NonNull
      public Bundle getArguments() {
          int i = 2 % 2;
          Bundle __result = new Bundle();
          AbstractMap arguments = this.arguments;
          // getPackedPositionGroup(0L) is 0, giving key 55717 for the presence check. Each later
          // lookup recomputes the name with its own asInterface call instead of reusing this one.
          int urlKey = ExpandableListView.getPackedPositionGroup(0L) + 55717;
          char[] urlChars = {};
          java.lang.Object[] urlName = new java.lang.Object[1];
          asInterface(urlKey, urlChars, urlName);
          if (arguments.containsKey(((String) urlName[0]).intern())) {
              AbstractMap urlArguments = this.arguments;
              // Gravity.getAbsoluteGravity(0, 0) is 0, so this read uses key 55717 again and
              // fetches the same url entry that was just tested.
              int lookupKey = 55717 - Gravity.getAbsoluteGravity(0, 0);
              char[] lookupChars = {};
              java.lang.Object[] lookupName = new java.lang.Object[1];
              asInterface(lookupKey, lookupChars, lookupName);
              String url = (String) urlArguments.get(((String) lookupName[0]).intern());
              // getMirror('0') returns '0' (48), because digits have no mirror form, so 55765 - 48
              // = 55717. The Bundle key therefore comes from the same integer as the map key.
              int bundleKey = 55765 - AndroidCharacter.getMirror('0');
              char[] bundleChars = {};
              java.lang.Object[] bundleName = new java.lang.Object[1];
              asInterface(bundleKey, bundleChars, bundleName);
              // Stores the url under the computed key; anyone reading this Bundle must use the
              // identical string to find it.
              __result.putString(((String) bundleName[0]).intern(), url);
          }
          AbstractMap titleArguments = this.arguments;
          float complexToFloat = TypedValue.complexToFloat(0);
          // complexToFloat(0) is 0.0, so the sign term is 0 and the title key is 35521.
          int titleKey = 35521 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
          char[] titleChars = {};
          java.lang.Object[] titleName = new java.lang.Object[1];
          asInterface(titleKey, titleChars, titleName);
          if (titleArguments.containsKey(((String) titleName[0]).intern())) {
              int counter = guardCounter + 105;
              guardParity = counter % 128;
              int parity = counter % 2;
              AbstractMap lookupArguments = this.arguments;
              int lookupKey = 35521 - TextUtils.indexOf("", "");
              char[] lookupChars = {};
              java.lang.Object[] lookupName = new java.lang.Object[1];
              asInterface(lookupKey, lookupChars, lookupName);
              String title = (String) lookupArguments.get(((String) lookupName[0]).intern());
              int bundleKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35521;
              char[] bundleChars = {};
              java.lang.Object[] bundleName = new java.lang.Object[1];
              asInterface(bundleKey, bundleChars, bundleName);
              // Stores the title only when the map holds the title key, which the constructor
              // always adds.
              __result.putString(((String) bundleName[0]).intern(), title);
          }
          int next = guardParity + 119;
          guardCounter = next % 128;
          if (next % 2 != 0) {
              throw null;
          }
          return __result;
      }

      @Override
      public int getActionId() {
          int i = 2 % 2;
          int counter = guardCounter + 21;
          guardParity = counter % 128;
          if (counter % 2 == 0) {
              int actionId = com.ixvaza.mpossdk.R.id.action_qrPaymentWalletFragment_to_qrAcceptedWallets;
              ((java.lang.Object) null).hashCode();
              throw null;
          }
          // The action id is a constant resource id, identical for every instance.
          int actionId = com.ixvaza.mpossdk.R.id.action_qrPaymentWalletFragment_to_qrAcceptedWallets;
          int next = guardCounter + 31;
          guardParity = next % 128;
          if (next % 2 == 0) {
              throw null;
          }
          return actionId;
      }

      @SuppressWarnings("unchecked")
      @androidx.annotation.NonNull
      public String getUrl() {
          int i = 2 % 2;
          int counter = guardCounter + 33;
          guardParity = counter % 128;
          AbstractMap arguments;
          java.lang.Object key;
          if (counter % 2 == 0) {
              arguments = this.arguments;
              int urlKey = 55717 - ((android.os.Process.getThreadPriority(1) >> 79) + 99);
              char[] urlChars = {};
              java.lang.Object[] urlName = new java.lang.Object[1];
              asInterface(urlKey, urlChars, urlName);
              key = urlName[0];
          } else {
              arguments = this.arguments;
              int urlKey = 55717 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
              char[] urlChars = {};
              java.lang.Object[] urlName = new java.lang.Object[1];
              asInterface(urlKey, urlChars, urlName);
              key = urlName[0];
          }
          // Both branches compute a key with asInterface and read this.arguments. The stored
          // string is returned, or null if no entry matches that key.
          String url = (String) arguments.get(((String) key).intern());
          int next = guardParity + 25;
          guardCounter = next % 128;
          int parity = next % 2;
          return url;
      }

      @SuppressWarnings("unchecked")
      @androidx.annotation.NonNull
      public String getTitle() {
          int i = 2 % 2;
          int counter = guardCounter + 75;
          guardParity = counter % 128;
          int parity = counter % 2;
          AbstractMap arguments = this.arguments;
          int titleKey = 35521 - (ViewConfiguration.getFadingEdgeLength() >> 16);
          char[] titleChars = {};
          java.lang.Object[] titleName = new java.lang.Object[1];
          asInterface(titleKey, titleChars, titleName);
          // Returns the map value for the computed title key, or null when no entry has that key,
          // since HashMap.get returns null for absent keys.
          String title = (String) arguments.get(((String) titleName[0]).intern());
          int next = guardCounter + 11;
          guardParity = next % 128;
          if (next % 2 == 0) {
              int trap = 63 / 0;
          }
          return title;
      }

      @Override
      public boolean equals(java.lang.Object obj) {
          int i = 2 % 2;
          if (this == obj) {
              int counter = guardParity + 3;
              guardCounter = counter % 128;
              return counter % 2 == 0;
          }
          if (obj != null) {
              int counter = guardCounter + 29;
              guardParity = counter % 128;
              int parity = counter % 2;
              if (getClass() == obj.getClass()) {
                  ActionQrPaymentWalletFragmentToQrAcceptedWallets that = (ActionQrPaymentWalletFragmentToQrAcceptedWallets) obj;
                  AbstractMap arguments = this.arguments;
                  // getBitsPerPixel(0) returns -1 for ImageFormat.UNKNOWN, so 55716 + 1 gives the
                  // url key 55717.
                  int urlKey = 55716 - ImageFormat.getBitsPerPixel(0);
                  char[] urlChars = {};
                  java.lang.Object[] urlName = new java.lang.Object[1];
                  asInterface(urlKey, urlChars, urlName);
                  boolean containsUrl = arguments.containsKey(((String) urlName[0]).intern());
                  AbstractMap otherArguments = that.arguments;
                  int otherUrlKey = TextUtils.lastIndexOf("", '0', 0, 0) + 55718;
                  char[] otherUrlChars = {};
                  java.lang.Object[] otherUrlName = new java.lang.Object[1];
                  asInterface(otherUrlKey, otherUrlChars, otherUrlName);
                  // As in the first class, presence of the key in both maps is compared before the
                  // values, so an entry holding null counts as different from a missing entry.
                  if (containsUrl != otherArguments.containsKey(((String) otherUrlName[0]).intern())) {
                      return false;
                  }
                  // Null-aware comparison of the urls. Every getter call recomputes its key, so a
                  // single comparison runs asInterface several times.
                  if (getUrl() != null) {
                      int urlCounter = guardParity + 33;
                      guardCounter = urlCounter % 128;
                      if (urlCounter % 2 != 0) {
                          getUrl().equals(that.getUrl());
                          throw null;
                      }
                      if (!getUrl().equals(that.getUrl())) {
                          return false;
                      }
                  } else if (that.getUrl() != null) {
                      return false;
                  }
                  AbstractMap titleArguments = this.arguments;
                  int titleKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 35521;
                  char[] titleChars = {};
                  java.lang.Object[] titleName = new java.lang.Object[1];
                  asInterface(titleKey, titleChars, titleName);
                  boolean containsTitle = titleArguments.containsKey(((String) titleName[0]).intern());
                  AbstractMap otherTitleArguments = that.arguments;
                  // Color.blue(0) is 0, so the other map is probed with the same title key, 35521.
                  int otherTitleKey = Color.blue(0) + 35521;
                  char[] otherTitleChars = {};
                  java.lang.Object[] otherTitleName = new java.lang.Object[1];
                  asInterface(otherTitleKey, otherTitleChars, otherTitleName);
                  if (containsTitle != otherTitleArguments.containsKey(((String) otherTitleName[0]).intern())) {
                      return false;
                  }
                  if (getTitle() != null) {
                      int titleCounter = guardParity + 21;
                      guardCounter = titleCounter % 128;
                      int titleParity = titleCounter % 2;
                      if (!getTitle().equals(that.getTitle())) {
                          return false;
                      }
                  } else if (that.getTitle() != null) {
                      return false;
                  }
                  // The action id is constant, so two instances with equal url and title compare
                  // equal.
                  return getActionId() == that.getActionId();
              }
          }
          return false;
      }

      @Override
      public int hashCode() {
          int i = 2 % 2;
          int counter = guardParity + 7;
          guardCounter = counter % 128;
          int parity = counter % 2;
          String url = getUrl();
          int fallback = 0;
          int hashCode;
          if (url != null) {
              int urlCounter = guardParity + 71;
              guardCounter = urlCounter % 128;
              if (urlCounter % 2 != 0) {
                  getUrl().hashCode();
                  throw null;
              }
              hashCode = getUrl().hashCode();
          } else {
              hashCode = 0;
          }
          // A null title contributes fallback, which stays 0.
          int titleHash = getTitle() != null ? getTitle().hashCode() : fallback;
          hashCode += 31;
          // Matches the usual fold that starts at 1: adding 31 to the url hash equals 31 * 1 +
          // urlHash, and the title and action id follow with a multiplier of 31. With both hashes
          // 0, the result is 31 * 31 * 31 = 29791 plus the action id.
          int result = (hashCode * 31 + titleHash) * 31 + getActionId();
          int next = guardParity + 21;
          guardCounter = next % 128;
          int nextParity = next % 2;
          return result;
      }

      @Override
      public String toString() {
          int i = 2 % 2;
          // Builds the text through the getters, so each value comes from a fresh asInterface
          // lookup. The layout matches the first class's toString.
          String result = new StringBuilder().append("ActionQrPaymentWalletFragmentToQrAcceptedWallets(actionId=")
                  .append(getActionId()).append("){url=").append(getUrl()).append(", title=").append(getTitle())
                  .append("}").toString();
          int counter = guardCounter + 103;
          guardParity = counter % 128;
          int parity = counter % 2;
          return result;
      }

      public ActionQrPaymentWalletFragmentToQrAcceptedWallets(String url, String title, kotlin.jvm.internal.DefaultConstructorMarker accessMarker) {
          // Same role as the marker constructor in the first class: the marker is ignored and both
          // null checks of the private constructor apply.
          this(url, title);
      }

      // Builds a reflective method name from keyBytes; the result is stored in out[0].
      private static void getCartInfo(byte start, byte step, int size, java.lang.Object[] out) {
          byte[] table = keyBytes;
          // Reads the class-level keyBytes table. tableIndex starts at 3 - 4 * start and is
          // incremented before each read, so with start 0 the first read is at index 4.
          int tableIndex = 3 - start * 4;
          // The first output byte is step * 2 + 100. Each later byte subtracts the next table
          // entry from the previous value, and the narrowing cast to byte wraps any overflow.
          int value = step * 2 + 100;
          int scaled = size * 4;
          // The output length is 1 - 4 * size, so size must be zero or negative or the allocation
          // throws NegativeArraySizeException. With size 0 the name has one byte, and the loop
          // stops after writing it without reading the table.
          byte[] result = new byte[1 - scaled];
          int last = 0 - scaled;
          int position;
          if (table == null) {
              position = 0;
              value += -last;
          } else {
              position = 0;
          }
          while (true) {
              tableIndex++;
              result[position] = (byte) value;
              // Positions 0 through last are written inclusive, which is exactly 1 - 4 * size
              // bytes and fills the array.
              if (position == last) {
                  // new String(bytes, hibyte) with hibyte 0 maps each byte to a char with the same
                  // low 8 bits, so no charset is involved.
                  out[0] = new String(result, 0);
                  return;
              }
              byte delta = table[tableIndex];
              position++;
              value += -delta;
          }
      }

      /**
       * Relies on generic erasure: the cast to T is unchecked and removed at run time, so any
       * Throwable, checked or not, is thrown unchanged. The RuntimeException return type only lets
       * callers write throw rethrow(...).
       */
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
          throw (T) thrown;
      }
    }
}
