package com.evrelia.camera.network.request

/**
 * 团队登录请求：微信登录返回的 code。
 */
data class LoginRequest(val code: String?)
