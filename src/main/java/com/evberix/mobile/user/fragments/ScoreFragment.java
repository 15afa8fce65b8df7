package com.evberix.mobile.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.net.BingoRequests;

/**
 * Shows the user's points and hosts the gift list as a child fragment.
 */
public class ScoreFragment extends Fragment {

	private RadioButton exchangeRadio;
	private RadioGroup scoreGroup;
	public TextView scoreText;

	ScoreRecordFragment recordFragment;
	ScoreListFragment scoreListFragment;
	ScoreHistoryFragment historyFragment;
	BingoApplication app;

	private void addScoreList() {
		scoreListFragment = new ScoreListFragment();
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();
		// The list is added into R.id.content when onCreateView finds it empty.
		transaction.add(R.id.content, scoreListFragment);
		transaction.commit();
	}

	private void bindViews(View view) {
		scoreText = (TextView) view.findViewById(R.id.user_score);
		exchangeRadio = (RadioButton) view.findViewById(R.id.score_exchange);
		scoreGroup = (RadioGroup) view.findViewById(R.id.score_group);
		scoreGroup.setOnCheckedChangeListener(new ScoreTabListener(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_score, null);
		app = (BingoApplication) getActivity().getApplicationContext();
		bindViews(view);
		// The child list is added before the score request, so it loads independently of the score
		// reply. A recreated view keeps the child already in R.id.content.
		if (getChildFragmentManager().findFragmentById(R.id.content) == null)
			addScoreList();
		// Sent through queryUserScore with the user score path. ScoreRequestCallback handles the
		// reply.
		BingoRequests.queryUserScore(getActivity(), app.getAppConfig(),
                "Api/Score/get_user_score",
				new ScoreRequestCallback(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reads the cached score on resume, so deductions made by ExchangeCallback appear after
		// returning.
		scoreText.setText("当前可用积分:" + app.getAppConfig().getScore());
	}

}
