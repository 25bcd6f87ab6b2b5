// Stand-in for a Pangle SDK internal (com.ss.android.socialbase.downloader, minified e.dl): the downloader's record of one download.
package com.ss.android.socialbase.downloader.e;

public class dl {
}
