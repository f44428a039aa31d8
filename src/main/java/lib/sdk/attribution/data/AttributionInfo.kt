package lib.sdk.attribution.data

/** The install's attribution as the settings page's device-info dialog lists it. */
class AttributionInfo(
    @JvmField val source: String,
    @JvmField val adSiteId: String,
    @JvmField val adCampaignId: String,
)
