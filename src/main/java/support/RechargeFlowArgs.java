package support;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.model.MaterialLoginData;

/**
 * Start arguments of recharge_service_navigation_graph (its rechargeFlowStartingFragment): the
 * company and the login data, both required. RechargeFlowActivity builds them, the starting
 * fragment reads them by navArgs().
 */
public class RechargeFlowArgs implements NavArgs {
    private final Company company;
    private final MaterialLoginData loginData;

    private RechargeFlowArgs(Company company, MaterialLoginData loginData) {
        if (company == null) {
            throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
        }
        if (loginData == null) {
            throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
        }
        this.company = company;
        this.loginData = loginData;
    }

    public static final class Builder {
        private final Company company;
        private final MaterialLoginData loginData;

        public Builder(Company company, MaterialLoginData loginData) {
            this.company = company;
            this.loginData = loginData;
        }

        public RechargeFlowArgs build() {
            return new RechargeFlowArgs(company, loginData);
        }
    }

    public static RechargeFlowArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RechargeFlowArgs.class.getClassLoader());
        if (!bundle.containsKey("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        }
        return new RechargeFlowArgs((Company) bundle.getSerializable("company"),
                (MaterialLoginData) bundle.getSerializable("loginData"));
    }

    public Company getCompany() {
        return company;
    }

    public MaterialLoginData getLoginData() {
        return loginData;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("company", company);
        bundle.putSerializable("loginData", loginData);
        return bundle;
    }
}
