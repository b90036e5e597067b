package app.team

import com.evrelia.camera.team.PhotoViewModel
import com.product.base.network.BaseResponse

/**
 * 实际拉取照片列表的挂起函数。
 *
 * @param startTime 只列出这一时刻（毫秒）及之前的照片
 * @param page 页码，从 1 开始
 * @return 接口返回的结果
 */
suspend fun PhotoViewModel.fetchPhotos(startTime: Long, page: Int): BaseResponse<*> {
    // startTime and page are passed through unchanged, and the page size is always 10.
    return api.listTeamPhotos(startTime, page, 10)
}
