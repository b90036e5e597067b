package login

/**
 * One-key page customisation: attribute style and the two page layouts; -1 keeps the default.
 */
data class OneKeyUiLayout(
    val attrResId: Int,
    val oneKeyLayoutId: Int,
    val twoKeyLayoutId: Int
)
