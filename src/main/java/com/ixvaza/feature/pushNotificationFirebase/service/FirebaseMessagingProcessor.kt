package com.ixvaza.feature.pushNotificationFirebase.service

/**
 * The single processor of Firebase push messages that the push module registers (eagerly); nothing
 * in the app calls it yet, so it holds no behaviour of its own.
 */
class FirebaseMessagingProcessor
