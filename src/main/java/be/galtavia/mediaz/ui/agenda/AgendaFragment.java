/*
 * Agenda screen: a paged, endlessly scrolling list of events. onCreate injects the fields through
 * DaggerAgendaComponent and wraps AgendaAdapter in an EndlessRecyclerViewAdapter.
 * onActivityCreated attaches the list, shows the loading child and asks the presenter for events.
 * The presenter answers through updateEvents, onEmptyList, onError or openEvent. A ViewAnimator
 * switches between the content, loading and error children. Reaching the end of the list calls
 * onLoadMoreRequested, and the retry view forces a reload.
 */
package be.galtavia.mediaz.ui.agenda;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.LayoutManagerHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.EndlessRecyclerViewAdapter;
import be.galtavia.mediaz.ui.detailed_event.DetailedEventActivity;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class AgendaFragment extends AbstractPresenterFragment
        implements AgendaMVP.View,
                    EndlessRecyclerViewAdapter.RequestToLoadMoreListener,
                    AgendaAdapter.OnEventClickListener {

    /**
     * Child indices of the ViewAnimator, passed to setDisplayedChild; they must match the order of
     * the switcher's children.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    /**
     * Filled in onCreateView, so it is null until then; every later callback reads views through
     * it.
     */
    private static class ViewHolder {
        ViewAnimator switcher;
        RecyclerView list;
        RetryView retry;
    }

    public static AgendaFragment newInstance() {
        return new AgendaFragment();
    }

    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;

    @Inject
    AgendaMVP.Presenter mPresenter;
    @Inject
    AgendaAdapter mAdapter;
    @Inject
    @IsTabletQualifier
    boolean mIsTablet;
    @Inject
    SettingsContainer mSettings;
    @Inject
    Tracker mTracker;
    @Inject
    GemiusUtil mGemiusUtil;

    private ViewHolder mViewHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the next lines, which pass the injected mAdapter into the
        // endless wrapper.
        DaggerAgendaComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        // The wrapper shows R.layout.loading_footer and calls this fragment's onLoadMoreRequested
        // when more rows are needed.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(
                getContext(), mAdapter, this,
                R.layout.loading_footer,
                false
        );
        mAdapter.setOnEventClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_list_fragment, container, false);

        mViewHolder = new ViewHolder();
        mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
        mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);
        mViewHolder.retry = (RetryView) v.findViewById(R.id.retry);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The RecyclerView gets the wrapper, not mAdapter, so the loading footer can appear after
        // the event rows.
        mViewHolder.list.setAdapter(mEndlessRecyclerViewAdapter);
        mViewHolder.list.setLayoutManager(
                LayoutManagerHelper.createLayoutManager(getContext(), mAdapter, mIsTablet)
        );
        mViewHolder.retry.setOnClickListener(mOnRetryClickListener);

        // Loading shows first; updateEvents, onEmptyList or onError later replaces it.
        mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
        // false means a normal load; only the retry button passes true.
        mPresenter.loadEvents(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, so coming back to this screen reports the view again.
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.AGENDA_LIST);

        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.AGENDA));
    }

    @Override
    public void updateEvents(List<Event> events, boolean isFirstPage, boolean isLastPage) {
        // The first page replaces the list and later pages append. Passing !isLastPage keeps the
        // wrapper asking for more until the last page arrives.
        if (isFirstPage) {
            mAdapter.setItems(events);
        } else {
            mAdapter.addItems(events);
        }
        mEndlessRecyclerViewAdapter.onDataReady(!isLastPage);

        // Only switches when another child is showing, which is the case after the first page or
        // after a retry.
        if (mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
            mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
        }
    }

    @Override
    public void onEventClick(Event event) {
        // Opens from the full Event when a card is tapped; openEvent below opens from an id alone
        // when the presenter asks.
        DetailedEventActivity.startActivity(getContext(), event);
        TransitionHelper.slideUp(getActivity());
    }

    @Override
    public void openEvent(String eventId) {
        DetailedEventActivity.startActivity(getContext(), eventId);
        TransitionHelper.slideUp(getActivity());
    }

    @Override
    public void onShareClick(Event event) {
        // Reports a share with value 1L, the first type's label or an empty string, the title and
        // the id, then opens the share flow for the event's share URL.
        AnalyticsHelper.sendEvent(
                mTracker, AnalyticsHelper.Category.SOCIAL, AnalyticsHelper.Action.SHARE,
                AnalyticsHelper.Label.SHARE.setVar(event.getTitle()),
                1L,
                event.hasType() ? event.getFirstType().getLabel() : "",
                "",
                event.getTitle(),
                event.getId()
        );
        ShareHelper.shareUrl(getContext(), event.getShareUrl());
    }

    @Override
    public void onEmptyList() {
        // Empty and error states share one child; only the RetryView content differs. A later
        // page ends the paging and keeps the events already listed.
        mEndlessRecyclerViewAdapter.onDataReady(false);
        if (mAdapter.getItemCount() == 0) {
            mViewHolder.retry.setEmpty();
            mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
        }
    }

    @Override
    public void onError() {
        // Same handling as onEmptyList: paging stops, and the error view appears only when no
        // events are listed yet.
        mEndlessRecyclerViewAdapter.onDataReady(false);
        if (mAdapter.getItemCount() == 0) {
            mViewHolder.retry.setError();
            mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
        }
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Called by the endless wrapper; it is the same non-forced call as the first load and carries
     * no page number.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadEvents(false);
    }

    /**
     * Shows loading again and forces a reload; updateEvents, onEmptyList or onError then leaves
     * the loading state.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
            mPresenter.loadEvents(true);
        }
    };
}
