// Stand-in for the team server that api/TeamApi.kt calls (ApiClient's host): a small in-process HTTP
// server on 127.0.0.1 that keeps users (by login token), teams, invite codes, members, nicknames and
// photos in memory and answers the 12 TeamApi endpoints from them. The app reaches it through the
// system property app.host.team (ApiClient.HOST_PROPERTY); users are told apart by the login token in
// the "api-token" header, and each user's device token (the "tk" header) is remembered to match the
// billing stand-in's orders, which carry the device token. The app's pay token is not always that header
// (the pay module has its own device token): an order of an unknown token goes to the team user of this
// one device, the one who called last.
// A team exists only once a team order (customBusinessType 120..123) is marked paid at the billing
// stand-in (payserver.PayServer, which then calls onTeamOrderPaid) or a test creates one with createTeam.
package teamserver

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
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import payserver.PayServer

object TeamServer {
    /** Envelope code of a successful answer; the app's BaseResponse reads it as success. */
    const val CODE_OK = 200
    const val CODE_ALREADY_IN_TEAM = 80
    const val CODE_INVITE_NOT_FOUND = 9200
    const val CODE_INVALID = 9201
    const val CODE_FULL_OR_DUPLICATE = 9203
    const val CODE_NOT_IN_TEAM = 9204
    const val CODE_NOT_OWNER = 9205

    class User(val id: Long, val wxCode: String, var nickname: String) {
        var teamNickname: String = nickname
        var avatar: String = ""
        var teamId: Long? = null
    }

    class Team(val id: Long, val code: String, var name: String, val ownerId: Long, var maxMembers: Int, var expireTime: Long)

    class Photo(val teamId: Long, val userId: Long, val timestamp: Long, val filename: String, val location: String, val bytes: ByteArray)

    private val gson = Gson()
    private val ids = AtomicLong(1000)
    private val users = LinkedHashMap<Long, User>()
    private val tokens = HashMap<String, Long>()
    private val devices = HashMap<String, Long>()
    private val teams = LinkedHashMap<Long, Team>()
    private val photos = ArrayList<Photo>()
    private var lastUserId: Long? = null
    private var server: HttpServer? = null

    /** Base URL of the running server, e.g. http://127.0.0.1:40123 */
    @Volatile
    var baseUrl: String? = null
        private set

    /** Starts the server once (a free port on 127.0.0.1) and returns its base URL. */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        linkPayServer()
        return "http://127.0.0.1:${s.address.port}".also { baseUrl = it }
    }

    @Synchronized
    fun reset() {
        users.clear(); tokens.clear(); devices.clear(); teams.clear(); photos.clear(); lastUserId = null
        linkPayServer()
    }

    /** A team package (customBusinessType 120..123) paid at the billing stand-in buys or extends the team. */
    private val teamOrderPaid: (PayServer.Order) -> Unit = { order ->
        if (order.sku.customBusinessType in 120..123) {
            val maxMembers = order.sku.external?.let {
                runCatching { JsonParser.parseString(it).asJsonObject.get("maxMembers")?.asInt }.getOrNull()
            } ?: 6
            onTeamOrderPaid(order.userToken, maxMembers, order.sku.days)
        }
    }

    /** Listens for paid orders of the billing stand-in (again after its reset cleared the listeners). */
    fun linkPayServer() {
        synchronized(PayServer) {
            if (teamOrderPaid !in PayServer.orderPaidListeners) PayServer.orderPaidListeners += teamOrderPaid
        }
    }

    /** Registers a user (as a WeChat login would) and returns its login token. */
    @Synchronized
    fun addUser(nickname: String): String {
        val user = User(ids.incrementAndGet(), "u-" + UUID.randomUUID(), nickname)
        users[user.id] = user
        return newToken(user)
    }

    @Synchronized
    fun userId(token: String): Long? = tokens[token]

    @Synchronized
    fun expireToken(token: String) {
        tokens.remove(token)
    }

    /** Creates a paid team owned by the token's user and returns its invite code. */
    @Synchronized
    fun createTeam(ownerToken: String, name: String, maxMembers: Int, expireTime: Long): String {
        return newTeam(users.getValue(tokens.getValue(ownerToken)), name, maxMembers, expireTime)
    }

    private fun newTeam(owner: User, name: String, maxMembers: Int, expireTime: Long): String {
        val team = Team(ids.incrementAndGet(), newCode(), name, owner.id, maxMembers, expireTime)
        teams[team.id] = team
        owner.teamId = team.id
        return team.code
    }

    /** A team order was paid: extends the user's own team, or creates one. */
    @Synchronized
    fun onTeamOrderPaid(token: String, maxMembers: Int, days: Int) {
        val user = users[devices[token] ?: tokens[token] ?: lastUserId] ?: return
        val team = user.teamId?.let { teams[it] }
        val now = System.currentTimeMillis()
        val expire = if (days < 0) -1L else days * 86_400_000L
        if (team != null && team.ownerId == user.id) {
            team.maxMembers = maxOf(team.maxMembers, maxMembers)
            team.expireTime = if (expire < 0 || team.expireTime < 0) -1L else maxOf(team.expireTime, now) + expire
        } else if (team == null) {
            newTeam(user, user.nickname + "的团队", maxMembers, if (expire < 0) -1L else now + expire)
        }
    }

    @Synchronized
    fun photoCount(teamCode: String): Int {
        val team = teams.values.firstOrNull { it.code == teamCode } ?: return 0
        return photos.count { it.teamId == team.id }
    }

    /** Adds a photo as an upload from the token's user would. */
    @Synchronized
    fun addPhoto(token: String, timestamp: Long, location: String) {
        val user = users.getValue(tokens.getValue(token))
        photos.add(Photo(user.teamId!!, user.id, timestamp, "p$timestamp.jpg", location, ByteArray(0)))
    }

    private fun newToken(user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return token
    }

    private fun newCode(): String {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..6).map { chars.random() }.joinToString("")
            if (teams.values.none { it.code == code }) return code
        }
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (path.startsWith("/photos/")) {
                val index = path.removePrefix("/photos/").substringBefore('.').toIntOrNull()
                val bytes = synchronized(this) { index?.let { photos.getOrNull(it)?.bytes } }
                if (bytes == null) send(ex, 404, "") else {
                    ex.sendResponseHeaders(200, bytes.size.toLong().coerceAtLeast(1).let { if (bytes.isEmpty()) -1 else it })
                    ex.responseBody.use { it.write(bytes) }
                }
                return
            }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val bodyText = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (bodyText.isBlank()) JsonObject() else JsonParser.parseString(bodyText).asJsonObject
            val token = ex.requestHeaders.getFirst("api-token") ?: ""
            val device = ex.requestHeaders.getFirst("tk") ?: ""
            val answer: Any? = synchronized(this) {
                if (path == "/api/timecamera/user/login") return@synchronized login(body, device)
                val user = users[tokens[token]] ?: return send(ex, 403, "")
                if (device.isNotEmpty()) devices[device] = user.id
                lastUserId = user.id
                route(path, user, token, query, body)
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

    private fun ok(result: Any?) = envelope(CODE_OK, "success", result)
    private fun fail(code: Int, msg: String) = envelope(code, msg, null)
    private fun envelope(code: Int, msg: String, result: Any?) =
        linkedMapOf("code" to code, "msg" to msg, "result" to result, "serverTime" to System.currentTimeMillis())

    private fun login(body: JsonObject, device: String): Any {
        val wxCode = body.get("code")?.asString ?: return fail(CODE_INVALID, "code empty")
        val user = users.values.firstOrNull { it.wxCode == wxCode }
            ?: User(ids.incrementAndGet(), wxCode, "微信用户").also { users[it.id] = it }
        if (device.isNotEmpty()) devices[device] = user.id
        lastUserId = user.id
        val info = userInfo(user)
        info["loginToken"] = newToken(user)
        return ok(info)
    }

    private fun route(path: String, user: User, token: String, query: Map<String, String>, body: JsonObject): Any? {
        val team = user.teamId?.let { teams[it] }
        return when (path) {
            "/api/timecamera/user/update" -> {
                body.get("teamNickname")?.asString?.let { user.teamNickname = it }
                ok(null)
            }
            "/api/timecamera/user/logout" -> { tokens.remove(token); ok(null) }
            "/api/timecamera/user/info" -> ok(userInfo(user))
            "/api/timecamera/team/query" -> {
                val found = teams.values.firstOrNull { it.code == query["teamCode"]?.uppercase() }
                    ?: return fail(CODE_INVITE_NOT_FOUND, "invite not found")
                if (expired(found)) return fail(CODE_INVALID, "code invalid")
                val owner = users.getValue(found.ownerId)
                ok(linkedMapOf("name" to found.name, "code" to found.code, "isOwner" to if (owner.id == user.id) 1 else 0,
                    "owner" to linkedMapOf("nickname" to owner.nickname, "teamNickname" to owner.teamNickname)))
            }
            "/api/timecamera/team/photo/list" -> {
                team ?: return fail(CODE_NOT_IN_TEAM, "not in team")
                val ts = query["ts"]?.toLongOrNull() ?: Long.MAX_VALUE
                val page = query["curPage"]?.toIntOrNull() ?: 1
                val size = query["pageSize"]?.toIntOrNull() ?: 10
                val list = photos.withIndex().filter { it.value.teamId == team.id && it.value.timestamp <= ts }
                    .sortedByDescending { it.value.timestamp }
                    .drop((page - 1) * size).take(size)
                    .map { (i, p) ->
                        val m = users[p.userId]
                        linkedMapOf(
                            "date" to SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(p.timestamp)),
                            "time" to SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(p.timestamp)),
                            "location" to p.location,
                            "photoList" to listOf(linkedMapOf("url" to "$baseUrl/photos/$i.jpg")),
                            "memberInfo" to linkedMapOf("teamNickname" to (m?.teamNickname ?: ""), "avatar" to (m?.avatar ?: ""))
                        )
                    }
                ok(linkedMapOf("curPage" to page, "pageSize" to size, "data" to list))
            }
            "/api/timecamera/team/update" -> {
                team ?: return fail(CODE_NOT_IN_TEAM, "not in team")
                if (team.ownerId != user.id) return fail(CODE_NOT_OWNER, "not owner")
                val name = body.get("name")?.asString ?: ""
                if (name.isEmpty()) return fail(CODE_INVALID, "name empty")
                if (teams.values.any { it !== team && it.name == name }) return fail(CODE_FULL_OR_DUPLICATE, "name duplicated")
                team.name = name
                ok(null)
            }
            "/api/timecamera/team/photo/upload" -> {
                team ?: return fail(CODE_NOT_IN_TEAM, "not in team")
                val base64 = body.get("imageBase64")?.asString ?: ""
                photos.add(Photo(team.id, user.id, body.get("timestamp")?.asLong ?: System.currentTimeMillis(),
                    body.get("filename")?.asString ?: "", body.get("location")?.asString ?: "",
                    java.util.Base64.getMimeDecoder().decode(base64)))
                ok(null)
            }
            "/api/timecamera/team/share" -> {
                team ?: return fail(CODE_NOT_IN_TEAM, "not in team")
                ok(linkedMapOf("code" to team.code, "link" to "$baseUrl/download"))
            }
            "/api/timecamera/team/member/join" -> {
                if (team != null) return fail(CODE_ALREADY_IN_TEAM, "already in a team")
                val found = teams.values.firstOrNull { it.code == body.get("teamCode")?.asString?.uppercase() }
                    ?: return fail(CODE_INVITE_NOT_FOUND, "invite not found")
                if (expired(found)) return fail(CODE_INVALID, "code invalid")
                if (users.values.count { it.teamId == found.id } >= found.maxMembers) return fail(CODE_FULL_OR_DUPLICATE, "team full")
                user.teamId = found.id
                ok(null)
            }
            "/api/timecamera/team/member/quit" -> {
                team ?: return fail(CODE_NOT_IN_TEAM, "not in team")
                if (team.ownerId == user.id) {
                    users.values.filter { it.teamId == team.id }.forEach { it.teamId = null }
                    teams.remove(team.id)
                } else {
                    user.teamId = null
                }
                ok(null)
            }
            "/api/timecamera/team/member/remove" -> {
                team ?: return fail(CODE_NOT_IN_TEAM, "not in team")
                if (team.ownerId != user.id) return fail(CODE_NOT_OWNER, "not owner")
                val member = users[body.get("userId")?.asLong]
                if (member == null || member.teamId != team.id || member.id == user.id) return fail(CODE_INVALID, "not a member")
                member.teamId = null
                ok(null)
            }
            else -> fail(404, "no such endpoint")
        }
    }

    private fun expired(team: Team) = team.expireTime != -1L && team.expireTime < System.currentTimeMillis()

    private fun userInfo(user: User): MutableMap<String, Any?> {
        val team = user.teamId?.let { teams[it] }
        val teamInfo = team?.let {
            val owner = users.getValue(it.ownerId)
            linkedMapOf(
                "code" to it.code, "isOwner" to if (it.ownerId == user.id) 1 else 0, "maxMembers" to it.maxMembers,
                "members" to users.values.filter { m -> m.teamId == it.id && m.id != it.ownerId }
                    .map { m -> linkedMapOf("avatar" to m.avatar, "id" to m.id, "teamNickname" to m.teamNickname) },
                "name" to it.name,
                "owner" to linkedMapOf("avatar" to owner.avatar, "id" to owner.id, "nickname" to owner.nickname, "teamNickname" to owner.teamNickname)
            )
        }
        return linkedMapOf(
            "teamInfo" to teamInfo,
            "userInfo" to linkedMapOf(
                "avatar" to user.avatar, "id" to user.id, "nickname" to user.nickname, "teamNickname" to user.teamNickname,
                "userVipExpireTime" to 0L, "teamVipExpireTime" to (team?.expireTime ?: 0L)
            )
        )
    }
}
