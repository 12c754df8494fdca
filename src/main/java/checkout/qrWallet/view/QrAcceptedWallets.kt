package checkout.qrWallet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.QrAcceptedWalletsFragmentBinding
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import o.BackPressListener
import androidx.navigation.NavArgsLazy
import o.QrAcceptedWalletsArgs
import o.WebViewController

class QrAcceptedWallets : Fragment(), WebViewController, BackPressListener {

    /**
     * Navigation arguments are required; opening this screen without them throws on first access
     * of args.
     */
    private val args: QrAcceptedWalletsArgs by NavArgsLazy(QrAcceptedWalletsArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private lateinit var binding: QrAcceptedWalletsFragmentBinding
    private lateinit var loadingView: LoadingViewInterface
    lateinit var hostActivity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AppCompatActivity, otherwise this cast throws while the fragment is
        // being created.
        hostActivity = activity as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrAcceptedWalletsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = OverlayLoadingViewHelper(
            binding.frameContainer,
            R.layout.dialog_loading,
            LayoutInflater.from(requireContext())
        )
        setHasOptionsMenu(true)

        hostActivity.setSupportActionBar(binding.toolbar.toolbar)

        hostActivity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = args.title
        }

        // Solo se espera a que la web-views cargue el contenido si hay una url
        // De no ser asi no se necesita esperar a que la web-view inicie sin una url precargada
        if (args.url.isNotEmpty()) {
            // The overlay is shown only when a page will load, because only the page-finished
            // callback hides it again.
            loadingView.show()

            binding.webView?.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The client holds this fragment so it can hide the overlay once the page
                // finishes.
                webViewClient = WalletWebViewClient(qrAcceptedWallets = this@QrAcceptedWallets)
                loadUrl(args.url)

            }
        }
    }

    /**
     * Back first walks the web history and leaves this screen only when no earlier page remains.
     */
    override fun onBackPressed() {
        goBackWebView()
    }

    override fun goBackWebView() {
        if (canGoBackWebView())
            // canGoBackWebView has already read this view, so it is present at this point.
            binding.webView!!.goBack()
        else {
            findNavController().popBackStack()
        }
    }

    override fun canGoBackWebView(): Boolean = binding.webView.canGoBack()

    /**
     * Esta clase es para escuchar el <webView> y esperar, una ves que cargo finalize la carga en el fragment.
     * @param qrAcceptedWallets es la referencia al Fragment que lo inicia aqui.
     */
    private class WalletWebViewClient(
        private val qrAcceptedWallets: QrAcceptedWallets,
        ) : WebViewClient() {
        /**
         * Esta funcion, se encarga de identificar una vez que el contenido de la pagina ,cargo
         * asi hacer desaparecer el [loadingView].
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // This also fires for later pages and redirects, and hiding an overlay that is already
            // hidden is harmless.
            qrAcceptedWallets.loadingView.hide()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onActivityCreated(savedInstanceState)
    }
}
