// Stand-in for Firebase Cloud Messaging's entry point, which can't be had here: only the static field that is read.
package com.google.firebase.messaging

class FirebaseMessaging {
    companion object {
        var n: FirebaseMessaging? = null
    }
}
