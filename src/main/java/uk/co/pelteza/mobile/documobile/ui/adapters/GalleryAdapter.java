/*
 * Shows a grid of image thumbnails with a selection mode that a long press switches on. The mode
 * flag is static, so every GalleryAdapter instance and RecyclerTouchListener share it: the
 * listener sets it on long press and onBindViewHolder reads it to show or hide each radio button.
 * The selected state lives on each Image's isSelected field, which the adapter only displays.
 * RecyclerTouchListener turns taps and long presses into ClickListener callbacks and leaves the
 * caller to update images and rebind.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.Image;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private final List<Image> images;
    private final Context mContext;
    /**
     * Being static, the value carries over to any new adapter until setSelectionModeOn(false) is
     * called.
     */
    private static boolean selectionModeOn = false;

    public GalleryAdapter(Context mContext, List<Image> images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_thumb_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Image image = images.get(position);
        // Changing the mode flag does not rebind rows itself, so radio visibility only changes
        // when rows are bound again.
        if (isSelectionModeOn())
            holder.rd_selection.setVisibility(View.VISIBLE);
        else
            holder.rd_selection.setVisibility(View.GONE);

        // The checked state is set from the model on every bind, so a recycled holder never keeps
        // another image's check.
        holder.rd_selection.setChecked(image.isSelected);
        Shared.loadImage(mContext, image.path, holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public static boolean isSelectionModeOn() {
        return selectionModeOn;
    }

    public static void setSelectionModeOn(boolean selectionModeOn) {
        GalleryAdapter.selectionModeOn = selectionModeOn;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RadioButton rd_selection;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            rd_selection = (RadioButton) view.findViewById(R.id.rd_selection);
        }
    }


    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }


    @Override
    public long getItemId(int position) {
        // Returns the image's own id rather than its position; RecyclerView only treats this as a
        // stable id when stable ids are enabled.
        return images.get(position).id;
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true for
            // a finished tap, which is what triggers onClick in onInterceptTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                public void onLongPress(MotionEvent e) {
                    // Selection mode is switched on by any long press, even one that lands between
                    // items.
                    selectionModeOn = true;
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        // The child's tag flips a Boolean on each long press: null becomes true,
                        // then true and false take turns.
                        if (child.getTag() != null) {
                            child.setTag(!Boolean.valueOf((Boolean) child.getTag()));
                        } else {
                            child.setTag(true);
                        }
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Always returning false lets the RecyclerView go on scrolling and handling touches,
            // with clicks reported only as a side effect of watching events.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
