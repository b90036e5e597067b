package com.callaren.phonelogin.data

/**
 * Marker of the login module's classes that are kept as they are (serialised beans, pages).
 */
interface Bean
