/*
 * Shows the alarm ringtone picker: three tabs (punchtalks, favorite mixtapes, web radios) share
 * one RecyclerView, a ViewAnimator switches between list, loading and retry views, and a fixed row
 * offers the default ringtone. A tab click asks the injected presenter to load data, and the
 * presenter's callbacks put the matching adapter on the shared list and show the list again. Row
 * clicks in the adapters come back through the listener interfaces and go to the presenter.
 * displaySelectedRingtone and clearSelectionExcept let the presenter check one choice and clear
 * the checks in the other places. Injection has to finish in onCreate because onActivityCreated
 * uses the adapters and presenter.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.ui.widget.SelectableTab;

import java.util.List;

import javax.inject.Inject;

public class AlarmSelectRingtoneFragment extends AbstractPresenterFragment
	implements AlarmSelectRingtoneMVP.View,
		PunchtalkRingtoneAdapter.PunchtalkRingtoneAdapterListener,
		MixtapeRingtoneAdapter.MixtapeRingtoneAdapterListener,
		WebradioRingtoneAdapter.WebradioRingtoneAdapterListener {

	/**
	 * Positions in ViewHolder.tabs, so each value must stay in the range 0 to 2 of that array.
	 */
	public static final int TAB_PUNCHTALK = 0;
	public static final int TAB_MIXTAPE = 1;
	public static final int TAB_WEBRADIO = 2;

	/**
	 * Values passed to the ViewAnimator's setDisplayedChild, so they follow the order of the
	 * switcher's children.
	 */
	public static final int VIEW_LIST = 0;
	public static final int VIEW_LOADING = 1;
	public static final int VIEW_RETRY = 2;

	/**
	 * Package-visible rather than private so the members injector can assign them. They are set in
	 * onCreate and are null before that.
	 */
	@Inject
	PunchtalkRingtoneAdapter mPunchtalkRingtoneAdapter;
	@Inject
	MixtapeRingtoneAdapter mMixtapeRingtoneAdapter;
	@Inject
	WebradioRingtoneAdapter mWebRadioAdapter;
	@Inject
	AlarmSelectRingtoneMVP.Presenter mPresenter;

	private AlarmCreateActivity mActivity;
	private ViewHolder mViewHolder;
	/**
	 * The last tab the user clicked, so retry can reload it. It starts as the punchtalk tab to
	 * match the first load in onActivityCreated.
	 */
	private View mSelectedTab;

	/**
	 * The arguments Bundle is empty and no code here reads it back.
	 */
	public static AlarmSelectRingtoneFragment newInstance() {
		Bundle args = new Bundle();
		AlarmSelectRingtoneFragment fragment = new AlarmSelectRingtoneFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent component comes from a static accessor on AlarmCreateActivity. This must run
		// before onActivityCreated, which calls methods on every injected field.
		DaggerAlarmSelectRingtoneComponent.builder()
				.alarmCreateComponent(AlarmCreateActivity.getComponent())
				.build()
				.inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.alarm_select_ringtone_fragment, container, false);
		// onActivityCreated uses this holder, so it has to be built here, when the view is
		// inflated.
		mViewHolder = new ViewHolder(view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast throws ClassCastException if the fragment is hosted by any other activity. The
		// back button needs this reference.
		mActivity = (AlarmCreateActivity) getActivity();

		mViewHolder.back.setOnClickListener(mOnBackListener);

		mViewHolder.punchtalkTab.setOnClickListener(mOnTabClickListener);
		mViewHolder.mixtapeTab.setOnClickListener(mOnTabClickListener);
		mViewHolder.webradioTab.setOnClickListener(mOnTabClickListener);
		mSelectedTab = mViewHolder.punchtalkTab;
		mViewHolder.retry.setOnClickListener(mOnRetryClickListener);

		// The default row reuses a list-row layout. The favorite icon is removed, and the check is
		// INVISIBLE rather than GONE so it keeps its space until displaySelectedRingtone or a
		// click shows it.
		mViewHolder.defaultFavoriteIcon.setVisibility(View.GONE);

		mViewHolder.defaultRingtoneTitle.setText(getString(R.string.alarm_default_song));
		mViewHolder.defaultRingtoneCheck.setVisibility(View.INVISIBLE);
		mViewHolder.defaultRingtone.setOnClickListener(mOnDefaultRingtoneClickListener);

		// Each adapter reports row clicks to this fragment, which passes them on to the presenter.
		mWebRadioAdapter.setAdapterListener(this);
		mMixtapeRingtoneAdapter.setAdapterListener(this);
		mPunchtalkRingtoneAdapter.setAdapterListener(this);

		mViewHolder.list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

		// Loads the punchtalk tab, which matches mSelectedTab, and asks the presenter for the
		// current song.
		mPresenter.loadPunchtalks();
		mPresenter.fetchCurrentSong();
	}

	/**
	 * Compares view ids, so only the tab whose id equals selectedTabId is selected and all the
	 * others are deselected.
	 */
	private void manageTabSelection(int selectedTabId) {
		for (SelectableTab tab : mViewHolder.tabs) {
			tab.select(tab.getId() == selectedTabId);
		}
	}

	@Override
	public void updatePunchtalks(List<MediaOnDemand> mediaOnDemands) {
		// All three tabs share one RecyclerView, so showing a result means replacing the adapter,
		// not only its items.
		mPunchtalkRingtoneAdapter.setItems(mediaOnDemands);
		mViewHolder.list.setAdapter(mPunchtalkRingtoneAdapter);

		// The switcher moves only if it is not already on the list. On a tab click it is on the
		// loading view, and after an error it is on the retry view.
		if (mViewHolder.switcher.getDisplayedChild() != VIEW_LIST) {
			mViewHolder.switcher.setDisplayedChild(VIEW_LIST);
		}
	}

	@Override
	public void onFavoriteMixtapesLoaded(List<FavoriteMixtape> favoriteMixtapes) {
		mMixtapeRingtoneAdapter.setItems(favoriteMixtapes);
		mViewHolder.list.setAdapter(mMixtapeRingtoneAdapter);

		if (mViewHolder.switcher.getDisplayedChild() != VIEW_LIST) {
			mViewHolder.switcher.setDisplayedChild(VIEW_LIST);
		}
	}

	@Override
	public void updateWebRadios(List<WebRadio> webRadios) {
		mWebRadioAdapter.setWebRadios(webRadios);
		mViewHolder.list.setAdapter(mWebRadioAdapter);

		if (mViewHolder.switcher.getDisplayedChild() != VIEW_LIST) {
			mViewHolder.switcher.setDisplayedChild(VIEW_LIST);
		}
	}

	/**
	 * Does nothing when the type is null. Otherwise it checks the choice in the matching place,
	 * for example a PUNCH_TALK ringtone marks its id in the punchtalk adapter, and then clears
	 * every other place.
	 */
	@Override
	public void displaySelectedRingtone(AlarmRingtone selectedRingtone) {
		AlarmRingtone.RingtoneType type = selectedRingtone.getType();
		if (type != null) {
			switch (type) {
				case DEFAULT:
					mViewHolder.defaultRingtoneCheck.setVisibility(View.VISIBLE);
					break;
				case PUNCH_TALK:
					mPunchtalkRingtoneAdapter.setSelectedPunchTalk(selectedRingtone.getId());
					break;
				case LAST_MIX_TAPE:
					mMixtapeRingtoneAdapter.setLastMixtapeSelected();
					break;
				case MIX_TAPE:
					mMixtapeRingtoneAdapter.setSelectedMixtape(selectedRingtone.getId());
					break;
				case RADIO:
					mWebRadioAdapter.setSelectedWebRadio(selectedRingtone.getId());
					break;
			}
			clearSelectionExcept(type);
		}
	}

	/**
	 * Goes through every RingtoneType constant except the one to keep. LAST_MIX_TAPE and MIX_TAPE
	 * share the mixtape adapter, so neither clears it while the other is kept. Example: keeping
	 * MIX_TAPE hides the default check, clears punchtalks, skips the mixtape clear under
	 * LAST_MIX_TAPE, skips MIX_TAPE itself and clears radios.
	 */
	@Override
	public void clearSelectionExcept(AlarmRingtone.RingtoneType type) {
		for (AlarmRingtone.RingtoneType currentType : AlarmRingtone.RingtoneType.values()) {
			if (currentType != type) {
				switch (currentType) {
					case DEFAULT:
						mViewHolder.defaultRingtoneCheck.setVisibility(View.INVISIBLE);
						break;
					case PUNCH_TALK:
						mPunchtalkRingtoneAdapter.clearSelectedPunchTalk();
						break;
					case LAST_MIX_TAPE:
						if (type != AlarmRingtone.RingtoneType.MIX_TAPE) {
							mMixtapeRingtoneAdapter.clearSelectedMixtape();
						}
						break;
					case MIX_TAPE:
						if (type != AlarmRingtone.RingtoneType.LAST_MIX_TAPE) {
							mMixtapeRingtoneAdapter.clearSelectedMixtape();
						}
						break;
					case RADIO:
						mWebRadioAdapter.clearSelectedWebRadio();
						break;
				}
			}
		}
	}

	/**
	 * An empty result and a failure both show the retry view, whose click reloads the last
	 * selected tab.
	 */
	@Override
	public void onEmptyList() {
		mViewHolder.switcher.setDisplayedChild(VIEW_RETRY);
	}

	@Override
	public void onError() {
		mViewHolder.switcher.setDisplayedChild(VIEW_RETRY);
	}

	@Override
	public BaseMVP.Presenter getPresenter() {
		return mPresenter;
	}

	@Override
	public BaseMVP.View getMVPView() {
		return this;
	}

	private View.OnClickListener mOnBackListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			mActivity.popBackStack();
		}
	};

	/**
	 * Highlights the tab, remembers it for retry and shows the loading view, then asks the
	 * presenter for that tab's data. The update callbacks later switch back to the list. A view id
	 * that matches no tab leaves the loading view showing with no request.
	 */
	private View.OnClickListener mOnTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			manageTabSelection(view.getId());
			mSelectedTab = view;
			mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
			if (view.getId() == mViewHolder.punchtalkTab.getId()) {
				mPresenter.loadPunchtalks();
			} else if (view.getId() == mViewHolder.mixtapeTab.getId()) {
				mPresenter.loadFavoritesMixtapes();
			} else if (view.getId() == mViewHolder.webradioTab.getId()) {
				mPresenter.loadWebRadios();
			}
		}
	};

	/**
	 * Replays a click on the last selected tab, so retry goes through the same load path as a tab
	 * click.
	 */
	private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			mOnTabClickListener.onClick(mSelectedTab);
		}
	};

	/**
	 * Shows the check at once, before telling the presenter. It does not clear the selections in
	 * the adapters itself.
	 */
	private View.OnClickListener mOnDefaultRingtoneClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			mViewHolder.defaultRingtoneCheck.setVisibility(View.VISIBLE);
			mPresenter.defaultRingtoneSelected();
		}
	};

	@Override
	public void onPunchtalkClicked(MediaOnDemand punchtalk) {
		mPresenter.punchtalkSelected(punchtalk);
	}

	@Override
	public void onLastMixtapeClicked() {
		mPresenter.lastMixtapeSelected();
	}

	@Override
	public void onMixtapeClicked(MixtapeContainer mixtape) {
		mPresenter.mixtapeSelected(mixtape);
	}

	@Override
	public void onWebradioClicked(WebRadio webRadio) {
		mPresenter.webRadioSelected(webRadio);
	}

	/**
	 * Looks up every view once, when the view is inflated, so the fragment does not repeat
	 * findViewById calls.
	 */
	private static class ViewHolder {

		SelectableTab punchtalkTab;
		SelectableTab mixtapeTab;
		SelectableTab webradioTab;

		SelectableTab[] tabs;

		ViewAnimator switcher;

		View defaultRingtone;
		TextView defaultRingtoneTitle;
		View defaultFavoriteIcon;
		View defaultRingtoneCheck;

		RecyclerView list;

		RetryView retry;

		View back;

		public ViewHolder(View view) {
			punchtalkTab = (SelectableTab) view.findViewById(R.id.tab_punch_talk);
			mixtapeTab = (SelectableTab) view.findViewById(R.id.tab_mixtape);
			webradioTab = (SelectableTab) view.findViewById(R.id.tab_webradio);

			// Filled by the TAB_ constants so the array order matches those indices.
			// manageTabSelection loops over it.
			tabs = new SelectableTab[3];
			tabs[TAB_PUNCHTALK] = punchtalkTab;
			tabs[TAB_MIXTAPE] = mixtapeTab;
			tabs[TAB_WEBRADIO] = webradioTab;

			switcher = (ViewAnimator) view.findViewById(R.id.switcher);

			// Special control for default ringtone
			defaultRingtone = view.findViewById(R.id.default_song);
			// These lookups search from the fragment's root view, not from the default row, so
			// each id is expected to appear once in the layout.
			defaultRingtoneTitle = (TextView) view.findViewById(R.id.text);
			defaultFavoriteIcon = view.findViewById(R.id.favorite);
			defaultRingtoneCheck = view.findViewById(R.id.check);

			list = (RecyclerView) view.findViewById(R.id.list);

			retry = (RetryView) view.findViewById(R.id.retry);

			back = view.findViewById(R.id.back);
		}
	}
}
