package com.ixvaza.storage.providers

import android.content.SharedPreferences

interface SharedPreferenceProvider {
    /**
     * Provee instancia de android.content.SharedPreferences.
     */
    fun provide(): SharedPreferences

    /**
     * Remueve todos los valores almacenados en las preferencias
     */
    fun clear()
}
