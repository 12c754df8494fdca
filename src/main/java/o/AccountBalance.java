package o;

import androidx.databinding.BaseObservable;

import com.model.ixvaza.model.MaterialMoney;

/**
 * The merchant's account balance as the companies screen shows it (CompaniesAndBalanceFragmentBindingImpl reads
 * {@code balance} and {@code code}); an observable of its own, under its callers' names.
 */
public class AccountBalance extends BaseObservable {

    public MaterialMoney balance;

    public String code;

    public AccountBalance(String code, MaterialMoney balance) {
        this.code = code;
        this.balance = balance;
    }
}
