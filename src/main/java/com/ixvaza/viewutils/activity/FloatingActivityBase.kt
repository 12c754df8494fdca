package com.ixvaza.viewutils.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The close-button hooks of [MaterialFloatingActivity] that its Kotlin screens override as
 * properties (a Kotlin property can't override a Java getter, so they are declared here).
 */
abstract class FloatingActivityBase : AppCompatActivity() {

    /** Whether the toolbar shows its close button; hands on to [hasCloseButton]. */
    open val showsCloseButton: Boolean
        get() = hasCloseButton

    /** Whether the screen has a close button; hands on to the next hook of the chain. */
    open val hasCloseButton: Boolean
        get() = shouldShowToolbar()

    abstract fun shouldShowToolbar(): Boolean
}
