/*
 * Builds navigation requests that leave the starting screen for four destinations: subsidiary
 * settings, its tutorial, the payment wallet and onboarding. Each static factory hands its values
 * to the private constructor of one nested NavDirections class. That constructor rejects null
 * required values and stores every value in a per-instance map keyed by argument name. A
 * navigation caller then reads getActionId for the action's resource id and getArguments for a
 * Bundle built from that map, where each value goes in as Parcelable or Serializable depending on
 * its declared class. Instances compare, hash and print by their arguments and action id, and no
 * state is shared between them.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.ixvaza.mpossdk.R;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrSettingsWalletConfig;
import com.model.ixvaza.model.QrTransactionalWalletConfig;
import com.model.ixvaza.model.QrWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction classes, so callers never need an instance of
 * the outer class; the private constructors of the nested classes force every request through
 * these factories.
 */
public final class StartingFragmentDirections {
  /**
   * Returns the settings request; a null loginData or qrWalletConfig makes the constructor throw
   * IllegalArgumentException before anything is returned.
   */
  public static NavDirections actionStartingFragmentToSubsidiarySettings(
      MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
    return new ActionStartingFragmentToSubsidiarySettings(loginData, qrWalletConfig);
  }

  /**
   * Takes the same two values as the settings factory but yields a different class and action id,
   * so the two requests are never equal even with identical arguments.
   */
  public static NavDirections actionStartingToSubsidiarySettingsTutorial(
      MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
    return new ActionStartingToSubsidiarySettingsTutorial(loginData, qrWalletConfig);
  }

  /**
   * Every one of the four values is required here; a null in any of them throws
   * IllegalArgumentException naming the first null argument in declaration order.
   */
  public static NavDirections actionStartingToPaymentWallet(
      MaterialLoginData loginData, MaterialSaleCart saleCart,
      Facturator facturator, QrTransactionalWalletConfig qrWalletConfig) {
    return new ActionStartingToPaymentWallet(loginData, saleCart, facturator, qrWalletConfig);
  }

  /**
   * Only loginData and qrWalletConfig are required; saleCart and facturator may be null and are
   * still stored, so the resulting Bundle carries those keys with null values.
   */
  public static NavDirections actionStartingToOnboarding(MaterialLoginData loginData,
      MaterialSaleCart saleCart, Facturator facturator,
      QrWalletConfig qrWalletConfig) {
    return new ActionStartingToOnboarding(loginData, saleCart, facturator, qrWalletConfig);
  }

  /**
   * Request for the subsidiary settings action carrying a login and a settings wallet config, both
   * required.
   */
  public static class ActionStartingFragmentToSubsidiarySettings implements NavDirections {
    /**
     * Maps argument name to value; the same string keys are used by getArguments, the getters and
     * equals, so renaming one use without the others breaks lookup silently, because a missing key
     * just reads as null.
     */
    private final HashMap arguments = new HashMap();

    private ActionStartingFragmentToSubsidiarySettings(MaterialLoginData loginData,
        QrSettingsWalletConfig qrWalletConfig) {
      // loginData is checked and stored before qrWalletConfig is checked, so when both are null
      // the message names loginData; a throw here abandons the instance, so no half-filled request
      // escapes.
      if (loginData == null) {
        throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loginData", loginData);
      if (qrWalletConfig == null) {
        throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrWalletConfig", qrWalletConfig);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so changes made to a returned Bundle never reach the
      // stored map or later calls.
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the branch is taken for every instance built
      // through the factory; the guard only skips keys that were never put into the map.
      if (arguments.containsKey("loginData")) {
        MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
        // The choice rests on the declared class, not the runtime object: if MaterialLoginData
        // implements Parcelable the value goes in with putParcelable, otherwise a Serializable
        // class uses putSerializable, and a class that is neither fails here.
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
          if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            __result.putSerializable("loginData", Serializable.class.cast(loginData));
          } else {
            // The failure surfaces only when the Bundle is built, not when the request is
            // constructed, so a bad argument type shows up at navigation time.
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          // Also reached when the value is null, since the null test in the condition above fails;
          // Parcelable.class.cast passes null through, so the key is stored with a null value.
          __result.putParcelable("loginData", Parcelable.class.cast(loginData));
        }
      }
      if (arguments.containsKey("qrWalletConfig")) {
        QrSettingsWalletConfig qrWalletConfig = (QrSettingsWalletConfig) arguments.get("qrWalletConfig");
        if (!Parcelable.class.isAssignableFrom(QrSettingsWalletConfig.class) && qrWalletConfig != null) {
          if (Serializable.class.isAssignableFrom(QrSettingsWalletConfig.class)) {
            __result.putSerializable("qrWalletConfig", Serializable.class.cast(qrWalletConfig));
          } else {
            throw new UnsupportedOperationException(QrSettingsWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("qrWalletConfig", Parcelable.class.cast(qrWalletConfig));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation action in the app's resources; the navigation component uses
      // this id to find the destination, and equals and hashCode fold it in as well.
      return R.id.action_startingFragment_to_subsidiarySettings;
    }

    @SuppressWarnings("unchecked")
    public MaterialLoginData getLoginData() {
      // Returns the stored reference straight from the map with no copy, so changes to the
      // returned object are visible through this request too.
      return (MaterialLoginData) arguments.get("loginData");
    }

    @SuppressWarnings("unchecked")
    public QrSettingsWalletConfig getQrWalletConfig() {
      return (QrSettingsWalletConfig) arguments.get("qrWalletConfig");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // getClass equality above guarantees the cast succeeds and keeps requests of different
      // action classes unequal even with matching values.
      ActionStartingFragmentToSubsidiarySettings that = (ActionStartingFragmentToSubsidiarySettings) object;
      // Key presence is compared before values so that a missing key and a key stored with null
      // stay distinguishable, although the constructor here always stores both keys.
      if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, one null and one value do not, otherwise the
      // value's own equals decides.
      if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
        return false;
      }
      if (arguments.containsKey("qrWalletConfig") != that.arguments.containsKey("qrWalletConfig")) {
        return false;
      }
      if (getQrWalletConfig() != null ? !getQrWalletConfig().equals(that.getQrWalletConfig()) : that.getQrWalletConfig() != null) {
        return false;
      }
      // Both instances of one class return the same constant id, so this check only matters if
      // getActionId is ever made to vary.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines fields with the usual multiply-by-31 scheme, where int overflow simply wraps; for
      // example with field hashes 5 and 7 the steps give 31*1+5=36, then 31*36+7=1123, then
      // 31*1123 plus the action id.
      int result = 1;
      result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
      result = 31 * result + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and each value through its own toString; a null value prints as the
      // word null.
      return "ActionStartingFragmentToSubsidiarySettings(actionId=" + getActionId() + "){"
          + "loginData=" + getLoginData()
          + ", qrWalletConfig=" + getQrWalletConfig()
          + "}";
    }
  }

  /**
   * Request for the onboarding action carrying a login, an optional sale cart, an optional
   * facturator and a general wallet config.
   */
  public static class ActionStartingToOnboarding implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartingToOnboarding(MaterialLoginData loginData,
        MaterialSaleCart saleCart, Facturator facturator,
        QrWalletConfig qrWalletConfig) {
      if (loginData == null) {
        throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loginData", loginData);
      // saleCart and facturator are stored without a null check, unlike the two required values
      // around them, so the map always holds all four keys.
      this.arguments.put("saleCart", saleCart);
      this.arguments.put("facturator", facturator);
      if (qrWalletConfig == null) {
        throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrWalletConfig", qrWalletConfig);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loginData")) {
        MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
          if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            __result.putSerializable("loginData", Serializable.class.cast(loginData));
          } else {
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("loginData", Parcelable.class.cast(loginData));
        }
      }
      // With a null saleCart the null test in the inner condition fails, so it falls through to
      // putParcelable and the Bundle gets the key with a null value rather than omitting it.
      if (arguments.containsKey("saleCart")) {
        MaterialSaleCart saleCart = (MaterialSaleCart) arguments.get("saleCart");
        if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class) && saleCart != null) {
          if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
            __result.putSerializable("saleCart", Serializable.class.cast(saleCart));
          } else {
            throw new UnsupportedOperationException(MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("saleCart", Parcelable.class.cast(saleCart));
        }
      }
      if (arguments.containsKey("facturator")) {
        Facturator facturator = (Facturator) arguments.get("facturator");
        if (!Parcelable.class.isAssignableFrom(Facturator.class) && facturator != null) {
          if (Serializable.class.isAssignableFrom(Facturator.class)) {
            __result.putSerializable("facturator", Serializable.class.cast(facturator));
          } else {
            throw new UnsupportedOperationException(Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("facturator", Parcelable.class.cast(facturator));
        }
      }
      if (arguments.containsKey("qrWalletConfig")) {
        // This config is typed QrWalletConfig here, while the settings and wallet requests use
        // other config classes under the same qrWalletConfig key, so a receiver must read the key
        // as the type this action sends.
        QrWalletConfig qrWalletConfig = (QrWalletConfig) arguments.get("qrWalletConfig");
        if (!Parcelable.class.isAssignableFrom(QrWalletConfig.class) && qrWalletConfig != null) {
          if (Serializable.class.isAssignableFrom(QrWalletConfig.class)) {
            __result.putSerializable("qrWalletConfig", Serializable.class.cast(qrWalletConfig));
          } else {
            throw new UnsupportedOperationException(QrWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("qrWalletConfig", Parcelable.class.cast(qrWalletConfig));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id for the onboarding action, distinct from the other three classes' ids.
      return R.id.action_starting_to_onboarding;
    }

    @SuppressWarnings("unchecked")
    public MaterialLoginData getLoginData() {
      return (MaterialLoginData) arguments.get("loginData");
    }

    @SuppressWarnings("unchecked")
    public MaterialSaleCart getSaleCart() {
      return (MaterialSaleCart) arguments.get("saleCart");
    }

    @SuppressWarnings("unchecked")
    public Facturator getFacturator() {
      return (Facturator) arguments.get("facturator");
    }

    @SuppressWarnings("unchecked")
    public QrWalletConfig getQrWalletConfig() {
      return (QrWalletConfig) arguments.get("qrWalletConfig");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStartingToOnboarding that = (ActionStartingToOnboarding) object;
      if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
        return false;
      }
      if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
        return false;
      }
      if (arguments.containsKey("saleCart") != that.arguments.containsKey("saleCart")) {
        return false;
      }
      // Matters here because saleCart may be null on either side: both null counts as equal, and a
      // cart compared to null does not.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null saleCart or facturator contributes 0 to its step, so for example a request with
      // both null hashes the same as one whose cart and facturator both have hash 0.
      result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
      result = 31 * result + (getSaleCart() != null ? getSaleCart().hashCode() : 0);
      result = 31 * result + (getFacturator() != null ? getFacturator().hashCode() : 0);
      result = 31 * result + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Optional values print as null when absent, which tells a missing cart apart in logs from
      // an empty one whose own toString prints something else.
      return "ActionStartingToOnboarding(actionId=" + getActionId() + "){"
          + "loginData=" + getLoginData()
          + ", saleCart=" + getSaleCart()
          + ", facturator=" + getFacturator()
          + ", qrWalletConfig=" + getQrWalletConfig()
          + "}";
    }
  }

  /**
   * Request for the payment wallet action; unlike onboarding, all four values including cart and
   * facturator are required.
   */
  public static class ActionStartingToPaymentWallet implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartingToPaymentWallet(MaterialLoginData loginData,
        MaterialSaleCart saleCart, Facturator facturator,
        QrTransactionalWalletConfig qrWalletConfig) {
      if (loginData == null) {
        throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loginData", loginData);
      // Checks run in parameter order and store each value as it passes, so the first null
      // argument determines which message the exception carries.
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
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loginData")) {
        MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
          if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            __result.putSerializable("loginData", Serializable.class.cast(loginData));
          } else {
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("loginData", Parcelable.class.cast(loginData));
        }
      }
      if (arguments.containsKey("saleCart")) {
        MaterialSaleCart saleCart = (MaterialSaleCart) arguments.get("saleCart");
        if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class) && saleCart != null) {
          if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
            __result.putSerializable("saleCart", Serializable.class.cast(saleCart));
          } else {
            throw new UnsupportedOperationException(MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("saleCart", Parcelable.class.cast(saleCart));
        }
      }
      if (arguments.containsKey("facturator")) {
        Facturator facturator = (Facturator) arguments.get("facturator");
        if (!Parcelable.class.isAssignableFrom(Facturator.class) && facturator != null) {
          if (Serializable.class.isAssignableFrom(Facturator.class)) {
            __result.putSerializable("facturator", Serializable.class.cast(facturator));
          } else {
            throw new UnsupportedOperationException(Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("facturator", Parcelable.class.cast(facturator));
        }
      }
      if (arguments.containsKey("qrWalletConfig")) {
        // Reads the stored value back as QrTransactionalWalletConfig, the type the constructor
        // accepted, so the cast matches whatever was put under this key.
        QrTransactionalWalletConfig qrWalletConfig = (QrTransactionalWalletConfig) arguments.get("qrWalletConfig");
        if (!Parcelable.class.isAssignableFrom(QrTransactionalWalletConfig.class) && qrWalletConfig != null) {
          if (Serializable.class.isAssignableFrom(QrTransactionalWalletConfig.class)) {
            __result.putSerializable("qrWalletConfig", Serializable.class.cast(qrWalletConfig));
          } else {
            throw new UnsupportedOperationException(QrTransactionalWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("qrWalletConfig", Parcelable.class.cast(qrWalletConfig));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id for the payment wallet action, also used by equals and hashCode.
      return R.id.action_starting_to_paymentWallet;
    }

    @SuppressWarnings("unchecked")
    public MaterialLoginData getLoginData() {
      return (MaterialLoginData) arguments.get("loginData");
    }

    @SuppressWarnings("unchecked")
    public MaterialSaleCart getSaleCart() {
      return (MaterialSaleCart) arguments.get("saleCart");
    }

    @SuppressWarnings("unchecked")
    public Facturator getFacturator() {
      return (Facturator) arguments.get("facturator");
    }

    @SuppressWarnings("unchecked")
    public QrTransactionalWalletConfig getQrWalletConfig() {
      return (QrTransactionalWalletConfig) arguments.get("qrWalletConfig");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Same field-by-field scheme as the other classes, extended to all four arguments in
      // declaration order.
      ActionStartingToPaymentWallet that = (ActionStartingToPaymentWallet) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Field order here decides the hash value, so reordering these lines changes hashes without
      // changing equality.
      result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
      result = 31 * result + (getSaleCart() != null ? getSaleCart().hashCode() : 0);
      result = 31 * result + (getFacturator() != null ? getFacturator().hashCode() : 0);
      result = 31 * result + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartingToPaymentWallet(actionId=" + getActionId() + "){"
          + "loginData=" + getLoginData()
          + ", saleCart=" + getSaleCart()
          + ", facturator=" + getFacturator()
          + ", qrWalletConfig=" + getQrWalletConfig()
          + "}";
    }
  }

  /**
   * Request for the subsidiary settings tutorial, identical in arguments and checks to the
   * settings request and differing only in class and action id.
   */
  public static class ActionStartingToSubsidiarySettingsTutorial implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionStartingToSubsidiarySettingsTutorial(MaterialLoginData loginData,
        QrSettingsWalletConfig qrWalletConfig) {
      // Both values are required; loginData is checked first, so it is the one named when both are
      // missing.
      if (loginData == null) {
        throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("loginData", loginData);
      if (qrWalletConfig == null) {
        throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("qrWalletConfig", qrWalletConfig);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("loginData")) {
        MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
          if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            __result.putSerializable("loginData", Serializable.class.cast(loginData));
          } else {
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("loginData", Parcelable.class.cast(loginData));
        }
      }
      // The settings wallet config is bundled by the same Parcelable-or-Serializable rule as
      // loginData, decided from its declared class.
      if (arguments.containsKey("qrWalletConfig")) {
        QrSettingsWalletConfig qrWalletConfig = (QrSettingsWalletConfig) arguments.get("qrWalletConfig");
        if (!Parcelable.class.isAssignableFrom(QrSettingsWalletConfig.class) && qrWalletConfig != null) {
          if (Serializable.class.isAssignableFrom(QrSettingsWalletConfig.class)) {
            __result.putSerializable("qrWalletConfig", Serializable.class.cast(qrWalletConfig));
          } else {
            throw new UnsupportedOperationException(QrSettingsWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }
        } else {
          __result.putParcelable("qrWalletConfig", Parcelable.class.cast(qrWalletConfig));
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id for the tutorial action; this is the only value that separates its navigation
      // from the settings request.
      return R.id.action_starting_to_subsidiarySettingsTutorial;
    }

    @SuppressWarnings("unchecked")
    public MaterialLoginData getLoginData() {
      return (MaterialLoginData) arguments.get("loginData");
    }

    @SuppressWarnings("unchecked")
    public QrSettingsWalletConfig getQrWalletConfig() {
      return (QrSettingsWalletConfig) arguments.get("qrWalletConfig");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // A settings request with the same values is already rejected by the getClass check above,
      // so the two two-argument classes never compare equal.
      ActionStartingToSubsidiarySettingsTutorial that = (ActionStartingToSubsidiarySettingsTutorial) object;
      if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
        return false;
      }
      if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
        return false;
      }
      if (arguments.containsKey("qrWalletConfig") != that.arguments.containsKey("qrWalletConfig")) {
        return false;
      }
      if (getQrWalletConfig() != null ? !getQrWalletConfig().equals(that.getQrWalletConfig()) : that.getQrWalletConfig() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With the same field hashes as a settings request this yields a different result only
      // through the action id added in the last step.
      result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
      result = 31 * result + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Labels output with this class's name so logs tell the tutorial request apart from the
      // settings request with identical values.
      return "ActionStartingToSubsidiarySettingsTutorial(actionId=" + getActionId() + "){"
          + "loginData=" + getLoginData()
          + ", qrWalletConfig=" + getQrWalletConfig()
          + "}";
    }
  }
}
