/*
 * Shows a searchable list of companies in a RecyclerView, each row bound to a data-binding item
 * whose logo is loaded by Picasso. setItems stores the full list and shows all of it; the filter
 * searches that full list by name and swaps in the matching rows. items exposes whichever list is
 * shown, so a clicked position maps to the company on screen. Android's Filter runs
 * performFiltering off the main thread and publishResults back on it.
 */
package mitaVan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.CompanyListItemBinding
import com.model.ixvaza.mitaVan.model.Company
import com.squareup.picasso.Picasso
import java.util.Locale
import o.ContextColors
import o.DrawableLoader
import o.ImageUtils

internal class CompaniesAdapter(private val context: Context) :
    RecyclerView.Adapter<CompaniesAdapter.CompanyViewHolder>(), Filterable {

    inner class CompanyViewHolder(val binding: CompanyListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * companies is the unfiltered source that searches read; filteredCompanies is the list rows
     * are counted and bound from.
     */
    var companies = ArrayList<Company>()
    var filteredCompanies = ArrayList<Company>()

    /** The rows shown now (the filtered list), which the screen reads by the clicked position. */
    val items: List<Company> get() = filteredCompanies

    /** Shows [items]: the full list, and the shown rows until a search filters them. */
    fun setItems(items: List<Company>) {
        companies = ArrayList(items)
        // Both fields point to the same list here, so showing everything needs no copy.
        filteredCompanies = companies
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        val company: Company = filteredCompanies[position]
        holder.binding.company = company

        // The placeholder drawable is loaded and tinted anew on every bind.
        val defaultImage = DrawableLoader.loadDrawable(
            context.resources, R.drawable.cash_in_mobile_icon, null
        )
        ImageUtils.setTint(
            defaultImage,
            ContextColors.getColor(
                context, R.color.z_black
            )
        )

        // Picasso shows the placeholder while the logo URL loads into the row's image view.
        Picasso
            .get()
            .load(company.logoUrl)
            .placeholder(defaultImage!!)
            .into(holder.binding.logo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val v: CompanyListItemBinding =
            CompanyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompanyViewHolder(v)
    }

    override fun getItemCount(): Int = filteredCompanies.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                // Blank or whitespace-only input resets to the full list; otherwise the match is a
                // case-insensitive substring, e.g. " bank " matches "Central Bank".
                val trimmedConstraint = constraint.toString().trim()
                if (trimmedConstraint.isEmpty()) {
                    results.values = companies
                    results.count = companies.size
                } else {
                    val filteredCompaniesResult = ArrayList<Company>()
                    for (company in companies) {
                        // Both sides are lowercased with the default locale, so contains compares
                        // already folded text without ignoring case itself.
                        if (company.name.lowercase(Locale.getDefault()).contains(
                                trimmedConstraint.lowercase(Locale.getDefault()),
                                false
                            )
                        ) {
                            filteredCompaniesResult.add(company)
                        }
                    }
                    results.values = filteredCompaniesResult
                    results.count = filteredCompaniesResult.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // When no company matches, filteredCompanies becomes empty and no rows are
                // displayed.
                if (results.values != null) {
                    // The cast holds because performFiltering stores an ArrayList of companies on
                    // both paths.
                    filteredCompanies = results.values as ArrayList<Company>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
