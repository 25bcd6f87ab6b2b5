// Stand-in for the ad SDK download library's DownloadTask (app/callback passes it along; no members are used).
package model;

public class DownloadTask {
}
