package com.ixvaza.viewutils.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The close-button hooks of [MaterialFloatingActivity] that its Kotlin screens override as
 * properties (a Kotlin property can't override a Java getter, so they are declared here). Like the
 * base's other close-button names, they are plain defaults that the base does not read.
 */
abstract class FloatingActivityBase : AppCompatActivity() {

    /** Whether the toolbar shows its close button. */
    open val showsCloseButton: Boolean
        get() = true

    /** Whether the screen has a close button. */
    open val hasCloseButton: Boolean
        get() = true
}
