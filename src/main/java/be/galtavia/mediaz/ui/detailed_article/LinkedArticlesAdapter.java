/*
 * Shows a list of linked articles as pager pages, inflating one news-feed item view per page and
 * binding it through an inner holder. The page view itself is the key object the pager tracks,
 * which is why isViewFromObject compares by identity. Taps on the page and on its share and
 * favorite buttons go to an optional listener. A favorite toggle first updates the Article's flag
 * and the button icon, then notifies the listener.
 */
package be.galtavia.mediaz.ui.detailed_article;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TagsHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.widget.HeaderArticle;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;

import com.squareup.picasso.Picasso;

import java.util.List;

public class LinkedArticlesAdapter extends PagerAdapter {
    /**
     * May be null, in which case the pager shows no pages. The holders change the favorite flag on
     * these same Article objects.
     */
    private List<Article> mArticles;
    private Context mContext;

    /**
     * Optional. While it is unset, taps do nothing and favorite toggles change neither the article
     * nor the icon.
     */
    private OnLinkedArticleClickListener mOnLinkedArticleClickListener;

    private Picasso mPicasso;
    private SettingsContainer mSettings;

    public LinkedArticlesAdapter(Context context, SettingsContainer settings, Picasso picasso, List<Article> articles) {
        mContext = context;
        mSettings = settings;
        mPicasso = picasso;
        mArticles = articles;
    }

    public void setOnLinkedArticleClickListener(OnLinkedArticleClickListener onLinkedArticleClickListener) {
        mOnLinkedArticleClickListener = onLinkedArticleClickListener;
    }

    @Override
    public int getCount() {
        return mArticles != null ? mArticles.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view as its key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated for each page with no recycling. It is inflated without
        // attaching, then added by hand, so that destroyItem removes exactly this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_feed_item, container, false);
        LinkedArticleViewHolder linkedArticleViewHolder = new LinkedArticleViewHolder(view);
        linkedArticleViewHolder.bind(mArticles.get(position));
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    public interface OnLinkedArticleClickListener {
        void onFavoriteClick(Article linkedArticle);

        void onUnFavoriteClick(Article linkedArticle);

        void onShareClick(Article linkedArticle);

        void onLinkedArticleClick(Article linkedArticle);
    }

    /**
     * The holder is not stored on the view; it stays alive through the listeners the view holds,
     * which point back to it.
     */
    private class LinkedArticleViewHolder {

        /**
         * Read at click time by the listeners below, so they always act on the article bound last.
         */
        private Article article;

        private View wrapper;
        private ViewGroup tagsContainer;
        private HeaderArticle headerArticle;
        private SquareButtonsContainer squareButtonsContainer;
        private ImageView background;

        public LinkedArticleViewHolder(View itemView) {
            wrapper = itemView.findViewById(R.id.wrapper);
            background = (ImageView) itemView.findViewById(R.id.background);
            headerArticle = (HeaderArticle) itemView.findViewById(R.id.header_article);
            tagsContainer = (ViewGroup) itemView.findViewById(R.id.tags_container);
            squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);
        }

        public void bind(Article article) {
            this.article = article;

            mPicasso.load(article.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(background);

            manageTags(article.getTags());

            headerArticle.bind(mSettings.getStampSettings(), article);
            // The listeners are holder fields, created once per holder and shared by its wrapper
            // and buttons.
            wrapper.setOnClickListener(mOnWrapperClickListener);

            // The dimension resource is converted to pixels for the button container.
            int squareButtonSize = mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size);
            squareButtonsContainer.setButtons(mOnSquareButtonClickListener, squareButtonSize, article);
        }

        private void manageTags(List<String> tags) {
            TagsHelper.manageTags(mContext,
                    tagsContainer,
                    tags,
                    mContext.getResources().getDimensionPixelSize(R.dimen.media_on_demand_tag_text_size));
        }

        /**
         * Passes FAVORITE then FAVORITE_FILLED when the article is a favorite, and the reverse
         * order otherwise, so the button follows the flag just set by the click handlers.
         */
        private void manageSquareButtons(Article article) {
            if (article.isFavorite()) {
                squareButtonsContainer.updateButton(SquareButtonsContainer.SquareButtonType.FAVORITE, SquareButtonsContainer.SquareButtonType.FAVORITE_FILLED);
            } else {
                squareButtonsContainer.updateButton(SquareButtonsContainer.SquareButtonType.FAVORITE_FILLED, SquareButtonsContainer.SquareButtonType.FAVORITE);
            }
        }

        private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnLinkedArticleClickListener != null) {
                    mOnLinkedArticleClickListener.onLinkedArticleClick(article);
                }
            }
        };

        // SquareButtonListener
        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {
            @Override
            public void onShareClick() {
                if (mOnLinkedArticleClickListener != null) {
                    mOnLinkedArticleClickListener.onShareClick(article);
                }
            }

            @Override
            public void onFavoriteClick() {
                if (mOnLinkedArticleClickListener != null) {
                    // The flag and icon are updated before the listener is called, so the listener
                    // receives the article already marked as a favorite.
                    article.setFavorite(true);
                    manageSquareButtons(article);
                    mOnLinkedArticleClickListener.onFavoriteClick(article);
                }
            }

            @Override
            public void onFavoriteFilledClick() {
                if (mOnLinkedArticleClickListener != null) {
                    // Same order as onFavoriteClick, but it clears the flag and reports an
                    // unfavorite.
                    article.setFavorite(false);
                    manageSquareButtons(article);
                    mOnLinkedArticleClickListener.onUnFavoriteClick(article);
                }
            }
        };
    }
}
