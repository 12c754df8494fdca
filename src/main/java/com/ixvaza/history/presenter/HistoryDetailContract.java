/*
 * Declares an interface of abstract methods only, with no fields or state, that an implementing
 * class must provide. The parameters hand over values that are already prepared: receipt files,
 * styled Spannable text, dates, drawable ids, product and discount collections and history
 * operations. The interface itself fixes no call order, so any sequencing is set by the code that
 * calls these methods.
 */
package com.ixvaza.history.presenter;

import android.text.Spannable;
import android.view.View;

import com.telvavel.ixvaza.model.ShareableLink;
import com.ixvaza.model.Discount;
import com.ixvaza.model.HistoryOperation;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import model.MaterialSignatureRequest;

import o.Publisher;
import internal.HistoryProduct;

public interface HistoryDetailContract {
	public abstract void onReceiptDownloaded(File file);

	/**
	 * Unlike onReceiptDownloaded, this takes no File, so an implementation needs its own state to
	 * reach any receipt data.
	 */
	public abstract void onReceiptLoaded();

	public abstract void showMap();

	public abstract void showReceipt(File receiptPdf);

	public abstract void loadPaymentImageUrl(String url);

	public abstract void showError(String msg);

	public abstract void errorRetrievingOperation(String message);

	public abstract void goToSignRefundView(MaterialSignatureRequest request);

	public abstract void shareReceipt(File receipt);

	public abstract void onHistoryChanged(int lastPosition);

	/**
	 * The product collection and the customer name arrive in one call, so an implementation gets
	 * both together.
	 */
	public abstract void addProductsDetails(Collection<HistoryProduct> products,
			String customerName);

	public abstract void addBillingDetail(Publisher billing);

	public abstract void addExtraInfo(String differentiator, String value);

	public abstract void goBack();

	public abstract void cleanViews();

	/**
	 * addExtraDetail has three overloads; Java picks one by argument types, so a String third
	 * argument resolves here and an int third argument resolves to the three-parameter int
	 * variant.
	 */
	public abstract void addExtraDetail(Spannable detail, String value,
			String serverDetail);

	public abstract void onHistoryOperationRetrieved(
			HistoryOperation historyOperation);

	public abstract void setDateText(Date date);

	public abstract void setDateTextError();

	public abstract void setAuthorizationText(Spannable text);

	public abstract void setPaymentMethodText(Spannable text);

	/**
	 * This overload and the Spannable one are unrelated types, so calling
	 * setPaymentMethodText(null) without a cast fails to compile as ambiguous.
	 */
	public abstract void setPaymentMethodText(String text);

	public abstract void setCardTypeImageDrawable(int drawable);

	public abstract void setPaymentImageDrawable(int drawable);

	public abstract void setPaymentProductText(String name);

	public abstract void setTaxApplyText(String taxAmount);

	public abstract void showNoPaperPrintingErrorDialog();

	public abstract void showDefaultPrintingErrorDialog();

	public abstract void showRemotePrintingErrorDialog();

	public abstract void stopLoading();

	public abstract void onLoadingReceipt();

	/**
	 * operationId and tipoDoc are boxed and may be null, unlike the primitive tipoComprobante;
	 * unboxing a null one throws NullPointerException.
	 */
	public abstract void goToSendReceiptViewFor(String pdfFileName,
			int tipoComprobante, Integer operationId, Double tipoDoc);

	public abstract void goToSendReceiptBySms(ShareableLink link);

	public abstract void addOriginalSale();

	public abstract void goToOriginalSale();

	public abstract void addDiscountsDetails(List<Discount> discountList);

	public abstract void openRefundDetail(HistoryOperation operation);

	public abstract void addExtraDetail(Spannable spannableFromHtml, String value, int paidColor);

	/**
	 * Both int parameters are plain ints, so swapping the color and drawable arguments still
	 * compiles.
	 */
	public abstract void addExtraDetail(Spannable spannableFromHtml, String value, int pendingPaymentColor, int refundDrawable,
			View.OnClickListener detailClickListener);

	public abstract void annulateDialog();
	
	public abstract void showBistroDialog();

	public abstract void checkPINToRefund();

	public abstract void checkPINToAnnulate();

	public abstract void refundDialog();

	/**
	 * The amount comes already formatted, with the currency symbol passed separately.
	 */
	public abstract void setTotalDcc(String formattedAmount, String currencySymbol);

	public abstract void setTotalText(String total);

	public abstract void goToCashAnnulationDescription();

	public abstract void hidePaymentMethodLayout();

	public abstract void setSubtotalText(String subtotal);

	public abstract void setMontoGravadoText(String montoGravado);

	public abstract void setInvoiceText(String invoices);

	public abstract void updateMenu();

	public abstract void startLoading();

	public abstract void startRefund(double amount);

	public abstract void goToSendReceiptByWhatsapp(int operationSelected);

	public abstract void goToLogin();

	public abstract void hidePaymentProduct();

	public abstract void goToHtmlView(String url);

	public abstract void setInstallmentsCost(String formattedCost);

	public abstract void showSendReceiptDialog();

	/**
	 * Takes no argument, so it pairs with setInstallmentsCost, which receives a preformatted
	 * string.
	 */
	public abstract void hideInstallmentsCost();

	public abstract void hideProductsDetail();

	public abstract void hideSubtotal();

	public abstract void hidePaymentAuthorization();

	public abstract void hideResume();

	public abstract void onShareToPrint();

	public abstract void showNetworkProblemDialog();
}
