// Stand-in for the ad SDK download library's status listener (implemented by app/callback/DefaultDownloadListener).
package download;

import model.DownloadTask;

public interface DownloadListener {
    void onDownloadStart(DownloadInfo info, DownloadConfig config);

    void onDownloadActive(DownloadTask task, int percent);

    void onDownloadPaused(DownloadTask task, int percent);

    void onDownloadFinished(DownloadTask task);

    void onDownloadFailed(DownloadTask task);

    void onInstalled(DownloadTask task);

    void onGranted();
}
