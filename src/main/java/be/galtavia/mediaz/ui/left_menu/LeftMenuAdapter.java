/*
 * Shows a list whose row 0 is a user header, followed by the menu items, so every item index is
 * shifted by one. The header shows the profile's first name and photo, or a login label and a
 * placeholder image when the profile is null. Header and item clicks both go to one
 * OnLeftMenuClickListener, which may be unset. An item reaches the listener through the clicked
 * view's tag. setHeader and setLeftMenuItems store the data and tell the RecyclerView to rebind.
 */
package be.galtavia.mediaz.ui.left_menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.model.LeftMenuItem;

import com.squareup.picasso.Picasso;

import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the two kinds of row click; while no listener is set, clicks are ignored.
     */
    public interface OnLeftMenuClickListener {
        void onLeftMenuHeaderClick();
        void onLeftMenuItemClick(LeftMenuItem leftMenuItem);
    }

    /**
     * Row 0 always uses TYPE_HEADER and every other row uses TYPE_ITEM; see getItemViewType.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private Picasso mPicasso;

    private OnLeftMenuClickListener mListener;

    private MediaZProfile mUserProfile;
    private List<LeftMenuItem> mLeftMenuItems;

    /**
     * This is an inner class rather than a static one, so it reads the adapter's mPicasso,
     * mContext and mListener directly.
     */
    private class LeftMenuHeaderViewHolder extends RecyclerView.ViewHolder {

        private View header;
        private ImageView userPicture;
        private TextView userName;

        public LeftMenuHeaderViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            userPicture = (ImageView) itemView.findViewById(R.id.user_picture);
            userName = (TextView) itemView.findViewById(R.id.user_name);
        }

        public void bind(MediaZProfile userProfile) {
            // A null profile means no user is connected, which onUserNotConnected in the fragment
            // passes on.
            if (userProfile != null) {
                userName.setText(userProfile.getFirstName());
                mPicasso.load(userProfile.getPhotoUrl())
                        .placeholder(R.drawable.user_picture_placeholder)
                        .into(userPicture);
            }
            else {
                userName.setText(mContext.getString(R.string.left_menu_login));
                mPicasso.load(R.drawable.user_picture_placeholder).into(userPicture);
            }

            // The click listener reads mListener at click time, so a listener set after binding
            // still receives clicks.
            header.setOnClickListener(mOnHeaderClickListener);
        }

        private View.OnClickListener mOnHeaderClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftMenuHeaderClick();
                }
            }
        };
    }

    private class LeftMenuItemsViewHolder extends RecyclerView.ViewHolder {

        private View item;
        private ImageView icon;
        private TextView title;

        public LeftMenuItemsViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
        }

        public void bind(LeftMenuItem leftMenuItem) {

            mPicasso.load(leftMenuItem.getIcon()).into(icon);

            title.setText(leftMenuItem.getTitle());
            // The item is stored as the view's tag so the shared click listener can tell which
            // item was clicked. The instanceof check below ignores a view that has no such tag.
            item.setTag(leftMenuItem);
            item.setOnClickListener(mOnItemClickListener);
        }

        private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (mListener != null && tag instanceof LeftMenuItem) {
                    mListener.onLeftMenuItemClick((LeftMenuItem) tag);
                }
            }
        };
    }

    public LeftMenuAdapter(Context context, Picasso picasso) {
        mContext = context;
        mPicasso = picasso;
    }

    public void setHeader(MediaZProfile userProfile) {
        // This compares references rather than using equals. A new profile object with identical
        // content still causes a rebind, while passing null twice does not. Only row 0 is redrawn.
        if (mUserProfile != userProfile) {
            mUserProfile = userProfile;
            notifyItemChanged(0);
        }
    }

    public void setLeftMenuItems(List<LeftMenuItem> leftMenuItems) {
        // The caller's list reference is kept as is, so later changes to that list appear only
        // after another notify.
        mLeftMenuItems = leftMenuItems;
        notifyDataSetChanged();
    }

    public void setOnLeftMenuClickListener(OnLeftMenuClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_HEADER gets an item row.
        if (viewType == TYPE_HEADER) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_header, parent, false);
            return new LeftMenuHeaderViewHolder(header);
        }
        else {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false);
            return new LeftMenuItemsViewHolder(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class. Item rows read index position - 1, so the row at
        // position 3 shows mLeftMenuItems.get(2).
        if (holder instanceof LeftMenuHeaderViewHolder) {
            ((LeftMenuHeaderViewHolder) holder).bind(mUserProfile);
        }
        else {
            ((LeftMenuItemsViewHolder) holder).bind(mLeftMenuItems.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted: a null list gives 1 row, the header alone, and a list of 5
        // items gives 6 rows.
        return mLeftMenuItems != null ? mLeftMenuItems.size() + 1 : 1;
    }
}
