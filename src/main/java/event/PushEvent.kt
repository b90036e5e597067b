package event

/** 推送事件：有未读消息，或需要刷新个人信息 */
class PushEvent {
    var unread: Boolean = false
    var refreshPersonal: Boolean = false
}
