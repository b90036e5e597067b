/*
 * Wraps a single photo url; Photos keeps a list of these.
 */
package com.evrelia.camera.team

import androidx.annotation.Keep

@Keep
data class PhotoList(var url: String = "")
