/*
 * Describes one purchasable package as parsed by Gson: identity, channel and prices come through
 * the constructor, while trial settings and third-party data sit in body properties. Equality,
 * hashing and toString all cover the same eighteen fields, so two Sku objects match only when
 * every field matches. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor, and the body properties start from the values written here, for example
 * trialVersion at 1.
 */
package team.pay.model

import app.network2.GsonHolder
import com.google.gson.annotations.SerializedName

/**
 * 描述:套餐信息
 */
class Sku(
    /**
     * skuId
     */
    @SerializedName("id")
    val id: String = "",

    /**
     * SKU类型
     */
    @SerializedName("skuType")
    val skuType: Int = 0,

    /**
     * 支持的支付通道
     */
    @SerializedName("payChannel")
    val payChannel: Int = 0,

    /**
     * 天数
     */
    @SerializedName("days")
    private val days: Int = 0,

    /**
     * 套餐名
     */
    @SerializedName("name")
    private val name: String = "",

    /**
     * 详情
     */
    @SerializedName("detail")
    private val detail: String? = "",

    /**
     * 展示价格
     */
    @SerializedName("showPrice")
    val showPrice: Long = 0,

    /**
     * 价格
     */
    @SerializedName("price")
    private val price: Long = 0,

    /**
     * 续费价格
     */
    @SerializedName("subscribePrice")
    val subscribePrice: Long = 0,

    /**
     * 自定义业务类型
     */
    @SerializedName("customBusinessType")
    val customBusinessType: Int = 0
) {
    /**
     * 试用天数
     */
    @SerializedName("trialDays")
    var trialDays = 0
        /**
         * Public read, private write: only the class itself can set trialDays, and the same holds
         * for onTrial and external below.
         */
        private set

    /**
     * 试用状态
     */
    @SerializedName("onTrial")
    var onTrial = 0
        private set

    /**
     * 外部字段
     */
    @SerializedName("external")
    var external: String? = null
        private set

    /**
     * 试用时间长度
     */
    @SerializedName("trialTimeLength")
    private var trialTimeLength: Long = 0

    /**
     * 试用套餐版本
     */
    @SerializedName("trialVersion")
    private var trialVersion = 1

    /**
     * 是否默认选中
     */
    @SerializedName("defaultSelected")
    private var defaultSelected = false

    /**
     * 三方平台skuId
     */
    @SerializedName("thirdSkuId")
    private var thirdSkuId: String? = null

    /**
     * 三方平台商品详情信息
     */
    @SerializedName("thirdSku")
    private var thirdSku: Any? = null

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order changes the result; ids and strings hash by content.
        var result = id.hashCode()
        result = 31 * result + skuType
        result = 31 * result + payChannel
        result = 31 * result + days
        result = 31 * result + name.hashCode()
        result = 31 * result + (detail?.hashCode() ?: 0)
        // Long values fold in through Long.hashCode, which XORs the high and low 32 bits; a
        // showPrice of 1999 contributes 1999.
        result = 31 * result + showPrice.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + subscribePrice.hashCode()
        result = 31 * result + customBusinessType
        result = 31 * result + trialDays
        result = 31 * result + onTrial
        result = 31 * result + (external?.hashCode() ?: 0)
        result = 31 * result + trialTimeLength.hashCode()
        result = 31 * result + trialVersion
        result = 31 * result + (if (defaultSelected) 1 else 0)
        result = 31 * result + (thirdSkuId?.hashCode() ?: 0)
        result = 31 * result + (thirdSku?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // thirdSku is rendered as JSON through the shared Gson instance, so a null thirdSku prints
        // as null, and detail prints between quotes even when null.
        return "Sku(id='$id', skuType=$skuType, payChannel=$payChannel, days=$days, name='$name', detail='$detail', showPrice=$showPrice, price=$price, subscribePrice=$subscribePrice, customBusinessType=$customBusinessType, trialDays=$trialDays, onTrial=$onTrial, external=$external, trialTimeLength=$trialTimeLength, trialVersion=$trialVersion, defaultSelected=$defaultSelected, thirdSkuId=$thirdSkuId, thirdSku=${GsonHolder.gsonLazy.value.toJson(thirdSku)})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sku) return false
        if (id != other.id) return false
        if (skuType != other.skuType) return false
        if (payChannel != other.payChannel) return false
        if (days != other.days) return false
        if (name != other.name) return false
        if (detail != other.detail) return false
        if (showPrice != other.showPrice) return false
        if (price != other.price) return false
        if (subscribePrice != other.subscribePrice) return false
        if (customBusinessType != other.customBusinessType) return false
        if (trialDays != other.trialDays) return false
        if (onTrial != other.onTrial) return false
        if (external != other.external) return false
        if (trialTimeLength != other.trialTimeLength) return false
        if (trialVersion != other.trialVersion) return false
        if (defaultSelected != other.defaultSelected) return false
        if (thirdSkuId != other.thirdSkuId) return false
        // thirdSku has static type Any?, so this comparison uses whatever equals the runtime
        // object defines.
        if (thirdSku != other.thirdSku) return false
        return true
    }


}
