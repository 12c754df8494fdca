/*
 * Value holder pairing an image id with one row's message.
 */
package com.ixvaza.viewutils.dialogs.genericAlert.adapter

data class DialogItem(val imageId: Int, val message: String)
