/*
 * Shows media items in a RecyclerView where the first item is a large landscape tile and every
 * later item is a smaller tile with alternating side margins. Tile heights and margins are
 * computed once in the constructor from screen width and dimension resources, then applied by each
 * view holder's bind. Clicks on a tile or on its square buttons are forwarded, with the item bound
 * to that holder, to a single OnMixtapeClickListener. That listener may be set at any time and is
 * skipped while null.
 */
package be.galtavia.mediaz.ui.mixtape;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;
import be.galtavia.mediaz.ui.widget.SquareButton;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MixtapeAdapter extends RecyclerView.Adapter<MixtapeAdapter.MediaOnDemandViewHolder> {

    /**
     * Height-to-width factor for the first tile. Example: width 1080 px and a big margin of 16
     * give (1080 - 32) * 0.57532465 ≈ 602.9, which the cast truncates to 602.
     */
    private static final float BIG_ITEM_RATIO = 0.57532465F;

    private final int mHorizontalBigMargin;
    private final int mHorizontalSmallMargin;
    private final int mBigItemHeight;
    private final int mSmallItemHeight;
    private Context mContext;

    private OnMixtapeClickListener mOnMixtapeClickListener;

    private List<MediaOnDemand> mItems;

    private Picasso mPicasso;

    public MixtapeAdapter(Context context, Picasso picasso) {
        this.mContext = context;
        this.mPicasso = picasso;
        final int widthExcludedPadding = SizeHelper.calculateScreenWidth(context);
        mHorizontalSmallMargin = mContext.getResources().getDimensionPixelSize(R.dimen.general_spacing_small);
        mHorizontalBigMargin = mContext.getResources().getDimensionPixelSize(R.dimen.mixtape_item_margin);
        mBigItemHeight = (int) ((widthExcludedPadding - 2 * mHorizontalBigMargin) * BIG_ITEM_RATIO);
        // Half the width minus one big and one small margin. Example: width 1080, big margin 16,
        // small margin 8 give 540 - 16 - 8 = 516.
        mSmallItemHeight = widthExcludedPadding / 2 - mHorizontalBigMargin - mHorizontalSmallMargin;
    }

    /**
     * Keeps the caller's list reference and redraws every row. Passing null shows nothing, because
     * getItemCount then returns 0.
     */
    public void setItems(List<MediaOnDemand> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setOnMixtapeClickListener(OnMixtapeClickListener onMixtapeClickListener) {
        mOnMixtapeClickListener = onMixtapeClickListener;
    }

    /**
     * Redraws all rows without changing the list, for when items were changed in place.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public MediaOnDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaOnDemandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mixtape_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaOnDemandViewHolder holder, int position) {
        // mItems is non-null here, because with a null list getItemCount is 0 and no row is bound.
        holder.bind(position, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Non-static, so it reads the adapter's listener, Picasso, context and sizes. mediaOnDemand
     * holds the item last bound, which is what the click listeners report.
     */
    class MediaOnDemandViewHolder extends RecyclerView.ViewHolder {

        private MediaOnDemand mediaOnDemand;
        private View wrapper;
        private ImageView background;
        private HighlightedTextView title;
        private SquareButtonsContainer squareButtonsContainer;

        public MediaOnDemandViewHolder(View itemView) {
            super(itemView);
            this.wrapper = itemView.findViewById(R.id.wrapper);
            this.background = (ImageView) itemView.findViewById(R.id.background);
            this.title = (HighlightedTextView) itemView.findViewById(R.id.title);
            // mOnWrapperClickListener is a field initializer, which Java runs after
            // super(itemView) and before this body, so it is already set here.
            this.wrapper.setOnClickListener(mOnWrapperClickListener);
            this.squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
        }

        /**
         * The height is set before the image load, so Picasso's fit() can size the image to the
         * wrapper's bounds. Position 0 uses the landscape image; all others use the regular image.
         */
        public void bind(int position, MediaOnDemand mediaOnDemand) {
            this.mediaOnDemand = mediaOnDemand;
            manageWrapperSize(position, wrapper);
            String imageUrl = position == 0 ? mediaOnDemand.getLandscapeImageUrl() : mediaOnDemand.getImageUrl();
            mPicasso.load(imageUrl).placeholder(R.drawable.placeholder).fit().into(background);

            // Only small items set a title; at position 0 the title is cleared.
            if (position > 0) {
                title.setHighlightText(mediaOnDemand.getTitle());
            } else {
                title.setHighlightText("");
            }

            // Position 0 gets the big button size, and every other position gets the small size.
            squareButtonsContainer.setButtons(mOnSquareButtonClickListener,
                    mContext.getResources().getDimensionPixelSize( position == 0 ? R.dimen.mixtape_square_button_big_size : R.dimen.mixtape_square_button_small_size),
                    mediaOnDemand);

            // The container may not hold a download button. When it does, the button is hidden if
            // the download URL is null or empty.
            SquareButton downloadSquareButton = squareButtonsContainer.getButton(SquareButtonsContainer.SquareButtonType.DOWNLOAD);
            if (downloadSquareButton != null) {
                downloadSquareButton.setVisibility(TextUtils.isEmpty(mediaOnDemand.getDownloadUrl()) ? View.GONE : View.VISIBLE);
            }

            // Position 0 gets big margins on both sides plus its own bottom margin. Odd positions
            // get big left and small right margins; even positions get small left and big right.
            // In pairs such as 1–2 and 3–4, the small margins therefore face each other.
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) wrapper.getLayoutParams();
            if (position == 0) {
                layoutParams.leftMargin = mHorizontalBigMargin;
                layoutParams.rightMargin = mHorizontalBigMargin;
                layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.mixtape_big_item_margin_bottom);
            } else {
                if (position % 2 == 0) {
                    layoutParams.leftMargin = mHorizontalSmallMargin;
                    layoutParams.rightMargin = mHorizontalBigMargin;
                } else {
                    layoutParams.leftMargin = mHorizontalBigMargin;
                    layoutParams.rightMargin = mHorizontalSmallMargin;
                }
                SizeHelper.manageMarginBottomWithMiniPlayer(mContext, wrapper, getAdapterPosition() + 1, getItemCount() + 1, true);
            }
            wrapper.setLayoutParams(layoutParams);
        }

        /**
         * Only the height changes; the width is left to the layout. Example: position 0 gets
         * mBigItemHeight, and position 5 gets mSmallItemHeight.
         */
        private void manageWrapperSize(int position, View wrapper){
            final ViewGroup.LayoutParams layoutParams = wrapper.getLayoutParams();
            layoutParams.height = position == 0 ? mBigItemHeight : mSmallItemHeight;
            wrapper.setLayoutParams(layoutParams);
        }

        /**
         * Per-holder listeners read mediaOnDemand at click time, so a recycled holder reports
         * whichever item it was bound to last.
         */
        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {

            @Override
            public void onFavoriteClick() {
            }

            @Override
            public void onDeleteClick() {
                if (mOnMixtapeClickListener != null) {
                    mOnMixtapeClickListener.onDeleteClick(mediaOnDemand);
                }
            }

            @Override
            public void onDownloadClick() {
                if (mOnMixtapeClickListener != null) {
                    mOnMixtapeClickListener.onDownloadClick(mediaOnDemand);
                }
            }

            @Override
            public void onShareClick() {
                if (mOnMixtapeClickListener != null) {
                    mOnMixtapeClickListener.onShareClick(mediaOnDemand);
                }
            }
        };

        private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMixtapeClickListener != null) {
                    mOnMixtapeClickListener.onMixtapeClick(mediaOnDemand);
                }
            }
        };
    }

    /**
     * Each callback receives the item bound to the holder whose tile or button was clicked.
     */
    public interface OnMixtapeClickListener {
        void onMixtapeClick(MediaOnDemand mediaOnDemand);

        void onDeleteClick(MediaOnDemand mediaOnDemand);

        void onDownloadClick(MediaOnDemand mediaOnDemand);

        void onShareClick(MediaOnDemand mediaOnDemand);
    }
}
