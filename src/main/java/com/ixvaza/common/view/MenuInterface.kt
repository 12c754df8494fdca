package com.ixvaza.common.view

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.ixvaza.model.MenuDestination

interface MenuInterface {
        /**
         * Add menu from layout and return menu root view
         */
        fun addMenu(root: Context): View

        /**
         * Returns menu root view
         */
        fun getMenu(): View

        /**
         * Opens the drawer programmatically.
         */
        fun openMenu()

        fun closeMenu()

        fun isMenuOpen(): Boolean

        /**
         * Keep menu locked to avoid opening from edge swipe
         */
        fun lockMenu()
        /**
         * Reverses lockMenu so the edge swipe can open the menu again.
         */
        fun unlockMenu()

        /**
         * To make menu readable by TalkBack, it's best to have keyboard focus on menu items.
         * This function will be used to try to request focus on menu root view.
         *
         * It would return whether it was able to request focus, if true it would be requested focus
         * on menu items to be readable by TalkBack.
         */
        fun requestFocus(): Boolean

        /**
         * Provide a [DrawerLayout.DrawerListener] to listen for drawer changes
         */
        fun setListener(listener: DrawerLayout.DrawerListener)

        /**
         * Links the drawer toggle to the toolbar of the given activity.
         */
        fun initializeToggle(activity: Activity, toolbar: Toolbar)

        /**
         * The count is passed through as given; zero and negative values are not filtered here.
         */
        fun updateToggleBadgeCountWith(itemsNumber: Int)

        /**
         * Marks the item for the given destination as the current one.
         */
        fun setSelectedInMenu(selected: MenuDestination)
    }
