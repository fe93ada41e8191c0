/*
 * Runs one REST call to the document service on a background thread. The method name passed to the
 * constructor decides whether the call downloads a file, uploads one, or posts a file for
 * conversion and saves the result. onPreExecute prepares a progress dialog. doInBackground has one
 * helper open and configure the shared urlConnection, streams any upload body, then reads the
 * response code and hands the body to a parse method that writes under the app's files directory.
 * Progress goes through publishProgress to onProgressUpdate, which moves the dialog or files a
 * finished download into the Library. onPostExecute reports the status string to the host activity
 * through a callback interface cast from the context.
 */
package uk.co.pelteza.mobile.documobile.network.rest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;

import uk.co.pelteza.mobile.documobile.CastletonApplication;
import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.Base;
import uk.co.pelteza.mobile.documobile.data.model.explorer.ExplorerItem;
import uk.co.pelteza.mobile.documobile.data.model.explorer.NetworkItem;
import uk.co.pelteza.mobile.documobile.data.model.wisdom.ListingItem;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * The task's result is the status string "REQUEST SUCCESS" or "REQUEST FAILED". The String varargs
 * given to execute are never read; every URL segment and header value comes from the params
 * Bundle.
 */
public class Rest extends AsyncTask<String, Integer, String> {
	private static final String TAG = "Rest";
	/**
	 * Chunk size for every copy loop: 32 KiB, or 32768 bytes per read and write.
	 */
	private static final int BUFFER_SIZE = 1024*32;

	/**
	 * Replaced by the constructor argument. Its "_id" selects the Downloads row, and its other
	 * keys feed URLs, headers and the library metadata.
	 */
	public Bundle params = new Bundle();
	/**
	 * True from onPreExecute until onPostExecute or onCancelled clears it; it is public so callers
	 * can poll whether the task is still active.
	 */
	public boolean running = false;

	private final Context context;
	private final UICustomProgressDialog _progressDialog;
	private final Uri uriProgress;
	private final String method;
	private final ExplorerItem explorerItem;
	private final File file;

	private HttpURLConnection urlConnection;
	/**
	 * Kept as a field so the MalformedURLException handlers can include the failing URL in their
	 * message.
	 */
	private URL url = null;
	/**
	 * These three streams are opened by the helpers and parse methods, and closed again by
	 * doInBackground's finally block even if a parse method already closed them.
	 */
	private InputStream input;
	private FileOutputStream fileOut;
	private BufferedOutputStream output;
	/**
	 * Upload paths set success in parseStoreDocumentResponse before the server answers;
	 * doInBackground then overwrites it from the HTTP response code.
	 */
	private String status = "REQUEST FAILED";
	private int responseCode;
	private String responseMessage;
	/**
	 * A float, so progress percentages divide without integer truncation: 16384 of 65536 bytes
	 * gives 0.25 * 100 = 25.
	 */
	private float totalBytesDownloaded;
	private ContentValues progressValues;

	/**
	 * Casts the context to a callback interface according to the method, so the context must
	 * implement that interface or a ClassCastException is thrown here. ConvertDocument, and
	 * GetDocument without an item, leave both callbacks null.
	 */
	public Rest(Context context, String method, Bundle params, ExplorerItem explorerItem, File file) {
		this.context = context;
		this.method = method;
		this.params = params;
		this.explorerItem = explorerItem;
		this.file = file;

		_progressDialog = new UICustomProgressDialog(context);

		// Downloads without an ExplorerItem skip the cast because onProgressUpdate files them
		// through addToLibrary instead of a callback.
		if ((method.equals("GetDocument") || method.equals("GetShareDocument") ||
				method.equals("GetDocumentAnnotation")) && explorerItem != null) {
			browseRepositoryGridInterface = (BrowseRepositoryGridInterface) context;
		} else if (method.equals("StoreDocument") || method.equals("StoreDocumentAccelerator") || method.equals("StoreShareDocument") ||
				method.equals("SaveDocumentAnnotation")) {
			uploadInterface = (UploadInterface) context;
		} else if (method.equals("GetWisdomDocument")) {
			browseRepositoryGridInterface = (BrowseRepositoryGridInterface) context;
		}  else if (method.equals("GetDataSets")) {

		}

		_progressDialog.setCancelable(true);
		// Cancelling the dialog cancels the task with interruption, so onCancelled runs in place
		// of onPostExecute.
		_progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				Rest.this.cancel(true);
				if (_progressDialog.isShowing()) {
					_progressDialog.dismiss();
				}
			}
		});

		// Bundle.getLong returns 0 when "_id" is absent, so the progress URI then points at row 0
		// of the Downloads table.
		uriProgress = ContentUris.withAppendedId(Base.Downloads.CONTENT_ID_URI_BASE, this.params.getLong("_id"));
	}

	/**
	 * Runs on the UI thread before doInBackground starts.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		_progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		// Only these methods get a title; share, accelerator and annotation-save calls keep the
		// dialog's default.
		switch (method) {
			case "GetDocument":
			case "GetDocumentAnnotation":
			case "GetWisdomDocument":
				_progressDialog.setTitle(context.getResources().getString(R.string.msg_downloading_file));
				break;
			case "StoreDocument":
				_progressDialog.setTitle(context.getResources().getString(R.string.msg_uploading_file));
				break;
			case "ConvertDocument":
				_progressDialog.setTitle(context.getResources().getString(R.string.msg_converting_file));
				break;
		}

		// A Wisdom download with an item shows an indeterminate spinner. Other item-bound
		// transfers and ConvertDocument get a 0 to 100 bar. Item-less library downloads and
		// uploads without an item show no dialog.
		if (explorerItem != null && method.equals("GetWisdomDocument")) {
			_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			_progressDialog.setCancelable(true);
			_progressDialog.show();
		} else if (explorerItem != null || method.equals("ConvertDocument")) {
			_progressDialog.setProgress(0);
			_progressDialog.setMax(100);
			_progressDialog.setCancelable(true);
			_progressDialog.show();
		}
		_progressDialog.updateLine();

		running = true;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// Produces "<service url>/REST/<method>"; the GET helpers append path segments, while
			// the POST helpers use it as is.
			String urlString = PrefsHelper.getServiceUrl() + "/REST/" + method;
			// The stored auth string is encrypted here, and each helper Base64-encodes the result
			// into a Basic Authorization header.
			String cryptString = Shared.cryptString(PrefsHelper.getAuthString(), Cipher.ENCRYPT_MODE);
			// For uploads the helper opens the request body and parseStoreDocumentResponse writes
			// the file into it. This must happen before getResponseCode below, which completes the
			// request.
			switch (method) {
				case "GetDocument":
					addGetDocumentProperties(urlString, cryptString);
					break;
				case "GetShareDocument":
					addGetShareDocumentProperties(urlString, cryptString);
					break;
				case "GetDocumentAnnotation":
					addGetDocumentAnnotationProperties(urlString, cryptString);
					break;
				case "GetWisdomDocument":
					addGetWisdomDocumentProperties(urlString, cryptString);
					break;
				case "ConvertDocument":
					convertDocumentProperties(urlString, cryptString);
					parseStoreDocumentResponse();
					break;
				case "StoreDocument":
				case "StoreDocumentAccelerator":
					addStoreDocumentProperties(urlString, cryptString);
					parseStoreDocumentResponse();
					break;
				case "StoreShareDocument":
					addStoreShareDocumentProperties(urlString, cryptString);
					parseStoreDocumentResponse();
					break;
				case "SaveDocumentAnnotation":
					addSaveAnnotationsProperties(urlString, cryptString);
					parseStoreDocumentResponse();
					break;
			}

			// getResponseCode sends any remaining body and blocks until the response headers
			// arrive.
			responseCode = urlConnection.getResponseCode();
			responseMessage = urlConnection.getResponseMessage();
			// The last-online date is recorded for any response, whatever its code.
			PrefsHelper.setLastOnlineDate(new Date());
			// Only HTTP 200 counts as success. Any other code leaves the failed status, and
			// onPostExecute shows responseMessage in a toast.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				status = "REQUEST SUCCESS";
				// Routes the body. Item-bound downloads go to Temp, item-less GetDocument,
				// GetShareDocument and GetWisdomDocument go to Offline Documents, and
				// ConvertDocument goes to Temp with a CONV_ prefix. Uploads, and
				// GetDocumentAnnotation without an item, read no body. The parse methods' return
				// values are ignored; they report through the status field.
				if ((method.equals("GetDocument") || method.equals("GetShareDocument") || method.equals("GetDocumentAnnotation") || method.equals("GetWisdomDocument")) && explorerItem != null) {
					input = new BufferedInputStream(urlConnection.getInputStream());
					parseGetDocumentResponse();
				} else if (method.equals("GetDocument") || method.equals("GetShareDocument") || (method.equals("GetWisdomDocument") && (explorerItem == null))) {
					input = new BufferedInputStream(urlConnection.getInputStream());
					parseGetDocumentDownloadResponse();
				} else if (method.equals("ConvertDocument")) {
					input = new BufferedInputStream(urlConnection.getInputStream());
					parseConvertedDocumentResponse();
				}
				urlConnection.disconnect();
			} else {
				status = "REQUEST FAILED";
			}
		} catch (ProtocolException e) {
			e.printStackTrace();
			status = "REQUEST FAILED";
		} catch (MalformedURLException e) {
		    // A malformed URL is rethrown unchecked instead of being reported as a failed status.
		    throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
			status = "REQUEST FAILED";
		} finally {
			closeQuietly(output);
			closeQuietly(fileOut);
			closeQuietly(input);
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return status;
	}

	/**
	 * Builds six segments: imei, datetime, caseType, caseId, itemId and startPosition. The whole
	 * suffix, slashes included, goes through URLEncoder, so "/a b/c" is sent as "%2Fa+b%2Fc".
	 */
	private void addGetWisdomDocumentProperties(String urlString, String cryptString) {
		String appendURLString = String.format(Locale.UK, "/%s/%s/%s/%s/%s/%s", this.params.getString("imei"), this.params.getString("datetime"), this.params.getString("caseType"), this.params.getString("caseId"), this.params.getString("itemId"), this.params.getString("startPosition"));

		try {
			url = new URL(urlString + URLEncoder.encode(appendURLString, "UTF-8"));
			urlConnection = (HttpURLConnection) url.openConnection();
			// Each request carries exactly one auth scheme: a Basic header built from the
			// encrypted auth string, or the token headers set by setOktaToken.
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestMethod("GET");
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(String.format("invalid url: %1$s", url));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With urlOld the same four values, imei, datetime, id and offset, go in a query string;
	 * otherwise they become path segments. offset is the byte position to resume from.
	 */
	private void addGetDocumentProperties(String urlString, String cryptString) {
		// The path segments are appended without URL encoding
		String appendURLString = (this.params.getBoolean("urlOld")) ?
				"?imei=" + this.params.getString("imei") + "&dateTime=" + this.params.getString("datetime") + "&documentID=" + this.params.getString("id") + "&startPosition=" + this.params.getString("offset") :
				"/" + this.params.getString("imei") + "/" + this.params.getString("datetime") + "/" + this.params.getString("id") + "/" + this.params.getString("offset");
		try {
			url = new URL(urlString + appendURLString);
			urlConnection = (HttpURLConnection) url.openConnection();
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				// Equivalent to Base64.encodeToString with NO_WRAP, as used by the other helpers.
				urlConnection.setRequestProperty("Authorization", "Basic " + new String(Base64.encode(cryptString.getBytes(), Base64.NO_WRAP)));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestProperty("Repository", this.params.getString("repository"));
			// Sent as an empty value when no conversion is requested. parseGetDocumentResponse
			// checks the same key to rename the saved file to .pdf.
			urlConnection.setRequestProperty("Convert", this.params.getString("convert") != null ? this.params.getString("convert") : "");
			urlConnection.setRequestMethod("GET");
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
		    throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends three segments, imei, datetime and annotationID, URL-encoded as one string in the same
	 * way as the Wisdom request.
	 */
	private void addGetDocumentAnnotationProperties(String urlString, String cryptString) {
		String appendURLString = "/" + this.params.getString("imei") + "/" + this.params.getString("datetime") + "/" + this.params.getString("annotationID");
		try {
			url = new URL(urlString + URLEncoder.encode(appendURLString, "UTF-8"));
			urlConnection = (HttpURLConnection) url.openConnection();
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestMethod("GET");
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sends imei, datetime and startPosition in the URL; the shared document is identified by the
	 * Path header instead.
	 */
	private void addGetShareDocumentProperties(String urlString, String cryptString) {
		String appendURLString = "/" + this.params.getString("imei") + "/" + this.params.getString("datetime") + "/" + this.params.getString("startPosition");
		try {
			url = new URL(urlString + URLEncoder.encode(appendURLString, "UTF-8"));
			urlConnection = (HttpURLConnection) url.openConnection();
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("Path", this.params.getString("Path"));
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestMethod("GET");
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * POSTs to the bare method URL with all metadata in headers; the file itself goes in the body,
	 * which parseStoreDocumentResponse writes.
	 */
	private void convertDocumentProperties(String urlString, String cryptString) {
		try {
			url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("IMEI", this.params.getString("imei"));
			urlConnection.setRequestProperty("DateTime", this.params.getString("datetime"));
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestProperty("Filename", this.params.getString("filename"));
			urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
			urlConnection.setRequestProperty("Content-Length", "" + file.length());
			urlConnection.setDoOutput(true);
			// A chunk length of 0 selects the default chunk size, so the body is streamed instead
			// of buffered whole in memory.
			urlConnection.setChunkedStreamingMode(0);
			// getOutputStream connects. If anything above throws an IOException, output stays null
			// and parseStoreDocumentResponse returns without writing.
			output = new BufferedOutputStream(urlConnection.getOutputStream());
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repository, FolderID, Filename and IndexInfo are sent only when an item is given; without
	 * one the request carries just the device, time and token headers.
	 */
	private void addStoreDocumentProperties(String urlString, String cryptString) {
		try {
			url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("IMEI", this.params.getString("imei"));
			urlConnection.setRequestProperty("DateTime", this.params.getString("datetime"));
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			if (explorerItem != null) {
				urlConnection.setRequestProperty("Repository", this.params.getString("repository"));
				urlConnection.setRequestProperty("FolderID", this.params.getString("folderID"));
				urlConnection.setRequestProperty("Filename", explorerItem.getFileName());
				urlConnection.setRequestProperty("IndexInfo", this.params.getString("indexInfo"));
			}
			urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
			urlConnection.setRequestProperty("Content-Length", "" + file.length());
			urlConnection.setDoOutput(true);
			urlConnection.setChunkedStreamingMode(0);
			output = new BufferedOutputStream(urlConnection.getOutputStream());
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the "repository" param as the Path header. explorerItem is dereferenced for the file
	 * name, so this method needs a non-null item.
	 */
	private void addStoreShareDocumentProperties(String urlString, String cryptString) {
		try {
			url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("IMEI", this.params.getString("imei"));
			urlConnection.setRequestProperty("DateTime", this.params.getString("datetime"));
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestProperty("Path", this.params.getString("repository"));
			urlConnection.setRequestProperty("Filename", explorerItem.getFileName());
			urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
			urlConnection.setRequestProperty("Content-Length", "" + file.length());
			urlConnection.setDoOutput(true);
			urlConnection.setChunkedStreamingMode(0);
			output = new BufferedOutputStream(urlConnection.getOutputStream());
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Annotation fields come from capitalized Bundle keys, and the annotation data itself is the
	 * file body.
	 */
	private void addSaveAnnotationsProperties(String urlString, String cryptString) {
		try {
			url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("IMEI", this.params.getString("imei"));
			urlConnection.setRequestProperty("DateTime", this.params.getString("datetime"));
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestProperty("DocAnnotationID", this.params.getString("DocAnnotationID"));
			urlConnection.setRequestProperty("DocumentID", this.params.getString("DocumentID"));
			urlConnection.setRequestProperty("Title", this.params.getString("Title"));
			urlConnection.setRequestProperty("Private", this.params.getString("Private"));
			urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
			urlConnection.setRequestProperty("Content-Length", "" + file.length());
			urlConnection.setDoOutput(true);
			urlConnection.setChunkedStreamingMode(0);
			output = new BufferedOutputStream(urlConnection.getOutputStream());
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void postRepairProperties(String urlString, String cryptString) {
		try {
			url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			if (!PrefsHelper.getOktaAccessTokenEnable()) {
				urlConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(cryptString.getBytes(), Base64.NO_WRAP));
			} else {
				setOktaToken();
			}
			urlConnection.setRequestProperty("Accept", "*/*");
			urlConnection.setRequestProperty("IMEI", this.params.getString("imei"));
			urlConnection.setRequestProperty("DateTime", this.params.getString("datetime"));
			urlConnection.setRequestProperty("AccessTokenHash", this.params.getString("accessToken"));
			urlConnection.setRequestProperty("CustomerRef", this.params.getString(""));
			urlConnection.setRequestProperty("TenancyRef", this.params.getString(""));
			urlConnection.setRequestProperty("TenantName", this.params.getString(""));
			urlConnection.setRequestProperty("Address", this.params.getString(""));
			urlConnection.setRequestProperty("ContactNumber", this.params.getString(""));
			urlConnection.setRequestProperty("RepairDesc", this.params.getString(""));
			urlConnection.setRequestProperty("PrefAppointment", this.params.getString(""));
			urlConnection.setRequestProperty("HousingOfficer", this.params.getString(""));
			urlConnection.setRequestProperty("Content-Type", "application/octet-stream");
			urlConnection.setRequestProperty("Content-Length", "" + file.length());
			urlConnection.setDoOutput(true);
			urlConnection.setChunkedStreamingMode(0);
			output = new BufferedOutputStream(urlConnection.getOutputStream());
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the response body to Temp under the item's name, updating the item's file name and
	 * size as needed. It returns a status and also stores it in the field.
	 */
	private String parseGetDocumentResponse() {
		try {
			// Wisdom items are saved under getName; every other method uses getFileName.
			String fileName = method.equals("GetWisdomDocument") ? explorerItem.getName() : explorerItem.getFileName();
			// Takes the text after the last dot: "scan.TIF" gives "TIF". A name with no dot yields
			// the whole name, because lastIndexOf returns -1.
			String extension = fileName.substring(fileName.lastIndexOf('.') + 1);

			if (extension.equalsIgnoreCase("tiff") || extension.equalsIgnoreCase("tif") || this.params.getString("convert") != null) {
				// TIFF files and conversion requests are stored as PDF. The item is renamed too,
				// so the callback sees "scan.pdf" for "scan.tif".
				fileName = fileName.replace("." + extension, ".pdf");
				explorerItem.setFileName(fileName);
			}

			File dir = new File(context.getFilesDir(), "/Temp");
			// resolveInside rejects names that escape Temp, such as "../x.pdf", by throwing
			// IOException, which the catch turns into a failed status.
			File outFile = resolveInside(dir, fileName);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			// A positive processedSize means a resumed transfer, so bytes are appended to the
			// partial file; otherwise the file is truncated.
			if (explorerItem.processedSize != null && explorerItem.processedSize > 0) {
				fileOut = new FileOutputStream(outFile, true);
			} else {
				fileOut = new FileOutputStream(outFile);
			}
			byte[] data = new byte[BUFFER_SIZE];
			int bytes = 0;
			totalBytesDownloaded = 0;
			// Stops at end of stream or on cancellation; a cancelled copy leaves a partial file
			// behind.
			while ((bytes = input.read(data)) != -1 && !isCancelled()) {
				fileOut.write(data, 0, bytes);
				totalBytesDownloaded += bytes;

				// Non-WSD items publish a percentage of the item's Size plus the raw count: 32768
				// of 131072 bytes gives 25. WSD items publish nothing here.
				if (!explorerItem.getSource().equals("WSD")) {
					publishProgress((int) (totalBytesDownloaded / explorerItem.Size * 100), (int) totalBytesDownloaded);
				}
			}
			// A WSD item with no known size takes the number of bytes received in this transfer.
			if (explorerItem.getSource().equals("WSD") && explorerItem.getSize() <= 0) {
				explorerItem.setSize((long)totalBytesDownloaded);
			}
			fileOut.close();
			input.close();
		}  catch (IOException e) {
			e.printStackTrace();
			status = "REQUEST FAILED";
			return status;
		}
		status = "REQUEST SUCCESS";
		return status;
	}

	/**
	 * Writes the converted body to Temp as CONV_ plus the name with its extension replaced:
	 * "report.docx" becomes "CONV_report.pdf". Catching Exception means a missing filename also
	 * yields a failed status.
	 */
	private String parseConvertedDocumentResponse() {
		try {
			String fileName = this.params.getString("filename");
			String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
			fileName = fileName.replace("." + extension, ".pdf");

			File outFile = resolveInside(new File(context.getFilesDir(), "Temp"), "CONV_" + fileName);
			outFile.getParentFile().mkdirs();
			fileOut = new FileOutputStream(outFile);

			byte[] data = new byte[BUFFER_SIZE];
			int bytes = 0;
			totalBytesDownloaded = 0;
			while ((bytes = input.read(data)) != -1 && !isCancelled()) {
				fileOut.write(data, 0, bytes);
				totalBytesDownloaded += bytes;
				// Publishes only the running byte count, which onProgressUpdate passes straight to
				// setProgress.
				publishProgress((int) (totalBytesDownloaded));
			}
			fileOut.close();
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
			status = "REQUEST FAILED";
			return status;
		}
		status = "REQUEST SUCCESS";
		return status;
	}

	/**
	 * Downloads into Offline Documents under the "filename" param, resuming at "offset".
	 * onProgressUpdate later moves the file into the Library.
	 */
	private String parseGetDocumentDownloadResponse() {
		try {
			File outFile = resolveInside(new File(context.getFilesDir(), "Offline Documents"), this.params.getString("filename"));
			outFile.getParentFile().mkdirs();
			// A non-numeric offset throws NumberFormatException, which the Exception handler turns
			// into a failed status.
			int offset = Integer.valueOf(this.params.getString("offset"));
			if (offset > 0) {
				fileOut = new FileOutputStream(outFile, true);
			} else {
				fileOut = new FileOutputStream(outFile);
			}
			byte[] data = new byte[BUFFER_SIZE];
			int bytes = 0;
			// Counting starts at the offset, so the stored Offset and the final size are absolute:
			// offset 65536 plus 10000 new bytes gives 75536.
			totalBytesDownloaded = offset;

            if (method.equals("GetWisdomDocument")) {
				progressValues = new ContentValues();
				// For Wisdom downloads the server's File-Size header is stored in the Downloads
				// row before any bytes are copied.
				progressValues.put("Size", urlConnection.getHeaderField("File-Size"));
				context.getContentResolver().update(uriProgress, progressValues, null, null);
			}

			while ((bytes = input.read(data)) != -1 && !isCancelled()) {
				fileOut.write(data, 0, bytes);
				totalBytesDownloaded += bytes;

				// Writes the absolute Offset and Status 1 into the Downloads row after every
				// chunk, so progress is persisted as the download proceeds.
				progressValues = new ContentValues();
				progressValues.put("Offset", totalBytesDownloaded);
				progressValues.put("Status", 1);
				context.getContentResolver().update(uriProgress, progressValues, null, null);

				// The second value is a completion flag: 0 while copying, then 1 once after the
				// loop. onProgressUpdate acts on the 1 by calling addToLibrary.
				publishProgress((int) (totalBytesDownloaded), 0);
			}
			// AsyncTask does not deliver progress once the task is cancelled, so a cancelled
			// download never reaches addToLibrary.
			publishProgress((int) (totalBytesDownloaded), 1);
			fileOut.close();
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
			status = "REQUEST FAILED";
			return status;
		}
		status = "REQUEST SUCCESS";
		return status;
	}

	/**
	 * Copies the local file into the open request body, publishing whole percentages: 98304 of
	 * 196608 bytes gives 50. It does not close output; doInBackground's finally block does.
	 */
	private void parseStoreDocumentResponse() {
		if (output == null) {
			return;
		}
		BufferedInputStream bufInput = null;
		try {
			FileInputStream fileInput = new FileInputStream(file);
			bufInput = new BufferedInputStream(fileInput);

			byte[] data = new byte[BUFFER_SIZE];
			int bytes = 0;
			float totalBytes = 0;
			while ((bytes = bufInput.read(data)) != -1) {
				output.write(data, 0, bytes);
				totalBytes += bytes;
				publishProgress((int) (totalBytes / file.length() * 100));

			}
			// Flushes buffered bytes into the connection before doInBackground asks for the
			// response code.
			output.flush();
			status = "REQUEST SUCCESS";
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufInput != null) {
				try {
					bufInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Runs on the UI thread. Item-less downloads act only on the completion flag and pass the
	 * total byte count as the library size. Every other call moves the dialog to the first value.
	 */
	@Override
	protected void onProgressUpdate(Integer... progress) {
		if ((method.equals("GetDocument") || method.equals("GetShareDocument") || method.equals("GetWisdomDocument")) && explorerItem == null) {
			if (progress[1] == 1) {
				addToLibrary(progress[0]);
			}
		} else {
			_progressDialog.setProgress(progress[0]);
		}
	}

	/**
	 * Moves the finished file from Offline Documents into Library/<RepositoryName>/<path>, adding
	 * a DirectoryListing row. Only when that insert returns a URI is the Downloads row deleted.
	 */
	private void addToLibrary(long progress) {
		// Each key defaults to an empty string, so missing metadata is stored as empty rather than
		// null.
		String id = this.params.getString("id", "");
		String repository = this.params.getString("repository", "");
		String repositoryName = this.params.getString("RepositoryName", "");
		String path = this.params.getString("Path", "");
		String filename = this.params.getString("filename", "");
		String title = this.params.getString("Title", "");
		String format = this.params.getString("Format", "");
		String date = this.params.getString("formattedDate", "");
		String source = this.params.getString("source", "");
		String itemId = this.params.getString("itemId", "");

		String pathToAdd = Shared.getPathToAdd(source, path, repository, filename);

		File dir;
		File tmpFile;
		File libFile;
		try {
			// Both paths are confined to their base folders. Any escape shows the "not saved"
			// dialog and leaves the downloaded file where it is.
			dir = resolveInside(new File(context.getFilesDir(), "Library"), repositoryName + "/" + pathToAdd);
			tmpFile = resolveInside(new File(context.getFilesDir(), "Offline Documents"), filename);

			String extension = filename.substring(filename.lastIndexOf('.') + 1);
			// Extensions that Shared.isConvertedDocument accepts are renamed to pdf: "plan.dwg"
			// becomes "plan.pdf".
			filename = Shared.isConvertedDocument(context, extension) ? filename.substring(0, filename.lastIndexOf('.') + 1) + "pdf" : filename;
			libFile = resolveInside(dir, filename);
		} catch (IOException e) {
			e.printStackTrace();
			Shared.MsgDialog(context, context.getResources().getString(R.string.msg_document_not_saved), context.getResources().getString(R.string.msg_notification));
			return;
		}

		if (!dir.exists()) {
			dir.mkdirs();
		}

		// An earlier copy is deleted first so the rename can put the new file in its place.
		if (libFile.exists()) {
			libFile.delete();
		}

		// The listing row is written only after a successful move; otherwise the user is told the
		// document was not saved.
		if (tmpFile.renameTo(libFile)) {
			ContentValues values = new ContentValues();
			values.put("ID", id);
			values.put("Title", title);
			values.put("Path", path);
			values.put("Repository", repository);
			values.put("RepositoryName", repositoryName);
			// The progress value is the absolute byte count from the download loop, widened from
			// int.
			values.put("Size", progress);
			values.put("Date", date);
			values.put("Format", format);
			values.put("IsFolder", 0);
			values.put("LocalPath", libFile.getPath());
			values.put("Source", source);
			values.put("ItemId", itemId);

			if(context.getContentResolver().insert(Base.DirectoryListing.CONTENT_URI, values) != null) {
				context.getContentResolver().delete(uriProgress, null, null);
			}
		} else {
			Shared.MsgDialog(context, context.getResources().getString(R.string.msg_document_not_saved), context.getResources().getString(R.string.msg_notification));
		}
	}

	/**
	 * Runs on the UI thread in place of onPostExecute. It sets Status 0 on the Downloads row to
	 * mark the transfer as stopped.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		progressValues = new ContentValues();
		progressValues.put("Status", 0);
		context.getContentResolver().update(uriProgress, progressValues, null, null);
		running = false;
	}

	/**
	 * Download methods and ConvertDocument report through getDocumentResponse; every other method
	 * goes to storeDocumentResponse.
	 */
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (method.equals("GetDocument") || method.equals("GetShareDocument") || method.equals("ConvertDocument") ||
				method.equals("GetDocumentAnnotation") || method.equals("GetWisdomDocument")) {
			getDocumentResponse(result);
		} else {
			storeDocumentResponse(result);
		}
        // Skips the dialog when its activity is finishing or destroyed, since its window is then
        // being torn down.
        if (isContextValid() && _progressDialog.isShowing()) {
			_progressDialog.dismiss();
		}
		running = false;
	}

	/**
	 * Returns false for any non-Activity context, in which case onPostExecute leaves the dialog
	 * alone.
	 */
	public boolean isContextValid() {
		if (context instanceof Activity) {
			Activity activityContext = (Activity) context;
			return (!activityContext.isFinishing() && !activityContext.isDestroyed());
		}
		return false;
	}

	/**
	 * Implemented by the host activity for item-bound downloads; the constructor casts the context
	 * to it.
	 */
	public interface BrowseRepositoryGridInterface {
		void updateDocumentResponse(NetworkItem networkItem);

		void updateWisdomDocumentResponse(ListingItem listingItem);
	}
	/**
	 * Null for item-less downloads and conversions; getDocumentResponse only calls it when an item
	 * is present.
	 */
	private BrowseRepositoryGridInterface browseRepositoryGridInterface;

    public interface UploadInterface {
		void uploadResponse();
	}
    private UploadInterface uploadInterface;

    /**
     * On success it notifies the host. On failure it shows the HTTP reason phrase, which is unset
     * if no response arrived.
     */
    private void storeDocumentResponse(String result){
    	if (result.equals("REQUEST SUCCESS")) {
			uploadInterface.uploadResponse();
		} else {
			Toast.makeText(context, responseMessage, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Casts the item to NetworkItem for regular downloads and to ListingItem for Wisdom. Item-less
	 * library downloads do nothing here, because addToLibrary already filed them.
	 */
	private void getDocumentResponse(String result){
		if (result.equals("REQUEST SUCCESS")) {
			if (explorerItem != null && !method.equals("GetWisdomDocument")) {
				browseRepositoryGridInterface.updateDocumentResponse((NetworkItem)explorerItem);
			} else if (explorerItem != null && method.equals("GetWisdomDocument")) {
				browseRepositoryGridInterface.updateWisdomDocumentResponse((ListingItem)explorerItem);
			} else if (method.equals("ConvertDocument")) {
				Shared.MsgDialog(context, context.getResources().getString(R.string.msg_converted_successfully), context.getResources().getString(R.string.msg_notification));
			}
		} else {
			Toast.makeText(context, responseMessage, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Swallows close failures so that one stream failing to close does not stop the others in
	 * doInBackground's finally block.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares canonical paths, so "../" and symbolic links are resolved before the check. Base
	 * "/files/Temp" with child "../x" resolves to "/files/x" and throws. Appending the separator
	 * stops "/files/TempX" from passing the prefix test. The returned path is the uncanonicalized
	 * one.
	 */
	private static File resolveInside(File base, String child) throws IOException {
		File target = new File(base, child);
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
			throw new IOException("Path is outside of " + basePath + ": " + child);
		}
		return target;
	}

	/**
	 * Reads the token from the application object, which must be a CastletonApplication. Call it
	 * after the connection is opened and before it connects, like any request header.
	 */
	private void setOktaToken() {
		String oktaToken = ((CastletonApplication) context.getApplicationContext()).getOktaToken();
		urlConnection.setRequestProperty("OAuthAccessToken", oktaToken);
		urlConnection.setRequestProperty("IsOAuthEnabled", Boolean.toString(PrefsHelper.getOktaAccessTokenEnable()));
	}
}
