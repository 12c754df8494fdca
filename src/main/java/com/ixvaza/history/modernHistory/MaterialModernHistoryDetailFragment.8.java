package com.ixvaza.history.modernHistory;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.Discount;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.view.BillStateTextView;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.squareup.picasso.Picasso;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import materialDialogs.MaterialInputAmountDialog;

import model.DefaultCurrencyProvider;

import o.BackPressListener;
import o.BundleKeys;
import common.DialogBuilder;
import common.DrawableProvider;
import o.InstallmentsFragment;
import common.Lazy;
import common.PermissionRequester;
import o.Publisher;
import o.RobotoTypefaceProvider;
import common.SaleProduct;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract,
		MaterialInputAmountDialog.AmountListener, MaterialAlertDialogFragment.OnClickListener,
		ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener,
		BackPressListener, PermissionRequester.PermissionCallback {
    static int flowCounter;
    static int flowParity;
    private final Lazy<AnalyticsLogger> analyticsLogger
            = InstallmentsFragment.inject(AnalyticsLogger.class);
    private Lazy<AuthService> authService
            = InstallmentsFragment.inject(AuthService.class);

	private TextView productsDetailView;
    private View billContainer;
    private LinearLayout productsContainer;
    private TextView subtotalText;
	private HashMap<String, HistoryOperation> operationsById;
    private LinearLayout saleDetailsContainer;
    private LinearLayout extraDetailsContainer;
    protected ModernHistoryDetailPresenter presenter;
	
	public interface HistoryDetailListener {
		void onDetailsForOperationRequested(HistoryOperation operation, int displayNumber);

		void onHistoryChanged();
	}

	@Override
	public void cleanViews() {
        saleDetailsContainer.removeAllViews();
		extraDetailsContainer.removeAllViews();
	}

	@Override
	public void addExtraDetail(Spannable label, String value, int icon) {
		addExtraDetail(label, value, icon, 0, null);
	}

	@Override
	public void addExtraDetail(Spannable label, String value, String imageUrl) {
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		View extraLayout = getLayoutInflater().inflate(R.layout.modern_history_detail_extra_layout_2, null);
		TextView textView1 = (TextView) extraLayout.findViewById(R.id.textView1);
		TextView textView2 = (TextView) extraLayout.findViewById(R.id.textView2);
		ImageView imageView = (ImageView) extraLayout
				.findViewById(R.id.imageView);

		textView1.setTypeface(varela);
		textView2.setTypeface(varela);

		if (label == null || label.length() == 0) {
			textView1.setVisibility(View.GONE);
		} else {
			textView1.setText(label);
		}

		if (value == null || value.length() == 0) {
			textView2.setVisibility(View.GONE);
		} else {
			textView2.setText(value);
		}

		if (imageUrl == null || imageUrl.isEmpty()) {
			imageView.setVisibility(View.GONE);
		} else {
			Picasso.get()
					.load(imageUrl)
					.into(imageView);
		}

		extraDetailsContainer.addView(extraLayout);
	}

	@Override
	public void addExtraDetail(Spannable label, String value, int icon,
			int valueColor, View.OnClickListener valueClickListener) {
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		View extraLayout = getLayoutInflater().inflate(R.layout.modern_history_detail_extra_layout, null);
		TextView textView1 = (TextView) extraLayout.findViewById(R.id.textView1);
		TextView textView2 = (TextView) extraLayout.findViewById(R.id.textView2);
		ImageView imageView = (ImageView) extraLayout
				.findViewById(R.id.imageView);

		textView1.setTypeface(varela);
		textView2.setTypeface(varela);

		if (valueColor != 0) {
			textView2.setTextColor(valueColor);
		}

		if (valueClickListener != null) {
			textView2.setOnClickListener(valueClickListener);
		}

		if (label == null || label.length() == 0) {
			textView1.setVisibility(View.GONE);
		} else {
			textView1.setText(label);
		}

		if (value == null) {
			textView2.setVisibility(View.GONE);
		} else if (value.length() == 0) {
			textView2.setVisibility(View.GONE);
		} else {
			textView2.setText(value);
		}

		if (icon == 0) {
			// No icon to display, hiding the view
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setImageResource(icon);
		}

		extraDetailsContainer.addView(extraLayout);
	}

	@Override
	public void addOriginalSale() {
		View extraLayout = getLayoutInflater().inflate(
                R.layout.history_sale_description_original_sale, null);
		extraLayout.setOnClickListener(v -> goToOriginalSale());
		extraDetailsContainer.addView(extraLayout);
	}

	final void goToOriginalSale() {
		presenter.goToOriginalSale(new LinkedHashMap<>(operationsById));
	}

	@Override
	public void openRefundDetail(HistoryOperation operation) {
		int operationId = operation.getId();
		// Delegates to the member selected by these keys
		dispatch(new Object[]{this, operationId}, -1415697781, 1415697783, operationId);
	}

	@Override
	public void onHistoryChanged(int modifiedSaleDisplayNumber) {
		HistoryDetailListener parent = (HistoryDetailListener) dispatch(new Object[]{this},
				-736736430, 736736431, System.identityHashCode(this));
		if (parent != null) {
			parent.onHistoryChanged();
		}
	}

	@Override
	public void addProductsDetails(Collection<SaleProduct> products, String currencyCode) {
		// Clean existing items
		productsContainer.removeAllViews();
        if (DefaultCurrencyProvider.getInstance().hasCurrencyWithCode(currencyCode)) {
            DefaultCurrencyProvider.getInstance().getCurrencyFor(currencyCode);
        }
		// Add item views
		for (SaleProduct product : products) {
			View itemView = createItemView(product);
			productsContainer.addView(itemView);
		}
	}

	@Override
	public void addDiscountsDetails(List<Discount> discounts) {
		for (Discount discount : discounts) {
			View itemView = createDiscountItem(discount);
			productsContainer.addView(itemView);
		}
	}

    @Override
    public void addBillingDetail(Publisher bill) {
        if (bill == null) {
            billContainer.setVisibility(View.GONE);
        } else {
            billContainer.setVisibility(View.VISIBLE);
            AppCompatTextView billNumber = (AppCompatTextView) billContainer.findViewById(R.id
                    .billNumber);
            if (bill.billNumber != null && !bill.billNumber.isEmpty()) {
                billNumber.setText(getString(R.string.bill_number_).concat(bill.billNumber));
            } else {
                billNumber.setText(R.string.electronic_bill);
            }
            if (bill.shareUrl != null && !bill.shareUrl.isEmpty()) {
                View shareBill = billContainer.findViewById(R.id.shareView);
                shareBill.setOnClickListener(v -> onBillShareClicked(bill));
            } else {
                // Hide the share button if the receipt url is empty
                billContainer.findViewById(R.id.shareView).setVisibility(View.GONE);
            }
            BillStateTextView billState = (BillStateTextView) billContainer
                    .findViewById(R.id.billStateView);
            billState.setBillStatus(bill.billState, false);
        }
    }

    final void onBillShareClicked(Publisher bill) {
        AnalyticsLogger logger = analyticsLogger.get();
        // Texts are stored encoded and decoded at runtime
        Object[] eventName = new Object[1];
        decodeString(12 - (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.getTrimmedLength("") + 247,
                true, 6 - TextUtils.getTrimmedLength(""), new char[]{}, eventName);
        logger.logEvent(
				new CustomEvent(((String) eventName[0]).intern(), new Bundle())
		);
        if (getActivity() != null) {
            DialogBuilder.Builder builder = DialogBuilder.Builder.with(getActivity());
            Object[] title = new Object[1];
            decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10, new char[]{}, title);
            DialogBuilder.Builder titledBuilder = builder.setTitle(((String) title[0]).intern());
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] message = new Object[1];
            decodeString(17 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), View.MeasureSpec.getSize(0) + 241,
                    false, 59 - AndroidCharacter.getMirror('0'), new char[]{}, message);
            titledBuilder
                    .setMessage(((String) message[0]).intern())
                    .setReference(bill.shareUrl)
                    .show();
        }
	}
	
	private View createDiscountItem(Discount discount) {
		View view = getLayoutInflater().inflate(
				R.layout.modern_history_detail_item, null);
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 3);
		Typeface varelaLight = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		ImageView imageViewItem = (ImageView) view
				.findViewById(R.id.imageViewItem);
		TextView textViewName = (TextView) view
				.findViewById(R.id.textViewName);
		TextView textViewPrice = (TextView) view
				.findViewById(R.id.textViewPrice);
		TextView textViewPercentageAmount = (TextView) view
				.findViewById(R.id.textViewPercentageAmount);
		TextView textViewDescription = (TextView) view
				.findViewById(R.id.textViewDescription);
		textViewDescription.setVisibility(View.GONE);
		textViewName.setTypeface(varela);
		textViewPrice.setTypeface(varela);
		textViewName.setText(discount.getName());
		if (discount.getType() == BundleKeys.DiscountType.PERCENTAGE) {
			double calculatedDiscount = calculateDiscountAmount(discount);
			int patternOffset = ExpandableListView.getPackedPositionChild(0L) + 6;
			int patternKey = (byte) KeyEvent.getModifierMetaStateMask() + 186;
			long threadTime = SystemClock.currentThreadTimeMillis();
			Object[] pattern = new Object[1];
			decodeString(patternOffset, patternKey, true,
					4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), new char[]{}, pattern);
			NumberFormat format = new DecimalFormat(((String) pattern[0]).intern());
			Object[] pricePrefix = new Object[1];
			decodeChars(Color.rgb(0, 0, 0) + 16777218, new char[]{'\u54ff', '\u4307'}, pricePrefix);
			textViewPrice.setText(((String) pricePrefix[0]).intern()
					.concat(String.valueOf(format.format(calculatedDiscount))));
			textViewPercentageAmount.setTypeface(varelaLight);
			Object[] amountPrefix = new Object[1];
			decodeChars(-ExpandableListView.getPackedPositionChild(0L), new char[]{'\ue4de', '\u1772'}, amountPrefix);
			StringBuilder amountText = new StringBuilder()
					.append(((String) amountPrefix[0]).intern())
					.append(discount.getDiscountAmountAsString());
			Object[] amountSuffix = new Object[1];
			decodeString(1 - (ViewConfiguration.getPressedStateDuration() >> 16), 181 - KeyEvent.getDeadChar(0, 0),
					false, 1 - (ViewConfiguration.getTouchSlop() >> 8), new char[]{'\0'}, amountSuffix);
            textViewPercentageAmount.setText(amountText.append(((String) amountSuffix[0]).intern()).toString());
			textViewPercentageAmount.setVisibility(View.VISIBLE);
		} else {
			textViewPrice.setText(discount.getDiscountAmountAsString());
			textViewPercentageAmount.setVisibility(View.GONE);
		}

		Drawable drawable = DrawableProvider.getDrawable(getContext().getResources(),
				R.drawable.icn_discount, null);

		imageViewItem.setImageDrawable(drawable);
		return view;
	}

	private double calculateDiscountAmount(Discount targetDiscount) {
		double originalSubtotal = getSubtotal();
		double runningTotal = originalSubtotal;
		for (Discount discount : presenter.getHistoryOperation().getAppliedDiscounts()) {
			if (discount.getType() == BundleKeys.DiscountType.PERCENTAGE) {
				double priceAfterDiscount = runningTotal * (1 - (discount.getValue() / 100.0));
				if (discount == targetDiscount) {
					return runningTotal - priceAfterDiscount;
				}
				runningTotal = priceAfterDiscount;
			}
		}
		return 0;
	}

	private double getSubtotal() {
		double itemsPrices = 0.0;
		for (SaleProduct product : presenter.getHistoryOperation()
				.getHistorySaleProducts().values()) {
			itemsPrices += product.amount;
		}
		return itemsPrices;
	}

	@Override
	public void hideProductsDetail() {
		productsDetailView.setVisibility(View.GONE);
	}

	@Override
	public void addExtraInfo(String label, String value) {
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		View detailLayout = getLayoutInflater().inflate(R.layout.history_sale_description_sale_detail, null);
		TextView textView1 = (TextView) detailLayout.findViewById(R.id.textView1);
		textView1.setTypeface(varela);
		textView1.setText(label);
		TextView textView2 = (TextView) detailLayout.findViewById(R.id.textView2);
		textView2.setTypeface(varela);
		textView2.setText(value);
		saleDetailsContainer.addView(detailLayout);
	}

	@Override
	public void setSubtotalText(String subtotal) {
		subtotalText.setText(subtotal);
	}

}
