/*
 * Pairs a share code with a link; both may be null.
 */
package com.evrelia.camera.network.entity

import androidx.annotation.Keep

@Keep
data class ShareInfo(
        var code: String? = null,
        var link: String? = null
)
