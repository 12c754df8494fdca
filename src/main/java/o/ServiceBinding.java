/*
 * Pairs a ServiceId with a Company in private final fields and rejects null for either argument
 * when constructed.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.model.ixvaza.digitalWallet.servicesPay.Company;
import com.model.ixvaza.digitalWallet.servicesPay.ServiceId;

public final class ServiceBinding {
    private final ServiceId serviceId;
    private final Company company;

    public ServiceBinding(ServiceId serviceId, Company company) {
        Intrinsics.checkNotNull(serviceId, "");
        Intrinsics.checkNotNull(company, "");
        this.serviceId = serviceId;
        this.company = company;
    }
}
