/*
 * Hosts a SearchResultsFragment for a search term and SearchType passed as intent extras. It also
 * binds or unbinds PlayerService on request through the PlayerServiceBound callbacks. createIntent
 * writes the extras under the same keys that onCreate reads back.
 */
package be.galtavia.mediaz.ui.search_results;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;

public class SearchResultsActivity extends AbstractModalActivity implements PlayerServiceBound
{
	private static final String EXTRA_SEARCH_PARAM = "EXTRA_SEARCH_PARAM";
	private static final String EXTRA_SEARCH_TYPE = "EXTRA_SEARCH_TYPE";

	private ServiceConnection mServiceConnection;
	private boolean mIsBound;

	public static void startActivity(Context context, String searchParam, SearchType searchType)
	{
		context.startActivity(createIntent(context, searchParam, searchType));
	}

	public static Intent createIntent(Context context, String searchParam, SearchType searchType)
	{
		Intent intent = new Intent(context, SearchResultsActivity.class);
		intent.putExtra(EXTRA_SEARCH_PARAM, searchParam);
		// SearchType is an enum and therefore Serializable, which is why onCreate reads it back
		// with getSerializableExtra and a cast.
		intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
		return intent;
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		TransitionHelper.slideUp(this);

		setContentView(R.layout.container);

		// Runs only on first creation: after recreation the fragment manager restores the existing
		// fragment, and adding it again would put a second copy in the container.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction()
				.add(R.id.container,
					SearchResultsFragment.newInstance(getIntent().getStringExtra(EXTRA_SEARCH_PARAM),
						(SearchType) getIntent().getSerializableExtra(EXTRA_SEARCH_TYPE)))
				.commit();
		}
	}

	@Override public void doBindPlayerService(ServiceConnection serviceConnection)
	{
		mServiceConnection = serviceConnection;
		bindService(new Intent(this, PlayerService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
		// The flag records that a bind was requested, and doUnbindService depends on it.
		mIsBound = true;
	}

	@Override public void doUnbindService()
	{
		// Because of this check, repeated calls unbind only once; unbindService throws
		// IllegalArgumentException for a connection that is not bound.
		if (mIsBound)
		{
			unbindService(mServiceConnection);
			mIsBound = false;
		}
	}

	public enum SearchType
	{
		TAG, QUERY
	}
}
