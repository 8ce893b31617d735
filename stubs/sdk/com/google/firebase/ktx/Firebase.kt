// Stand-in for the Firebase KTX entry point (Google services): the same services as com.google.firebase.Firebase.
package com.google.firebase.ktx

object Firebase
