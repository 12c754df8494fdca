/*
 * Callback contract for locking and unlocking the drawer menu.
 */
package com.ixvaza.common.view

interface DrawerMenuListener {
    fun lockMenu()
    fun unlockMenu()
}
