package com.ixvaza.mpossdk;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.databinding.*;

import java.util.HashMap;

/**
 * Data-binding mapper of this module's layouts: it makes the *BindingImpl of a layout from the tag that
 * its root view carries (layout/NAME_0, or layout-land/ and layout-sw720dp/ for the variants), as
 * DataBindingUtil asks through the app-level mapper (androidx.databinding.DataBinderMapperImpl). Layouts
 * whose Impl is left out of the build (left-out.tsv) have no case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        LAYOUT_IDS.put("layout/account_info_fragment_0", R.layout.account_info_fragment);
        LAYOUT_IDS.put("layout/account_selection_fragment_0", R.layout.account_selection_fragment);
        LAYOUT_IDS.put("layout/activity_funds_withdrawal_0", R.layout.activity_funds_withdrawal);
        LAYOUT_IDS.put("layout/activity_receipt_htmlactivity_0", R.layout.activity_receipt_htmlactivity);
        LAYOUT_IDS.put("layout/amount_input_fragment_0", R.layout.amount_input_fragment);
        LAYOUT_IDS.put("layout/ask_recharges_and_services_pay_activation_fragment_0", R.layout.ask_recharges_and_services_pay_activation_fragment);
        LAYOUT_IDS.put("layout/bill_choose_point_of_sale_0", R.layout.bill_choose_point_of_sale);
        LAYOUT_IDS.put("layout/bill_login_0", R.layout.bill_login);
        LAYOUT_IDS.put("layout/card_reading_issue_dialog_fragment_0", R.layout.card_reading_issue_dialog_fragment);
        LAYOUT_IDS.put("layout/cardless_payment_company_fragment_0", R.layout.cardless_payment_company_fragment);
        LAYOUT_IDS.put("layout/choose_type_account_settings_fragment_0", R.layout.choose_type_account_settings_fragment);
        LAYOUT_IDS.put("layout/companies_and_balance_fragment_0", R.layout.companies_and_balance_fragment);
        LAYOUT_IDS.put("layout/company_list_item_0", R.layout.company_list_item);
        LAYOUT_IDS.put("layout/company_service_bill_item_layout_0", R.layout.company_service_bill_item_layout);
        LAYOUT_IDS.put("layout/company_success_receipt_view_0", R.layout.company_success_receipt_view);
        LAYOUT_IDS.put("layout/custom_spinner_wlabel_wdescription_0", R.layout.custom_spinner_wlabel_wdescription);
        LAYOUT_IDS.put("layout/deposit_detail_0", R.layout.deposit_detail);
        LAYOUT_IDS.put("layout/deposit_detail_item_0", R.layout.deposit_detail_item);
        LAYOUT_IDS.put("layout/deposit_fragment_layout_0", R.layout.deposit_fragment_layout);
        LAYOUT_IDS.put("layout/deposit_tax_message_0", R.layout.deposit_tax_message);
        LAYOUT_IDS.put("layout/deposits_list_layout_0", R.layout.deposits_list_layout);
        LAYOUT_IDS.put("layout/edit_create_staff_fragment_0", R.layout.edit_create_staff_fragment);
        LAYOUT_IDS.put("layout/editable_amount_summary_item_view_0", R.layout.editable_amount_summary_item_view);
        LAYOUT_IDS.put("layout/electronic_bill_0", R.layout.electronic_bill);
        LAYOUT_IDS.put("layout/electronic_bill_empty_0", R.layout.electronic_bill_empty);
        LAYOUT_IDS.put("layout/electronic_bill_vinculated_0", R.layout.electronic_bill_vinculated);
        LAYOUT_IDS.put("layout/financing_cost_plan_item_0", R.layout.financing_cost_plan_item);
        LAYOUT_IDS.put("layout/financing_cost_settings_0", R.layout.financing_cost_settings);
        LAYOUT_IDS.put("layout/financing_cost_switch_0", R.layout.financing_cost_switch);
        LAYOUT_IDS.put("layout/fragment_confirm_recharge_0", R.layout.fragment_confirm_recharge);
        LAYOUT_IDS.put("layout/fragment_confirm_service_bill_0", R.layout.fragment_confirm_service_bill);
        LAYOUT_IDS.put("layout/fragment_payment_additional_data_0", R.layout.fragment_payment_additional_data);
        LAYOUT_IDS.put("layout/fragment_payment_additional_data_cvv_0", R.layout.fragment_payment_additional_data_cvv);
        LAYOUT_IDS.put("layout/fragment_payment_additional_data_debit_account_0", R.layout.fragment_payment_additional_data_debit_account);
        LAYOUT_IDS.put("layout/fragment_payment_additional_data_dni_0", R.layout.fragment_payment_additional_data_dni);
        LAYOUT_IDS.put("layout/fragment_sale_summary_with_taxes_0", R.layout.fragment_sale_summary_with_taxes);
        LAYOUT_IDS.put("layout/fragment_tax_options_0", R.layout.fragment_tax_options);
        LAYOUT_IDS.put("layout/fragment_transport_card_activation_0", R.layout.fragment_transport_card_activation);
        LAYOUT_IDS.put("layout/fund_withdrawal_item_0", R.layout.fund_withdrawal_item);
        LAYOUT_IDS.put("layout/link_card_layout_0", R.layout.link_card_layout);
        LAYOUT_IDS.put("layout/list_item_qpos_error_dialog_0", R.layout.list_item_qpos_error_dialog);
        LAYOUT_IDS.put("layout/loading_item_list_layout_0", R.layout.loading_item_list_layout);
        LAYOUT_IDS.put("layout/material_category_edit_0", R.layout.material_category_edit);
        LAYOUT_IDS.put("layout/material_discount_edit_0", R.layout.material_discount_edit);
        LAYOUT_IDS.put("layout/onboarding_qr_layout_0", R.layout.onboarding_qr_layout);
        LAYOUT_IDS.put("layout/payment_button_share_fragment_0", R.layout.payment_button_share_fragment);
        LAYOUT_IDS.put("layout/payment_type_option_selection_content_layout_0", R.layout.payment_type_option_selection_content_layout);
        LAYOUT_IDS.put("layout/payment_type_option_selection_fragment_layout_0", R.layout.payment_type_option_selection_fragment_layout);
        LAYOUT_IDS.put("layout/privilege_string_item_0", R.layout.privilege_string_item);
        LAYOUT_IDS.put("layout/qr_accepted_wallets_fragment_0", R.layout.qr_accepted_wallets_fragment);
        LAYOUT_IDS.put("layout/qr_onboarding_activity_layout_0", R.layout.qr_onboarding_activity_layout);
        LAYOUT_IDS.put("layout/qr_payment_view_0", R.layout.qr_payment_view);
        LAYOUT_IDS.put("layout/qr_wallet_link_card_fragment_0", R.layout.qr_wallet_link_card_fragment);
        LAYOUT_IDS.put("layout/qr_wallet_link_card_success_transactional_fragment_0", R.layout.qr_wallet_link_card_success_transactional_fragment);
        LAYOUT_IDS.put("layout/reader_qpos_test_activity_0", R.layout.reader_qpos_test_activity);
        LAYOUT_IDS.put("layout/receipt_payment_method_0", R.layout.receipt_payment_method);
        LAYOUT_IDS.put("layout/receipt_state_view_0", R.layout.receipt_state_view);
        LAYOUT_IDS.put("layout/resumen_toolbar_0", R.layout.resumen_toolbar);
        LAYOUT_IDS.put("layout/role_item_view_0", R.layout.role_item_view);
        LAYOUT_IDS.put("layout/roles_fragment_0", R.layout.roles_fragment);
        LAYOUT_IDS.put("layout/select_cashback_fragment_layout_0", R.layout.select_cashback_fragment_layout);
        LAYOUT_IDS.put("layout/select_subsidiary_list_item_0", R.layout.select_subsidiary_list_item);
        LAYOUT_IDS.put("layout/service_bill_selection_fragment_0", R.layout.service_bill_selection_fragment);
        LAYOUT_IDS.put("layout/service_payment_success_summary_fragment_0", R.layout.service_payment_success_summary_fragment);
        LAYOUT_IDS.put("layout/service_selection_fragment_0", R.layout.service_selection_fragment);
        LAYOUT_IDS.put("layout/single_fragment_activity_layout_with_toolbar_0", R.layout.single_fragment_activity_layout_with_toolbar);
        LAYOUT_IDS.put("layout/sliding_menu_layout_0", R.layout.sliding_menu_layout);
        LAYOUT_IDS.put("layout/staff_fragment_0", R.layout.staff_fragment);
        LAYOUT_IDS.put("layout/staff_fragment_list_0", R.layout.staff_fragment_list);
        LAYOUT_IDS.put("layout/staff_subsidiaries_fragment_0", R.layout.staff_subsidiaries_fragment);
        LAYOUT_IDS.put("layout/staff_subsidiary_item_view_0", R.layout.staff_subsidiary_item_view);
        LAYOUT_IDS.put("layout/staff_user_detail_fragment_0", R.layout.staff_user_detail_fragment);
        LAYOUT_IDS.put("layout/staff_view_item_0", R.layout.staff_view_item);
        LAYOUT_IDS.put("layout/subsidiary_qr_settings_fragment_0", R.layout.subsidiary_qr_settings_fragment);
        LAYOUT_IDS.put("layout/subsidiary_qr_settings_tutorial_fragment_0", R.layout.subsidiary_qr_settings_tutorial_fragment);
        LAYOUT_IDS.put("layout/success_fragment_0", R.layout.success_fragment);
        LAYOUT_IDS.put("layout/success_send_bill_fragment_0", R.layout.success_send_bill_fragment);
        LAYOUT_IDS.put("layout/success_summary_details_bottom_sheet_0", R.layout.success_summary_details_bottom_sheet);
        LAYOUT_IDS.put("layout/tracking_details_0", R.layout.tracking_details);
        LAYOUT_IDS.put("layout/tracking_error_0", R.layout.tracking_error);
        LAYOUT_IDS.put("layout/tracking_order_0", R.layout.tracking_order);
        LAYOUT_IDS.put("layout/tracking_step_0", R.layout.tracking_step);
        LAYOUT_IDS.put("layout/transport_card_activation_success_summary_fragment_0", R.layout.transport_card_activation_success_summary_fragment);
        LAYOUT_IDS.put("layout/transport_card_balance_bottom_sheet_0", R.layout.transport_card_balance_bottom_sheet);
        LAYOUT_IDS.put("layout/transport_recharge_success_summary_fragment_0", R.layout.transport_recharge_success_summary_fragment);
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.allValid, "allValid");
        BR_NAMES.put(BR.amount, "amount");
        BR_NAMES.put(BR.backOnClick, "backOnClick");
        BR_NAMES.put(BR.balanceAmount, "balanceAmount");
        BR_NAMES.put(BR.balanceAmountAsString, "balanceAmountAsString");
        BR_NAMES.put(BR.billToPay, "billToPay");
        BR_NAMES.put(BR.cardComplete, "cardComplete");
        BR_NAMES.put(BR.checked, "checked");
        BR_NAMES.put(BR.choice, "choice");
        BR_NAMES.put(BR.click, "click");
        BR_NAMES.put(BR.company, "company");
        BR_NAMES.put(BR.complementaryCode, "complementaryCode");
        BR_NAMES.put(BR.customAmountItem, "customAmountItem");
        BR_NAMES.put(BR.cvvLength, "cvvLength");
        BR_NAMES.put(BR.dataSource, "dataSource");
        BR_NAMES.put(BR.description, "description");
        BR_NAMES.put(BR.details, "details");
        BR_NAMES.put(BR.device, "device");
        BR_NAMES.put(BR.emailError, "emailError");
        BR_NAMES.put(BR.error, "error");
        BR_NAMES.put(BR.errorEmail, "errorEmail");
        BR_NAMES.put(BR.errorIdNumber, "errorIdNumber");
        BR_NAMES.put(BR.errorLastNames, "errorLastNames");
        BR_NAMES.put(BR.errorMsg, "errorMsg");
        BR_NAMES.put(BR.errorNames, "errorNames");
        BR_NAMES.put(BR.focused, "focused");
        BR_NAMES.put(BR.formattedValue, "formattedValue");
        BR_NAMES.put(BR.groupName, "groupName");
        BR_NAMES.put(BR.installment, "installment");
        BR_NAMES.put(BR.inverted, "inverted");
        BR_NAMES.put(BR.isActive, "isActive");
        BR_NAMES.put(BR.isCompleted, "isCompleted");
        BR_NAMES.put(BR.isFirstStep, "isFirstStep");
        BR_NAMES.put(BR.isLastStep, "isLastStep");
        BR_NAMES.put(BR.isNegative, "isNegative");
        BR_NAMES.put(BR.isPending, "isPending");
        BR_NAMES.put(BR.item, "item");
        BR_NAMES.put(BR.keyListener, "keyListener");
        BR_NAMES.put(BR.label, "label");
        BR_NAMES.put(BR.labelStr, "labelStr");
        BR_NAMES.put(BR.loginUser, "loginUser");
        BR_NAMES.put(BR.maskedExpireDate, "maskedExpireDate");
        BR_NAMES.put(BR.maxLength, "maxLength");
        BR_NAMES.put(BR.name, "name");
        BR_NAMES.put(BR.nameError, "nameError");
        BR_NAMES.put(BR.onClickListener, "onClickListener");
        BR_NAMES.put(BR.onNumpadKeyClick, "onNumpadKeyClick");
        BR_NAMES.put(BR.optionItem, "optionItem");
        BR_NAMES.put(BR.parsedCardNumber, "parsedCardNumber");
        BR_NAMES.put(BR.passwordError, "passwordError");
        BR_NAMES.put(BR.paymentMethod, "paymentMethod");
        BR_NAMES.put(BR.plan, "plan");
        BR_NAMES.put(BR.readerSelectionData, "readerSelectionData");
        BR_NAMES.put(BR.role, "role");
        BR_NAMES.put(BR.roleDescription, "roleDescription");
        BR_NAMES.put(BR.roleName, "roleName");
        BR_NAMES.put(BR.setupViewModel, "setupViewModel");
        BR_NAMES.put(BR.showSeparator, "showSeparator");
        BR_NAMES.put(BR.stepStatus, "stepStatus");
        BR_NAMES.put(BR.subsidiaryName, "subsidiaryName");
        BR_NAMES.put(BR.text, "text");
        BR_NAMES.put(BR.title, "title");
        BR_NAMES.put(BR.titleColor, "titleColor");
        BR_NAMES.put(BR.toolbarTitle, "toolbarTitle");
        BR_NAMES.put(BR.trackingStep, "trackingStep");
        BR_NAMES.put(BR.valid, "valid");
        BR_NAMES.put(BR.validInputAmount, "validInputAmount");
        BR_NAMES.put(BR.valueError, "valueError");
        BR_NAMES.put(BR.viewModel, "viewModel");
        BR_NAMES.put(BR.viewmodel, "viewmodel");
        BR_NAMES.put(BR.voucherType, "voucherType");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String)) {
            return null;
        }
        switch ((String) tag) {
            case "layout/account_info_fragment_0":
                return new AccountInfoFragmentBindingImpl(component, view);
            case "layout/account_selection_fragment_0":
                return new AccountSelectionFragmentBindingImpl(component, view);
            case "layout/activity_funds_withdrawal_0":
                return new ActivityFundsWithdrawalBindingImpl(component, view);
            case "layout/activity_receipt_htmlactivity_0":
                return new ActivityReceiptHtmlactivityBindingImpl(component, view);
            case "layout/amount_input_fragment_0":
                return new AmountInputFragmentBindingImpl(component, view);
            case "layout/ask_recharges_and_services_pay_activation_fragment_0":
                return new AskRechargesAndServicesPayActivationFragmentBindingImpl(component, view);
            case "layout/bill_choose_point_of_sale_0":
                return new BillChoosePointOfSaleBindingImpl(component, view);
            case "layout/bill_login_0":
                return new BillLoginBindingImpl(component, view);
            case "layout/card_reading_issue_dialog_fragment_0":
                return new CardReadingIssueDialogFragmentBindingImpl(component, view);
            case "layout/cardless_payment_company_fragment_0":
                return new CardlessPaymentCompanyFragmentBindingImpl(component, view);
            case "layout/companies_and_balance_fragment_0":
                return new CompaniesAndBalanceFragmentBindingImpl(component, view);
            case "layout/company_list_item_0":
                return new CompanyListItemBindingImpl(component, view);
            case "layout/company_service_bill_item_layout_0":
                return new CompanyServiceBillItemLayoutBindingImpl(component, view);
            case "layout/company_success_receipt_view_0":
                return new CompanySuccessReceiptViewBindingImpl(component, view);
            case "layout/custom_spinner_wlabel_wdescription_0":
                return new CustomSpinnerWlabelWdescriptionBindingImpl(component, view);
            case "layout/deposit_detail_0":
                return new DepositDetailBindingImpl(component, view);
            case "layout/deposit_detail_item_0":
                return new DepositDetailItemBindingImpl(component, view);
            case "layout/deposit_fragment_layout_0":
                return new DepositFragmentLayoutBindingImpl(component, view);
            case "layout-sw720dp/deposit_fragment_layout_0":
                return new DepositFragmentLayoutBindingSw720dpImpl(component, view);
            case "layout/deposit_tax_message_0":
                return new DepositTaxMessageBindingImpl(component, view);
            case "layout/deposits_list_layout_0":
                return new DepositsListLayoutBindingImpl(component, view);
            case "layout/edit_create_staff_fragment_0":
                return new EditCreateStaffFragmentBindingImpl(component, view);
            case "layout/editable_amount_summary_item_view_0":
                return new EditableAmountSummaryItemViewBindingImpl(component, view);
            case "layout/electronic_bill_0":
                return new ElectronicBillBindingImpl(component, view);
            case "layout/electronic_bill_empty_0":
                return new ElectronicBillEmptyBindingImpl(component, view);
            case "layout/electronic_bill_vinculated_0":
                return new ElectronicBillVinculatedBindingImpl(component, view);
            case "layout/financing_cost_plan_item_0":
                return new FinancingCostPlanItemBindingImpl(component, view);
            case "layout/financing_cost_settings_0":
                return new FinancingCostSettingsBindingImpl(component, view);
            case "layout/financing_cost_switch_0":
                return new FinancingCostSwitchBindingImpl(component, view);
            case "layout/fragment_confirm_recharge_0":
                return new FragmentConfirmRechargeBindingImpl(component, view);
            case "layout/fragment_confirm_service_bill_0":
                return new FragmentConfirmServiceBillBindingImpl(component, view);
            case "layout/fragment_payment_additional_data_0":
                return new FragmentPaymentAdditionalDataBindingImpl(component, view);
            case "layout/fragment_payment_additional_data_cvv_0":
                return new FragmentPaymentAdditionalDataCvvBindingImpl(component, view);
            case "layout/fragment_payment_additional_data_debit_account_0":
                return new FragmentPaymentAdditionalDataDebitAccountBindingImpl(component, view);
            case "layout/fragment_payment_additional_data_dni_0":
                return new FragmentPaymentAdditionalDataDniBindingImpl(component, view);
            case "layout/fragment_sale_summary_with_taxes_0":
                return new FragmentSaleSummaryWithTaxesBindingImpl(component, view);
            case "layout/fragment_tax_options_0":
                return new FragmentTaxOptionsBindingImpl(component, view);
            case "layout/fragment_transport_card_activation_0":
                return new FragmentTransportCardActivationBindingImpl(component, view);
            case "layout/fund_withdrawal_item_0":
                return new FundWithdrawalItemBindingImpl(component, view);
            case "layout/link_card_layout_0":
                return new LinkCardLayoutBindingImpl(component, view);
            case "layout/list_item_qpos_error_dialog_0":
                return new ListItemQposErrorDialogBindingImpl(component, view);
            case "layout/loading_item_list_layout_0":
                return new LoadingItemListLayoutBindingImpl(component, view);
            case "layout/material_category_edit_0":
                return new MaterialCategoryEditBindingImpl(component, view);
            case "layout/material_discount_edit_0":
                return new MaterialDiscountEditBindingImpl(component, view);
            case "layout/onboarding_qr_layout_0":
                return new OnboardingQrLayoutBindingImpl(component, view);
            case "layout-land/onboarding_qr_layout_0":
                return new OnboardingQrLayoutBindingLandImpl(component, view);
            case "layout/payment_button_share_fragment_0":
                return new PaymentButtonShareFragmentBindingImpl(component, view);
            case "layout/payment_type_option_selection_content_layout_0":
                return new PaymentTypeOptionSelectionContentLayoutBindingImpl(component, view);
            case "layout/payment_type_option_selection_fragment_layout_0":
                return new PaymentTypeOptionSelectionFragmentLayoutBindingImpl(component, view);
            case "layout/privilege_string_item_0":
                return new PrivilegeStringItemBindingImpl(component, view);
            case "layout/qr_accepted_wallets_fragment_0":
                return new QrAcceptedWalletsFragmentBindingImpl(component, view);
            case "layout/qr_payment_view_0":
                return new QrPaymentViewBindingLandImpl(component, view);
            case "layout/qr_onboarding_activity_layout_0":
                return new QrOnboardingActivityLayoutBindingImpl(component, view);
            case "layout/qr_wallet_link_card_fragment_0":
                return new QrWalletLinkCardFragmentBindingImpl(component, view);
            case "layout-land/qr_wallet_link_card_fragment_0":
                return new QrWalletLinkCardFragmentBindingLandImpl(component, view);
            case "layout/qr_wallet_link_card_success_transactional_fragment_0":
                return new QrWalletLinkCardSuccessTransactionalFragmentBindingImpl(component, view);
            case "layout-land/qr_wallet_link_card_success_transactional_fragment_0":
                return new QrWalletLinkCardSuccessTransactionalFragmentBindingLandImpl(component, view);
            case "layout/reader_qpos_test_activity_0":
                return new ReaderQposTestActivityBindingImpl(component, view);
            case "layout/receipt_payment_method_0":
                return new ReceiptPaymentMethodBindingImpl(component, view);
            case "layout/receipt_state_view_0":
                return new ReceiptStateViewBindingImpl(component, view);
            case "layout/resumen_toolbar_0":
                return new ResumenToolbarBindingImpl(component, view);
            case "layout/role_item_view_0":
                return new RoleItemViewBindingImpl(component, view);
            case "layout/roles_fragment_0":
                return new RolesFragmentBindingImpl(component, view);
            case "layout/select_cashback_fragment_layout_0":
                return new SelectCashbackFragmentLayoutBindingImpl(component, view);
            case "layout/select_subsidiary_list_item_0":
                return new SelectSubsidiaryListItemBindingImpl(component, view);
            case "layout/service_bill_selection_fragment_0":
                return new ServiceBillSelectionFragmentBindingImpl(component, view);
            case "layout/service_payment_success_summary_fragment_0":
                return new ServicePaymentSuccessSummaryFragmentBindingImpl(component, view);
            case "layout/service_selection_fragment_0":
                return new ServiceSelectionFragmentBindingImpl(component, view);
            case "layout/single_fragment_activity_layout_with_toolbar_0":
                return new SingleFragmentActivityLayoutWithToolbarBindingImpl(component, view);
            case "layout/sliding_menu_layout_0":
                return new SlidingMenuLayoutBindingImpl(component, view);
            case "layout/staff_fragment_0":
                return new StaffFragmentBindingImpl(component, view);
            case "layout-sw720dp/staff_fragment_0":
                return new StaffFragmentBindingSw720dpImpl(component, view);
            case "layout/staff_fragment_list_0":
                return new StaffFragmentListBindingImpl(component, view);
            case "layout/staff_subsidiaries_fragment_0":
                return new StaffSubsidiariesFragmentBindingImpl(component, view);
            case "layout/staff_subsidiary_item_view_0":
                return new StaffSubsidiaryItemViewBindingImpl(component, view);
            case "layout/staff_user_detail_fragment_0":
                return new StaffUserDetailFragmentBindingImpl(component, view);
            case "layout/staff_view_item_0":
                return new StaffViewItemBindingImpl(component, view);
            case "layout/subsidiary_qr_settings_fragment_0":
                return new SubsidiaryQrSettingsFragmentBindingImpl(component, view);
            case "layout/subsidiary_qr_settings_tutorial_fragment_0":
                return new SubsidiaryQrSettingsTutorialFragmentBindingImpl(component, view);
            case "layout/success_fragment_0":
                return new SuccessFragmentBindingImpl(component, view);
            case "layout/success_summary_details_bottom_sheet_0":
                return new SuccessSummaryDetailsBottomSheetBindingImpl(component, view);
            case "layout/success_send_bill_fragment_0":
                return new SuccessSendBillFragmentBindingImpl(component, view);
            case "layout/tracking_details_0":
                return new TrackingDetailsBindingImpl(component, view);
            case "layout-land/tracking_details_0":
                return new TrackingDetailsBindingLandImpl(component, view);
            case "layout/tracking_error_0":
                return new TrackingErrorBindingImpl(component, view);
            case "layout/tracking_order_0":
                return new TrackingOrderBindingImpl(component, view);
            case "layout/tracking_step_0":
                return new TrackingStepBindingImpl(component, view);
            case "layout/transport_card_activation_success_summary_fragment_0":
                return new TransportCardActivationSuccessSummaryFragmentBindingImpl(component, view);
            case "layout/transport_card_balance_bottom_sheet_0":
                return new TransportCardBalanceBottomSheetBindingImpl(component, view);
            case "layout/transport_recharge_success_summary_fragment_0":
                return new TransportRechargeSuccessSummaryFragmentBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this module has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }
}
