package app.pay;

/** 支付渠道*/
public enum PaymentChannel {

    /** 所有*/
    ALL,

    /** 微信渠道*/
    WX,

    /** 支付宝渠道*/
    ALI

}
