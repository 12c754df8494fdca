/*
 * Groups one flow's settings: a required cipher and authority, plus optional step, bundle and
 * color providers.
 */
package support

import android.os.Bundle

class FlowConfig<T>(
    val cipher: CipherValue<T>,
    val otp: OtpStep? = null,
    val function: (() -> Bundle)? = null,
    val colorSource: (() -> ColorStateSource)? = null,
    private var authority: Authority,
    val bets: BetSettings? = null
)
