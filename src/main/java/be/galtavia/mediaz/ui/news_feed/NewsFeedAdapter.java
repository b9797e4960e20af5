/*
 * Feeds a RecyclerView with an optional live show card at adapter position 0, followed by the
 * article list, so every article lookup shifts positions by one while a live show is set. Both
 * card kinds share a base holder that sizes the card wrapper from a height computed once in the
 * constructor. Favorite toggles go through updateArticleFavoriteState, which replaces the list
 * entry and sends the article as a payload so only the favorite button is redrawn. The live show
 * card's muted preview video follows the holder's attach, detach and recycle callbacks, and clicks
 * are forwarded to the optional OnNewsFeedClickListener.
 */
package be.galtavia.mediaz.ui.news_feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.helper.TagsHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.interfaces.MarginBottomManager;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.widget.HeaderArticle;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;
import be.galtavia.mediaz.ui.widget.TextureVideoView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder; TYPE_HEADER only
     * occurs at position 0 while a live show is set.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private SettingsContainer mSettings;
    private Picasso mPicasso;
    private OnNewsFeedClickListener mOnNewsFeedClickListener;
    private LiveShow mLiveShow;
    private List<Article> mArticles;
    private boolean mIsTablet;
    /**
     * Card height in pixels shared by every holder; it is set only in the constructor.
     */
    private int mItemHeight;

    /**
     * Receives user actions from both card kinds; each forwarding call is skipped while no
     * listener is set.
     */
    public interface OnNewsFeedClickListener {
        void onShareClick(Article article);

        void onFavoriteClick(Article article);

        void onUnFavoriteClick(Article article);

        void onArticleTagClick(String tag);

        void onArticleClick(Article article);

        void onLiveShowClick(LiveShow liveShow);
    }

    public NewsFeedAdapter(Context context, SettingsContainer settingsContainer, Picasso picasso, boolean isTablet) {
        mContext = context;
        mSettings = settingsContainer;
        mPicasso = picasso;
        mIsTablet = isTablet;
        // Casting the numerator to float avoids integer division, which would give 0 whenever the
        // item height dimension is smaller than its width.
        float ratio = (float) mContext.getResources().getDimensionPixelOffset(R.dimen.news_feed_item_height) / mContext.getResources().getDimensionPixelOffset(R.dimen.news_feed_item_width);
        int screenWidth = SizeHelper.calculateScreenWidth(context);
        int generalSpacingSmall = mContext.getResources().getDimensionPixelSize(R.dimen.general_spacing);
        int padding;
        // On tablets the card spans half the screen with three spacings of padding; on phones it
        // spans the full width with four. Example: spacing 8 and ratio 0.5 on a 1080-wide phone
        // gives (1080 - 32) * 0.5 = 524, and a 1600-wide tablet gives (800 - 24) * 0.5 = 388.
        if (mIsTablet) {
            screenWidth = screenWidth / 2;
            padding = generalSpacingSmall * 3;
        } else {
            padding = generalSpacingSmall * 4;
        }
        mItemHeight = (int) ((screenWidth - padding) * ratio);
    }

    public void setOnNewsFeedClickListener(OnNewsFeedClickListener onNewsFeedClickListener) {
        mOnNewsFeedClickListener = onNewsFeedClickListener;
    }

    /**
     * Passing null also removes the header; the whole list is refreshed because every article
     * position shifts by one.
     */
    public void setLiveShow(LiveShow liveShow) {
        mLiveShow = liveShow;
        notifyDataSetChanged();
    }

    public void removeLiveShow() {
        if (mLiveShow != null) {
            mLiveShow = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Ignored until setArticles has supplied a list, and appends into that same list object, so
     * the list must be modifiable.
     */
    public void addArticles(List<Article> articles) {
        if (mArticles != null) {
            mArticles.addAll(articles);
            notifyDataSetChanged();
        }
    }

    public void setArticles(List<Article> articles) {
        // Stores the caller's list object itself, so later addArticles and favorite updates change
        // that list.
        mArticles = articles;
        notifyDataSetChanged();
    }

    /**
     * The article's id must be non-null, and an id that is not in the list yields -1, in which
     * case nothing changes. Example: with a live show, list index 2 is adapter position 3, and
     * index maps back to 2. Sending the article as a payload routes the bind to the partial path
     * that only swaps the favorite button.
     */
    public void updateArticleFavoriteState(Article article) {
        int position = getArticlePosition(article.getId());
        // position is an adapter position; the list index skips the live show header
        int index = hasHeader() ? position - 1 : position;
        if (mArticles != null && position > -1 && index < mArticles.size()) {
            mArticles.set(index, article);
            notifyItemChanged(position, article);
        }
    }

    /**
     * Scans linearly and returns the first id match converted to an adapter position; because it
     * calls id.equals, a null id throws.
     */
    private int getArticlePosition(String id) {
        if (mArticles != null) {
            for (int i = 0; i < mArticles.size(); i++) {
                Article article = mArticles.get(i);
                if (id.equals(article.getId())) {
                    return hasHeader() ? i + 1 : i;
                }
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the view itself.
        if (viewType == TYPE_HEADER) {
            View topicItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.live_show_item, parent, false);
            return new NewsFeedLiveShowViewHolder(topicItemView);
        } else {
            View topicItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_feed_item, parent, false);
            return new NewsFeedArticleViewHolder(topicItemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses by holder class rather than by view type; when a header is present, the article
        // index is position minus one.
        if (holder instanceof NewsFeedLiveShowViewHolder) {
            ((NewsFeedLiveShowViewHolder) holder).bind(mLiveShow);
        } else {
            ((NewsFeedArticleViewHolder) holder).bind(mArticles.get(hasHeader() ? position - 1 : position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only Article payloads are handled,
        // and they update just the favorite button; the cast relies on Article payloads being sent
        // only for article positions, as updateArticleFavoriteState does.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object o : payloads) {
                if (o instanceof Article) {
                    Article article = (Article) o;
                    ((NewsFeedArticleViewHolder) holder).manageSquareButtons(article);
                }
            }
        }
    }

    /**
     * Stops the header preview while the card is off screen.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof NewsFeedLiveShowViewHolder) {
            ((NewsFeedLiveShowViewHolder) holder).stopVideo();
        }
    }

    /**
     * Resumes the header preview when it comes back on screen.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof NewsFeedLiveShowViewHolder) {
            ((NewsFeedLiveShowViewHolder) holder).playVideo();
        }
    }

    /**
     * Releases the player and clears its container so the next bind of this holder starts from an
     * empty wrapper and creates a new player.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof NewsFeedLiveShowViewHolder) {
            ((NewsFeedLiveShowViewHolder) holder).releaseVideo();
        }
    }

    @Override
    public int getItemCount() {
        // Example: a live show plus 10 articles gives 11; no live show and no list gives 0.
        return (hasHeader() ? 1 : 0) + (mArticles != null ? mArticles.size() : 0);
    }

    public boolean hasItems() {
        return getItemCount() > 0;
    }

    public boolean hasHeader() {
        return mLiveShow != null;
    }

    /**
     * Base for both cards. Each layout must contain wrapper, background and header_article views,
     * since the constructor resizes the wrapper immediately.
     */
    private abstract class NewsFeedViewHolder extends RecyclerView.ViewHolder {

        protected ViewGroup wrapper;
        protected ImageView background;
        protected HeaderArticle headerArticle;

        public NewsFeedViewHolder(View itemView) {
            super(itemView);
            wrapper = (ViewGroup) itemView.findViewById(R.id.wrapper);
            background = (ImageView) itemView.findViewById(R.id.background);
            headerArticle = (HeaderArticle) itemView.findViewById(R.id.header_article);
            manageItemSize();
        }

        /**
         * Changes only the height of the wrapper's existing layout params and keeps the rest of
         * what the layout set.
         */
        private void manageItemSize() {
            ViewGroup.LayoutParams params = wrapper.getLayoutParams();
            params.height = mItemHeight;
            wrapper.setLayoutParams(params);
        }
    }

    private class NewsFeedArticleViewHolder extends NewsFeedViewHolder implements MarginBottomManager {

        private SquareButtonsContainer squareButtonsContainer;
        private ViewGroup tagsContainer;
        private View playIcon;
        private Article article;

        public NewsFeedArticleViewHolder(View itemView) {
            super(itemView);
            squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
            tagsContainer = (ViewGroup) itemView.findViewById(R.id.tags_container);
            playIcon = itemView.findViewById(R.id.play_icon);
        }

        /**
         * Keeps the bound article for the square-button callbacks; the wrapper click instead reads
         * the list at the current adapter position.
         */
        public void bind(Article article) {
            this.article = article;

            mPicasso.load(article.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(background);

            manageTags(article.getTags());

            headerArticle.bind(mSettings.getStampSettings(), article);
            wrapper.setOnClickListener(onWrapperClickListener);

            int iconSize = mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size);
            squareButtonsContainer.setButtons(onSquareButtonClickListener, iconSize, article);

            // The play icon shows only for the MIXTAPE and PUNCH_TALK types; any other type uses
            // GONE, so the icon takes no space.
            playIcon.setVisibility(article.getArticleType().equals(Article.ArticleType.MIXTAPE) ||
                    article.getArticleType().equals(Article.ArticleType.PUNCH_TALK) ?
                    View.VISIBLE : View.GONE);
        }

        /**
         * Switches the favorite button between FAVORITE and FAVORITE_FILLED to match the article's
         * state, without rebinding the rest of the card.
         */
        public void manageSquareButtons(Article article) {
            if (article.isFavorite()) {
                squareButtonsContainer.updateButton(SquareButtonsContainer.SquareButtonType.FAVORITE, SquareButtonsContainer.SquareButtonType.FAVORITE_FILLED);
            } else {
                squareButtonsContainer.updateButton(SquareButtonsContainer.SquareButtonType.FAVORITE_FILLED, SquareButtonsContainer.SquareButtonType.FAVORITE);
            }
        }

        private void manageTags(List<String> tags) {
            int textSize = mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_tag_text_size);
            TagsHelper.manageTags(mContext, tagsContainer, tags, textSize, 3, onTagClickListener);
        }

        /**
         * Hands SizeHelper the current adapter position and total item count, together with the
         * scroll flag and tablet flag.
         */
        @Override
        public void manageMarginBottom(boolean isScrolledToBottom) {
            SizeHelper.manageMarginBottomWithMiniPlayer(mContext, wrapper, isScrolledToBottom, getAdapterPosition(), getItemCount(), mIsTablet);
        }

        private TagsHelper.OnTagClickListener onTagClickListener = new TagsHelper.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                if (mOnNewsFeedClickListener != null) {
                    mOnNewsFeedClickListener.onArticleTagClick(tag);
                }
            }
        };

        private SquareButtonsContainer.OnSquareButtonClickListener onSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {
            @Override
            public void onShareClick() {
                if (mOnNewsFeedClickListener != null) {
                    mOnNewsFeedClickListener.onShareClick(article);
                }
            }

            @Override
            public void onFavoriteClick() {
                if (mOnNewsFeedClickListener != null) {
                    mOnNewsFeedClickListener.onFavoriteClick(article);
                }
            }

            @Override
            public void onFavoriteFilledClick() {
                if (mOnNewsFeedClickListener != null) {
                    mOnNewsFeedClickListener.onUnFavoriteClick(article);
                }
            }
        };

        private View.OnClickListener onWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNewsFeedClickListener != null) {
                    // getAdapterPosition can be -1 while a layout is pending, which gives -1 or -2
                    // here, so the bounds check below drops such clicks.
                    int position = hasHeader() ? getAdapterPosition() - 1 : getAdapterPosition();
                    if (mArticles != null && position > -1 && position < mArticles.size()) {
                        mOnNewsFeedClickListener.onArticleClick(mArticles.get(position));
                    }
                }
            }
        };
    }

    private class NewsFeedLiveShowViewHolder extends NewsFeedViewHolder {

        private TextureVideoView videoView;
        private ViewGroup playerWrapper;

        public NewsFeedLiveShowViewHolder(View itemView) {
            super(itemView);
            playerWrapper = (ViewGroup) itemView.findViewById(R.id.player_wrapper);
        }

        public void bind(LiveShow liveShow) {
            mPicasso.load(liveShow.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(background);

            headerArticle.bind(mSettings.getStampSettings(), liveShow.getTitle(), mContext.getString(R.string.common_live));
            wrapper.setOnClickListener(onWrapperClickListener);

            // A player is built only when a preview URL exists; it is muted, set to loop and
            // started before being added to the container.
            if (liveShow.getPreviewUrl() != null) {
                videoView = new TextureVideoView(playerWrapper.getContext());
                videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                videoView.setDataSource(liveShow.getPreviewUrl());
                videoView.mute();
                videoView.setLooping(true);
                videoView.play();
                playerWrapper.addView(videoView);
            }
        }

        public void stopVideo() {
            if (videoView != null) {
                videoView.stop();
            }
        }

        /**
         * Restarts the existing player when the card is reattached; does nothing if there was no
         * preview or the player was already released.
         */
        public void playVideo() {
            if (videoView != null) {
                videoView.play();
            }
        }

        public void releaseVideo() {
            if (videoView != null) {
                videoView.release();
                videoView = null;
                playerWrapper.removeAllViews();
            }
        }

        private View.OnClickListener onWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter's current mLiveShow rather than a value captured at bind
                // time.
                if (mOnNewsFeedClickListener != null) {
                    mOnNewsFeedClickListener.onLiveShowClick(mLiveShow);
                }
            }
        };
    }
}
