/*
 * Confirm-button handler for the exchange dialog. It dismisses the dialog, shows a progress alert,
 * and sends the exchange through BingoRequests.submitGiftAddress with the gift id and the current
 * league id. ExchangeCallback then closes the alert and applies the result.
 */
package com.evberix.mobile.user.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.evberix.mobile.user.bean.PromotionRule;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

class ExchangeConfirmListener implements View.OnClickListener {

	final ScoreListFragment owner;
	final AlertDialog dialog;
	final PromotionRule gift;

	ExchangeConfirmListener(ScoreListFragment owner, AlertDialog dialog,
			PromotionRule gift) {
		this.owner = owner;
		this.dialog = dialog;
		this.gift = gift;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Navigator.showProgress(owner.getActivity(), "请稍后...");
		BingoRequests.submitGiftAddress(owner.getActivity(),
				owner.app.getAppConfig(),
                "Api/Score/score_change",
				new ExchangeCallback(this), gift.getId(), owner.app
						.getCurrentLeague().getLeague_id(), "", "", "", "");

	}

}
