package com.ixvaza.history.modernHistory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.NumberUtils;
import com.ixvaza.view.RobotoBoldTypefaceSpan;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.viewutils.image.CircleImageViewTargetWithAnimation;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import materialDialogs.MaterialInputAmountDialog;

import o.ServiceRegistry;
import o.TextHelper;
import o.TextLayoutHelper;
import o.TextBitmapRenderer;
import o.BackPressListener;
import o.PermissionRequester;
import o.RobotoTypefaceProvider;
import o.DimensionUtils;
import o.ServiceHandle;
import o.ColorProvider;
import o.HistoryItem;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract, MaterialInputAmountDialog.AmountDialogListener, MaterialAlertDialogFragment.OnClickListener, ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester.PermissionCallback {

    // Branch-state counters shared across the class
    static int flowCounter;
    static int flowState;
    private AppCompatImageView cardTypeImage;
    private TextView dateView;
    private TextView hourText;
    private TextView paymentProductText;
    private AppCompatTextView financedTotalView;
    private AppCompatTextView financedLabel;
    private ImageView paymentImage;
    private TextView paymentMethodText;
    private TextView authorizationText;
    private View dividerView;
    protected ModernHistoryDetailPresenter presenter;
    private View paymentProductContainer;
    private ServiceHandle<AuthService> authService = ServiceRegistry.provide(AuthService.class);

    @Override
    public void annulateDialog() {
        int i = 2 % 2;
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        Object[] extraResult = new Object[1];
        decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17, AndroidCharacter.getMirror('0') + 193, true,
                2 - Color.argb(0, 0, 0, 0),
                new char[]{}, extraResult);
        DialogFragment dialog = MaterialAlertDialogFragment.newInstance(
                getString(R.string.sale_annulation_tittle),
                getString(R.string.sale_annulation_body),
                getString(R.string.sale_annulation_option_continue),
                getString(R.string.sale_annulation_option_cancel),
                true,
                ((String) extraResult[0]).intern());
        Object[] tagResult = new Object[1];
        decodeString(17 - View.resolveSize(0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 241, true,
                KeyEvent.normalizeMetaState(0) + 2, new char[]{}, tagResult);
        dialog.show(getChildFragmentManager(), ((String) tagResult[0]).intern());
        int nextStep = flowCounter + 107;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void refundDialog() {
        int i = 2 % 2;
        double maxAmount = round(presenter.getHistoryOperation().getAmountForRefund(), 2);

        Object[] separatorResult = new Object[1];
        decodeString(2 - Color.green(0), TextUtils.indexOf("", '0', 0, 0) + 186, true,
                1 - Gravity.getAbsoluteGravity(0, 0), new char[]{'\r', '\ufff3'}, separatorResult);
        DialogFragment dialog = MaterialInputAmountDialog.newInstance(
                getString(R.string.dialog_refund_title),
                "",
                getString(R.string.dialog_text_max_amount) + ((String) separatorResult[0]).intern()
                        + NumberUtils.getStringWithCurrency(maxAmount, presenter.getCurrencySymbol()),
                getString(R.string.ok),
                getString(R.string.cancelar),
                presenter.getCurrency(),
                maxAmount);
        Object[] tagResult = new Object[1];
        decodeString(20 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 245 - (ViewConfiguration.getScrollBarSize() >> 8), true,
                6 - (android.os.Process.myPid() >> 22), new char[]{}, tagResult);
        dialog.show(getChildFragmentManager(), ((String) tagResult[0]).intern());
        int step = flowCounter + 15;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 13 / 0;
        }
    }

    public static double round(double value, int places) {
        int i = 2 % 2;
        int step = flowCounter + 9;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        double rounded = bd.doubleValue();
        int nextStep = flowState + 25;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rounded;
    }

    private View createItemView(HistoryItem item) {
        int i = 2 % 2;
        Typeface robotoBold = RobotoTypefaceProvider.getTypeface(getContext(), 1);
        Typeface robotoBoldCondensed = RobotoTypefaceProvider.getTypeface(getContext(), 2);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.modern_history_detail_item,
                null);
        final CircleImageView iv = (CircleImageView) convertView
                .findViewById(R.id.imageViewItem);
        TextView name = (TextView) convertView.findViewById(R.id.textViewName);
        final TextView description = (TextView) convertView
                .findViewById(R.id.textViewDescription);
        description.setVisibility(View.GONE);

        name.setTypeface(robotoBold);

        TextView price = (TextView) convertView.findViewById(R.id.textViewPrice);
        price.setTypeface(robotoBold);

        String itemDescription = item.description;
        String itemName = "";
        boolean manual = item.manual;
        if (manual && (itemDescription == null || itemDescription.length() == 0)) {
            itemDescription = "";
        }

        if (itemDescription.length() == 0) {
            name.setText(getString(R.string.without_detail));
        } else {
            boolean manual1 = item.manual;
            if (manual1) {
                int manualStep = flowCounter + 103;
                flowState = manualStep % 128;
                if (manualStep % 2 == 0) {
                    int trap = 19 / 0;
                }
                if (item.description == null)
                    itemName = "";
                else
                    itemName = item.description;

                if (itemName.length() == 0)
                    itemName = "";
            } else
                itemName = item.description;

            name.setText(itemName);
        }

        if (item.quantity > 1) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] prefixResult = new Object[1];
            decodeShortString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2, new char[]{}, prefixResult);
            String quantity = ((String) prefixResult[0]).intern() + Integer.toString(item.quantity);
            itemName = name.getText() + quantity;
            Spannable spannable = new SpannableString(itemName);
            Object[] familyResult = new Object[1];
            decodeString(10 - TextUtils.getOffsetBefore("", 0), Drawable.resolveOpacity(0, 0) + 241, false,
                    2 - KeyEvent.normalizeMetaState(0), new char[]{}, familyResult);
            String boldType = ((String) familyResult[0]).intern();
            spannable.setSpan(
                    new RobotoBoldTypefaceSpan(boldType, robotoBoldCondensed),
                    name.getText().length(),
                    name.getText().length() + quantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            name.setText(spannable);
        }
        String amount = NumberUtils.getStringWithCurrency(item.amount,
                presenter.getCurrencySymbol());
        price.setText(amount);

        Drawable drawable;
        if (isManualItem(item)) {
            drawable = getResources().getDrawable(R.drawable.ic_manual_sale_sm);
        } else {
            String letter;
            if (!item.description.isEmpty()) {
                letter = item.description.substring(0, 1);
                int letterStep = flowCounter + 41;
                flowState = letterStep % 128;
                int letterParity = letterStep % 2;
            } else {
                Object[] letterResult = new Object[1];
                decodeString(-TextUtils.lastIndexOf("", '0', 0, 0), 176 - Color.alpha(0), false,
                        View.MeasureSpec.getMode(0) + 1, new char[]{'\0'}, letterResult);
                letter = ((String) letterResult[0]).intern();
            }
            Context context = getContext();
            TextBitmapRenderer renderer = new TextBitmapRenderer(context);
            renderer.backgroundColor = TextLayoutHelper.colorForText(item.name, renderer.context, R.color.z_gray_real);
            TextHelper.checkNotNull(letter, "");
            renderer.text = letter;
            renderer.textSize = DimensionUtils.spToPx(48, renderer.context);
            renderer.padding = DimensionUtils.dpToPx(12, renderer.context);
            renderer.textColor = ColorProvider.getColor(renderer.context, R.color.white_ixvaza);
            Bitmap bitmap = renderer.renderBitmap();
            Resources resources = getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        }
        String imageUrl = item.imageUrl;
        if (imageUrl != null) {
            int urlStep = flowCounter + 47;
            flowState = urlStep % 128;
            int urlParity = urlStep % 2;
            if (imageUrl.length() == 0) {
                imageUrl = null;
            }
        }
        Picasso.get()
                .load(imageUrl)
                .noFade()
                .placeholder(drawable)
                .into(new CircleImageViewTargetWithAnimation(iv));

        return convertView;
    }

    private static boolean isManualItem(HistoryItem item) {
        int i = 2 % 2;
        int step = flowState + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            boolean manual = item.manual;
            ((Object) null).hashCode();
            throw null;
        }
        boolean manual = item.manual;
        boolean result = true;
        if (!manual && !item.description.isEmpty()) {
            int nextStep = flowState + 105;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void hidePaymentProduct() {
        int i = 2 % 2;
        int counter = flowCounter;
        int visibility = 59;
        int step = counter + 59;
        flowState = step % 128;
        if (step % 2 == 0) {
            paymentProductContainer.setVisibility(69);
            paymentProductText.setVisibility(15);
        } else {
            View container = paymentProductContainer;
            visibility = View.GONE;
            container.setVisibility(View.GONE);
            paymentProductText.setVisibility(View.GONE);
        }
        dividerView.setVisibility(visibility);
        int nextStep = flowCounter + 27;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void setPaymentProductText(String text) {
        int i = 2 % 2;
        int step = flowState + 35;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            paymentProductText.setText(text);
            throw null;
        }
        paymentProductText.setText(text);
        if (financedLabel != null) {
            if (presenter.getHistoryOperation().getFinancedTotal() > presenter.getHistoryOperation().getTotal()) {
                financedTotalView.setText(NumberUtils.getStringWithCurrency(presenter.getHistoryOperation().getFinancedTotal(), presenter.getCurrencySymbol()));
                financedTotalView.setVisibility(View.VISIBLE);
            } else {
                financedTotalView.setVisibility(View.GONE);
            }
            financedLabel.setVisibility(View.GONE);
            if (financedTotalView.getVisibility() == View.GONE && financedLabel.getVisibility() == View.GONE) {
                paymentProductText.setGravity(Gravity.CENTER);
                return;
            } else {
                paymentProductText.setGravity(Gravity.START);
            }
        }
        int nextStep = flowState + 109;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void loadPaymentImageUrl(String url) {
        int i = 2 % 2;
        int step = flowCounter + 25;
        flowState = step % 128;
        if (step % 2 == 0) {
            Picasso.get().load(url).placeholder(R.drawable.z_tc_generica).into(this.paymentImage);
            ((Object) null).hashCode();
            throw null;
        }
        Picasso.get().load(url).placeholder(R.drawable.z_tc_generica).into(this.paymentImage);
    }

    @Override
    public void setPaymentImageDrawable(int drawableId) {
        int i = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        int parity = step % 2;
        this.paymentImage.setImageResource(drawableId);
        int nextStep = flowCounter + 109;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setCardTypeImageDrawable(int drawableId) {
        int i = 2 % 2;
        int step = flowCounter + 103;
        flowState = step % 128;
        int parity = step % 2;
        this.cardTypeImage.setImageResource(drawableId);
        int nextStep = flowState + 63;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void setPaymentMethodText(String text) {
        int i = 2 % 2;
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        this.paymentMethodText.setText(text);
        if (parity == 0) {
            int trap = 14 / 0;
        }
    }

    @Override
    public void setPaymentMethodText(Spannable text) {
        int i = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.paymentMethodText.setText(text);
            int trap = 40 / 0;
        } else {
            this.paymentMethodText.setText(text);
        }
        int nextStep = flowCounter + 1;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void hidePaymentAuthorization() {
        int i = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        int parity = step % 2;
        this.authorizationText.setVisibility(View.GONE);
        int nextStep = flowCounter + 111;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void setAuthorizationText(Spannable text) {
        int i = 2 % 2;
        int step = flowCounter + 63;
        flowState = step % 128;
        int parity = step % 2;
        this.authorizationText.setText(text);
        int nextStep = flowCounter + 37;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 1 / 0;
        }
    }

    @Override
    public void setDateText(Date date) {
        int i = 2 % 2;
        Object[] datePatternResult = new Object[1];
        decodeShortString((android.os.Process.myPid() >> 22) + 22, new char[]{}, datePatternResult);
        DateFormat dateFormat = new SimpleDateFormat(((String) datePatternResult[0]).intern());
        String dateStr = dateFormat.format(date);

        Object[] timePatternResult = new Object[1];
        decodeShortString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5, new char[]{}, timePatternResult);
        DateFormat timeFormat = new SimpleDateFormat(((String) timePatternResult[0]).intern());
        String hourStr = timeFormat.format(date);

        this.dateView.setText(dateStr);
        this.hourText.setText(getString(R.string.history_payment_made_at_hour, hourStr));
        int step = flowCounter + 33;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setDateTextError() {
        int i = 2 % 2;
        int step = flowCounter + 27;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.dateView.setText("");
            this.hourText.setText("");
            int trap = 80 / 0;
        } else {
            this.dateView.setText("");
            this.hourText.setText("");
        }
    }
}
