/*
 * Lets the user type a gift voucher code and checks it against the server, together with the
 * contents of the current league's shopping cart. onAttach must run first, because it keeps the
 * hosting SelectedVoucherActivity, the application and the cart that initViews and submitCode use.
 * The activity's save button, not a view of this fragment, triggers submitCode. The reply goes to
 * ExchangeVoucherCallback, which closes the activity on success.
 */
package com.evberix.mobile.user.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.SelectedVoucherActivity;
import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

import java.util.Map;

public class ExchangeVoucherFragment extends Fragment implements View.OnClickListener {
    private EditText codeInput;
    /**
     * Holds the last code the user submitted, including an empty one that was rejected.
     */
    public String query;
    private SelectedVoucherActivity activity;
    private BingoApplication app;
    private ShoppingCart cart;

    private void submitCode() {
        query = codeInput.getText().toString();
        // Only a null or zero-length code is stopped here; a code made of spaces is still sent.
        if (TextUtils.isEmpty(query)) {
            Navigator.showToast(getActivity(), "请输入礼品券码");
        } else {
            // Cart items serialized as "id,title,num,price" joined by "|"
            String buycars = "";
            java.util.Iterator it = cart.getItems()
                    .entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Segments are appended in the iteration order of the map returned by getItems.
                buycars += ((CartProduct) entry.getValue()).getId() + ","
                        + ((CartProduct) entry.getValue()).getTitle() + ","
                        + ((CartProduct) entry.getValue()).getNum() + ","
                        + ((CartProduct) entry.getValue()).getPrice() + "|";
            }
            // Removes the trailing "|", for example "1,Apple,2,3.5|" becomes "1,Apple,2,3.5".
            // With no cart item it stays "".
            buycars = buycars.substring(0, Math.max(0, buycars.toString().lastIndexOf("|")));
            System.out.println("buycar : " + buycars);
            Navigator.showProgress(getActivity(), "请稍后...");
            BingoRequests.queryVoucherByCode(
                    getActivity(), app.getAppConfig(), buycars, query,
                    "Api/Voucher/check_voucher_code",
                    new ExchangeVoucherCallback(this));
        }
    }

    private void initViews(View view) {
        codeInput = (EditText) view.findViewById(R.id.present_code);
        codeInput.setHint("请输入礼品券码");
        // The listener goes on the activity's save button, so that button's clicks reach this
        // fragment's onClick.
        activity.saveButton.setOnClickListener(this);
    }

    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (SelectedVoucherActivity) activity;
		app = (BingoApplication) BingoApplication.getContext();
		// The cart is fetched or created per league id, so the cart sent depends on the current
		// league.
		cart = app.getCacheManager().getOrCreate(
				app.getCurrentLeague().getLeague_id());
	}

	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only a view with id R.id.ok submits; clicks from any other id are ignored.
            case R.id.ok:
                submitCode();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_present, null);
        initViews(view);
        return view;
    }
}
