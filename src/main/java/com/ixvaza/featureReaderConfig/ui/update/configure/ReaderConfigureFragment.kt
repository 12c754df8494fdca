/*
 * Shows the reader update progress screen and moves to the success or error screen when its view
 * model reports a result. The view model is built from the navigation arguments and an update view
 * model shared with the activity, and it drives the layout through data binding. The fragment
 * itself starts looping animations, runs a wait-text sequence and reacts to two observed streams.
 * Back presses go to the view model instead of leaving the screen.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateFragmentBinding
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.configure.model.ReaderConfigurationError
import com.ixvaza.view.extensions.runOnceOnGlobalLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReaderConfigureFragment : Fragment() {
    /**
     * Koin hands these values to the view model in this order. The delegate is lazy, so the
     * arguments and the shared view model are first read in onCreateView.
     */
    private val viewModel: ReaderConfigureViewModel by viewModel {
        parametersOf(
            parentViewModel,
            args.latestVersion,
            args.currentReaderData,
            args.readerType
        )
    }
    /**
     * Scoped to the activity, so this instance is the same one other screens of the update flow
     * get.
     */
    private val parentViewModel: ReaderUpdateViewModel by sharedViewModel()
    private val args: ReaderConfigureFragmentArgs by navArgs()

    private lateinit var binding: ReaderUpdateFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must be inflated first, because the view model and lifecycle owner set here
        // are what let its bindings observe live data.
        binding = ReaderUpdateFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed with the view, and while it is
        // active it replaces default back navigation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }
        // Rotates clockwise about the view's centre, ending at 359 so the first and last frames of
        // a repeat are not the same angle.
        val anim1 = RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 5100L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

        binding.ivGearSmall.startAnimation(anim1)
        // second image: rotate anticlockwise (from 359 -> 0)
        val anim2 = RotateAnimation(
            359f,
            0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // One turn takes 8.7 s here against 5.1 s for the small gear, so the gears spin at
            // different speeds.
            duration = 8700L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        binding.ivGearBig.startAnimation(anim2)

        // The safe cast skips starting when the background is not an AnimationDrawable.
        with(binding.pbLoading) {
            setBackgroundResource(R.drawable.indeterminate_horizontal_progress)
            (background as? AnimationDrawable)?.start()
        }

        // The root width is known only after layout, and the orchestrator needs it, so the text
        // sequence starts on the first layout pass only.
        binding.clRoot.runOnceOnGlobalLayout { view, _ ->

            val texts = listOf(
                R.string.reader_updating_wait_message1,
                R.string.reader_updating_wait_message2,
                R.string.reader_updating_wait_message3,
                R.string.reader_updating_wait_message4
            ).map(::getString)
            ReaderTextsAnimationsOrchestator(
                binding.tvWaitText1,
                binding.tvWaitText2,
                view.width.toFloat(),
                texts
            ).start()
        }
        // Any emitted value navigates to success; the value itself is ignored.
        viewModel.updateIsCompleted.observe(viewLifecycleOwner) {
            findNavController().navigate(ReaderConfigureFragmentDirections.toSuccess())
        }
        // For the three failure kinds, the event is reported resolved and then the error screen
        // gets the same arguments this screen received. Any other value is ignored.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            when (event.value) {
                ReaderConfigurationError.ServerUpdateError,
                ReaderConfigurationError.UpdateDataUnavailable,
                ReaderConfigurationError.ReaderError,
                -> {
                    viewModel.onErrorResolved(event)
                    findNavController().navigate(
                        ReaderConfigureFragmentDirections.toConfigureError(
                            args.latestVersion,
                            args.currentReaderData,
                            args.readerType
                        )
                    )
                }

                // The user is asked to wait instead of leaving, and the event is cleared after the
                // toast.
                ReaderConfigurationError.RequestingBack -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.wait_until_update_finished_message,
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.onErrorResolved(event)
                }

                else -> {}
            }
        }
    }
}
