// Stand-in for the LINE SDK's login parameters (LINE sign-in provider).
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>) {

    class Builder {
        private var scopes: List<Scope> = emptyList()

        fun scopes(scopes: List<Scope>): Builder {
            this.scopes = scopes
            return this
        }

        fun build(): LineAuthenticationParams = LineAuthenticationParams(scopes)
    }
}
