/*
 * Result of a license check; active is true only after successful verification.
 */
package ru.altato.toolbox.api.license

data class License(
    val active: Boolean
)
