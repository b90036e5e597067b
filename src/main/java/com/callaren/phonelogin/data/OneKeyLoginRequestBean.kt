/*
 * A mutable request body shared by the login calls. Each caller sets only the fields its request
 * needs and leaves the rest null.
 */
package com.callaren.phonelogin.data

/**
 * Body of the login server calls: accessToken for one-key login (type 7), phoneNumber (encrypted)
 * for the SMS code request, phoneNumber and verifyCode for SMS login (type 8). Unset fields are
 * left out of the JSON.
 */
class OneKeyLoginRequestBean : Bean {
    var accessToken: String? = null
    var phoneNumber: String? = null
    var verifyCode: String? = null
}
