/*
 * Holds an identifier status, optional result data and an optional error explanation.
 */
package io.appmetrica.analytics.identifiers.impl

import io.appmetrica.analytics.coreapi.internal.identifiers.IdentifierStatus

data class AdvIdResult(
    val status: IdentifierStatus,
    val advIdInfo: a? = null,
    val errorExplanation: String? = null
)
