/*
 * Receives a clicked item's DownloadInfo together with its DownloadEvent and DownloadConfig.
 */
package app.callback;

import download.DownloadConfig;
import download.DownloadEvent;
import download.DownloadInfo;

/**
 * 项目点击监听器接口
 */
public interface ItemClickListener {
    void onItemClick(DownloadInfo info, DownloadEvent event, DownloadConfig config);
}
