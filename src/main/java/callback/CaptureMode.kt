/*
 * Only two values, so a when over it can list both without an else.
 */
package callback

/** The main screen's capture mode (photo / video tab). */
enum class CaptureMode {
    Mode_Photo, Mode_Video
}
