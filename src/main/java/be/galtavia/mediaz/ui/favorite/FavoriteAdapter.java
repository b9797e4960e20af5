/*
 * Shows favorite articles and mixtapes in a RecyclerView, using one item layout for both. setItems
 * replaces the whole list and removeItem deletes one entry by id. updateDownloadingItem sends a
 * progress number as a partial-bind payload, so only the progress views are refreshed. Each view
 * holder stores its bound item as the tag of the cancel-download view, and every click listener
 * reads that tag to choose which OnFavoriteClickListener callback to call. Settings, Picasso and
 * the tablet flag are supplied at construction and shared by all holders.
 */
package be.galtavia.mediaz.ui.favorite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.helper.TagsHelper;
import be.galtavia.mediaz.model.Favorite;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.widget.HeaderArticle;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for the favorites list.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    /**
     * getItemViewType returns these two values. Anything that is not a FavoriteArticle counts as
     * TYPE_MIXTAPE, and onCreateViewHolder inflates the same layout for both types.
     */
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_MIXTAPE = 1;
    /**
     * This progress value means the download is finished. updateDownloadingProgress hides the
     * progress views for 100 instead of showing "100", while a value such as 42 shows the bar and
     * the text.
     */
    private static final int DOWNLOAD_DONE = 100;
    private static final int MAX_DISPLAYED_TAGS = 3;
    private Context mContext;
    /**
     * The list passed to setItems is kept by reference, so removeItem changes that same list. It
     * is null until setItems is called, and getItemCount then reports 0.
     */
    private List<FavoriteContainer> mItems;
    private Picasso mPicasso;
    private SettingsContainer mSettings;
    private OnFavoriteClickListener mOnFavoriteClickListener;
    private boolean mIsTablet;

    public FavoriteAdapter(Context context, SettingsContainer settings, Picasso picasso, boolean isTablet) {
        mContext = context;
        mSettings = settings;
        mPicasso = picasso;
        mIsTablet = isTablet;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener onFavoriteClickListener) {
        mOnFavoriteClickListener = onFavoriteClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no finer change information is
     * available when the whole list is swapped.
     */
    public void setItems(List<FavoriteContainer> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public int removeItem(FavoriteContainer favoriteContainer) {
        return removeItem(favoriteContainer.getId());
    }

    /**
     * The count check keeps the search away from a null or empty list. Only the first entry with a
     * matching id is removed, and the remaining count is returned. For example, removing the
     * middle of three items removes position 1 and returns 2, while an unknown id returns 3
     * unchanged.
     */
    public int removeItem(String favoriteId) {
        if (getItemCount() > 0) {
            int position = getFavoriteItemPosition(mItems, favoriteId);
            if (position > -1) {
                mItems.remove(position);
                notifyItemRemoved(position);
            }
        }

        return getItemCount();
    }

    /**
     * The incoming mixtape is matched by id, not by identity, because it may be a different
     * instance from the one in the list. The stored copy only takes the local file id when it has
     * none and the update has one. If the id is not in the list, nothing happens.
     */
    public void updateDownloadingItem(FavoriteMixtape favoriteMixtape, int progress) {
        int position = getFavoriteMixtapePosition(favoriteMixtape);
        if (position > -1) {
            FavoriteMixtape foundFavoriteMixtape = (FavoriteMixtape) mItems.get(position);

            // Copy the local file id once the download has produced one
            if (!foundFavoriteMixtape.isLocalMedia() && favoriteMixtape.isLocalMedia()) {
                foundFavoriteMixtape.setLocalFileId(favoriteMixtape.getLocalFileId());
            }

            // Passing progress as the payload sends the update to the three-argument
            // onBindViewHolder, which changes only the progress views.
            notifyItemChanged(position, progress);
        }
    }

    private int getFavoriteMixtapePosition(FavoriteMixtape favoriteMixtape) {
        return getFavoriteItemPosition(mItems, favoriteMixtape.getId());
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_item, parent, false));
    }

    /**
     * A linear scan that returns the index of the first id match, or -1 when there is none. The
     * callers treat -1 as "not present".
     */
    private int getFavoriteItemPosition(List<FavoriteContainer> items, String favoriteId) {
        for (int i = 0; i < items.size(); i++) {
            FavoriteContainer favoriteContainer = items.get(i);
            if (favoriteContainer.getId().equals(favoriteId)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Articles and mixtapes get their full bind. Any other container only gets the shared part:
     * image, tags and margin.
     */
    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        FavoriteContainer favoriteContainer = mItems.get(position);

        if (favoriteContainer instanceof FavoriteArticle) {
            holder.bind((FavoriteArticle) favoriteContainer);
        } else if (favoriteContainer instanceof FavoriteMixtape) {
            holder.bind((FavoriteMixtape) favoriteContainer);
        } else {
            holder.bind(favoriteContainer.getFavorite());
        }
    }

    /**
     * An empty or null payload list means a full rebind. Otherwise each payload is read as an
     * Integer progress and applied in order, so when several updates are merged the last one
     * decides what is shown.
     */
    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                holder.updateDownloadingProgress((Integer) payload);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) instanceof FavoriteArticle ? TYPE_ARTICLE : TYPE_MIXTAPE;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    class FavoriteViewHolder extends RecyclerView.ViewHolder {
        private View wrapper;
        private ImageView background;
        private HeaderArticle headerArticle;
        private ViewGroup tagsContainer;
        private SquareButtonsContainer squareButtonsContainer;
        private View downloadProgressWrapper;
        private ProgressBar downloadProgress;
        private TextView downloadPercentage;
        private View downloadCancel;
        private View playIcon;

        /**
         * Tag taps are forwarded straight to the adapter's listener.
         */
        private TagsHelper.OnTagClickListener mOnTagClickListener = new TagsHelper.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                mOnFavoriteClickListener.onTagClick(tag);
            }
        };

        /**
         * A mixtape opens only when its download is done, so taps during a download do nothing. An
         * article always opens.
         */
        private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFavoriteClickListener != null) {
                    if (downloadCancel.getTag() instanceof FavoriteMixtape) {
                        FavoriteMixtape favoriteMixtape = (FavoriteMixtape) downloadCancel.getTag();
                        // We can launch the player only if it's downloaded
                        if (favoriteMixtape.isDownloadingDone()) {
                            mOnFavoriteClickListener.onFavoriteMixtapeClick(favoriteMixtape);
                        }
                    } else if (downloadCancel.getTag() instanceof FavoriteArticle) {
                        mOnFavoriteClickListener.onFavoriteArticleClick((FavoriteArticle)downloadCancel.getTag());
                    }
                }
            }
        };

        private View.OnClickListener mOnCancelDownloadClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFavoriteClickListener != null) {
                    mOnFavoriteClickListener.onCancelDownloadClick((FavoriteMixtape) downloadCancel.getTag());
                }
            }
        };

        /**
         * Which buttons act depends on the tagged item. Delete applies only to mixtapes and
         * unfavorite only to articles. Share works for both, but a mixtape's URL comes from the
         * mixtape itself and an article's from its inner Favorite.
         */
        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {
            @Override
            public void onDeleteClick() {
                if (mOnFavoriteClickListener != null) {
                    if (downloadCancel.getTag() instanceof FavoriteMixtape) {
                        mOnFavoriteClickListener.onDeleteClick((FavoriteMixtape) downloadCancel.getTag());
                    }
                }
            }

            @Override
            public void onShareClick() {
                if (mOnFavoriteClickListener != null) {
                    if (downloadCancel.getTag() instanceof FavoriteMixtape) {
                        mOnFavoriteClickListener.onShareClick(((FavoriteMixtape) downloadCancel.getTag()).getShareUrl());
                    } else if (downloadCancel.getTag() instanceof FavoriteArticle) {
                        mOnFavoriteClickListener.onShareClick(((FavoriteArticle) downloadCancel.getTag()).getFavorite().getShareUrl());
                    }
                }
            }

            @Override
            public void onFavoriteFilledClick() {
                if (mOnFavoriteClickListener != null) {
                    if (downloadCancel.getTag() instanceof FavoriteArticle) {
                        mOnFavoriteClickListener.onUnFavoriteClick((FavoriteArticle)downloadCancel.getTag());
                    }
                }
            }
        };

        /**
         * The views and click listeners are set once per holder. Later binds only change the tag
         * and the view state, so the listeners always act on whichever item is bound at that
         * moment.
         */
        public FavoriteViewHolder(View itemView) {
            super(itemView);

            wrapper = itemView.findViewById(R.id.wrapper);
            background = (ImageView) itemView.findViewById(R.id.background);
            headerArticle = (HeaderArticle) itemView.findViewById(R.id.header_article);
            tagsContainer = (ViewGroup) itemView.findViewById(R.id.tags_container);
            squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
            downloadProgressWrapper = itemView.findViewById(R.id.download_progress_wrapper);
            downloadProgress = (ProgressBar) itemView.findViewById(R.id.download_progress);
            downloadPercentage = (TextView) itemView.findViewById(R.id.download_percentage);
            downloadCancel = itemView.findViewById(R.id.download_cancel);
            playIcon = itemView.findViewById(R.id.play_icon);

            wrapper.setOnClickListener(mOnWrapperClickListener);
            downloadCancel.setOnClickListener(mOnCancelDownloadClickListener);
        }

        /**
         * Recycled holders may have shown a mixtape before, so this bind sets everything
         * explicitly: the progress views and play icon are hidden, and the tag and buttons are
         * replaced.
         */
        public void bind(FavoriteArticle favoriteArticle) {
            bind(favoriteArticle.getFavorite());

            headerArticle.bind(mSettings.getStampSettings(),favoriteArticle.getTitle(), null);

            downloadCancel.setTag(favoriteArticle);

            downloadProgressWrapper.setVisibility(View.GONE);

            squareButtonsContainer.setButtons(
                    mOnSquareButtonClickListener,
                    mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size),
                    SquareButtonsContainer.SquareButtonType.SHARE,
                    SquareButtonsContainer.SquareButtonType.FAVORITE_FILLED
            );

            playIcon.setVisibility(View.GONE);
        }

        /**
         * A mixtape whose download is not done starts showing 0 until a progress payload arrives.
         * A finished download passes DOWNLOAD_DONE, which hides the progress views.
         */
        public void bind(FavoriteMixtape favoriteMixtape) {
            bind(favoriteMixtape.getFavorite());

            headerArticle.bind(mSettings.getStampSettings(), favoriteMixtape.getTitle(), favoriteMixtape.getSubTitle(), null);

            updateDownloadingProgress(favoriteMixtape.isDownloadingDone() ? DOWNLOAD_DONE : 0);

            downloadCancel.setTag(favoriteMixtape);

            squareButtonsContainer.setButtons(
                    mOnSquareButtonClickListener,
                    mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size),
                    SquareButtonsContainer.SquareButtonType.SHARE,
                    SquareButtonsContainer.SquareButtonType.DELETE
            );

            playIcon.setVisibility(View.VISIBLE);
        }

        /**
         * Picasso shows the placeholder until the landscape image loads. The adapter position and
         * item count are passed so the bottom margin can depend on where the row sits in the list.
         */
        private void bind(Favorite favorite) {
            // Load background image
            mPicasso
                    .load(favorite.getLandscapeImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(background);

            // Manage tags
            manageTags(favorite.getTags());

            // Manage margin bottom if there is the mini player
            SizeHelper.manageMarginBottomWithMiniPlayer( mContext, wrapper,
                    getAdapterPosition(), getItemCount(), mIsTablet);
        }

        /**
         * No more than MAX_DISPLAYED_TAGS tags are passed on as the display limit. Taps go through
         * mOnTagClickListener.
         */
        private void manageTags(List<String> tags) {
            TagsHelper.manageTags(mContext, tagsContainer, tags,
                    mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_tag_text_size),
                    MAX_DISPLAYED_TAGS, mOnTagClickListener);
        }

        /**
         * For DOWNLOAD_DONE the bar is reset to 0 before hiding, so a recycled holder does not
         * carry old progress into its next use. Any other value is shown both on the bar and as
         * formatted text.
         */
        public void updateDownloadingProgress(int progress) {
            if (progress == DOWNLOAD_DONE) {
                downloadProgress.setProgress(0);
                downloadProgressWrapper.setVisibility(View.GONE);
            } else {
                downloadProgress.setProgress(progress);
                downloadPercentage.setText(mContext.getString(R.string.common_percentage, progress));
                downloadProgressWrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every holder interaction ends in one of these callbacks. The holder decides which one to
     * call from the type of the tagged item.
     */
    public interface OnFavoriteClickListener {
        void onFavoriteMixtapeClick(FavoriteMixtape favoriteMixtape);
        void onFavoriteArticleClick(FavoriteArticle favoriteArticle);
        void onUnFavoriteClick(FavoriteArticle favoriteArticle);
        void onShareClick(String shareUrl);
        void onCancelDownloadClick(FavoriteMixtape favoriteMixtape);
        void onDeleteClick(FavoriteMixtape favoriteMixtape);
        void onTagClick(String tag);
    }
}
