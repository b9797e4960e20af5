/*
 * Drives the home screen: launch notifications show a first-launch event once and then clear the
 * flag, and deep-link URIs become view navigation calls. setView must come first, since mView is
 * used without a null check and detachView sets it back to null.
 */
package be.galtavia.mediaz.ui.home;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class HomePresenter implements HomeMVP.Presenter {

    private HomeMVP.View mView;
    private HomeMVP.Model mModel;

    public HomePresenter(HomeMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(HomeMVP.View view) {
        mView = view;
    }

    @Override
    public void notifyAppLaunch() {
        // The view hears about it before the flag is cleared, so every later call finds false and
        // stays silent.
        if (mModel.isFirstLaunch()) {
            mView.onFirstLaunch();

            mModel.setFirstLaunch(false);
        }
    }

    @Override
    public void notifyAlarmLaunch() {
        if (mModel.isFirstAlarmLaunch()) {
            mView.onFirstAlarmLaunch();

            mModel.setFirstAlarmLaunch(false);
        }
    }

    @Override
    public void manageDeepLink(Uri data) {
        List<String> pathSegments = data.getPathSegments();
        // Segment 0 is skipped: /x/play/detail?id=42 gives category play, action detail and id 42,
        // which reaches onMediaOnDemandDeepLink. Fewer than three segments, no id, an action
        // without detail, or an unknown category all do nothing.
        if (pathSegments != null && pathSegments.size() >= 3) {
            String category = pathSegments.get(1);
            String action = pathSegments.get(2);
            String contentId = data.getQueryParameter("id");

            // Check if it's a content detail link
            if (category != null && action != null && contentId != null && action.contains("detail")) {
                switch (category) {
                    case "play":
                        mView.onMediaOnDemandDeepLink(contentId);
                        break;
                    case "events":
                        mView.onAgendaDetailDeepLink(contentId);
                        break;
                    case "article":
                        mView.onArticleDetailDeepLink(contentId);
                        break;
                    // Live ignores the id, yet one must still be present to pass the check above.
                    case "live":
                        mView.onLivePlayerDeepLink();
                        break;
                    case "mixtape":
                        mView.onMixtapeDeepLink(contentId);
                        break;
                }
            }
        }
    }

    @Override
    public void handleAlarmIntent(Intent intent) {
        mModel.handleAlarmIntent(intent);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void detachView() {
        mView = null;
    }

}
