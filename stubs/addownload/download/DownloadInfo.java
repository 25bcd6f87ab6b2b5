// Stand-in for the ad SDK download library's DownloadInfo (app/callback passes it along; no members are used).
package download;

public class DownloadInfo {
}
