// Stand-in for Firebase Authentication (sign-in service): nobody is signed in and every sign-in fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class AuthCredential internal constructor(val provider: String, val idToken: String?, val accessToken: String?)

interface AuthResult

class FirebaseAuth private constructor() {
    /**
     * Always fails in this stub, where Firebase signs in with a valid credential.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(UnsupportedOperationException("Firebase sign-in (${credential.provider}) is not available"))

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential("google.com", idToken, accessToken)
}

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
