/*
 * Identity mapper that returns the given FreResultType unchanged, usable as a function value.
 */
package com.ralrarel.server.ctshost.function.traffic.data

import com.ralrarel.server.ctshost.function.result.FreResultType

object GetRandom6FuncListMapper : (FreResultType) -> FreResultType {
    override fun invoke(id: FreResultType): FreResultType {
        return id
    }
}
