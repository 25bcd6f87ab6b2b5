// Stand-in for the ad SDK download library's DownloadEvent (app/callback passes it along; no members are used).
package download;

public class DownloadEvent {
}
