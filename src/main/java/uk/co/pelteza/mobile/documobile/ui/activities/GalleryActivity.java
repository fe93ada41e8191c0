/*
 * Shows a grid of image files whose paths arrive in the launching intent, and lets the user
 * preview one in a slideshow dialog or pick several and drop them from the list. Taps and long
 * presses come in through the adapter's touch listener. Selection state lives in each Image's
 * isSelected field plus a static selection-mode flag on GalleryAdapter, and the options menu is
 * rebuilt from that state after each change. Deletion scans for selected files on a background
 * thread, then updates both lists and sets the activity result on the main thread.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.GridSpacesItemDecoration;
import uk.co.pelteza.mobile.documobile.data.model.Image;
import uk.co.pelteza.mobile.documobile.ui.activities.base.BaseActivity;
import uk.co.pelteza.mobile.documobile.ui.adapters.GalleryAdapter;
import uk.co.pelteza.mobile.documobile.utils.Shared;
import uk.co.pelteza.mobile.documobile.view.brandingCustom.UICustomProgressDialog;

public class GalleryActivity extends BaseActivity {

    private final String TAG = GalleryActivity.class.getSimpleName();
    private ArrayList<Image> images;
    /**
     * Paths from the intent, kept in step with images so the result intent can hand back the
     * surviving paths; stays null when the extra is absent.
     */
    private ArrayList<String> imagePathList = null;
    private GalleryAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Set only by select-all; cleared when any image is unselected, on cancel, or after a
     * confirmed delete; hides the select-all menu item while true.
     */
    private boolean isAllSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_gallery_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A missing "images" extra leaves the gallery empty rather than failing.
        imagePathList = getIntent().getStringArrayListExtra("images");
        images = new ArrayList<>();
        if (imagePathList != null) {

            for (String path : imagePathList) {
                Image image = new Image();
                image.path = path;
                images.add(image);
            }
        }
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new GalleryAdapter(getApplicationContext(), images);

        RecyclerView.LayoutManager mLayoutManager;
        // Keeps only the screen-size bits: large and xlarge screens get 5 columns, while normal,
        // small and any other size get 3.
        switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                mLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            default:
                mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
                break;
        }

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new GridSpacesItemDecoration(5, true));
        // Must be set before the adapter is attached; RecyclerView rejects the change once the
        // adapter has observers.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Outside selection mode a tap opens the preview at that position; inside it, the
                // tap toggles that image and the menu is refreshed.
                if (!GalleryAdapter.isSelectionModeOn()) {
                    Bundle bundle = new Bundle();
                    // The whole list goes to the slideshow so it can page from the tapped position
                    // to the others.
                    bundle.putParcelableArrayList("images", images);
                    bundle.putInt("position", position);

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "Preview");
                } else {
                    images.get(position).isSelected = !images.get(position).isSelected;
                    mAdapter.notifyDataSetChanged();
                    checkImageSelection();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                invalidateOptionsMenu();
                // A long press only marks the image; the menu is invalidated before the change and
                // again through checkImageSelection after it.
                images.get(position).isSelected = true;
                mAdapter.notifyDataSetChanged();
                checkImageSelection();
            }
        }));
    }
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra("formName"));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called after every selection change so the menu reflects the new marks.
     */
    private void checkImageSelection() {
        // Only clears the flag; it is set again solely by "select all"
        for (Image image : images) {
            if (!image.isSelected) {
                isAllSelected = false;
                break;
            }
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gallery_menu, menu);
        MenuItem itemSelectAll = menu.findItem(R.id.select_all);
        MenuItem itemDelete = menu.findItem(R.id.delete);
        MenuItem itemCancel = menu.findItem(R.id.cancel);

        // Delete and cancel start hidden and appear once at least one image is selected; for
        // example, 0 of 4 selected shows only select-all.
        itemSelectAll.setVisible(!isAllSelected);
        itemDelete.setVisible(false);
        itemCancel.setVisible(false);

        for (Image image : images) {
            if (image.isSelected) {
                itemDelete.setVisible(true);
                itemCancel.setVisible(true);
                break;
            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.select_all:
                // Selection mode is switched on here so later taps toggle images instead of
                // opening the preview; checkImageSelection then finds no unselected image and
                // leaves the flag true.
                isAllSelected = true;
                GalleryAdapter.setSelectionModeOn(true);
                for (Image image : images) {
                    image.isSelected = true;
                }
                mAdapter.notifyDataSetChanged();
                checkImageSelection();
                return true;
            case R.id.delete:
                // The count fills the confirmation message, so 3 marked images give the message
                // formatted with 3.
                int counter = 0;
                for (Image image : images) {
                    if (image.isSelected) {
                        counter++;
                    }
                }

                MaterialDialog.Builder dialog = Shared.getDialog(this,
                        String.format(getString(R.string.msg_delete_images), counter),
                        getString(R.string.lbl_confirm_delete));
                // Only the positive button acts; dismissing the dialog leaves the selection as it
                // was.
                dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteFiles();
                        GalleryAdapter.setSelectionModeOn(false);
                        isAllSelected = false;
                        invalidateOptionsMenu();
                    }
                });
                dialog.show();

                // Runs right away, before the user answers the dialog.
                mAdapter.notifyDataSetChanged();
                return true;
            case R.id.cancel:
                // Cancel leaves selection mode and clears every mark.
                GalleryAdapter.setSelectionModeOn(false);
                isAllSelected = false;
                for (Image image : images) {
                    image.isSelected = false;
                }
                mAdapter.notifyDataSetChanged();
                invalidateOptionsMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void deleteFiles() {
        // Each delete creates its own single-thread executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        UICustomProgressDialog progressBar = Shared.getProgressDialog(this,
                getString(R.string.msg_loading), false);
        progressBar.show();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                //Background work here
                final ArrayList<Image> removed = new ArrayList<>();
                // Collects only selected images whose file still exists; selected entries with a
                // missing file stay in the list. The lists themselves are changed later on the
                // main thread, where the adapter reads them.
                for (int i = images.size() - 1; i >= 0; i--) {
                    Image image = images.get(i);
                    if (image.isSelected) {
                        File file = new File(image.path);
                        if (file.exists()) {
                            removed.add(image);
                        }
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //UI Thread work here
                        for (Image image : removed) {
                            // Removes the first entry equal to this path string.
                            imagePathList.remove(image.path);
                            images.remove(image);
                        }
                        progressBar.dismiss();
                        mAdapter.notifyDataSetChanged();
                        // The result carries the remaining paths and echoes fieldID and rowNo from
                        // the launching intent, each defaulting to 0 when absent.
                        Intent intent = new Intent();
                        intent.putExtra("images", imagePathList);
                        intent.putExtra("fieldID", getIntent().getIntExtra("fieldID", 0));
                        intent.putExtra("rowNo", getIntent().getIntExtra("rowNo", 0));
                        // The activity is not finished here, so this result reaches the caller
                        // when the user leaves the gallery.
                        setResult(9002, intent);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is static, so it is reset here to keep selection mode from carrying over into
        // the next gallery opened.
        GalleryAdapter.setSelectionModeOn(false);
    }
}
