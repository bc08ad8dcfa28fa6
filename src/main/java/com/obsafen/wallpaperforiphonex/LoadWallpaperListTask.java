/*
 * Fetches the XML feed for the activity's category, turns each item element into a WallpaperImages
 * entry and shows the entries in the activity's grid. doInBackground builds the feed address, and
 * getNodeListOfXml parses it into activity.items when a connection is present. When there is no
 * connection, or any step fails, it calls publishProgress, which shows the no-internet alert on
 * the main thread. onPostExecute then reads activity.items through loadListWallpaper and dismisses
 * the loading dialog shown in onPreExecute.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.obsafen.wallpaperforiphonex.adapter.ThumbnailAdapter;
import com.obsafen.wallpaperforiphonex.model.WallpaperImages;
import com.obsafen.wallpaperforiphonex.network.ConnectivityChecker;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class LoadWallpaperListTask extends AsyncTask<String, Void, Void> {

    final WallPaperListActivity activity;
    /**
     * Used for the connectivity check and for the dialog helper built in the constructor.
     */
    Context context;

    ProgressDialog progressDialog;
    AppDialogs alertHelper;


    public LoadWallpaperListTask(WallPaperListActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
        this.alertHelper = new AppDialogs(this.context);
    }

    /**
     * The String arguments are not read. The feed address is the plain concatenation of
     * Constants.imageBaseUrl and the category's data file name, so the base must already carry any
     * separator.
     */
    protected final Void doInBackground(String... arg0) {
        String url = Constants.imageBaseUrl + activity.category.getDataFileName();
        getNodeListOfXml(url);
        return null;
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setTitle(Constants.appTitle);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }

    @Override
    protected final void onPostExecute(Void result) {
        // activity.items is set only when the feed was fetched and parsed; otherwise nothing is
        // listed.
        loadListWallpaper();
        progressDialog.dismiss();
    }

    @Override
    protected final void onProgressUpdate(Void... values) {
        // the dialog is built on the main thread
        alertHelper.alertNoInternetConnection();
    }

    public final void getNodeListOfXml(String url) {
        try {
            // Without a connection no request is made, and the no-internet alert is shown instead.
            ConnectivityChecker connectivityChecker = new ConnectivityChecker(context);
            if(connectivityChecker.isConnected()) {
                URL xmlUrl = new URL(url);
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Refuse DTDs so the remote feed cannot pull in external entities
                try {
                    // The catch lets a parser that does not know this feature still be used;
                    // entity expansion stays off either way because of the next call.
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                dbf.setExpandEntityReferences(false);
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc;
                // The stream is closed in finally whether parsing succeeds or throws, and a parse
                // failure then reaches the outer catch.
                InputStream stream = xmlUrl.openStream();
                try {
                    doc = db.parse(new InputSource(stream));
                } finally {
                    stream.close();
                }
                doc.getDocumentElement().normalize();
                // Holds every item element in document order; loadListWallpaper reads it later on
                // the main thread.
                activity.items = doc.getElementsByTagName("item");
                progressDialog.dismiss();
            }
            else
            {
                publishProgress();
            }

        } catch (Exception e) {
            // the feed could not be read
            publishProgress();
        }
    }


    public final void loadListWallpaper() {
        // Null means no feed was stored, as when the device was offline or the fetch failed.
        if (activity.items == null) {
            return;
        }
        for (int i = 0; i < activity.items.getLength(); i++) {

            Node node = activity.items.item(i);
            // Non-element nodes are skipped.
            if (node.getNodeType() == Node.ELEMENT_NODE) {

                Element elm = (Element) node;

                // Each item needs id, thumb and view children that hold text. A missing tag makes
                // getElementText throw a NullPointerException, and a non-numeric id throws a
                // NumberFormatException; neither is caught here.
                int wallpaperID = Integer.parseInt(getElementText("id", elm));
                final String thumbUrl = getElementText("thumb", elm);
                String imageUrl = getElementText("view", elm);

                WallpaperImages wallpaper = new WallpaperImages(wallpaperID, thumbUrl, imageUrl);

                // Entries are appended to the shared static list that ThumbnailAdapter renders;
                // this method does not clear that list first.
                Constants.wallpapers.add(wallpaper);
            }
            ThumbnailAdapter adapter = new ThumbnailAdapter(activity, Constants.wallpapers);
            activity.gridView.setAdapter(adapter);
        }
    }
    /**
     * Returns the value of the first child node of the first descendant with the given tag; for
     * <thumb>a.jpg</thumb> it yields a.jpg. An empty element has no child node, so the call
     * throws.
     */
    private static String getElementText(String id, Element element) {
        return element.getElementsByTagName(id).item(0).getChildNodes().item(0).getNodeValue();
    }
}
