/*
 * Supplies map credentials through native methods, loading maps-native-lib when an instance is
 * constructed.
 */
package com.rensavel.android.features.maps.interactor

import app.maps.MapsCredentials

class MapsNativeInteractorImpl : MapsCredentials {
    override external fun secret(): String
    override external fun publicKey(): String

    init {
        System.loadLibrary("maps-native-lib")
    }
}
