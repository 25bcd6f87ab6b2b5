// Stand-in for the ad SDK download library's DownloadConfig (app/callback passes it along; no members are used).
package download;

public class DownloadConfig {
}
