/*
 * Each constant carries the exact string that is written into the header.
 */
package app.http

/**
 * Network types as sent in the "ntt" header.
 */
enum class NetType(val type: String) {
    TYPE_WIFI("wifi"),
    TYPE_2G("2g"),
    TYPE_3G("3g"),
    TYPE_4G("4g"),
    TYPE_5G("5g"),
    TYPE_UNKNOWN("unknow")
}
