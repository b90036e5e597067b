/*
 * One page of Photos, which defaults to page 1 with a page size of 10.
 */
package com.evrelia.camera.team

import androidx.annotation.Keep

@Keep
data class PhotosInfo(var curPage: Int = 1,
                      var pageSize: Int = 10,
                      var data: List<Photos> = listOf())
