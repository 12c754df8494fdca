package com.ixvaza.viewutils.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The "delete image" choice of the image chooser: it shows nothing and answers at once that the
 * current image is to be deleted.
 */
class MaterialDeleteProfileImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_DELETE_IMAGE, true))
        finish()
    }

    companion object {
        const val EXTRA_DELETE_IMAGE = "delete_image"
    }
}
