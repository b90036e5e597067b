package com.evrelia.camera.network.request

/**
 * 团队照片上传请求：Base64 图片、文件名、拍摄时间（毫秒）和地点。
 */
data class UploadRequest(
    val imageBase64: String,
    val filename: String,
    val timestamp: Long,
    val location: String
)
