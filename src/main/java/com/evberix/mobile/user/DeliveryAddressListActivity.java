/*
 * Shows the current league's delivery addresses from the local LitePal store and lets the user
 * pick or edit them. A normal tap on a row sends an address-edit request for that row. In "manage"
 * mode the same tap opens the address editor instead, and each visible row shows a delete control
 * in place of its selected mark. The list is read once in onCreate and again when a RESULT_OK
 * result comes back for request code 107.
 */
package com.evberix.mobile.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.adapter.DeliveryAddressAdapter;
import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DeliveryAddressListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ListView listView;
    DeliveryAddressAdapter addressAdapter;

    private ImageView backView;
    private TextView titleView;
    private TextView manageButton;
    private LinearLayout addLayout;
    private RelativeLayout wholeLayout;
    private View emptyView;
    private boolean editing;

    /**
     * Reads every DeliveryAddress row whose league_id matches the current league. An empty result
     * is handed to the adapter as null, the same value the adapter starts with in initViews.
     */
    private void loadAddresses() {
        List<DeliveryAddress> addresses = DataSupport.where("league_id = ?", app.getCurrentLeague().getLeague_id())
                .find(DeliveryAddress.class);

        if(addresses.isEmpty()) {
            addressAdapter.setAddresses(null);
        } else {
            addressAdapter.setAddresses(addresses);
        }
    }

    private void initViews() {
        emptyView=findViewById(R.id.empty_view);
        listView=(ListView) findViewById(R.id.address_list);
        // With the empty view set, the list shows it whenever the adapter reports no rows.
        listView.setEmptyView(emptyView);
        addressAdapter=new DeliveryAddressAdapter(this,null,new AddressDeleteClickListener(this));
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(this);

        titleView=(TextView)findViewById(R.id.page_title);
        titleView.setText("收货地址");
        manageButton=(TextView)findViewById(R.id.ok);
        manageButton.setVisibility(View.VISIBLE);
        manageButton.setOnClickListener(this);
        manageButton.setText("管理");
        backView=(ImageView)findViewById(R.id.back) ;
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        addLayout=(LinearLayout)findViewById(R.id.add_address) ;
        addLayout.setOnClickListener(this);

    }

    @Override
    protected ViewGroup getWholeLayout() {
        return wholeLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 107 reloads; any other code, or a cancel,
        // leaves the list as it was.
        if(requestCode == 107) {
            if(resultCode==RESULT_OK) {
                loadAddresses();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_address:
                // Adding passes -1 and false, where editing a row passes its local id and true.
                Navigator.openReceivingInfo(this, -1, false);
                break;
            case R.id.ok:
                editing = !editing;
                if(editing)
                {
                    manageButton.setText("完成");
                }
                else    {
                    manageButton.setText("管理");
                }
                // Only rows now on screen are updated. getChildAt counts from the first visible
                // row, so position i maps to child i - startPosition; for example, positions 5 to
                // 9 become children 0 to 4.
                int startPosition = listView.getFirstVisiblePosition();
                int endPosition = listView.getLastVisiblePosition();

                for(int i = startPosition; i <= endPosition; i++) {
                    if(editing)
                    {
                        listView.getChildAt(i-startPosition).findViewById(R.id.delete).setVisibility(View.VISIBLE);
                        listView.getChildAt(i-startPosition).findViewById(R.id.selected).setVisibility(View.INVISIBLE);
                    }
                    else {
                        listView.getChildAt(i-startPosition).findViewById(R.id.delete).setVisibility(View.INVISIBLE);
                        // Leaving manage mode brings back the selected mark only for the address
                        // whose default value is 1; the other rows keep it hidden.
                        if((addressAdapter.getAddresses().get(i).getDefaultValue()==1))
                        {
                            listView.getChildAt(i - startPosition).findViewById(R.id.selected).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address_list);
        initViews();
        loadAddresses();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(!editing) {
            DeliveryAddress address = addressAdapter.getAddresses().get(position);

            // Sends the tapped address back with its own fields unchanged and the literal "1"
            // before its address_id; DefaultAddressCallback receives that address.
            BingoRequests.updateDeliveryAddress(this, app.getAppConfig(), address.getContacts(), address.getPhone(),
                    address.getDelivery_area_id(), address.getStreet(), address.getLabel(), "1", address.getAddress_id(),
                    "Api/Users/address_edit", new DefaultAddressCallback(this, address));
        } else {
            DeliveryAddress address = addressAdapter.getAddresses().get(position);
            // In manage mode a tap opens the editor for the row's local database id instead of
            // sending a request.
            Navigator.openReceivingInfo(this, address.getId(), true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
