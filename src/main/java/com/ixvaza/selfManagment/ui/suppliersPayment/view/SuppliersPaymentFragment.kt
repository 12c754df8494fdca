package com.ixvaza.selfManagment.ui.suppliersPayment.view

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixvaza.selfManagment.R
import com.ixvaza.selfManagment.databinding.SuppliersPaymentUrlFragmentBinding
import com.ixvaza.selfManagment.ui.suppliersPayment.viewModel.SuppliersPaymentViewModel
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.showWarningAlertDialog
import o.SchedulerConfigFlag as BackNavigationHost
import o.Option
import o.WebViewController
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuppliersPaymentFragment : Fragment(), WebViewController {


    companion object {
        fun newInstance() = SuppliersPaymentFragment()
    }

    private val viewModel: SuppliersPaymentViewModel by viewModel()
    private lateinit var binding: SuppliersPaymentUrlFragmentBinding
    /**
     * This is set in onViewCreated, so show or hide before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: LoadingViewInterface
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SuppliersPaymentUrlFragmentBinding.inflate(inflater, container, false)
        // Binds LiveData in the layout to the view lifecycle, so bound observers stop when the
        // view is destroyed even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*Loading View*/
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(requireContext())
        )
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(R.string.menu_suppliers_payment_webview)

        // These observers use viewLifecycleOwner, so they are removed with the view and added
        // again on each onViewCreated without piling up.
        observeLoading()
        observeNavigateBack()
        observeError()
    }



    /**
     * Configura el observador de estado de carga.
     * Muestra u oculta el indicador de carga según el valor emitido por viewModel.loading.
     */
    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> loadingView.show()
                false -> loadingView.hide()
            }
        }
    }

    /**
     * Configura el observador para la navegación hacia atrás.
     * Cuando se activa, delega la navegación hacia atrás en la actividad contenedora.
     */
    private fun observeNavigateBack() {
        // The cast is unchecked, so any host activity that does not implement BackNavigationHost
        // throws ClassCastException when navigateBack emits.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            (activity as BackNavigationHost).CipherOutputStream()
        }
    }

    /**
     * Configura el observador de errores.
     * Muestra una alerta de advertencia cuando el error emitido es de tipo diálogo.
     */
    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error.value is Option.Generic) {
                showWarningAlertDialog(
                    error.name
                        ?: getString(R.string.error_inesperado),
                    error.tag,
                ) {
                    // The view model learns the error is handled only when the user taps the
                    // dialog button. Until then the same error is not marked resolved.
                    viewModel.onErrorResolved(error)
                }
            }
        }
    }


    /**
     * Se llama cuando el fragmento se vuelve visible para el usuario.
     * Fuerza la orientación vertical del dispositivo y notifica al ViewModel
     * que la vista está en primer plano.
     */
    override fun onResume() {
        super.onResume()
        // Portrait is forced only while this fragment is resumed, and onPause puts back
        // full-sensor rotation. The two calls must stay paired, or the host activity stays locked
        // after leaving this screen.
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        viewModel.onViewIsOnForeground()
    }

    /**
     * Se llama cuando el fragmento deja de estar visible para el usuario.
     * Libera el forzado de orientación, permitiendo que la pantalla rote
     * según el sensor del dispositivo.
     */
    override fun onPause() {
        super.onPause()
        activity?.requestedOrientation = SCREEN_ORIENTATION_FULL_SENSOR

    }

    /**
     * Navega hacia atrás en el historial del WebView si hay páginas previas.
     *
     * Implementa la interfaz [WebViewController].
     */
    override fun goBackWebView() {

        // When the WebView has no history, this does nothing. Callers can check canGoBackWebView
        // first to choose a different back action.
        if (binding.webview.canGoBack())
            binding.webview.goBack()

    }

    /**
     * Comprueba si el WebView puede navegar hacia atrás en su historial.
     *
     * @return `true` si existe al menos una página anterior en el historial del WebView,
     *         de lo contrario, `false`.
     */
    override fun canGoBackWebView(): Boolean {
        return binding.webview.canGoBack()
    }

}
