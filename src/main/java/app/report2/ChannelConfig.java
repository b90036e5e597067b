/*
 * Holds channel and ad attribution fields parsed from a JSON object whose keys are short names,
 * such as cpid for campaignId.
 */
package app.report2;

import org.json.JSONObject;

public final class ChannelConfig {

    /**
     * ParamsBuilder.buildUrl reads channel, campaignId, adId and creativeId, sending them as cid,
     * ad_cpid, ad_aid and ad_cid.
     */
    public String channel;
    public String campaignId;
    public String adId;
    public String creativeId;
    public String mediaAccount;
    public String projectName;
    public String promotionName;
    public String adCampaignName;
    public String adAdName;
    public String content;
    public String jkey;
    public String jappKey;

    /**
     * A key that is missing or holds JSON null gives a null field, since isNull is true in both
     * cases; any other value is turned into a string by optString, so a number 12 becomes "12".
     */
    public static ChannelConfig fromJson(JSONObject json) {
        ChannelConfig config = new ChannelConfig();
        config.mediaAccount = json.isNull("ma") ? null : json.optString("ma");
        config.channel = json.isNull("channel") ? null : json.optString("channel");
        config.campaignId = json.isNull("cpid") ? null : json.optString("cpid");
        config.adId = json.isNull("aid") ? null : json.optString("aid");
        config.creativeId = json.isNull("cid") ? null : json.optString("cid");
        config.promotionName = json.isNull("promotion_name") ? null : json.optString("promotion_name");
        config.projectName = json.isNull("project_name") ? null : json.optString("project_name");
        config.adCampaignName = json.isNull("ad_cpname") ? null : json.optString("ad_cpname");
        config.adAdName = json.isNull("ad_aname") ? null : json.optString("ad_aname");
        config.content = json.isNull("content") ? null : json.optString("content");
        config.jkey = json.isNull("jkey") ? null : json.optString("jkey");
        config.jappKey = json.isNull("jappkey") ? null : json.optString("jappkey");
        return config;
    }
}
