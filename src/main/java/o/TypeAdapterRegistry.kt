/*
 * Builds the list of type-and-adapter pairs (TypedValue2 entries) that a serialization layer
 * registers, each pairing the reflected type from a type token with a serializer or deserializer.
 * The class has the same shape as a Koin definition, so Koin can call invoke, which hands off to
 * buildRegistry. buildRegistry first creates a fixed list, pulling several constructor
 * dependencies from the scope. It then appends the constructor-supplied groups, a list resolved
 * under a string qualifier that decodeString computes at runtime, and every TypedValue2 bound in
 * the scope. The companion holds static tables and counters that decodeString and decodeMethodName
 * read, and decodeString rewrites some of them on each call.
 */
package o

import com.telvavel.ixvaza.deserializers.CountryListTypeToken
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telvavel.ixvaza.deserializers.AccountApiUserDeserializer
import com.telvavel.ixvaza.deserializers.AddressDeserializer
import com.telvavel.ixvaza.deserializers.BankAccountResponseDeserializers
import com.telvavel.ixvaza.deserializers.BillStatusDeserializer
import com.telvavel.ixvaza.deserializers.BillToPayDeserializer
import com.telvavel.ixvaza.deserializers.CardDeserializer
import com.telvavel.ixvaza.deserializers.CardListDeserializer
import com.telvavel.ixvaza.deserializers.CardReaderSettingsDeserializer
import com.telvavel.ixvaza.deserializers.CardlessConfirmationDeserializer
import com.telvavel.ixvaza.deserializers.ChargeOptionDeserializer
import com.telvavel.ixvaza.deserializers.CompaniesDeserializer
import com.telvavel.ixvaza.deserializers.CompaniesErrorDeserializer
import com.telvavel.ixvaza.deserializers.CompanyAccountBalanceDeserializer
import com.telvavel.ixvaza.deserializers.CompanySuccessPaymentDeserializer
import com.telvavel.ixvaza.deserializers.CountryListDeserializer
import com.telvavel.ixvaza.deserializers.DepositDeserializer
import com.telvavel.ixvaza.deserializers.DepositListDeserializer
import com.telvavel.ixvaza.deserializers.FinancingCostPlansDeserializer
import com.telvavel.ixvaza.deserializers.FundsWithdrawalDataDeserializer
import com.telvavel.ixvaza.deserializers.InstallmentDeserializer
import com.telvavel.ixvaza.deserializers.LocationElementDeserializer
import com.telvavel.ixvaza.deserializers.LocationElementListDeserializer
import com.telvavel.ixvaza.deserializers.MaterialAfterCardPaymentMethodListDeserializer
import com.telvavel.ixvaza.deserializers.MaterialBeforeCardPaymentMethodListDeserializer
import com.telvavel.ixvaza.deserializers.MaterialCategoryDeserializer
import com.telvavel.ixvaza.deserializers.MaterialCategoryHashMapDeserializer
import com.telvavel.ixvaza.deserializers.MaterialCurrencyDeserializer
import com.telvavel.ixvaza.deserializers.MaterialProductDeserializer
import com.telvavel.ixvaza.deserializers.MaterialProductListDeserializer
import com.telvavel.ixvaza.deserializers.MaterialUserCapabilitiesDeserializer
import com.telvavel.ixvaza.deserializers.NonceDeserializer
import com.telvavel.ixvaza.deserializers.PaymentButtonDeserializer
import com.telvavel.ixvaza.deserializers.PaymentButtonServiceErrorDeserializer
import com.telvavel.ixvaza.deserializers.PaymentPlansListDeserializer
import com.telvavel.ixvaza.deserializers.PointOfSaleListDeserializer
import com.telvavel.ixvaza.deserializers.QrSettingsDataDeserializer
import com.telvavel.ixvaza.deserializers.QrTransactionalDataDeserializer
import com.telvavel.ixvaza.deserializers.RemoteErrorDeserializer
import com.telvavel.ixvaza.deserializers.RoleListDeserializer
import com.telvavel.ixvaza.deserializers.SdkResponseDeserializer
import com.telvavel.ixvaza.deserializers.ServiceOperationPaymentResponseDeserializer
import com.telvavel.ixvaza.deserializers.ServicesListDeserializer
import com.telvavel.ixvaza.deserializers.ShareableLinkDeserializer
import com.telvavel.ixvaza.deserializers.StaffDeserializer
import com.telvavel.ixvaza.deserializers.StaffListDeserializer
import com.telvavel.ixvaza.deserializers.StaffUserListDeserializer
import com.telvavel.ixvaza.deserializers.SubsidiaryIdentificationDeserializer
import com.telvavel.ixvaza.deserializers.SubsidiaryIdentificationListDeserializer
import com.telvavel.ixvaza.deserializers.SubsidiaryImageDeserializer
import com.telvavel.ixvaza.deserializers.TaxesSettingsDeserializer
import com.telvavel.ixvaza.deserializers.TrackingPackageDeserializer
import com.telvavel.ixvaza.deserializers.TrackingPackageDetailsDeserializer
import com.telvavel.ixvaza.deserializers.TransactionKeyDeserializer
import com.telvavel.ixvaza.deserializers.TransactionPaymentResultSuccessDeserializer
import com.telvavel.ixvaza.deserializers.TransportCardDataDeserializer
import com.telvavel.ixvaza.deserializers.v2.AccountBalanceDeserializer
import com.telvavel.ixvaza.deserializers.v2.AccountDeserializer
import com.telvavel.ixvaza.deserializers.v2.AccountMovementDeserializer
import com.telvavel.ixvaza.deserializers.v2.AccountMovementPageDeserializer
import com.telvavel.ixvaza.deserializers.v2.MovementAmountDeserializer
import com.telvavel.ixvaza.deserializers.v2.PendingMovementDeserializer
import com.telvavel.ixvaza.deserializers.v2.PendingMovementListDeserializer
import com.telvavel.ixvaza.serializers.AccountApiUserSerializer
import com.telvavel.ixvaza.serializers.AddressSerializer
import com.telvavel.ixvaza.serializers.AmountSerializer
import com.telvavel.ixvaza.serializers.BankAccountSerializer
import com.telvavel.ixvaza.serializers.BillToPaySerializer
import com.telvavel.ixvaza.serializers.CardPinChangeSerializer
import com.telvavel.ixvaza.serializers.CardReportStateSerializer
import com.telvavel.ixvaza.serializers.CardStateSerializer
import com.telvavel.ixvaza.serializers.ChargeOptionSerializer
import com.telvavel.ixvaza.serializers.DepositAccountSerializer
import com.telvavel.ixvaza.serializers.FiscalIdSerializer
import com.telvavel.ixvaza.serializers.LocationSerializer
import com.ixvaza.featureTermsAndConditions.api.deserializer.TermsAndConditionsDeserializer
import com.ixvaza.featureTermsAndConditions.api.deserializer.TermsAndConditionsInformationDeserializer
import com.ixvaza.utils.httpClient.deserializers.DiscountDeserializer
import com.ixvaza.utils.httpClient.deserializers.DiscountsDeserializer
import com.ixvaza.utils.httpClient.deserializers.FeedbackMessageDeserializer
import com.ixvaza.utils.httpClient.deserializers.FeedbackMessageListDeserializer
import com.ixvaza.utils.httpClient.deserializers.HistoryDeserializer
import com.ixvaza.utils.httpClient.deserializers.HistoryOperationDeserializer
import com.ixvaza.utils.httpClient.deserializers.InstallmentsDeserializer
import com.ixvaza.utils.httpClient.deserializers.MaterialDiscountDeserializer
import com.ixvaza.utils.httpClient.deserializers.MaterialDiscountListDeserializer
import com.ixvaza.utils.httpClient.deserializers.MaterialFeedbackDeserializer
import com.ixvaza.utils.httpClient.deserializers.MaterialFeedbackListDeserializer
import com.ixvaza.utils.httpClient.deserializers.SummaryDeserializer
import com.model.ixvaza.config.AppConfiguration

import java.lang.reflect.Method

import model.TaxSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.RuntimeClasses
import support.CharDecoderState
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/**
 * Each inner list of groups is appended as a block after the fixed entries. Because the class is a
 * (Scope, ParametersHolder) -> List function, an instance can be passed wherever a Koin definition
 * of that shape is expected.
 */
class TypeAdapterRegistry(private var groups: List<List<TypedValue2>>) : (Scope, ParametersHolder) -> List<TypedValue2> {

    /**
     * Every call builds a fresh list, so dependencies are resolved again and the qualifier name is
     * decoded again each time.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): List<TypedValue2> {
        // Both arguments are passed on unchanged; buildRegistry does all the work.
        val internalList = buildRegistry(
            p1, p2
        )
        // The caller owns the returned ArrayList; nothing here keeps a reference to it.
        return internalList
    }

    /**
     * The result order is fixed: built-in entries, then groups in order, then the qualified list,
     * then all scope-bound TypedValue2 instances.
     */
    fun buildRegistry(
        scope: Scope,
        parameters: ParametersHolder
    ): List<TypedValue2> {
        // An ArrayList is used so later steps can append to it. Some types appear twice, such as
        // AddressTypeToken and AccountApiUserTypeToken, once with a deserializer and once with a
        // serializer. Each scope.get call resolves its dependency separately for that entry, and
        // Koin throws if a binding is missing, so one absent CurrencyProvider, MoneyConverter2,
        // AppConfiguration or MovementAmountDeserializer aborts the whole build. The
        // MovementAmountDeserializer from the scope is shared by the account, account-movement and
        // pending-movement adapters. The account adapter gets it through an
        // AccountBalanceDeserializer wrapper.
        val internalList = arrayListOf(
            TypedValue2(
                CodeNameListTypeToken().type,
                PointOfSaleListDeserializer()
            ),
            TypedValue2(
                MaterialProductListTypeToken().type,
                MaterialProductListDeserializer()
            ),
            TypedValue2(
                StringKeyedMapTypeToken().type,
                MaterialCategoryHashMapDeserializer()
            ),
            TypedValue2(
                MaterialAfterCardPaymentMethodListTypeToken().type,
                MaterialAfterCardPaymentMethodListDeserializer()
            ),
            TypedValue2(
                MaterialBeforeCardPaymentMethodListTypeToken().type,
                MaterialBeforeCardPaymentMethodListDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider
                )
            ),
            TypedValue2(
                DepositListTypeToken().type,
                DepositListDeserializer()
            ),
            TypedValue2(
                CompaniesTypeToken().type,
                CompaniesDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider,
                )
            ),
            TypedValue2(
                BillToPayListTypeToken().type,
                BillToPayDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider
                )
            ),
            TypedValue2(PaymentMethodPlanListTypeToken().type, PaymentPlansListDeserializer()),
            TypedValue2(
                StaffUserListTypeToken().type,
                StaffUserListDeserializer()
            ),
            TypedValue2(
                CountryListTypeToken().type,
                CountryListDeserializer()
            ),
            TypedValue2(
                AccountMovementPageTypeToken().type,
                AccountMovementPageDeserializer()
            ),
            TypedValue2(
                TransactionRecord2ListTypeToken().type,
                PendingMovementListDeserializer()
            ),
            TypedValue2(CardListTypeToken().type, CardListDeserializer()),
            TypedValue2(
                InstallmentPlanListTypeToken().type,
                FinancingCostPlansDeserializer()
            ),
            TypedValue2(InstallmentTypeToken().type, InstallmentDeserializer()),
            TypedValue2(
                ServicesListTypeToken().type,
                ServicesListDeserializer()
            ),
            TypedValue2(
                ChargeOptionTypeToken().type,
                ChargeOptionDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider
                )
            ),
            TypedValue2(
                LocationElementListTypeToken().type,
                LocationElementListDeserializer()
            ),
            TypedValue2(
                TaxesSettingsTypeToken().type,
                TaxesSettingsDeserializer()
            ),
            TypedValue2(
                BillStatusTypeToken().type,
                BillStatusDeserializer()
            ),
            TypedValue2(
                Currency2TypeToken().type,
                MaterialCurrencyDeserializer(
                    (scope.get(
                        AppConfiguration::class, null, null
                    ) as AppConfiguration).transactionConfiguration.currency
                )
            ),
            TypedValue2(
                FundsWithdrawalDataTypeToken().type,
                FundsWithdrawalDataDeserializer()
            ),
            TypedValue2(
                MaterialUserCapabilitiesTypeToken().type,
                MaterialUserCapabilitiesDeserializer()
            ),
            TypedValue2(
                MaterialProductTypeToken().type,
                MaterialProductDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider,
                    TaxSettingsRepository.getInstance() as TaxSettingProvider
                )
            ),
            TypedValue2(
                KeyedEntryTypeToken().type,
                MaterialCategoryDeserializer()
            ),
            TypedValue2(
                BillToPaySerializerTypeToken().type,
                BillToPaySerializer(
                    scope.get(MoneyConverter2::class, null, null) as MoneyConverter2
                )
            ),
            TypedValue2(
                LocationTypeToken().type,
                LocationSerializer()
            ),
            TypedValue2(
                TransportCardDataTypeToken().type,
                TransportCardDataDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider
                )
            ),
            TypedValue2(
                CompanySuccessPaymentTypeToken().type,
                CompanySuccessPaymentDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider
                )
            ),
            TypedValue2(
                CompanyAccountBalanceTypeToken().type,
                CompanyAccountBalanceDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider
                )
            ),
            TypedValue2(
                CardlessConfirmationTypeToken().type,
                CardlessConfirmationDeserializer(
                    scope.get(CurrencyProvider::class, null, null) as CurrencyProvider
                )
            ),
            TypedValue2(
                QrTransactionalDataTypeToken().type,
                QrTransactionalDataDeserializer()
            ),
            TypedValue2(
                LabelPairTypeToken().type,
                QrSettingsDataDeserializer()
            ),
            TypedValue2(
                ShareableLinkTypeToken().type,
                ShareableLinkDeserializer()
            ),
            TypedValue2(
                SubsidiaryImageTypeToken().type,
                SubsidiaryImageDeserializer()
            ),
            TypedValue2(
                AccountTypeToken().type,
                AccountDeserializer(
                    AccountBalanceDeserializer(
                        scope.get(MovementAmountDeserializer::class, null, null)
                            as MovementAmountDeserializer
                    )
                )
            ),
            TypedValue2(
                TransactionRecord3TypeToken().type,
                AccountMovementDeserializer(
                    scope.get(MovementAmountDeserializer::class, null, null)
                        as MovementAmountDeserializer
                )
            ),
            TypedValue2(
                TransactionRecord2TypeToken().type, PendingMovementDeserializer(
                    scope.get(MovementAmountDeserializer::class, null, null)
                        as MovementAmountDeserializer
                )
            ),
            TypedValue2(
                DepositAccountTypeToken().type,
                DepositAccountSerializer()
            ),
            TypedValue2(
                BankAccountTypeToken().type,
                BankAccountSerializer()
            ),
            TypedValue2(
                PayloadTypeToken().type,
                FiscalIdSerializer()
            ),
            TypedValue2(
                AmountTypeToken().type,
                AmountSerializer()
            ),
            TypedValue2(
                DepositTypeToken().type,
                DepositDeserializer()
            ),
            TypedValue2(
                CardTypeToken().type,
                CardDeserializer()
            ),
            TypedValue2(
                CardStateTypeToken().type,
                CardStateSerializer()
            ),
            TypedValue2(
                CardReportStateTypeToken().type,
                CardReportStateSerializer()
            ),
            TypedValue2(
                PaymentButtonTypeToken().type,
                PaymentButtonDeserializer()
            ),
            TypedValue2(
                PaymentButtonServiceErrorTypeToken().type,
                PaymentButtonServiceErrorDeserializer()
            ),
            TypedValue2(
                CardPinChangeTypeToken().type,
                CardPinChangeSerializer()
            ),
            TypedValue2(
                AddressTypeToken().type,
                AddressDeserializer()
            ),
            TypedValue2(
                AddressTypeToken().type,
                AddressSerializer()
            ),
            TypedValue2(
                TransactionPaymentResultSuccessTypeToken().type,
                TransactionPaymentResultSuccessDeserializer()
            ),
            TypedValue2(
                TransactionKeyTypeToken().type,
                TransactionKeyDeserializer()
            ),
            TypedValue2(
                NonceTypeToken().type,
                NonceDeserializer()
            ),
            TypedValue2(
                ServiceOperationPaymentResponseTypeToken().type,
                ServiceOperationPaymentResponseDeserializer()
            ),
            TypedValue2(
                ChargeOptionSerializerTypeToken().type,
                ChargeOptionSerializer()
            ),
            TypedValue2(
                AccountApiUserTypeToken().type,
                AccountApiUserDeserializer()
            ),
            TypedValue2(
                AccountApiUserTypeToken().type,
                AccountApiUserSerializer()
            ),
            TypedValue2(
                RemoteErrorTypeToken().type,
                RemoteErrorDeserializer()
            ),
            TypedValue2(
                TermsAndConditionsTypeToken().type,
                TermsAndConditionsDeserializer()
            ),
            TypedValue2(
                TermsAndConditionsInformationTypeToken().type,
                TermsAndConditionsInformationDeserializer()
            ),
            TypedValue2(
                TrackingPackageTypeToken().type,
                TrackingPackageDeserializer()
            ),
            TypedValue2(
                TrackingPackageDetailsTypeToken().type,
                TrackingPackageDetailsDeserializer()
            ),
            TypedValue2(
                CardReaderSettingsTypeToken().type,
                CardReaderSettingsDeserializer()
            ),
            TypedValue2(
                LocationElementTypeToken().type,
                LocationElementDeserializer()
            ),
            TypedValue2(
                CompaniesRemoteErrorTypeToken().type,
                CompaniesErrorDeserializer()
            ),
            TypedValue2(
                BankAccountResponseTypeToken().type,
                BankAccountResponseDeserializers()
            ),
            TypedValue2(
                SdkResponseTypeToken().type,
                SdkResponseDeserializer()
            ),
            TypedValue2(
                DiscountsTypeToken().type,
                DiscountsDeserializer()
            ),
            TypedValue2(
                DiscountTypeToken().type,
                DiscountDeserializer()
            ),
            TypedValue2(
                HistoryOperationMapTypeToken().type,
                HistoryDeserializer()
            ),
            TypedValue2(
                InstallmentListTypeToken().type,
                InstallmentsDeserializer()
            ),
            TypedValue2(
                SummaryTypeToken().type,
                SummaryDeserializer()
            ),
            TypedValue2(
                HistoryOperationTypeToken().type,
                HistoryOperationDeserializer()
            ),
            TypedValue2(
                MaterialFeedbackListTypeToken().type,
                MaterialFeedbackListDeserializer()
            ),
            TypedValue2(
                MaterialFeedbackTypeToken().type,
                MaterialFeedbackDeserializer()
            ),
            TypedValue2(
                FeedbackMessageListTypeToken().type,
                FeedbackMessageListDeserializer()
            ),
            TypedValue2(
                FeedbackMessageTypeToken().type,
                FeedbackMessageDeserializer()
            ),
            TypedValue2(
                MaterialDiscountTypeToken().type,
                MaterialDiscountDeserializer()
            ),
            TypedValue2(
                MaterialDiscountListTypeToken().type,
                MaterialDiscountListDeserializer()
            ),
            TypedValue2(ItemListTypeToken().type, StaffListDeserializer()),
            TypedValue2(ItemTypeToken().type, StaffDeserializer()),
            TypedValue2(
                SubsidiaryIdentificationTypeToken().type,
                SubsidiaryIdentificationDeserializer()
            ),
            TypedValue2(
                SubsidiaryIdentificationListTypeToken().type,
                SubsidiaryIdentificationListDeserializer()
            ),
            TypedValue2(
                KeySettingsListTypeToken().type,
                RoleListDeserializer()
            )
        )
        // Groups come from the constructor and are appended in their given order after the fixed
        // entries; an empty group or an empty outer list adds nothing.
        for (group in groups) {
            // addAll keeps each group's internal order.
            internalList.addAll(group)
        }

        // Arguments for the string decoder; they evaluate to fixed values at runtime.
        val shift = (-68 - (KeyEvent.getMaxKeyCode() shr 16)).toShort()
        // Uptime since boot is positive on a running device, so the sign test yields 1 and seed
        // works out to -95. The shift above is -68 whenever the maximum key code is below 65536,
        // since shifting it right by 16 then gives 0.
        val uptimeMillis = SystemClock.uptimeMillis()
        // The nested if maps the uptime to its sign (-1, 0 or 1) before subtracting it from -94.
        val seed = -94 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        // A complex value of 0 converts to 0.0f, so the sign term below is 0 and key equals
        // 945262903.
        val complexToFloat = TypedValue.complexToFloat(0)
        // Same sign mapping as for seed, here added to a fixed base.
        val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 945262903
        // Scroll friction is a positive platform constant, so the sign term is 1.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // With the sign 1, subtracting 1 gives a mask of 0, which leaves XOR operations in the
        // decoder unchanged.
        val mask = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toByte()
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int, so offset
        // is 1429835845 + 16777216 = 1446613061.
        val offset = 1429835845 - Color.rgb(0, 0, 0)
        // A one-slot array acts as an out parameter, because decodeString returns nothing.
        val decoded = arrayOfNulls<Any>(1)
        // The decoder also moves the shared companion cursors, so calling it changes state seen by
        // later calls.
        decodeString(shift, seed, key, mask, offset, decoded)
        // decodeString always writes out[0] before returning normally, so the cast reads a real
        // String. intern returns the canonical pooled instance of that text.
        val qualifierName = (decoded[0] as String).intern()
        // StringQualifier is Koin's named qualifier; lookup matches on the decoded text.
        val qualifier: Qualifier = StringQualifier(qualifierName)

        // Resolves a List bound under that qualifier; Koin throws if no such binding exists. The
        // element type is not checked at runtime, so a list of other types fails only when its
        // elements are used.
        internalList.addAll(scope.get<List<TypedValue2>>(List::class, qualifier, null))
        // getAll collects every TypedValue2 bound in the scope; this adds nothing when there are
        // none.
        internalList.addAll(scope.getAll<TypedValue2>(TypedValue2::class))
        // Entries resolved from the scope come last, after the fixed and constructor-supplied
        // ones.
        return internalList
    }

    /**
     * The fields below are static and shared by every instance and call. cursorA and cursorB are
     * rewritten during decoding, so their values carry over from one decode to the next.
     */
    companion object {
        /**
         * Starts as null and is dereferenced with !! in decodeString on the short-table paths.
         */
        private var shortTable: ShortArray? = null

        /**
         * Read by decodeMethodName as its byte source.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        private val encodedFactor: Int = 204

        /**
         * Always kept in 0..127 by the modulo-128 updates in decodeString.
         */
        private var cursorA: Int = 0

        /**
         * Also kept in 0..127; decodeString sets it from cursorA plus a fixed step.
         */
        private var cursorB: Int = 1

        /**
         * XORed with a 64-bit constant and narrowed to Int to form table offsets, and passed to
         * the reflective index method.
         */
        private var keyA: Int = -1177599877

        /**
         * Passed to the reflective count method and, after XOR and narrowing, added to the count
         * read from a table.
         */
        private var keyB: Int = 269037470

        /**
         * When non-null, this selects the byte-table paths in decodeString; it is never reassigned
         * there, only copied.
         */
        private var cachedBytes: ByteArray? = byteArrayOf()

        /**
         * Passed unchanged to the reflective method that starts each decoded string.
         */
        private var keyC: Int = -677297959

        // Rebuilds an encoded string from the lookup tables and stores it in out[0].
        private fun decodeString(shift: Short, seed: Int, key: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            // state carries index, current, previous and counter between the reflective call and
            // the loop, so the invoked method can set the first character.
            val state = CharDecoderState()
            // Collects the decoded characters; it is what ends up in out[0].
            val builder = StringBuilder()

            // The character count comes from a static (int, int) method found by reflection. A
            // result of -1 means the count must instead be read from a table.
            var charCount: Int = try {
                // Methods are cached in RuntimeClasses.methodCache under fixed int keys, so class
                // loading and name decoding happen only on the first lookup.
                var method = RuntimeClasses.methodCache.get(-1932739849)
                if (method == null) {
                    // A zero complex value converts to a zero fraction, so the sign term in the
                    // third load argument is 0.
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // RuntimeClasses.load returns the class that owns the method. Its three
                    // arguments are built from platform calls that give constant results.
                    val owner = RuntimeClasses.load(
                        4 - Color.red(0),
                        1636 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (30707 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    // first is 2 and second is 0, and both feed decodeMethodName to rebuild the
                    // method name.
                    val first: Byte = 2
                    val second = (first - 2).toByte()
                    // Same one-slot out-array pattern as in buildRegistry.
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toInt(), second, second.toInt(), name)
                    // getMethod finds only public methods, and the signature must be exactly (int,
                    // int), otherwise NoSuchMethodException is thrown.
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    // Stored under the same key that the position lookup further down also uses,
                    // so whichever path runs first fills the cache for both.
                    RuntimeClasses.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, seed, keyB) as Int
            } catch (th: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause surfaces the original exception
                // to the caller.
                throw th.cause ?: th
            }
            // fromTable remembers the -1 case, because it later shifts the start index by one.
            val fromTable = charCount == -1
            if (fromTable) {
                // The transformed copy below leaves cachedBytes itself untouched.
                var bytes = cachedBytes
                if (bytes != null) {
                    // cursorB is set from cursorA plus 17, wrapped into 0..127.
                    val step = cursorA + 17
                    cursorB = step % 128
                    val length = bytes.size

                    // Both branches allocate an array of the same length; each slot is filled in
                    // the loop below.
                    val bytes2 = if (step % 2 == 0) {
                        ByteArray(length)
                    } else {
                        ByteArray(length)
                    }
                    var index = 0
                    // Each byte is passed through a reflectively loaded static single-int method,
                    // and its return value must be a Byte.
                    while (index < length) {
                        val original = bytes[index]
                        bytes2[index] = try {
                            // This uses a different cache key because the method has a one-int
                            // signature.
                            var method = RuntimeClasses.methodCache.get(-553899606)
                            if (method == null) {
                                // These load arguments are built from text utility calls on fixed
                                // inputs, so they are constant.
                                val owner = RuntimeClasses.load(
                                    20 - TextUtils.indexOf("", ""),
                                    TextUtils.getCapsMode("", 0, 0) + 1303,
                                    (ImageFormat.getBitsPerPixel(0) + 50761).toChar()
                                ) as Class<*>
                                // Both name arguments are 0 here.
                                val first: Byte = 0
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toInt(), second, second.toInt(), name)
                                // The lookup requires a public static method taking one int.
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                RuntimeClasses.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, original.toInt()) as Byte
                        } catch (th: Throwable) {
                            // Unwraps invocation errors as above, so a failure on any byte aborts
                            // the whole decode.
                            throw th.cause ?: th
                        }
                        ++index
                    }
                    // bytes now refers to the copy; it is used only to choose the next branch,
                    // while the reads below still go through cachedBytes.
                    bytes = bytes2
                }
                // A null here means there was no byte table, so the count is taken from shortTable
                // instead.
                if (bytes != null) {
                    // cursorA advances from cursorB by 67, wrapped to 0..127.
                    cursorA = (cursorB + 67) % 128
                    val source = cachedBytes
                    // Calls the same cached (int, int) method, this time with offset and keyA, to
                    // get the table position of the count.
                    val position = try {
                        var method = RuntimeClasses.methodCache.get(-1932739849)
                        if (method == null) {
                            // The minimum volume is 0.0f, so its sign term is 0 and the third load
                            // argument matches the one used above.
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = RuntimeClasses.load(
                                4 - View.resolveSizeAndState(0, 0, 0),
                                1635 - ExpandableListView.getPackedPositionChild(0L),
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30707).toChar()
                            ) as Class<*>
                            // These arguments are the same as in the count lookup above, so the
                            // same method name comes out.
                            val first: Byte = 2
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toInt(), second, second.toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            RuntimeClasses.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offset, keyA) as Int
                    } catch (th: Throwable) {
                        // Unwraps invocation errors as in the other reflective calls.
                        throw th.cause ?: th
                    }
                    // XOR with the Long constant followed by toInt().toByte() keeps only the
                    // constant's low byte. Adding the narrowed keyB and narrowing to Byte again
                    // keeps charCount in -128..127.
                    charCount = (((source!![position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()) +
                            (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // The short-table path indexes at offset plus the narrowed keyA. It keeps 16
                    // bits of the XOR result and adds keyB, so the count fits in a Short.
                    // shortTable must be non-null here.
                    charCount = (((shortTable!![offset + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                            xor 0x38ded71b10092fc0L).toInt().toShort()) +
                            (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                    // This branch advances cursorA by 119 instead of 67.
                    cursorA = (cursorB + 119) % 128
                }
            }
            // Non-positive counts skip decoding, so the builder stays empty and that is what
            // out[0] receives.
            if (charCount > 0) {
                // The start index is derived from offset, the count and keyA. For example, a count
                // of 5 gives offset + 3 + the narrowed keyA.
                val start = offset + charCount - 2 + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()
                // Table-derived counts start one slot later and also advance cursorB.
                val extra = if (fromTable) {
                    cursorB = (cursorA + 109) % 128
                    1
                } else {
                    0
                }
                // state.index is the read position; it is post-decremented in the loop, so
                // characters are read backwards through the table.
                state.index = start + extra
                // The four-argument static method gets state, key, keyC and builder. Its return
                // value is treated as the builder, and state.current is appended to it next, so
                // the method is relied on to set state.current to the first character.
                val appended = try {
                    var method = RuntimeClasses.methodCache.get(1461278001)
                    if (method == null) {
                        // The load arguments are platform values shifted down to small constants.
                        val owner = RuntimeClasses.load(
                            4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.lastIndexOf("", '0') + 990,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        // first is 1 and second is 0, which selects a different method name.
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second, second.toInt(), name)
                        // The lookup requires the exact (Object, int, int, Object) signature.
                        method = owner.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        // This method has its own cache key, separate from the two-int and one-int
                        // methods.
                        RuntimeClasses.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, key, keyC, builder)
                } catch (th: Throwable) {
                    // Unwraps invocation errors as elsewhere.
                    throw th.cause ?: th
                }
                (appended as java.lang.StringBuilder).append(state.current)
                // previous holds the last character, because each later character is stored as a
                // difference from it.
                state.previous = state.current
                // The XOR copy only feeds the null check below; the loop reads from cachedBytes
                // directly.
                var bytes = cachedBytes
                if (bytes != null) {
                    val length = bytes.size
                    val bytes2 = ByteArray(length)
                    for (index in 0 until length) {
                        bytes2[index] = (bytes[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    bytes = bytes2
                }
                // This flag picks byte or short reads for every iteration; it does not change
                // inside the loop.
                val bytesExist = bytes != null
                // The counter starts at 1 because one character is already appended. A count of 3
                // therefore appends the first character plus two more from the loop.
                state.counter = 1
                // cursorB advances from cursorA by 103, wrapped to 0..127.
                cursorB = (cursorA + 103) % 128
                // The loop runs charCount - 1 times, so the builder ends with exactly charCount
                // characters.
                while (state.counter < charCount) {
                    if (bytesExist) {
                        // Each byte is narrowed after XOR, shifted, narrowed again and XORed with
                        // mask. The result is added to the previous character's code, so each
                        // entry stores a difference, not a character.
                        val value = (cachedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short-table path applies the same difference scheme with 16-bit
                        // entries.
                        val value = (shortTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    // Appends to the same builder that the reflective call received.
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // This runs on every normal return, including when nothing was decoded.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from the encoded bytes and stores it in out[0].
        private fun decodeMethodName(first: Int, second: Byte, third: Int, out: Array<Any?>) {
            // position, value and size are all derived from the arguments. size is 1 - third * 3,
            // so third must be 0 or negative, otherwise the ByteArray size is negative and
            // allocation throws.
            val source = encodedBytes
            // With second 0, position starts at 3, so the first read is at index 4 because
            // position is incremented before use.
            var position = 3 - second * 3
            // The first output byte is 106 - first, truncated to 8 bits when stored.
            var value = 106 - first
            val size = 1 - third * 3
            // Each loop pass fills one slot until size slots are written.
            val result = ByteArray(size)
            var written: Int
            // Both branches start written at 0; only a null source changes the starting value. A
            // null source with size above 1 would then fail at the !! read.
            if (source == null) {
                value = -value + position
                written = 0
            } else {
                written = 0
            }
            while (true) {
                // The end check runs before any read, so when size is 1 the name is complete after
                // one byte and source is never touched.
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same code 0..255, so every
                    // byte gives exactly one character.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // position moves forward before the read. Each next byte is the previous value
                // minus the source byte, so the table stores successive differences.
                position++
                value = -source!![position] + value
                // written trails next by one, so it always points at the slot written on the
                // following pass.
                written = next
            }
        }
    }
}
