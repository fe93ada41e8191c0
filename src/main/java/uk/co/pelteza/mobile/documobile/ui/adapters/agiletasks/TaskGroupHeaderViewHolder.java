/*
 * Header row for the thoughtbot expandable RecyclerView library. The constructor paints the header
 * in the brand colour and tints the arrow white, and setGenreTitle shows the group's title. The
 * library calls expand and collapse, and these turn the arrow half a turn in opposite directions
 * over 300 ms.
 */
package uk.co.pelteza.mobile.documobile.ui.adapters.agiletasks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.ImageViewCompat;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.utils.Shared;

public class TaskGroupHeaderViewHolder extends GroupViewHolder {

    private final ImageView arrow;
    private final TextView genreTitle;

    public TaskGroupHeaderViewHolder(View itemView) {
        super(itemView);
        genreTitle = itemView.findViewById(R.id.tv_orderno);
        arrow = itemView.findViewById(R.id.list_item_genre_arrow);

        View parentLL = itemView.findViewById(R.id.ll_parent);
        parentLL.setBackgroundColor(Shared.returnBrandColor(itemView.getContext()));

        // The tint is applied once here, because the holder's arrow icon does not change between
        // binds.
        ImageViewCompat.setImageTintList(arrow, AppCompatResources.getColorStateList(itemView.getContext(), R.color.whiteColor));
    }

    public void setGenreTitle(ExpandableGroup genre) {
        genreTitle.setText(genre.getTitle());
    }


    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    /**
     * Rotates from 360 to 180 degrees around the arrow's centre (0.5f of its own width and
     * height); setFillAfter keeps the end angle, so the arrow stays flipped while the group is
     * open.
     */
    private void animateExpand() {
        RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    /**
     * The reverse turn, from 180 back to 360 degrees, which looks the same as the resting 0
     * degrees, so a collapsed arrow matches its first drawn state.
     */
    private void animateCollapse() {
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }
}
