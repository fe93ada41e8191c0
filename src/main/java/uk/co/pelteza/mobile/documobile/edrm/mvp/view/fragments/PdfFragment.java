/*
 * Shows a PDF in a PDFView and picks its source from the fragment arguments. onCreateView reads
 * the integer viewerType: types 0 to 3 open a file on the device, built from a file name under the
 * app's files directory or from a path argument. Type 4 downloads the document over HTTP in an
 * AsyncTask before showing it. Every source ends in showViewer, which applies the shared display
 * settings and starts rendering.
 */
package uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

/**
 * Used to Render Content for PDF using {@link com.github.barteksc.pdfviewer.PDFView}
 */
public class PdfFragment extends Fragment {

    /**
     * Kept as a field so the download's onPostExecute can hand the stream to it.
     */
    PDFView pdfView;

    private File file;


    public static PdfFragment newInstance(Bundle args) {
        PdfFragment fragment = new PdfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootview = inflater.inflate(R.layout.viewer_pdf, container, false);
        pdfView = (PDFView) rootview.findViewById(R.id.pdfView);

        // A missing file, or a viewerType outside 0 to 4, leaves the viewer empty without any
        // message.
        switch (getArguments().getInt("viewerType")) {

            case 0:
                // Type 0 looks for the named file inside a Temp folder under the app's private
                // files directory.
                file = new File(getActivity().getFilesDir(), "//Temp/" + getArguments().getString("filename"));
                if (file.exists()) {
                    showViewer(pdfView.fromFile(file));
                }
                break;
            case 1:
            // Types 1 and 3 read the same path argument.
            case 3:
                file = new File(getArguments().getString("mediaPath"));
                if (file.exists()) {
                    showViewer(pdfView.fromFile(file));
                }
                break;
            case 2:
                file = new File(getArguments().getString("localPath"));
                if (file.exists()) {
                    showViewer(pdfView.fromFile(file));
                }
                break;
            case 4:
                // Type 4 treats the mediaPath argument as a URL to download rather than a file
                // path.
                String localPath = getArguments().getString("mediaPath");
                loadFile(localPath);
                break;


        }


        return rootview;
    }


    private void loadFile(String url) {

        AsyncTask<Void,Void,InputStream> inputStreamAsyncTask = new AsyncTask<Void, Void,
                InputStream>(){
            InputStream inputStream = null;
            UICustomProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the download starts, so the dialog is showing
                // while doInBackground works.
                progressDialog = Shared.getProgressDialog(getContext(), "Loading...", false);
                progressDialog.show();
            }

            @Override
            protected InputStream doInBackground(Void... voids) {
                try {
                    URL fileUrl = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) fileUrl.openConnection();
                    // Only an HTTP 200 response yields a stream; any other code, or an
                    // IOException, returns null, which onPostExecute reports in an error dialog.
                    if (urlConnection.getResponseCode() == 200) {
                        inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return inputStream;
            }

            @Override
            protected void onPostExecute(InputStream inputStream) {
                super.onPostExecute(inputStream);
                // The screen was left while the file loaded: the dialog's window went with it,
                // and there is no viewer to fill nor context for the error dialog.
                if (!isAdded()) {
                    return;
                }
                // Back on the main thread, the dialog is closed before either the stream or the
                // error is shown.
                progressDialog.dismiss();
                if(inputStream != null){
                    showViewer(pdfView.fromStream(inputStream));
                }else {
                    Shared.setDialogButtonPadding(Shared.getSimpleDialog(getContext(),"Unable to read file","Failed!").show());
                }

            }
        };
        inputStreamAsyncTask.execute();

    }

    /**
     * All Settings to load
     *
     * @param requestBuilder configurator of the document to show
     */
    public void showViewer(PDFView.Configurator requestBuilder) {
        // Vertical scrolling from page 0, with double-tap zoom, no annotations, no password and no
        // scroll handle; load() starts reading and rendering the source.
        requestBuilder.enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(5)
                .load();
    }
}
