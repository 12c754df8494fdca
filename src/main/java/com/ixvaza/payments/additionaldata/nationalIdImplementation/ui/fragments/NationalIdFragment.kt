package com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.fragments

import com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation.NationalIdContract
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixvaza.payments.additionaldata.nationalIdImplementation.databinding.NationalIdFragmentBinding
import com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.NationalIdActivity
import com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/** The national id form; continues once the view model approves the typed id. */
class NationalIdFragment : Fragment() {

    internal val viewModel: NationalIdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        NationalIdViewModelProvider(this, null, FragmentProvider(this), null) {
            parametersOf(requireArguments().getInt(ARG_MIN_LENGTH))
        }.invoke() as NationalIdViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NationalIdFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreen()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { runAppearAnimation(this@NationalIdFragment) }
        }
    }

    internal fun navigateToSuccess(nationalId: String) {
        requireActivity().run {
            setResult(Activity.RESULT_OK, Intent().putExtra(NationalIdContract.resultKey(), nationalId))
            finish()
        }
    }

    companion object {
        private const val ARG_MIN_LENGTH = "minLength"

        fun newInstance(minLength: Int) = NationalIdFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MIN_LENGTH, minLength) }
        }
    }
}

/** Runs while the fragment is started: navigates on each approval. */
internal suspend fun appearAnimationBlock(fragment: NationalIdFragment) = coroutineScope {
    NationalIdFragmentAppearObserver(fragment).observe(this)
}
