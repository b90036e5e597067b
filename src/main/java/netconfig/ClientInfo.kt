package netconfig

/**
 * What the app tells the network stack about itself for the request headers.
 */
interface ClientInfo {
    /** Extra headers added to every request. */
    fun headers(): LinkedHashMap<String, String?>

    /** The market (channel) the app was installed from. */
    fun appMarket(): String

    /** The app's current language tag: language and region codes joined, e.g. "zhcn". */
    fun languageTag(): String

    /** The advertising id sent as "adid"; an app without one returns null. */
    fun adId(): String? = null
}
