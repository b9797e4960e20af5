/*
 * Shows a search box with autocomplete suggestions and opens the results screen for a typed query
 * or a tapped suggestion. onCreate builds a search component and fills the injected fields.
 * onCreateView caches the views, onActivityCreated wires the listeners and the adapter, and
 * onResume hands the text field to the presenter. displayResults passes suggestion lists to the
 * adapter, and analytics hits go out through the tracker and GemiusUtil.
 */
package be.galtavia.mediaz.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.KeyboardHelper;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends AbstractPresenterFragment implements SearchMVP.View, SearchResultsAdapter.SearchResultsAdapterListener {
    @Inject
    SearchResultsAdapter mAdapter;

    @Inject
    SettingsContainer mSettings;

    @Inject
    GemiusUtil mGemiusUtil;

    @Inject
    SearchMVP.Presenter mPresenter;

    @Inject
    Tracker mTracker;

    private ViewHolder mViewHolder;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built on each onCreate, so this fragment gets its own adapter,
        // presenter and model; the injected fields stay null until this line runs.
        DaggerSearchComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up once here and kept in mViewHolder; onActivityCreated and the
        // later callbacks read them, and they run after onCreateView in the fragment lifecycle.
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.searchField = (EditText) view.findViewById(R.id.search_field);
        mViewHolder.results = (RecyclerView) view.findViewById(R.id.results);
        mViewHolder.delete = view.findViewById(R.id.delete);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached before initSearchField, so the focus it requests can already send
        // the SEARCH_INPUT hit. The listener fields exist here because field initializers run when
        // the fragment is constructed.
        mViewHolder.searchField.setOnFocusChangeListener(monSearchFieldFocusChangeListener);
        mViewHolder.searchField.setOnEditorActionListener(mOnSearchFieldEditorActionListener);
        mViewHolder.results.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mViewHolder.results.setAdapter(mAdapter);
        // Taps on suggestions come back through onResultClicked.
        mAdapter.setListener(this);
        mViewHolder.delete.setOnClickListener(mOnDeleteClickListener);
        initSearchField();
    }

    private View.OnClickListener mOnDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing reuses the startup routine: empty text, focus and keyboard.
            initSearchField();
        }
    };

    private View.OnFocusChangeListener monSearchFieldFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus sends a hit; losing focus sends nothing.
            if (hasFocus) {
                AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.SEARCH_INPUT);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, not only the first, so the presenter receives the field
        // again after each pause.
        mPresenter.registerSearchField(mViewHolder.searchField);
        // Reports the page that the settings hold for GemiusPage.Screen.HOME each time the
        // fragment resumes.
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.HOME));
    }

    @Override
    public void displayResults(List<String> results) {
        // The adapter keeps this list and redraws every row.
        mAdapter.setItems(results);
    }

    @Override
    public void onResultClicked(String result) {
        // A tapped suggestion opens the same results screen as typed text, with type QUERY.
        SearchResultsActivity.startActivity(getContext(), result, SearchResultsActivity.SearchType.QUERY);
    }

    private TextView.OnEditorActionListener mOnSearchFieldEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returns true only for the search action, which consumes it; any other action returns
            // false so the default handling still runs.
            boolean result = false;
            if (mViewHolder.searchField.getText() != null) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchResultsActivity.startActivity(getContext(), mViewHolder.searchField.getText().toString(), SearchResultsActivity.SearchType.QUERY);
                    result = true;
                }
            }
            return result;
        }
    };

    private void initSearchField() {
        mViewHolder.searchField.setText("");
        mViewHolder.searchField.requestFocus();
        KeyboardHelper.displayKeyboard(getContext(), mViewHolder.searchField);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard that initSearchField opened, each time the fragment stops.
        KeyboardHelper.hideKeyboard(getContext(), mViewHolder.searchField);
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        // Null until onCreate has injected the fields.
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Holds the three views found in onCreateView so they are looked up only once.
     */
    private static class ViewHolder {
        EditText searchField;
        RecyclerView results;
        View delete;
    }
}
