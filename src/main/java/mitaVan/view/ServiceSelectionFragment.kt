/*
 * Shows the services of the company passed in the navigation arguments and moves on to account
 * selection when one is tapped. onCreateView inflates the binding and loading popup, and
 * onActivityCreated then uses them to set up the toolbar, the list and three LiveData observers. A
 * tap posts the chosen service to serviceSelected, and that observer builds the direction from the
 * company, the service id and the login data.
 */
package mitaVan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.mpossdk.databinding.ServiceSelectionFragmentBinding
import com.ixvaza.view.ItemClickSupport
import com.ixvaza.view.loading.LoadingPopUp
import com.model.ixvaza.mitaVan.model.Company
import o.AccountSelectionDirections
import o.CompanyDetailViewModel
import o.CompanyServicesAdapter
import o.ServiceSelectionFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceSelectionFragment : Fragment() {

    private val args: ServiceSelectionFragmentArgs by navArgs()

    /**
     * The view model gets args.company as its parameter, so the arguments are read when the view
     * model is first accessed.
     */
    private val viewModel: CompanyDetailViewModel by viewModel { parametersOf(args.company) }

    private lateinit var binding: ServiceSelectionFragmentBinding
    private lateinit var adapter: CompanyServicesAdapter
    private lateinit var loadingPopUp: LoadingPopUp

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ServiceSelectionFragmentBinding.inflate(inflater, container, false)

        // Without a lifecycle owner, binding expressions that read LiveData from viewmodel would
        // not refresh the layout.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // The popup is attached to binding.container, so it can only be made after inflation.
        loadingPopUp = LoadingPopUp(inflater, binding.container)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val parentView = activity as AppCompatActivity
        parentView.setSupportActionBar(binding.toolbar)
        val appBar = parentView.supportActionBar
        appBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title stays empty until companyState emits and sets it to the company name.
            title = ""
        }

        adapter = CompanyServicesAdapter()

        binding.rvServices.adapter = adapter
        binding.rvServices.layoutManager = LinearLayoutManager(requireContext())

        ItemClickSupport.addTo(binding.rvServices)
            .setOnItemClickListener { _, position, _ -> onServiceClicked(position) }

        // Each emission replaces the adapter's company and redraws the whole list, while the title
        // always comes from args.company rather than the emitted value.
        viewModel.companyState.observe(viewLifecycleOwner, Observer<Company> { company ->
            adapter.company = company
            adapter.notifyDataSetChanged()
            (activity as AppCompatActivity).supportActionBar?.title = args.company.name
        })

        viewModel.dialogVisible.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                loadingPopUp.show()
            } else {
                loadingPopUp.hide()
            }
        }

        viewModel.serviceSelected.observe(viewLifecycleOwner) { service ->
            val direction =
                AccountSelectionDirections.ActionToAccountSelection(
                    args.company,
                    service.id,
                    args.loginData,
                    null
                )
            NavHostFragment.findNavController(this).navigate(direction)
        }
    }

    // Publishes the tapped service; the serviceSelected observer then navigates on.
    private fun onServiceClicked(position: Int) {
        // The position indexes viewModel.company.services(), so it matches the tapped row only
        // while the adapter lists services in that same order.
        viewModel.serviceSelected.postValue(viewModel.company.services().get(position))
    }
}
