/*
 * Shows a list of images as a full-screen, swipeable dialog with a "n of total" counter.
 * onCreateView reads the image list and the start index from the fragment arguments and attaches
 * the inner pager adapter, which inflates one zoomable page per image and loads it by path. It
 * also registers a page listener that refreshes the counter whenever the page changes. Tapping the
 * close icon only dismisses the dialog.
 */
package uk.co.pelteza.mobile.documobile.ui.activities;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.ArrayList;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.Image;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class SlideshowDialogFragment extends DialogFragment {
    private final String TAG = SlideshowDialogFragment.class.getSimpleName();
    private ArrayList<Image> images;
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView lblCount;
    private int selectedPosition = 0;

    /**
     * No arguments are set here, so the caller must supply "images" and "position" before the view
     * is created, because onCreateView reads them from getArguments() without a null check.
     */
    static SlideshowDialogFragment newInstance() {
        SlideshowDialogFragment f = new SlideshowDialogFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        lblCount = (TextView) v.findViewById(R.id.lbl_count);
        Bundle bundle = getArguments();
        images = bundle.getParcelableArrayList("images");
        selectedPosition = bundle.getInt("position");
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        lblCount.setBackgroundColor(Color.parseColor(Shared.returnBrandColor()));
        lblCount.setTextColor(Color.parseColor(Shared.returnBackColor()));
        ImageView deleteImg = (ImageView) v.findViewById(R.id.iv_delete);
        ImageViewCompat.setImageTintList(deleteImg, ColorStateList.valueOf(Color.parseColor(Shared.returnBackColor())));
        v.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Jumps straight to the requested image with no scroll animation, then fills in the
        // counter.
        setCurrentItem(selectedPosition);
        return v;
    }

    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        // The counter is set directly because ViewPager reports no page selection when the
        // requested item is already the current one, as with position 0, so the listener alone
        // would leave the label empty.
        displayMetaInfo(selectedPosition);
    }

    //	page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Runs whenever a different page becomes selected, keeping the counter in step with the
        // visible image.
        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Converts the zero-based page index to a one-based label; for example, position 2 with five
     * images shows "3 of 5".
     */
    private void displayMetaInfo(int position) {
        lblCount.setText((position + 1) + " of " + images.size());
    }

    //	adapter
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh and its image is loaded from Image.path into the
            // touch-zoom view; the page view itself is returned as the key, which isViewFromObject
            // matches by identity and destroyItem removes.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_fullscreen_layout, container, false);
            ImageViewTouch imageViewPreview = (ImageViewTouch) view.findViewById(R.id.image_preview);
            Image image = images.get(position);
            Shared.loadImage(getActivity(), image.path, imageViewPreview);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen, no-title theme has to be set in onCreate, before the dialog is built,
        // for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
