/*
 * Implements every DownloadListener callback with an empty body. A subclass can override only the
 * events it cares about, such as onDownloadFinished, while start, progress, pause, failure,
 * install and grant events are ignored.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import download.DownloadConfig;
import download.DownloadInfo;
import download.DownloadListener;
import model.DownloadTask;

/**
 * No-op implementation of every download listener callback.
 */
public class DefaultDownloadListener implements DownloadListener
{
  @Override
  public void onDownloadStart(@NonNull DownloadInfo info, @Nullable DownloadConfig config) {}

  @Override
  public void onDownloadActive(DownloadTask task, int percent) {}

  @Override
  public void onDownloadPaused(DownloadTask task, int percent) {}

  @Override
  public void onDownloadFinished(DownloadTask task) {}

  @Override
  public void onDownloadFailed(DownloadTask task) {}

  @Override
  public void onInstalled(DownloadTask task) {}

  @Override
  public void onGranted() {}
}
