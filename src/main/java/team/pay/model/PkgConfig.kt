/*
 * Holds package configuration parsed by Gson, with value equality over all five fields so two
 * parsed configs compare by content.
 */
package team.pay.model

import com.google.gson.annotations.SerializedName

/**
 * 业务包配置
 */
class PkgConfig {


    /**
     * 显示协议按钮
     */
    @SerializedName("agreeButton")
    var agreeButton: Boolean = false
        /**
         * Outside code can read agreeButton but not change it; the other fields are private and
         * are used here only by equals, hashCode and toString.
         */
        private set


    /**
     * 展示标签页
     */
    @SerializedName("payTab")
    private var payTab: Boolean = false

    /**
     * 投诉联系方式
     */
    @SerializedName("complainContact")
    private var complainContact: ComplainContact? = null

    /**
     * 广告
     */
    @SerializedName("adv")
    private var adv: String? = null

    /**
     * 扩展字段
     */
    @SerializedName("ext")
    private var ext: String? = null

    /**
     * For agreeButton true, payTab false and all three references null, this gives 1, 31, 961,
     * 29791, then 923521.
     */
    override fun hashCode(): Int {
        var result = if (agreeButton) 1 else 0
        result = 31 * result + (if (payTab) 1 else 0)
        result = 31 * result + (complainContact?.hashCode() ?: 0)
        result = 31 * result + (adv?.hashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkgConfig) return false
        if (agreeButton != other.agreeButton) return false
        if (payTab != other.payTab) return false
        // This check relies on ComplainContact's own equals; the other checks compare booleans or
        // strings.
        if (complainContact != other.complainContact) return false
        if (adv != other.adv) return false
        if (ext != other.ext) return false
        return true
    }

    override fun toString(): String {
        return "PkgConfig(agreeButton=${agreeButton}, payTab=${payTab}, complainContact=${complainContact}, adv=${adv}, ext=${ext})"
    }

}
