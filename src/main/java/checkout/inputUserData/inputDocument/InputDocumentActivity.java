package checkout.inputUserData.inputDocument;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import o.BackPressListener;
import support.CardData;
import support.PaymentMethod;
import support.ReaderData;

/**
 * Asks the card holder's document before a card payment, a refund or an annulment goes on. The
 * operation comes in the intent extras, with the same keys as the CVV screen.
 */
public class InputDocumentActivity extends MaterialFloatingActivity {

    @Override
    public final Fragment createFragment() {
        Intent intent = getIntent();
        MaterialLoginData loginData = (MaterialLoginData) intent.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
        CardData cardData = (CardData) intent.getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY);
        ReaderData readerData = (ReaderData) intent.getSerializableExtra(Constants.KEY_READER_DATA);
        boolean isRefund = intent.getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false);
        boolean isAnnulment = intent.getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false);
        if (isRefund || isAnnulment) {
            return InputDocumentFragment.newInstance(loginData,
                    (HistoryOperation) intent.getSerializableExtra(Constants.KEY_HISTORY_OPERATION),
                    (MaterialMoney) intent.getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT),
                    cardData, readerData, null, isAnnulment);
        }
        return InputDocumentFragment.newInstance(
                (MaterialSaleCart) intent.getSerializableExtra(Constants.SALE_CART_KEY), loginData,
                (PaymentMethod) intent.getSerializableExtra(Constants.KEY_PAYMENT_METHOD_KEY),
                cardData, null, readerData, null);
    }

    @Override
    public final String getFragmentTag() {
        return "InputDocumentFragment";
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false)) {
            actionBar.setTitle(getString(R.string.sale_final_confirm_refund));
        } else if (getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false)) {
            actionBar.setTitle(getString(R.string.sale_final_confirm_annulment));
        } else {
            actionBar.setTitle(R.string.sale_final_confirm);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The document fragment decides whether the screen closes.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getFragmentTag());
        if (fragment instanceof BackPressListener) {
            ((BackPressListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
