/*
 * Gathers the notification manager's Koin modules, building a new list on each read.
 */
package com.ixvaza.feature.notificationManager.koin

object NotificationManagerModulesProvider {
    val modules get() = listOf(getServiceModule())
}
