package team.pay.flow

import app.network2.Resource

/**
 * 专门处理回调调用的动作。
 * 主要用于将接收到的结果传递给提供的回调函数。
 *
 * @param callback 用于传递结果的回调函数
 */
internal class CallbackInvokeAction(private val callback: Function1<Resource<Unit>, Unit>) : suspend (Resource<*>) -> Unit {

    /**
     * 当 CallbackInvokeAction 对象被调用时，该函数会被触发。
     * 将接收到的结果传递给提供的回调函数处理。
     *
     * @param result 用于传递给回调函数的结果对象。
     * @return Unit，无返回值。
     */
    override suspend operator fun invoke(result: Resource<*>) {
        // Forwards every result unchanged, with no filtering by Success or Failure.
        callback(result as Resource<Unit>)
    }

}
