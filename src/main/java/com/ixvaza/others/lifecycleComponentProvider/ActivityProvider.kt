/*
 * Supplies the current AppCompatActivity, or null when none is available.
 */
package com.ixvaza.others.lifecycleComponentProvider

import androidx.appcompat.app.AppCompatActivity

interface ActivityProvider {
    fun provideActivity(): AppCompatActivity?
}
