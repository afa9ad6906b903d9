/*
 * Constants only: the identifier of each ad slot, for the app-open ad, two banners, and
 * interstitials used on connect, disconnect and refresh.
 */
package appconfig;

/**
 * Ad unit ids of the app's ad slots.
 */
public final class AdUnitIds {
   public static final String APP_OPEN_AD_UNIT_ID = "zeus-app-open";
   public static final String bannerId = "zeus-banner";
   public static final String banner2Id = "zeus-banner-2";
   public static final String openId = "zeus-interstitial-connect";
   public static final String closeId = "zeus-interstitial-disconnect";
   public static final String refreshId = "zeus-interstitial-refresh";
}
