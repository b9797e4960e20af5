/*
 * Shows one agenda event in detail, either from an Event passed in the arguments or from an id
 * that the presenter fetches, and turns taps into analytics hits and outgoing intents. Injection
 * happens in onCreate and view lookup in onCreateView. After that, onActivityCreated wires the
 * click listeners and asks the presenter to load, and the presenter answers through updateData or
 * onError. updateData fills every view and stores on the share, location, know-more and link views
 * the object that each listener reads back through getTag, so those taps do nothing until data has
 * arrived. A tag tap opens a search whose result can close this screen.
 */
package be.galtavia.mediaz.ui.detailed_event;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.helper.IntentHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.helper.TagsHelper;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.Link;
import be.galtavia.mediaz.model.Location;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;
import be.galtavia.mediaz.ui.widget.SquareButton;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the MVP view for the detail screen and as the listener for the single button of the
 * error dialog.
 */
public class DetailedEventFragment extends AbstractPresenterFragment implements DetailedEventMVP.View,
        YesNoDialogFragment.OnSingleButtonDialogClickListener {

    /**
     * Each newInstance stores exactly one of these keys, and onActivityCreated checks ARG_EVENT
     * first.
     */
    private static final String ARG_EVENT = "ARG_EVENT";
    private static final String ARG_EVENT_ID = "ARG_EVENT_ID";

    /**
     * Stands in for a missing location part, and updateData also uses it inside a regular
     * expression, where it matches itself literally because '-' has no special meaning outside a
     * character class.
     */
    private static final String EMPTY_STRING = "---";

    /**
     * These injected fields have no access modifier, so the members injector in this package can
     * assign them directly; they are set in onCreate.
     */
    @Inject
    DetailedEventMVP.Presenter mPresenter;
    @Inject
    Picasso mPicasso;
    @Inject
    Tracker mTracker;
    @Inject
    GemiusUtil mGemiusUtil;

    /**
     * Filled in onCreateView and read by updateData and the listener wiring, so both need the view
     * to have been created first.
     */
    private ViewHolder mViewHolder;

    /**
     * Finishes the hosting activity, not just this fragment.
     */
    private View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    /**
     * Reads back the Event that updateData stored as the button's tag and ignores the tap while no
     * tag is set; the analytics type field is sent as an empty string when the event has no type.
     */
    private View.OnClickListener mOnShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag instanceof Event) {
                final Event event = (Event) tag;
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SOCIAL,
                        AnalyticsHelper.Action.SHARE, AnalyticsHelper.Label.SHARE.setVar(event.getTitle()), 1L,
                        event.hasType() ? event.getFirstType().getLabel() : "", "", event.getTitle(),
                        event.getId());
                ShareHelper.shareUrl(getContext(), event.getShareUrl());
            }
        }
    };

    /**
     * Logs the deep-link hit and then opens a map for the Location that updateData stored as this
     * view's tag.
     */
    private View.OnClickListener mOnLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object location = v.getTag();
            if (location instanceof Location) {
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.DEEPLINK,
                        AnalyticsHelper.Action.OPEN, AnalyticsHelper.Label.ADDRESS, 1L);
                IntentHelper.openMap(getContext(), (Location) location);
            }
        }
    };

    /**
     * Opens the contact website that updateData stores as the tag only when the know-more view is
     * shown.
     */
    private View.OnClickListener mOnKnowMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object url = v.getTag();
            if (url instanceof String) {
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.DEEPLINK,
                        AnalyticsHelper.Action.OPEN, AnalyticsHelper.Label.PRIMARY_LINK, 1L);
                IntentHelper.openWebsite(getContext(), (String) url);
            }
        }
    };

    /**
     * Opens the URL of the event's first link, stored as the tag by updateData, and logs the
     * secondary-link label, which tells it apart from the know-more view.
     */
    private View.OnClickListener mOnEventClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object url = v.getTag();
            if (url instanceof String) {
                AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.DEEPLINK,
                        AnalyticsHelper.Action.OPEN, AnalyticsHelper.Label.SECONDARY_LINK, 1L);
                IntentHelper.openWebsite(getContext(), (String) url);
            }
        }
    };

    /**
     * Logs the tag and starts a tag search with request code 777, the same code that
     * onActivityResult checks before finishing.
     */
    private TagsHelper.OnTagClickListener mOnTagClickListener = new TagsHelper.OnTagClickListener() {
        @Override
        public void onTagClick(String tag) {
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.TAG,
                    AnalyticsHelper.Action.CLICK, tag, 1L);
            startActivityForResult(SearchResultsActivity.createIntent(getContext(), tag,
                    SearchResultsActivity.SearchType.TAG), 777);
        }
    };

    /**
     * Builds a fragment that shows the given Event directly, with no fetch.
     */
    public static DetailedEventFragment newInstance(Event event) {
        DetailedEventFragment pressFragment = new DetailedEventFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_EVENT, event);
        pressFragment.setArguments(arguments);

        return pressFragment;
    }

    /**
     * Builds a fragment whose presenter fetches the event by this id once the activity is created.
     */
    public static DetailedEventFragment newInstance(String eventId) {
        DetailedEventFragment pressFragment = new DetailedEventFragment();

        Bundle arguments = new Bundle();
        arguments.putString(ARG_EVENT_ID, eventId);
        pressFragment.setArguments(arguments);

        return pressFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView and onActivityCreated use the presenter,
        // Picasso and the trackers.
        DaggerDetailedEventComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.detailed_event_fragment, container, false);

        // Views are looked up only once, and the casts tie this code to the view classes declared
        // in detailed_event_fragment.
        mViewHolder = new ViewHolder();
        mViewHolder.back = v.findViewById(R.id.back);
        mViewHolder.cover = (ImageView) v.findViewById(R.id.cover);
        mViewHolder.share = (SquareButton) v.findViewById(R.id.share);
        mViewHolder.date = (HighlightedTextView) v.findViewById(R.id.date);
        mViewHolder.time = (HighlightedTextView) v.findViewById(R.id.time);
        mViewHolder.title = (HighlightedTextView) v.findViewById(R.id.title);
        mViewHolder.type = (HighlightedTextView) v.findViewById(R.id.stamp);
        mViewHolder.location = (TextView) v.findViewById(R.id.location);
        mViewHolder.description = (TextView) v.findViewById(R.id.description);
        mViewHolder.email = (TextView) v.findViewById(R.id.email);
        mViewHolder.tagsContainer = (ViewGroup) v.findViewById(R.id.tags_container);
        mViewHolder.knowMore = v.findViewById(R.id.know_more);
        mViewHolder.event = (HighlightedTextView) v.findViewById(R.id.event);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // By this point onCreateView has filled mViewHolder; both these calls and an updateData
        // that runs synchronously inside loadData depend on it.
        mViewHolder.back.setOnClickListener(mOnBackClickListener);
        mViewHolder.share.setOnClickListener(mOnShareClickListener);
        mViewHolder.share.setButtonSize(getResources().getDimensionPixelSize(R.dimen.detailed_article_square_button_size));
        mViewHolder.location.setOnClickListener(mOnLocationClickListener);
        mViewHolder.knowMore.setOnClickListener(mOnKnowMoreClickListener);
        mViewHolder.event.setOnClickListener(mOnEventClickListener);

        // A full Event wins over an id: a passed Event reaches updateData or onError at once,
        // while an id starts an asynchronous fetch. getArguments() must be non-null here, so the
        // fragment has to come from one of the newInstance methods.
        if (getArguments().containsKey(ARG_EVENT))
            mPresenter.loadData((Event) getArguments().getParcelable(ARG_EVENT));
        else
            mPresenter.loadData(getArguments().getString(ARG_EVENT_ID));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends the screen hit, the read event and the mGemiusUtil event on every resume, but only
        // for fragments built with a full Event; fragments built from an id send none of them
        // here.
        final Event event = (Event) getArguments().getParcelable(ARG_EVENT);
        if (event != null) {
            AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.AGENDA_DETAIL);
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.AGENDA, AnalyticsHelper.Action.READ,
                    event.getTitle(), 1L);
            mGemiusUtil.sendEvent(event.getGemiusEvent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Close this screen too when the tag search asks for it
        if (requestCode == 777 && resultCode == 888)
            getActivity().finish();
    }

    @Override
    public void updateData(Event e) {
        // The placeholder drawable fills the cover while the image is loading.
        mPicasso.load(e.getImageUrl())
                .placeholder(R.drawable.placeholder)
                .into(mViewHolder.cover);
        // The share listener reads this tag back to build its analytics hit and share URL.
        mViewHolder.share.setTag(e);
        mViewHolder.title.setHighlightText(e.getTitle());

        boolean hasKnowMore = true;

        // On a single day, the date view shows the start date and the time view shows the start
        // time. Otherwise the date view shows "start separator end" with the string resource
        // between the two short dates, and the time view is set to GONE so it takes no space.
        if (DateHelper.areOnSameDay(e.getStartDate(), e.getEndDate())) {
            mViewHolder.time.setVisibility(View.VISIBLE);
            mViewHolder.time.setHighlightText(Application.getApplicationComponent().timeFormat()
                    .format(e.getStartDate()));

            mViewHolder.date.setHighlightText(Application.getApplicationComponent().shortDateFormat()
                    .format(e.getStartDate()));
        } else {
            mViewHolder.date.setHighlightText(
                    Application.getApplicationComponent().shortDateFormat().format(e.getStartDate())
                            + " " + getContext().getString(R.string.agenda_date_separator) + " "
                            + Application.getApplicationComponent().shortDateFormat().format(e.getEndDate()));
            mViewHolder.time.setVisibility(View.GONE);
        }

        // Only the label of the first type appears on the stamp, and with no type the stamp is
        // removed from layout.
        if (e.hasType()) {
            mViewHolder.type.setHighlightText(e.getFirstType().getLabel());
            mViewHolder.type.setVisibility(View.VISIBLE);
        } else
            mViewHolder.type.setVisibility(View.GONE);

        final Location location = e.getLocation();
        // With no location the address view is hidden, so its listener can never fire without a
        // Location tag.
        if (location != null) {
            // setPaintFlags replaces all the paint flags with underline only, which marks the
            // address as tappable.
            mViewHolder.location.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Missing parts are filled with a marker, then their lines are dropped
            String sLocation = getString(R.string.formatted_event_location,
                    location.getName() != null ? location.getName() : EMPTY_STRING,
                    location.getStreet() != null ? location.getStreet() : EMPTY_STRING,
                    location.getZip() > 0 ? String.valueOf(location.getZip()) : EMPTY_STRING,
                    location.getCity() != null ? location.getCity() : EMPTY_STRING)
                    .replaceAll(EMPTY_STRING + ",\\n", "");

            // The replacement removes a marker only when it is followed by a comma and a newline;
            // for example, a null street removes "---," plus its line break. A marker that the
            // format string does not follow with that pair stays visible. A zip of 0 or less
            // counts as missing.
            mViewHolder.location.setText(sLocation);
            mViewHolder.location.setTag(location);
            mViewHolder.location.setVisibility(View.VISIBLE);
        } else
            mViewHolder.location.setVisibility(View.GONE);

        mViewHolder.description.setText(e.getDescription());

        manageEmailAddress(e);

        // Know-more is shown only when a contact exists and its website is neither null nor empty.
        if (e.getContact() == null || TextUtils.isEmpty(e.getContact().getWebsite()))
            hasKnowMore = false;

        // Only the first link is displayed, and its URL becomes the tag read by
        // mOnEventClickListener.
        final boolean hasEvent = e.hasLink();
        if (hasEvent) {
            final Link link = e.getFirstLink();
            mViewHolder.event.setHighlightText(link.getLabel());
            mViewHolder.event.setTag(link.getUrl());
            mViewHolder.event.setVisibility(View.VISIBLE);
        } else
            mViewHolder.event.setVisibility(View.GONE);

        // When the link view is also visible, know-more gets a right margin to separate the two;
        // otherwise the margin is set to 0 explicitly, which clears a margin left by an earlier
        // call.
        if (hasKnowMore) {
            mViewHolder.knowMore.setTag(e.getContact().getWebsite());
            final ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) mViewHolder.knowMore.getLayoutParams();
            params.rightMargin = hasEvent ?
                    getResources().getDimensionPixelSize(R.dimen.detailed_event_know_more_margin_right) : 0;
            mViewHolder.knowMore.setLayoutParams(params);
            mViewHolder.knowMore.setVisibility(View.VISIBLE);
        } else
            mViewHolder.knowMore.setVisibility(View.GONE);

        // Tags are handled last, after every fixed view has been filled.
        manageTags(e.getTags());
    }

    /**
     * Shows the contact mail inside the agenda_email text and makes only the address part
     * clickable and colored; with no contact or no mail the view is hidden.
     */
    private void manageEmailAddress(Event e) {
        if (e.getContact() != null && e.getContact().getMail() != null) {
            mViewHolder.email.setVisibility(View.VISIBLE);

            final String emailPlaceholder = getString(R.string.agenda_email);
            final String email = e.getContact().getMail();
            Spannable spannable = new SpannableString(getString(R.string.agenda_email, email));
            // The span bounds are taken from the unformatted template: start is where "%1$s" sits
            // and end is start plus the address length. For example, a placeholder at index 6 and
            // a 13-character address give the range 6 to 19. This holds as long as nothing before
            // the placeholder changes length when formatted.
            int start = emailPlaceholder.indexOf("%1$s");
            int end = start + email.length();

            final ClickableSpan cguLinkClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    IntentHelper.openMail(getContext(), email);
                }
            };

            spannable.setSpan(cguLinkClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.azure)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewHolder.email.setText(spannable);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            mViewHolder.email.setMovementMethod(LinkMovementMethod.getInstance());
        } else
            mViewHolder.email.setVisibility(View.GONE);
    }

    /**
     * With null or empty tags the container is left untouched.
     */
    private void manageTags(List<String> tags) {
        if (tags != null && !tags.isEmpty())
            TagsHelper.manageTags(getContext(), mViewHolder.tagsContainer, tags,
                    getContext().getResources().getDimensionPixelSize(R.dimen.news_feed_tag_text_size),
                    mOnTagClickListener);
    }

    @Override
    public void onError() {
        // The dialog cannot be cancelled, so the user has to press its button, which finishes the
        // activity in onButtonClick.
        YesNoDialogFragment.newInstance(this, getString(R.string.common_error),
                getString(R.string.common_error_retry_message), getString(android.R.string.ok))
                .centerMessage()
                .setIsCancelable(false)
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    /**
     * Any button of the error dialog closes the activity, whatever the request code.
     */
    @Override
    public void onButtonClick(YesNoDialogFragment dialogFragment, int requestCode) {
        getActivity().finish();
    }

    /**
     * Exposes the injected presenter, and this fragment as its view, through the BaseMVP types.
     */
    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Holds the view references looked up in onCreateView, so updateData does no repeated lookups.
     */
    private static class ViewHolder {
        private View back;
        private ImageView cover;
        private HighlightedTextView title;
        private HighlightedTextView type;
        private HighlightedTextView time;
        private HighlightedTextView date;
        private TextView location;
        private TextView description;
        private TextView email;
        private SquareButton share;
        private ViewGroup tagsContainer;
        private View knowMore;
        private HighlightedTextView event;
    }
}
