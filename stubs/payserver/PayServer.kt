// Stand-in for the pay server that com.tools.pay.net.Request calls (billing, users, SKUs, subscriptions,
// refunds, push bind and notices): a small in-process HTTP server on 127.0.0.1. The app reaches it through
// the system property app.host.pay. It keeps users (by the device token query parameter tk), orders and
// notices in memory; a user counts as signed in while the login stand-in (loginserver.LoginServer) has
// a phone login for the same tk. Every order it creates stays unpaid and every user is not VIP: only a test's own call
// to markOrderPaid changes that. The test-user audit always fails.
package payserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import loginserver.LoginServer

object PayServer {
    class User(val token: String, val id: String) {
        var vip = false
        var forever = false
        var expireTime = 0L
        var renewalStatus = 0
        var payChannel: Int? = null
        var nextTime: Long? = null
        var amount: Long? = null
        var unsubscribeCalls = 0
    }

    class Sku(
        val id: String, val skuType: Int, val payChannel: Int, val days: Int, val name: String,
        val showPrice: Long, val price: Long, val subscribePrice: Long, val customBusinessType: Int,
        val external: String? = null,
    )

    class Order(val id: String, val userToken: String, val sku: Sku, val payType: Int, val customData: String?) {
        @Volatile
        var paid = false
        var refunded = false
        val createTime = System.currentTimeMillis()
    }

    class Notice(val id: String, val title: String, val msg: String, var isRead: Int)

    private val gson = Gson()
    private val ids = AtomicLong(100000)
    private val users = LinkedHashMap<String, User>()
    private val orders = ArrayList<Order>()
    private val notices = ArrayList<Notice>()
    private var server: HttpServer? = null

    /** SKUs the server sells; tests may replace them. */
    val skus = ArrayList<Sku>()

    /** Called (on the test's thread) when a test marks an order paid, e.g. by the team stand-in. */
    val orderPaidListeners = ArrayList<(Order) -> Unit>()

    @Volatile
    var baseUrl: String? = null
        private set

    /** Starts the server once on a free port of 127.0.0.1 and returns its base URL. */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        if (skus.isEmpty()) defaultSkus()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}".also { baseUrl = it }
    }

    @Synchronized
    fun reset() {
        users.clear(); orders.clear(); notices.clear(); skus.clear(); orderPaidListeners.clear()
        defaultSkus()
    }

    private fun defaultSkus() {
        skus += Sku("wx_year", 1, 0, 365, "年度会员", 9800, 9800, 0, 0)
        skus += Sku("wx_month_sub", 2, 0, 30, "连续包月", 1800, 1800, 1800, 121)
        skus += Sku("ali_year", 1, 1, 365, "年度会员", 9800, 9800, 0, 0)
        skus += Sku("ali_month_sub", 2, 1, 30, "连续包月", 1800, 1800, 1800, 121)
    }

    @Synchronized
    fun orders(): List<Order> = ArrayList(orders)

    @Synchronized
    fun user(token: String): User? = users[token]

    /** Test-only: the order is paid; its user becomes VIP for the SKU's days (a subscription also renews). */
    fun markOrderPaid(orderId: String) {
        val order = synchronized(this) {
            val order = orders.first { it.id == orderId }
            order.paid = true
            val user = users.getValue(order.userToken)
            val now = System.currentTimeMillis()
            user.vip = true
            user.payChannel = order.payType
            if (order.sku.days < 0) user.forever = true
            else user.expireTime = maxOf(user.expireTime, now) + order.sku.days * 86_400_000L
            if (order.sku.skuType == 2) {
                user.renewalStatus = 1
                user.nextTime = user.expireTime
                user.amount = order.sku.subscribePrice
            }
            order
        }
        orderPaidListeners.toList().forEach { it(order) }
    }

    @Synchronized
    fun addNotice(title: String, msg: String, read: Boolean): String {
        val notice = Notice("n" + ids.incrementAndGet(), title, msg, if (read) 1 else 0)
        notices += notice
        return notice.id
    }

    private fun handle(ex: HttpExchange) {
        try {
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (bodyText.isBlank()) JsonObject() else JsonParser.parseString(bodyText).asJsonObject
            val token = query["tk"] ?: ""
            val answer = synchronized(this) {
                val user = users.getOrPut(token) { User(token, ids.incrementAndGet().toString()) }
                route(ex.requestURI.path, user, query, body)
            }
            send(ex, 200, gson.toJson(answer))
        } catch (e: Exception) {
            send(ex, 500, e.toString())
        }
    }

    private fun send(ex: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun ok(data: Any?) = envelope(200, "success", data)
    private fun fail(code: Int, msg: String) = envelope(code, msg, null)
    private fun envelope(code: Int, msg: String, data: Any?) =
        linkedMapOf("message" to linkedMapOf("code" to code, "message" to msg), "data" to data)

    private fun date(ms: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(ms))

    private fun route(path: String, user: User, query: Map<String, String>, body: JsonObject): Any = when (path) {
        "/api/v1/user/login", "/api/notice/umeng/bind" -> ok(null)
        "/api/v1/user/logout" -> {
            LoginServer.signOut(user.token)
            ok(null)
        }
        "/api/v1/user/info" -> {
            // VIP only while a test-paid order's time lasts.
            val vip = user.vip && (user.forever || user.expireTime > System.currentTimeMillis())
            ok(linkedMapOf(
                "userId" to user.id, "nickname" to null,
                // the login channel: set once the device's tk signed in on the login stand-in (phone login)
                "channel" to LoginServer.signedInPhone(user.token)?.let { "phone" },
                "vip" to vip, "forever" to (vip && user.forever),
                "expireTime" to if (vip && !user.forever) date(user.expireTime) else "",
                // trial: an Alipay auto-renew agreement signed on the sign page (a test-paid subscription order on channel 1)
                "trial" to (user.renewalStatus == 1 && user.payChannel == 1), "autoRenew" to (user.renewalStatus == 1),
            ))
        }
        "/api/v1/sku/skuAll" -> ok(skus)
        "/api/v1/sku/config" -> ok(linkedMapOf("agreeButton" to false))
        "/api/v1/functional/find/code" -> ok(linkedMapOf("planCode" to "PLAN1"))
        "/api/v1/sku/payment/pay" -> {
            val sku = skus.firstOrNull { it.id == body.get("skuId")?.asString }
            if (sku == null) fail(300, "H3001") else {
                val payType = body.get("payType")?.asInt ?: sku.payChannel
                val order = Order("o" + ids.incrementAndGet(), user.token, sku, payType, body.get("customData")?.asString)
                orders += order
                if (payType == 0) ok(linkedMapOf(
                    "appId" to "wx0000000000000000", "partnerId" to "1900000000", "prepayId" to "wx" + order.id,
                    "packageValue" to "Sign=WXPay", "nonceStr" to order.id, "timeStamp" to (order.createTime / 1000).toString(),
                    "sign" to "standin",
                )) else ok(linkedMapOf(
                    // One-off orders pay through the Alipay SDK with an order string; subscriptions sign first.
                    "resultCode" to if (sku.skuType == 2) "0" else "1",
                    "alipayParams" to "out_trade_no=${order.id}&total_amount=${sku.price / 100.0}",
                ))
            }
        }
        "/api/v1/user/subscribe/info" -> ok(
            if (user.renewalStatus == 0 && user.nextTime == null) null
            else linkedMapOf("nextTime" to user.nextTime, "amount" to user.amount, "payChannel" to user.payChannel, "renewalStatus" to user.renewalStatus)
        )
        "/api/v1/sku/payment/unsubscribe" -> {
            user.unsubscribeCalls++
            if (user.renewalStatus == 1) {
                user.renewalStatus = 0
                user.nextTime = null
                ok(null)
            } else fail(300, "H4040")
        }
        "/api/v1/user/subscribe/record" -> ok(orders.filter { it.userToken == user.token && it.paid }.map {
            linkedMapOf(
                "title" to it.sku.name, "vipStartTimeStr" to date(it.createTime),
                "vipEndTimeStr" to date(it.createTime + it.sku.days * 86_400_000L), "appName" to "",
                "channelStr" to if (it.payType == 0) "微信" else "支付宝", "channel" to it.payType,
                "payTimeStr" to date(it.createTime), "transactionId" to it.id, "payOrderId" to it.id,
                "vipExpireStatus" to if (user.vip) 1 else 0, "refundOrderStatus" to if (it.refunded) 1 else 3, "skuDays" to it.sku.days,
            )
        })
        "/api/v1/refund/refundAndFeedback" -> {
            val order = orders.firstOrNull { it.id == body.get("payOrderId")?.asString && it.userToken == user.token && it.paid && !it.refunded }
            if (order == null) ok(linkedMapOf("isSuccess" to false, "message" to "订单不可退款")) else {
                order.refunded = true
                user.vip = false; user.renewalStatus = 0; user.nextTime = null
                ok(linkedMapOf("isSuccess" to true, "message" to ""))
            }
        }
        "/api/v1/vip/audit" -> fail(403, "H4030")
        "/api/notice/list" -> {
            val page = query["page"]?.toIntOrNull() ?: 1
            val size = query["size"]?.toIntOrNull() ?: 10
            ok(notices.drop((page - 1) * size).take(size).map {
                linkedMapOf("id" to it.id, "title" to it.title, "msg" to it.msg, "msgType" to "1", "noticeTime" to "", "isRead" to it.isRead)
            })
        }
        "/api/notice/unread" -> ok(notices.count { it.isRead == 0 })
        else -> fail(404, "H4040")
    }
}
