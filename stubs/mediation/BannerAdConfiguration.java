// Stand-in: a mediation banner request's configuration.
package mediation;

public class BannerAdConfiguration {
}
