// Stand-in for com.mobile.auth.gatewayauth.model.TokenRet of the carrier one-key sign-in SDK: the
// JSON result handed to TokenResultListener (code, msg, token).
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) { return new Gson().fromJson(json, TokenRet.class); }

    public String toJsonString() { return new Gson().toJson(this); }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }
}
