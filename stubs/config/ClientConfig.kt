// Stand-in for an SDK client's default config (not served), which its client builder sets when none is given.
package config

class ClientConfig
