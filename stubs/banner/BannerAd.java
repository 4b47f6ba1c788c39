// Stand-in for an ad SDK's loaded banner (none loads here).
package banner;

public class BannerAd {
}
