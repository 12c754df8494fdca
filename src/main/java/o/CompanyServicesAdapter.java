/*
 * Shows the services of one Company as a RecyclerView list, one row per service with its name in a
 * title TextView. The public company field is the only data source: getItemCount and
 * onBindViewHolder both read its service list, so a bound position matches a counted row only
 * while that list stays unchanged between the count and the binds.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.mitaVan.model.Service;

import java.util.List;

public final class CompanyServicesAdapter extends RecyclerView.Adapter {
    /**
     * Set directly by callers; while it is null the list shows no rows and binding does nothing.
     */
    public Company company;

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public ServiceViewHolder(View view) {
            super(view);
            RuntimeChecks.checkParameterNotNull(view, "");
            View findViewById = view.findViewById(R.id.tv_title);
            RuntimeChecks.checkExpressionNotNull(findViewById, "");
            this.title = (TextView) findViewById;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
        RuntimeChecks.checkParameterNotNull(serviceViewHolder, "");
        Company company = this.company;
        if (company != null) {
            // The position indexes straight into the company's service list, so it must lie within
            // the size reported by getItemCount.
            Service service = (Service) company.getServices().get(position);
            RuntimeChecks.checkParameterNotNull(service, "");
            serviceViewHolder.title.setText((CharSequence) service.getName());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RuntimeChecks.checkParameterNotNull(viewGroup, "");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.company_service_item_layout, viewGroup, false);
        RuntimeChecks.checkNotNull(inflate);
        return new ServiceViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<Service> services;
        Company company = this.company;
        // A null company and a null service list both count as an empty list, returning 0 instead
        // of throwing.
        if (company == null || (services = company.getServices()) == null) {
            return 0;
        }
        return services.size();
    }
}
