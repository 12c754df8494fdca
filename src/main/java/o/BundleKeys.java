package o;

import android.app.Activity;

import core.TaxConfig;

/**
 * Keys of the extras and arguments that the screens hand to each other, the payment-method values
 * sent with a sale, and the kinds of amount (percentage or fixed) of taxes, discounts and tips.
 */
public class BundleKeys {
    public static final String APP_LANGUAGE_CODE = "APP_LANGUAGE_CODE";
    public static final String DYNAMIC_LINK_URL_KEY = "DYNAMIC_LINK_URL_KEY";
    public static final String KEY_AMOUNT = "KEY_AMOUNT";
    public static final String KEY_AUTHENTICATION = "KEY_AUTHENTICATION";
    public static final String KEY_CATEGORIES = "KEY_CATEGORIES";
    public static final String KEY_CVV = "KEY_CVV";
    public static final String KEY_DEFAULT_PAYMENT_FLOW = "KEY_DEFAULT_PAYMENT_FLOW";
    public static final String KEY_DELETE = "KEY_DELETE";
    public static final String KEY_DELETE_CONTENT = "KEY_DELETE_CONTENT";
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String KEY_DIGITS = "KEY_DIGITS";
    public static final String KEY_FACTURATOR = "KEY_FACTURATOR";
    public static final String KEY_HISTORY = "KEY_HISTORY";
    public static final String KEY_HISTORY_OPERATION = "KEY_HISTORY_OPERATION";
    public static final String KEY_HOLDER_DOCUMENT = "KEY_HOLDER_DOCUMENT";
    public static final String KEY_ITEM = "KEY_ITEM";
    public static final String KEY_LIMIT_AMOUNT_REACHED = "KEY_LIMIT_AMOUNT_REACHED";
    public static final String KEY_LIMIT_TRANSACTIONS_REACHED = "KEY_LIMIT_TRANSACTIONS_REACHED";
    public static final String KEY_MATERIAL_AMOUNT = "KEY_MATERIAL_AMOUNT";
    public static final String KEY_MATERIAL_LOGIN_DATA = "KEY_MATERIAL_LOGIN_DATA";
    public static final String KEY_OPERATION_ID = "KEY_OPERATION_ID";
    public static final String KEY_PAYMENT_METHOD_KEY = "KEY_PAYMENT_METHOD_KEY";
    public static final String KEY_PAYMENT_METHOD_LIST_KEY = "KEY_PAYMENT_METHOD_LIST_KEY";
    public static final String KEY_PAYMENT_OPTION = "KEY_PAYMENT_OPTION";
    public static final String KEY_READER_DATA = "KEY_READER_DATA";
    public static final String KEY_ROLE_ID = "KEY_ROLE_ID";
    public static final String KEY_SAVE_READER_PURCHASED_DATA = "KEY_SAVE_READER_PURCHASED_DATA";
    public static final String KEY_SDK_EXT_REF = "KEY_SDK_EXT_REF";
    public static final String KEY_STAFF_USER = "KEY_STAFF_USER";
    public static final String KEY_STAFF_USER_ID = "KEY_STAFF_USER_ID";
    public static final String KEY_SUBSIDIARIES = "KEY_SUBSIDIARIES";
    public static final String KEY_TWO_PANE = "KEY_TWO_PANE";
    public static final String KEY_USE_OWN_TOOLBAR = "KEY_USE_OWN_TOOLBAR";
    public static final String MATERIAL_CARD_DATA_KEY = "MATERIAL_CARD_DATA_KEY";
    public static final String MATERIAL_KEY_IS_ANNULMENT = "MATERIAL_KEY_IS_ANNULMENT";
    public static final String MATERIAL_KEY_IS_PAYMENT = "MATERIAL_KEY_IS_PAYMENT";
    public static final String MATERIAL_KEY_IS_REFUND = "MATERIAL_KEY_IS_REFUND";
    public static final String SALE_CART_KEY = "SALE_CART_KEY";

    /** Payment-method values of a sale, as the server and the receipt read them. */
    public static final String PAYMENT_METHOD_QR = "QR";
    public static final String PAYMENT_TYPE_CASH = "CASH";
    public static final String PAYMENT_WITH_ID = "PAYMENT_WITH_ID";
    public static final String TRANSACTION_TYPE_QR = "QR";

    /** Result code of a screen that ended with an error. */
    public static final int RESULT_CODE_ERROR = Activity.RESULT_FIRST_USER;

    /** Amounts closer to zero than this count as zero. */
    public static final double THRESHOLD = 0.001;

    /** Tax inputs of a catalog product are percentages; those of a custom amount are amounts. */
    public static final TaxConfig.MetricType INVENTORY_TAXES_INPUT_MODE = TaxConfig.MetricType.PERCENTAGE;
    public static final TaxConfig.MetricType CUSTOM_AMOUNT_TAXES_INPUT_MODE = TaxConfig.MetricType.AMOUNT;

    protected BundleKeys() {
    }

    /**
     * Whether a tax, discount or tip is a percentage or a fixed amount. The callers name this one
     * kind under several names (AmountType, DiscountType, TaxType, TipType, AnimatorType) and mix
     * them, so each name is a view of the same two values.
     */
    public enum AmountType implements DiscountType, TaxType, TipType, AnimatorType {
        PERCENTAGE,
        CUSTOM_AMOUNT
    }

    public interface DiscountType {
        AmountType PERCENTAGE = AmountType.PERCENTAGE;
        AmountType CUSTOM_AMOUNT = AmountType.CUSTOM_AMOUNT;
    }

    public interface TaxType {
        AmountType PERCENTAGE = AmountType.PERCENTAGE;
        AmountType CUSTOM_AMOUNT = AmountType.CUSTOM_AMOUNT;
    }

    public interface TipType {
        AmountType PERCENTAGE = AmountType.PERCENTAGE;
        AmountType CUSTOM_AMOUNT = AmountType.CUSTOM_AMOUNT;
    }

    public interface AnimatorType {
        AmountType PERCENTAGE = AmountType.PERCENTAGE;
        AmountType CUSTOM_AMOUNT = AmountType.CUSTOM_AMOUNT;
    }

    /** How the cost of a plan of installments is applied. */
    public enum InstallmentType {
        NONE,
        INTEREST,
        DISCOUNT
    }

    /** The payment kind that a payment records. */
    public enum PaymentType {
    }
}
