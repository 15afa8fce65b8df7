/*
 * Switches ScoreFragment's content area among the exchange list, the score records and the
 * exchange history as radio buttons are checked.
 */
package com.evberix.mobile.user.fragments;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.evberix.mobile.user.R;

class ScoreTabListener implements RadioGroup.OnCheckedChangeListener {
	final ScoreFragment scoreFragment;

	ScoreTabListener(ScoreFragment scoreFragment) {
		this.scoreFragment = scoreFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// Child fragments live in ScoreFragment's own R.id.content and follow its lifecycle.
		FragmentTransaction transaction = scoreFragment
				.getChildFragmentManager().beginTransaction();
		switch (checkedId) {
		case R.id.score_exchange:
			// Each tab's fragment is created on its first selection, and the same instance is
			// reused afterwards.
			if(scoreFragment.scoreListFragment == null)
				scoreFragment.scoreListFragment = new ScoreListFragment();
			// Replacing is skipped when the fragment is already visible, so re-checking the shown
			// tab does not rebuild it.
			if (!scoreFragment.scoreListFragment.isVisible())
				transaction.replace(R.id.content,
						scoreFragment.scoreListFragment);
			break;
		case R.id.score_record:
			if(scoreFragment.recordFragment == null)
				scoreFragment.recordFragment = new ScoreRecordFragment();
			if (!scoreFragment.recordFragment.isVisible())
				transaction.replace(R.id.content,
						scoreFragment.recordFragment);
			break;
		case R.id.score_history:
			if(scoreFragment.historyFragment == null)
				scoreFragment.historyFragment = new ScoreHistoryFragment();
			if (!scoreFragment.historyFragment.isVisible())
				transaction.replace(R.id.content,
						scoreFragment.historyFragment);
			break;
		default:
			break;
		}
		// Commits even when nothing was added, for example for an unknown id.
		transaction.commit();
	}
}
