package callback

/** The main screen's capture mode (photo / video tab). */
enum class PayChannel {
    Mode_Photo, Mode_Video
}
