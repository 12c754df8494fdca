package common

import android.content.Context
import android.view.View
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.widget.SonicView

/**
 * Plain stand-in for the card brand's sonic branding player (a vendor SDK that no registry serves):
 * it plays no sound; it shows the sonic view and reports at once that it is prepared and done.
 */
class BrandingPlayer {
    fun play(view: SonicView, listener: PlaybackCompleteListener) {
        view.visibility = View.VISIBLE
        listener.onComplete(STATUS_OK)
    }

    companion object {
        const val STATUS_OK = 0

        @JvmStatic
        fun prepare(player: BrandingPlayer, mode: PlaybackMode, cue: String, environment: PlaybackEnvironment,
                    merchant: SonicMerchant, context: Context, listener: PrepareListener) {
            listener.onPrepared(STATUS_OK)
        }
    }
}
