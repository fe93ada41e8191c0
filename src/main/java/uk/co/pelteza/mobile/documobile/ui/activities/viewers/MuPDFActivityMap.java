package uk.co.pelteza.mobile.documobile.ui.activities.viewers;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.edrm.mvp.view.fragments.PdfFragment;

/**
 * The document location map, metadata fields and address of ViewerMapActivity for a document
 * shown as PDF: the PDF pages are drawn under the map by PdfFragment. Takes the same extras as
 * ViewerMapActivity.
 */
public class MuPDFActivityMap extends ViewerMapActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        File pdf;
        // A library copy is read from "localPath" (viewerType 2), a download from
        // files/Temp/<filename> (viewerType 0).
        if (extras.getBoolean("viewingFromLibraryPDF", false)) {
            extras.putInt("viewerType", 2);
            pdf = new File(extras.getString("localPath", ""));
        } else {
            extras.putInt("viewerType", 0);
            pdf = new File(getFilesDir(), "/Temp/" + extras.getString("filename"));
        }

        if (pdf.exists() && getSupportFragmentManager().findFragmentByTag("pdfFragment") == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, PdfFragment.newInstance(extras), "pdfFragment");
            ft.commit();
        }
    }
}
