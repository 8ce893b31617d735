// Stand-in for the LINE SDK's permission scopes (LINE sign-in provider).
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    override fun toString(): String = code

    companion object {
        @JvmField
        val PROFILE = Scope("profile")
    }
}
