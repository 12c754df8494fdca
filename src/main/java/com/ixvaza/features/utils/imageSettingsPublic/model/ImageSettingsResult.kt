package com.ixvaza.features.utils.imageSettingsPublic.model

/**
 * Where the image settings screen saved the image: its folder and its file name.
 */
data class ImageSettingsResult(val bitmapPath: String, val bitmapFileName: String)
