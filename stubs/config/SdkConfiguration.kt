// Stand-in for the ad start-up's configuration.
package config

class SdkConfiguration
