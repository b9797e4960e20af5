/*
 * Feeds a RecyclerView with MediaOnDemand rows. The owner supplies the list with setItems, may
 * append further pages with addItems, and registers one OnMediaOnDemandClickListener that receives
 * every row action. Each row is inflated from small_feed_item and filled by the inner view holder,
 * which loads the landscape image through Picasso, hands the tags to TagsHelper with
 * MAX_DISPLAYED_TAGS as the limit, and sets up the square buttons. The holder's click listeners
 * read the item stored by its last bind and forward it to the adapter's listener, skipping the
 * call when no listener is set.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.helper.TagsHelper;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.MarginBottomManager;
import be.galtavia.mediaz.ui.widget.HeaderArticle;
import be.galtavia.mediaz.ui.widget.SquareButton;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MediaOnDemandAdapter extends RecyclerView.Adapter<MediaOnDemandAdapter.MediaOnDemandViewHolder> {

    /**
     * Passed as the tag-count argument to TagsHelper.manageTags for every row.
     */
    private static final int MAX_DISPLAYED_TAGS = 3;

    /**
     * Used to read dimension resources and handed to the tag and margin helpers.
     */
    private Context mContext;
    /**
     * Null until setItems is called; getItemCount then reports 0, so no row is bound while it is
     * null.
     */
    private List<MediaOnDemand> mItems;
    /**
     * May stay null; every forwarding path below checks it before calling.
     */
    private OnMediaOnDemandClickListener mOnMediaOnDemandClickListener;
    /**
     * Only passed on to SizeHelper when a row manages its bottom margin.
     */
    private boolean mIsTablet;
    private Picasso mPicasso;


    public MediaOnDemandAdapter(Context context, Picasso picasso, boolean isTablet) {
        mContext = context;
        mPicasso = picasso;
        mIsTablet = isTablet;
    }


    /**
     * Appends into the same list object that setItems received, so the caller's list grows as
     * well. If setItems was never called, the new items are dropped and no refresh is signalled.
     * The whole list is refreshed rather than just an inserted range.
     */
    public void addItems(List<MediaOnDemand> mediasOnDemand) {
        if (mItems != null) {
            mItems.addAll(mediasOnDemand);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the list by reference without copying it; a null list is accepted and shows as zero
     * rows.
     */
    public void setItems(List<MediaOnDemand> mediasOnDemand) {
        mItems = mediasOnDemand;
        notifyDataSetChanged();
    }

    public void setOnMediaOnDemandClickListener(OnMediaOnDemandClickListener onMediaOnDemandClickListener) {
        mOnMediaOnDemandClickListener = onMediaOnDemandClickListener;
    }


    /**
     * Reruns bind on every visible row against its current item without changing the data.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }


    @Override
    public MediaOnDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attach set to false because RecyclerView attaches it itself.
        return new MediaOnDemandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.small_feed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaOnDemandViewHolder holder, int position) {
        // mItems is non-null here because getItemCount returns 0 while it is null, so no position
        // is ever bound.
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Looks up the row's child views once per inflation and rebinds them for each item. As an
     * inner class it reads the adapter's listener, context and Picasso directly.
     */
    class MediaOnDemandViewHolder extends RecyclerView.ViewHolder implements MarginBottomManager {

        /**
         * Item from the most recent bind; the click listeners read it at click time, so a recycled
         * holder reports its current item, not the one it was created for.
         */
        private MediaOnDemand mediaOnDemand;
        private View wrapper;
        private ImageView background;
        private HeaderArticle headerArticle;
        private ViewGroup tagsContainer;
        private SquareButtonsContainer squareButtonsContainer;
        private View playIcon;

        public MediaOnDemandViewHolder(View itemView) {
            super(itemView);
            this.wrapper = itemView.findViewById(R.id.wrapper);
            this.background = (ImageView) itemView.findViewById(R.id.background);
            this.headerArticle = (HeaderArticle) itemView.findViewById(R.id.header_article);
            this.tagsContainer = (ViewGroup) itemView.findViewById(R.id.tags_container);
            this.squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
            this.playIcon = itemView.findViewById(R.id.play_icon);
        }


        /**
         * Stores the item first so the listeners refer to it, then resets every part of the row,
         * because a recycled holder still shows the previous item's image, tags and buttons.
         */
        public void bind(MediaOnDemand mediaOnDemand) {
            this.mediaOnDemand = mediaOnDemand;
            // The placeholder shows until the image arrives, which also hides the previous item's
            // picture on a recycled row.
            mPicasso.load(mediaOnDemand.getLandscapeImageUrl()).placeholder(R.drawable.placeholder).into(background);
            manageTags(mediaOnDemand.getTags());
            headerArticle.bind(mediaOnDemand.getTitle(), mediaOnDemand.getSubtitle());
            wrapper.setOnClickListener(mOnWrapperClickListener);
            // The button container receives the item itself and an icon size taken from
            // news_feed_item_menu_icon_size.
            squareButtonsContainer.setButtons(mOnSquareButtonClickListener, mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size), mediaOnDemand);
            SquareButton downloadButton = squareButtonsContainer.getButton(SquareButtonsContainer.SquareButtonType.DOWNLOAD);
            // getButton can yield null, so the visibility change is guarded.
            if(downloadButton != null) {
                // TextUtils.isEmpty treats null and "" alike: a null or empty download URL gives
                // GONE, and any non-empty URL gives VISIBLE.
                downloadButton.setVisibility(TextUtils.isEmpty(mediaOnDemand.getDownloadUrl()) ? View.GONE : View.VISIBLE);
            }
            // Set on every bind so a recycled row always shows the icon.
            playIcon.setVisibility(View.VISIBLE);
        }


        private void manageTags(List<String> tags) {
            TagsHelper.manageTags(mContext, tagsContainer, tags, mContext.getResources().getDimensionPixelSize(R.dimen.media_on_demand_tag_text_size), MAX_DISPLAYED_TAGS, mOnTagClickedListener);
        }


        @Override
        public void manageMarginBottom(boolean keepOnAppending) {
            // getItemCount resolves to the enclosing adapter's count. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while the row is not bound to a valid position.
            SizeHelper.manageMarginBottomWithMiniPlayer(mContext, wrapper, keepOnAppending, getAdapterPosition(), getItemCount(), mIsTablet);
        }

        /**
         * Field initializers run once per holder, so each holder owns its own listener instances.
         */
        private TagsHelper.OnTagClickListener mOnTagClickedListener = new TagsHelper.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                if (mOnMediaOnDemandClickListener != null) {
                    mOnMediaOnDemandClickListener.onTagClicked(tag);
                }
            }
        };

        private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMediaOnDemandClickListener != null) {
                    mOnMediaOnDemandClickListener.onMediaOnDemandClick(mediaOnDemand);
                }
            }
        };

        /**
         * Favorite clicks are not forwarded; share, download and delete pass the last bound item.
         */
        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {
            @Override
            public void onShareClick() {
                if (mOnMediaOnDemandClickListener != null) {
                    mOnMediaOnDemandClickListener.onShareClick(mediaOnDemand);
                }
            }

            @Override
            public void onFavoriteClick() {
            }

            @Override
            public void onDownloadClick() {
                if (mOnMediaOnDemandClickListener != null) {
                    mOnMediaOnDemandClickListener.onDownloadClick(mediaOnDemand);
                }
            }

            @Override
            public void onDeleteClick() {
                if (mOnMediaOnDemandClickListener != null) {
                    mOnMediaOnDemandClickListener.onDeleteClick(mediaOnDemand);
                }
            }
        };
    }

    /**
     * Each row action arrives with its item, or with the tag text for tag clicks.
     */
    public interface OnMediaOnDemandClickListener {
        void onShareClick(MediaOnDemand mediaOnDemand);

        void onDownloadClick(MediaOnDemand mediaOnDemand);

        void onDeleteClick(MediaOnDemand mediaOnDemand);

        void onMediaOnDemandClick(MediaOnDemand mediaOnDemand);

        void onTagClicked(String tag);
    }

}
