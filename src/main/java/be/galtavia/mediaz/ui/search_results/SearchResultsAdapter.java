/*
 * Feeds a RecyclerView of mixed search results. Each item is sorted by its runtime type into a
 * media, article or event row, and the matching holder fills that row from the model, loading
 * images through the shared Picasso instance. Item lists come in through setItems, addItems or
 * clear. updateArticleFavoriteState swaps a single article in place after its favourite state
 * changes. Holders get the listener once, when they are created, and route row clicks,
 * square-button presses and tag taps to it, so setListener has to be called before holders are
 * built for rows to react.
 */
package be.galtavia.mediaz.ui.search_results;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.helper.TagsHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.widget.HeaderArticle;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;
import be.galtavia.mediaz.ui.widget.SquareButton;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes are returned by getItemViewType and switched on in onCreateViewHolder. Media
     * and article rows share one layout but keep separate codes, so each gets its own holder
     * class.
     */
    private static final int VIEW_MEDIA = 1;
    private static final int VIEW_ARTICLE = 2;
    private static final int VIEW_EVENT = 3;
    /**
     * Upper bound on the tag chips that each holder type hands to TagsHelper.
     */
    private static final int MAX_DISPLAYED_TAGS = 3;

    /**
     * Null until setItems or clear is called; getItemCount treats null as empty, and addItems is
     * skipped while it is null. The list passed to setItems is stored as is, so addItems appends
     * into that same list object.
     */
    private List<SearchResultItem> mItems;
    private Picasso mPicasso;
    private SettingsContainer mSettings;
    /**
     * Read only when a holder is built, so replacing it later leaves existing holders with the old
     * listener.
     */
    private SearchResultAdapterListener mListener;

    public interface SearchResultAdapterListener {
        void onEventClicked(Event event);

        void onArticleClicked(Article article);

        void onArticleDownloadClick(Article article);

        void onArticleFavoriteClick(Article article);

        void onArticleUnfavoriteClick(Article article);

        void onMediaClicked(MediaOnDemand mediaOnDemand);

        void onMediaDownloadClick(MediaOnDemand mediaOnDemand);

        void onMediaDeleteClick(MediaOnDemand mediaOnDemand);

        void onTagClickedListener(String tag);

        void onSearchResultShared(SearchResultItem item);
    }

    public SearchResultsAdapter(Picasso picasso, SettingsContainer settings) {
        mPicasso = picasso;
        mSettings = settings;
    }

    /**
     * Finds the article by id rather than by reference, so a freshly loaded copy carrying the new
     * favourite flag can replace the displayed one. The article is passed as a payload, but
     * onBindViewHolder ignores payloads, so the row is fully rebound. Nothing happens when no
     * article with that id is present.
     */
    public void updateArticleFavoriteState(Article article) {
        int position = getArticlePosition(article.getId());
        if (position > -1) {
            mItems.set(position, article);
            notifyItemChanged(position, article);
        }
    }

    /**
     * Linear scan that returns the first Article whose id matches, skipping other item types that
     * may share the id. For example, with [media "7", article "7"] it returns 1. It returns -1 for
     * an empty or null list.
     */
    private int getArticlePosition(String articleId) {
        if (getItemCount() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                SearchResultItem item = mItems.get(i);
                if (item instanceof Article && articleId.equals(item.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Rebinds every row from the current list without replacing the list.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is neither media nor article is treated as an event, and AgendaViewHolder
        // casts it to Event when binding.
        SearchResultItem searchResultItem = mItems.get(position);
        return searchResultItem instanceof MediaOnDemand ? VIEW_MEDIA : searchResultItem instanceof Article ? VIEW_ARTICLE : VIEW_EVENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null only for a view type outside the three codes, which getItemViewType never
        // returns.
        SearchResultHolder holder = null;
        switch (viewType) {
            case VIEW_MEDIA:
                View mediaView = inflater.inflate(R.layout.small_feed_item, parent, false);
                holder = new MediaOnDemandViewHolder(mediaView, mListener);
                break;
            case VIEW_ARTICLE:
                View articleView = inflater.inflate(R.layout.small_feed_item, parent, false);
                holder = new ArticleViewHolder(articleView, mListener);
                break;
            case VIEW_EVENT:
                View eventView = inflater.inflate(R.layout.event_item, parent, false);
                holder = new AgendaViewHolder(eventView, mListener);
                break;
        }
        return holder;
    }

    /**
     * Dispatches on the holder class rather than the view type. Each bind casts the item to the
     * model its holder expects, which matches because the holder was chosen from the same item's
     * type. Only article rows receive the settings, which their header needs for the stamp.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MediaOnDemandViewHolder) {
            MediaOnDemandViewHolder mediaOnDemandViewHolder = (MediaOnDemandViewHolder) holder;
            mediaOnDemandViewHolder.bind(mItems.get(position), mPicasso);
        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            articleViewHolder.bind(mItems.get(position), mPicasso, mSettings);
        } else if (holder instanceof AgendaViewHolder) {
            AgendaViewHolder agendaViewHolder = (AgendaViewHolder) holder;
            agendaViewHolder.bind(mItems.get(position), mPicasso);
        }
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Replaces the whole list and rebinds; a null list shows as empty.
     */
    public void setItems(List<SearchResultItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Appends a further batch of results, but drops them without notice when no list has been set
     * yet.
     */
    public void addItems(List<SearchResultItem> items) {
        if (mItems != null) {
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setListener(SearchResultAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Installs a new empty mutable list, so addItems works afterwards even if setItems was never
     * called.
     */
    public void clear() {
        mItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Shared base for the three row holders. It looks up the background image, keeps the listener
     * handed over at creation and wires the row click to the subclass's onItemClicked.
     */
    private static abstract class SearchResultHolder extends RecyclerView.ViewHolder {

        ImageView background;

        SearchResultAdapterListener adapterListener;

        /**
         * Drops clicks when no listener was set at holder creation, so onItemClicked in the
         * subclasses can use adapterListener without its own null check.
         */
        private View.OnClickListener onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterListener != null) {
                    onItemClicked();
                }
            }
        };

        protected abstract void onItemClicked();

        SearchResultHolder(View itemView, SearchResultAdapterListener listener) {
            super(itemView);
            this.adapterListener = listener;
            background = (ImageView) itemView.findViewById(R.id.background);
        }

        /**
         * Must run on every bind: the click listener is set here rather than in the constructor,
         * and the view tag is updated to the newly bound item.
         */
        public void bind(SearchResultItem item) {
            itemView.setOnClickListener(onItemClickListener);
            itemView.setTag(item);
        }
    }

    /**
     * Article row showing an image, a header with stamp settings, up to three tags, favourite,
     * share and download buttons, and a play icon for the MIXTAPE and PUNCH_TALK types.
     */
    private static class ArticleViewHolder extends SearchResultHolder {

        /**
         * Holds the last bound article. The click and button listeners read it when they fire, so
         * they act on the row's current item.
         */
        private Article article;
        private HeaderArticle headerArticle;
        private ViewGroup tagsContainer;
        private View playIcon;

        private SquareButtonsContainer squareButtonsContainer;

        ArticleViewHolder(View itemView, SearchResultAdapterListener listener) {
            super(itemView, listener);
            headerArticle = (HeaderArticle) itemView.findViewById(R.id.header_article);
            squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
            tagsContainer = (ViewGroup) itemView.findViewById(R.id.tags_container);
            playIcon = itemView.findViewById(R.id.play_icon);
        }

        @Override
        protected void onItemClicked() {
            adapterListener.onArticleClicked(article);
        }

        /**
         * Favourite state is reapplied through manageSquareButtons on every bind because holders
         * are recycled between favourite and non-favourite articles.
         */
        public void bind(SearchResultItem item, Picasso picasso, SettingsContainer settings) {
            super.bind(item);

            picasso.load(item.getImageUrl()).placeholder(R.drawable.placeholder).into(background);
            article = (Article) item;
            manageTags(article.getTags());
            headerArticle.bind(settings.getStampSettings(), article);
            manageSquareButtons(article);
            squareButtonsContainer.setButtons(mOnSquareButtonClickListener, itemView.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size),
                    article);
            // The play icon is shown only for MIXTAPE and PUNCH_TALK articles and hidden for every
            // other type, so a recycled row never keeps a stale icon.
            playIcon.setVisibility(article.getArticleType().equals(Article.ArticleType.MIXTAPE) || article.getArticleType().equals(Article.ArticleType.PUNCH_TALK)
                    ? View.VISIBLE
                    : View.GONE);
        }

        /**
         * Swaps the outline favourite button for the filled one when the article is a favourite,
         * and back otherwise. A press on the filled button is what triggers an unfavourite
         * request.
         */
        private void manageSquareButtons(Article article) {
            if (article.isFavorite()) {
                squareButtonsContainer.updateButton(SquareButtonsContainer.SquareButtonType.FAVORITE, SquareButtonsContainer.SquareButtonType.FAVORITE_FILLED);
            } else {
                squareButtonsContainer.updateButton(SquareButtonsContainer.SquareButtonType.FAVORITE_FILLED, SquareButtonsContainer.SquareButtonType.FAVORITE);
            }
        }

        /**
         * Each press forwards the currently bound article: onFavoriteClick asks to favourite it
         * and onFavoriteFilledClick asks to remove it.
         */
        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {
            @Override
            public void onShareClick() {
                if (adapterListener != null) {
                    adapterListener.onSearchResultShared(article);
                }
            }

            @Override
            public void onFavoriteClick() {
                if (adapterListener != null) {
                    adapterListener.onArticleFavoriteClick(article);
                }
            }

            @Override
            public void onFavoriteFilledClick() {
                if (adapterListener != null) {
                    adapterListener.onArticleUnfavoriteClick(article);
                }
            }

            @Override
            public void onDownloadClick() {
                if (adapterListener != null) {
                    adapterListener.onArticleDownloadClick(article);
                }
            }
        };

        /**
         * Uses the news-feed tag text size and caps the chips at MAX_DISPLAYED_TAGS.
         */
        private void manageTags(List<String> tags) {
            TagsHelper.manageTags(itemView.getContext(), tagsContainer, tags,
                    itemView.getContext().getResources().getDimensionPixelSize(R.dimen.news_feed_tag_text_size), MAX_DISPLAYED_TAGS, mOnTagClickListener);
        }

        private TagsHelper.OnTagClickListener mOnTagClickListener = new TagsHelper.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                ArticleViewHolder.this.adapterListener.onTagClickedListener(tag);
            }
        };
    }

    /**
     * Media row showing a landscape image, a title-only header, tags, share, download and delete
     * buttons, and a play icon that is always visible.
     */
    private static class MediaOnDemandViewHolder extends SearchResultHolder {

        private MediaOnDemand mediaOnDemand;
        private HeaderArticle headerArticle;
        private ViewGroup tagsContainer;
        private View playIcon;

        private SquareButtonsContainer squareButtonsContainer;

        public MediaOnDemandViewHolder(View itemView, SearchResultAdapterListener listener) {
            super(itemView, listener);
            headerArticle = (HeaderArticle) itemView.findViewById(R.id.header_article);
            tagsContainer = (ViewGroup) itemView.findViewById(R.id.tags_container);
            squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
            playIcon = itemView.findViewById(R.id.play_icon);
        }

        @Override
        protected void onItemClicked() {
            adapterListener.onMediaClicked(mediaOnDemand);
        }

        /**
         * Uses the landscape image URL rather than getImageUrl, unlike the other two holders.
         */
        public void bind(SearchResultItem item, Picasso picasso) {
            super.bind(item);
            this.mediaOnDemand = (MediaOnDemand) item;
            picasso.load(mediaOnDemand.getLandscapeImageUrl()).placeholder(R.drawable.placeholder).into(background);
            manageTags(mediaOnDemand.getTags());
            headerArticle.bind(mediaOnDemand.getTitle());
            squareButtonsContainer.setButtons(mOnSquareButtonClickListener, itemView.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size),
                    mediaOnDemand);
            // The download button is hidden when the download URL is null or empty. getButton can
            // return null when the container holds no download button, hence the check.
            SquareButton downloadButton = squareButtonsContainer.getButton(SquareButtonsContainer.SquareButtonType.DOWNLOAD);
            if (downloadButton != null) {
                downloadButton.setVisibility(TextUtils.isEmpty(mediaOnDemand.getDownloadUrl()) ? View.GONE : View.VISIBLE);
            }
            playIcon.setVisibility(View.VISIBLE);
        }

        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {
            @Override
            public void onShareClick() {
                if (adapterListener != null) {
                    adapterListener.onSearchResultShared(mediaOnDemand);
                }
            }

            @Override
            public void onDownloadClick() {
                if (adapterListener != null) {
                    adapterListener.onMediaDownloadClick(mediaOnDemand);
                }
            }

            @Override
            public void onDeleteClick() {
                if (adapterListener != null) {
                    adapterListener.onMediaDeleteClick(mediaOnDemand);
                }
            }

        };

        /**
         * Same as the article version except for the media-specific tag text size.
         */
        private void manageTags(List<String> tags) {
            TagsHelper.manageTags(itemView.getContext(), tagsContainer, tags,
                    itemView.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.media_on_demand_tag_text_size), MAX_DISPLAYED_TAGS, mOnTagClickListener);
        }

        private TagsHelper.OnTagClickListener mOnTagClickListener = new TagsHelper.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                MediaOnDemandViewHolder.this.adapterListener.onTagClickedListener(tag);
            }
        };
    }

    /**
     * Event row showing a date line, an optional time, the title, a stamp from the event's first
     * type, tags and a single share button.
     */
    private static class AgendaViewHolder extends SearchResultHolder {

        private Event event;
        private HighlightedTextView date;
        private HighlightedTextView time;
        private HighlightedTextView stamp;
        private HighlightedTextView title;

        private ViewGroup tagsContainer;
        private SquareButtonsContainer squareButtonsContainer;

        public AgendaViewHolder(View itemView, SearchResultAdapterListener listener) {
            super(itemView, listener);
            date = (HighlightedTextView) itemView.findViewById(R.id.date);
            time = (HighlightedTextView) itemView.findViewById(R.id.time);
            title = (HighlightedTextView) itemView.findViewById(R.id.title);
            stamp = (HighlightedTextView) itemView.findViewById(R.id.stamp);
            tagsContainer = (ViewGroup) itemView.findViewById(R.id.tags_container);
            squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
            // The share button is installed once here rather than on each bind, because every
            // event row has the same button. The listener field is already set at this point,
            // because field initializers run after super() and before the rest of the constructor
            // body.
            squareButtonsContainer.setButton(mOnSquareButtonClickListener, itemView.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size),
                    SquareButtonsContainer.SquareButtonType.SHARE);

        }

        public void bind(SearchResultItem item, Picasso picasso) {
            super.bind(item);

            picasso.load(item.getImageUrl()).placeholder(R.drawable.placeholder).into(background);
            event = (Event) item;
            manageTags(event.getTags());
            // Same-day events show the start time plus a single short date. Multi-day events show
            // both dates joined by the separator string, as "<start> <separator> <end>", with the
            // time row hidden.
            if (DateHelper.areOnSameDay(event.getStartDate(), event.getEndDate())) {
                // Visibility is set in both branches because the holder may previously have shown
                // an event of the other kind.
                time.setVisibility(View.VISIBLE);
                time.setHighlightText(Application.getApplicationComponent().timeFormat().format(event.getStartDate()));
                date.setHighlightText(Application.getApplicationComponent().shortDateFormat().format(event.getStartDate()));
            } else {
                date.setHighlightText(Application.getApplicationComponent().shortDateFormat().format(event.getStartDate()) + " "
                        + itemView.getContext().getString(R.string.agenda_date_separator) + " "
                        + Application.getApplicationComponent().shortDateFormat().format(event.getEndDate()));
                time.setVisibility(View.GONE);
            }
            title.setHighlightText(event.getTitle());
            // The stamp shows the label of the first type only and is hidden when the event has no
            // type.
            if (event.hasType()) {
                stamp.setHighlightText(event.getFirstType().getLabel());
                stamp.setVisibility(View.VISIBLE);
            } else {
                stamp.setVisibility(View.GONE);
            }
        }

        /**
         * Only onShareClick is overridden, matching the single share button added in the
         * constructor.
         */
        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {
            @Override
            public void onShareClick() {
                if (adapterListener != null) {
                    adapterListener.onSearchResultShared(event);
                }
            }
        };

        private void manageTags(List<String> tags) {
            TagsHelper.manageTags(itemView.getContext(), tagsContainer, tags,
                    itemView.getContext().getResources().getDimensionPixelSize(R.dimen.news_feed_tag_text_size), MAX_DISPLAYED_TAGS, mOnTagClickListener);
        }

        private TagsHelper.OnTagClickListener mOnTagClickListener = new TagsHelper.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                AgendaViewHolder.this.adapterListener.onTagClickedListener(tag);
            }
        };

        @Override
        protected void onItemClicked() {
            adapterListener.onEventClicked(event);
        }
    }
}
