/*
 * Groups the three video-on-demand player roles: the Presenter loads an Article for its View, the
 * Model turns an Article into an Observable of MediaOnDemand, and the View gets that media or an
 * error.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.MediaOnDemand;

import io.reactivex.Observable;

public interface VideoOnDemandPlayerMVP {

    interface View {
        void playMediaArticle(MediaOnDemand mediaArticle);
        void onError();
    }

    interface Presenter {
        void setView(View view);
        void dispose();
        void loadArticleDetail(Article articleDetail);
    }

    interface Model {
        Observable<MediaOnDemand> getMediaArticle(Article articleDetail);
    }
}
