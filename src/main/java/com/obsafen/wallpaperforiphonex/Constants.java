/*
 * Process-wide settings and shared mutable state: titles, the feed and image base URLs, store
 * links, the launch counter the wallpaper screens use to choose their wait layout, and the
 * wallpaper list those screens share.
 */
package com.obsafen.wallpaperforiphonex;

import java.util.ArrayList;

public final class Constants {
	public static String appTitle = "Wallpapers for iPhone X";
	public static String hdAppTitle = "Wallpaper HD";
	/**
	 * Both base URLs can be overridden through the wallpaper.content system property; this one
	 * appends the feed file name.
	 */
	public static String categoriesUrl = System.getProperty("wallpaper.content", "http://content.example//wallpaperhd/") + "wallpaperforiconxcategori.xml";
	public static String imageBaseUrl = System.getProperty("wallpaper.content", "http://content.example//wallpaperhd/");
	public static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.example.wallpaperforiphonex";
	public static String hdStoreUrl = "https://play.google.com/store/apps/details?id=com.example.wallpaperhd";
	public static String jokesStoreUrl = "https://play.google.com/store/apps/details?id=com.example.funnyjokes";
	public static int launchCount = 1;
	public static ArrayList wallpapers;
}
