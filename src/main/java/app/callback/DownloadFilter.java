/*
 * Declares yes-or-no checks on a DownloadInfo, two also taking a downloader info object.
 */
package app.callback;

import com.ss.android.socialbase.downloader.e.dl;

import download.DownloadInfo;

public interface DownloadFilter
{
  boolean shouldSchedule(DownloadInfo info, dl downloaderInfo);

  boolean canDownload(DownloadInfo info);

  boolean canDownloadWith(DownloadInfo info, dl downloaderInfo);
}
