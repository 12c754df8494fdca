package o

import com.squareup.picasso.Picasso

/**
 * QrPaymentViewModel's running load of a payment QR's image: [load] starts fetching the image's url
 * into Picasso's cache, where the screen's image binding (imgUrl, through Picasso) then finds it,
 * and keeps the running [call] so that it can be cancelled before the next QR request and when the
 * view model is cleared.
 */
class CallHolder {

    /** A running image load. */
    fun interface Call {
        fun cancel()
    }

    var call: Call? = null
        private set

    fun load(image: QrImage) {
        val tag = Any()
        Picasso.get().load(image.url).tag(tag).fetch()
        call = Call { Picasso.get().cancelTag(tag) }
    }
}
