package app.team

import com.evrelia.camera.team.PhotoViewModel
import com.product.base.network.BaseResponse

/**
 * 实际拉取照片列表的挂起函数。
 *
 * @param recruitId 传给接口的 ID
 * @param state 传给接口的状态值
 * @return 接口返回的结果
 */
suspend fun PhotoViewModel.PhotoFetchCoroutine(recruitId: Long, state: Int): BaseResponse<*> {
    // recruitId and state are passed through unchanged, and the third argument is always 10.
    return api.listTeamPhotos(recruitId, state, 10)
}
