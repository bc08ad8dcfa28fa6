/*
 * Contract for fetching a URI, under a network policy, into a Response.
 */
package com.lantemex;

import android.net.Uri;

import java.io.IOException;

public interface Downloader {

    Response load(Uri uri, int networkPolicy) throws IOException;
}
