/*
 * Carries the outcome of a payment-module load: optional data, a status code, a sub-code and an
 * optional exception.
 */
package result

/** 支付模块的加载结果：code 为 0 表示成功 */
class PayResult<T>(
    val data: T? = null,
    val code: Int = 0,
    val subCode: Int = 0,
    val exception: Throwable? = null
) {
    constructor(code: Int, error: Throwable) : this(null, code, 0, error)

    /**
     * msgCode is stored as subCode, and both data and exception stay null.
     */
    constructor(code: Int, msgCode: Int) : this(null, code, msgCode, null)

    val isSuccess: Boolean
        get() = code == 0
}
