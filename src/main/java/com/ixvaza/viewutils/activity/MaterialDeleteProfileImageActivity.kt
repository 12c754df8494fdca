package com.ixvaza.viewutils.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixvaza.features.inventory.createEditProduct.presentation.MaterialCreateEditProductFragment

/**
 * The "delete image" choice of the image chooser: it shows nothing and answers at once that the
 * current image is to be deleted, under the extra that the product screen reads (the settings screen
 * reads the same answer).
 */
class MaterialDeleteProfileImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(MaterialCreateEditProductFragment.deleteImageKey(), true))
        finish()
    }
}
