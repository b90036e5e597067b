package watermark

/** How the device is held, as the watermark overlay draws for it. */
enum class Orientation { PORTRAIT, LANDSCAPE_LEFT, LANDSCAPE_RIGHT }
