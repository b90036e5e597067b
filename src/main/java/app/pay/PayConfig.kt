/*
 * Groups payment settings; only autoRenewalConfig has no default, so callers must supply it.
 */
package app.pay

data class PayConfig(
    val umengAppKey: String = "",

    val umengPushSecret: String = "",

    val appletId: String = "",

    val contactNumber: String = "",

    val autoRenewalConfig: AutoRenewalConfig,

    val remark: String = "",
)
