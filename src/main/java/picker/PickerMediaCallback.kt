package picker

import app.picker.MediaResultCallback

/**
 * The picker's media result callback, handed to the loader callbacks.
 */
interface PickerMediaCallback : MediaResultCallback
