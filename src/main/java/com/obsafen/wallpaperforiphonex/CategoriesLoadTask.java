/*
 * Loads the category XML feed off the main thread and fills ActivityMain's list. onPreExecute
 * shows a progress dialog. doInBackground checks connectivity, downloads and parses the feed, and
 * stores its item nodes in the activity's items field. onPostExecute turns each item element into
 * a WallpaperCategory and binds the list adapter. A missing network or any failure triggers the
 * no-connection alert through publishProgress.
 */
package com.obsafen.wallpaperforiphonex;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.obsafen.wallpaperforiphonex.adapter.CategoryAdapter;
import com.obsafen.wallpaperforiphonex.network.ConnectivityChecker;
import com.obsafen.wallpaperforiphonex.model.WallpaperCategory;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class CategoriesLoadTask extends AsyncTask<String, Void, Void> {
	final ActivityMain activity;

	ProgressDialog progressDialog;
	AppDialogs dialogs;
	Context context;

	public CategoriesLoadTask(ActivityMain activity,
			Context context) {
		this.activity = activity;
		this.context = context;
		dialogs = new AppDialogs(this.context);
	}

	@Override
	protected Void doInBackground(String... params) {
		// The params passed to execute are ignored; the URL always comes from Constants.
		getNodeListOfXml(Constants.categoriesUrl);
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity,ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setTitle(Constants.appTitle);
		progressDialog.setMessage("Loading...");
		progressDialog.setIndeterminate(false);
		progressDialog.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		// onPostExecute runs on the main thread after doInBackground, so binding the list here may
		// touch views.
		loadListCategori();
		progressDialog.dismiss();
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		// the dialog is built on the main thread
		dialogs.alertNoInternetConnection();
	}

	public void getNodeListOfXml(String urlString) {
		try {
			// check internet connection
			ConnectivityChecker conChecker = new ConnectivityChecker(this.context);

			if (conChecker.isConnected()) {
				// Get and Parse valid Xml
				URL url = new URL(urlString);
				DocumentBuilderFactory dbf = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				InputStream stream = url.openStream();
				InputSource is = new InputSource(stream);
				Document doc;
				try {
					doc = db.parse(is);
				} finally {
					// The stream is closed whether parse succeeds or throws; a throw still reaches
					// the outer catch.
					stream.close();
				}
				doc.getDocumentElement().normalize();
				// The NodeList belongs to the fully parsed document, so items stay readable after
				// the stream is closed.
				this.activity.items = doc.getElementsByTagName("item");// Nodelist
				progressDialog.dismiss();
			} else {
				// This defers the alert to onProgressUpdate and leaves items untouched.
				publishProgress();
			}
		} catch (Exception ex) {
			// the feed could not be read
			publishProgress();
		}
	}

	public void loadListCategori() {
		// A new list is made on every call, so a reload replaces the old one rather than appending
		// to it.
		this.activity.categories = new ArrayList();
		// nothing was loaded, e.g. without a network connection
		if (this.activity.items == null) {
			return;
		}
		for (int j = 0; j < this.activity.items.getLength(); j++) {
			Node node = this.activity.items.item(j);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) node;
				// create model for category base on node
				int id = Integer.parseInt(getTagValue("id", element));
				String categoriName = getTagValue("categoriName", element);
				String datafilename = getTagValue("dataFileName", element);
				// Each item needs text in its id, categoriName and dataFileName children. A
				// missing one, or a non-numeric id, throws here on the main thread.
				WallpaperCategory category = new WallpaperCategory(id, categoriName, 1, datafilename);
				this.activity.categories.add(category);//them vao list categori
			}
		}
		CategoryAdapter categoryAdapter = new CategoryAdapter(this.activity,R.layout.item_categori_layout, this.activity.categories);
		this.activity.categoryList.setAdapter(categoryAdapter);// bind to listview
	}

	private static String getTagValue(String sTag, Element eElement) {//get value tagname by taganme
		// Takes the first text child of the first descendant with this tag, so <id>7</id> gives
		// "7". A missing tag makes item(0) null and throws NullPointerException; an empty element
		// does the same at getNodeValue.
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0)
				.getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}

}
