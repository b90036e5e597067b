/*
 * Holds auto-renewal flags and an optional URL, which defaults to empty.
 */
package app.pay

data class AutoRenewalConfig(
    val autoRenewalCheckedUseXH: Boolean,
    val autoRenewalChecked: Boolean,
    val autoRenewalUrl: String = "",
)
