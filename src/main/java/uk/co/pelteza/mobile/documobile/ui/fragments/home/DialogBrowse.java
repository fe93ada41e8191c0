/*
 * Shows a small chooser dialog for browsing either the document repository or network shares, each
 * button opening its browse activity and closing the dialog. The two flags hide whichever option
 * is unavailable. type picks the functionType code each activity receives. Both activities receive
 * the upload path and the converted file path unchanged. All settings travel in the fragment
 * arguments, which onCreate copies back into the fields before onCreateView reads them to build
 * the buttons.
 */
package uk.co.pelteza.mobile.documobile.ui.fragments.home;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.BrowseNetworkActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.browse.BrowseRepositoryActivity;

public class DialogBrowse extends DialogFragment {

    /**
     * newInstance sets these fields on the new object, but a recreated fragment gets them only
     * from the arguments copy read in onCreate.
     */
    String fileUploadPath;
    String fileConverted;
    boolean dmsEnabled;
    boolean disableNetworkShares;

    /**
     * Zero gives functionType 0 for the repository and 3 for the network; any other value, such as
     * 1 or -1, gives 14 and 4.
     */
    int type;

    /**
     * Values are kept in the fragment arguments so they survive recreation. A type of 0 selects
     * one pair of functionType codes, and every other value selects the second pair.
     */
    public static DialogBrowse newInstance(boolean dmsEnabled, boolean disableNetworkShares, String fileUploadPath, String fileConverted, int type){

        DialogBrowse f = new DialogBrowse();
        f.dmsEnabled = dmsEnabled;
        f.disableNetworkShares = disableNetworkShares;
        f.fileUploadPath = fileUploadPath;
        f.fileConverted = fileConverted;
        f.type = type;

        Bundle args = new Bundle();
        args.putBoolean("dmsEnabled", dmsEnabled);
        args.putBoolean("disableNetworkShares", disableNetworkShares);
        args.putString("fileUploadPath", fileUploadPath);
        args.putString("fileConverted", fileConverted);
        args.putInt("type", type);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A fragment built without newInstance has no arguments, so the fields keep Java defaults:
        // the repository button is hidden, the network button is shown and type is 0.
        if (args != null) {
            dmsEnabled = args.getBoolean("dmsEnabled");
            disableNetworkShares = args.getBoolean("disableNetworkShares");
            fileUploadPath = args.getString("fileUploadPath");
            fileConverted = args.getString("fileConverted");
            type = args.getInt("type");
        }

        // setStyle has to run before the dialog is created, which is why it sits in onCreate; it
        // removes the title bar and applies the dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemePeltezaDialog2);

    }

    @Override
    public void onStart()
    {
        super.onStart();

        //The following dims the UI visible on the screen when the dialog was brought up
        WindowManager.LayoutParams layout = getDialog().getWindow().getAttributes();
        // dimAmount runs from 0 (no dimming) to 1 (black); it only takes effect because
        // FLAG_DIM_BEHIND is added, and setAttributes pushes the changed params back to the
        // window.
        layout.dimAmount = 0.8f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layout);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browse_dialog, container, false);

        // GONE removes the button from the layout and from touch handling, so the listener set
        // below on a hidden button is never reached.
        if(!dmsEnabled) view.findViewById(R.id.browse_repository).setVisibility(View.GONE);
        if(disableNetworkShares) view.findViewById(R.id.browse_network).setVisibility(View.GONE);

        view.findViewById(R.id.browse_repository).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), BrowseRepositoryActivity.class);
                if (type == 0)
                    intent.putExtra("functionType", 0);
                else
                    intent.putExtra("functionType", 14);


                intent.putExtra("upload_file_path", fileUploadPath);
                intent.putExtra("convertedPath", fileConverted);
                startActivity(intent);
                // Dismissing after the launch means the chooser is no longer open when the user
                // comes back from the browse screen.
                dismiss();
            }
        });


        view.findViewById(R.id.browse_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), BrowseNetworkActivity.class);
                if (type == 0)
                    intent.putExtra("functionType", 3);
                else
                    intent.putExtra("functionType", 4);

                intent.putExtra("upload_file_path", fileUploadPath);
                intent.putExtra("convertedPath", fileConverted);

                startActivity(intent);
                dismiss();
            }
        });

        return view;
    }
}
