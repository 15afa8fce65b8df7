/*
 * Lets the user edit the delivery details of an order passed in as the serialized "order" extra.
 * onCreate reads that order, seeds selectedArea with its addr2, builds the views and the two
 * popups, and only for send_type 1 requests the delivery areas and times. The popups report
 * choices back through onAddressSelected and onDeliverTimeSelected, which update the shared fields
 * the submit step reads. Confirm validates the form and posts the edit, cancel opens a
 * confirmation dialog, and all server replies go to callback classes that are handed this
 * activity.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.bean.DeliverySchedule;
import com.evberix.mobile.user.bean.DeliveryTimeSlot;
import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.widget.AddressPickerPopup;
import com.evberix.mobile.user.widget.AddressSelectCallback;
import com.evberix.mobile.user.widget.DatePickerPopup;
import com.evberix.mobile.user.widget.DeliverTimeSelectCallback;

import java.util.List;

public class ModifyOrderAddressActivity extends BaseActivity implements
		OnClickListener, AddressSelectCallback,DeliverTimeSelectCallback {

	/**返回按钮*/
	private ImageView backButton;
	/**取消按钮*/
	private TextView cancelButton;
	/**确认按钮*/
	private TextView confirmButton;
	/**收货时间标签*/
	private TextView timeLabel;
	/**收货时间*/
	private TextView timeText;
	/**name*/
	private EditText nameInput;
	/**phone*/
	private EditText phoneInput;
	/**area*/
	private TextView areaText;
	/**street*/
	private EditText streetInput;
	/**mark*/
	private EditText markInput;
	/**time*/
	private RelativeLayout timeLayout;
	/**收件人姓名*/
	private RelativeLayout nameLayout;
	/**所在区域*/
	private RelativeLayout areaLayout;
	/**所在街道*/
	private RelativeLayout streetLayout;
	/**标题*/
	private TextView pageTitle;
	/**订单*/
	Order order;
	AddressPickerPopup areaPopup;
	DatePickerPopup timePopup;
	List<DeliverySchedule> deliveryDays;
	/**配送时间*/
	private DeliveryTimeSlot deliveryTime;
	private String selectedArea;
	private void initViews(){
		cancelButton=(TextView) findViewById(R.id.cancel);
		// The cancel button shows only when pay_type parses to a non-zero integer; a value that is
		// not a number makes parseInt throw.
		if(Integer.parseInt(order.getPay_type())!=0){
			cancelButton.setVisibility(View.VISIBLE);
		}else{
			cancelButton.setVisibility(View.GONE);
		}
		cancelButton.setOnClickListener(this);
		timeLabel=(TextView) findViewById(R.id.time_label);
		timeText=(TextView) findViewById(R.id.time);
		timeLayout=(RelativeLayout) findViewById(R.id.time_layout);
		timeLayout.setOnClickListener(this);
		nameLayout=(RelativeLayout) findViewById(R.id.name_layout);
		areaLayout=(RelativeLayout) findViewById(R.id.selected_area_layout);
		areaLayout.setOnClickListener(this);
		streetLayout=(RelativeLayout) findViewById(R.id.street_layout);
		pageTitle=(TextView) findViewById(R.id.page_title);
		pageTitle.setText("修改订单");
		backButton=(ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		confirmButton=(TextView) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);
		nameInput=(EditText) findViewById(R.id.receive_name);
		phoneInput=(EditText) findViewById(R.id.receive_phone);
		areaText=(TextView) findViewById(R.id.receive_area);
		streetInput=(EditText) findViewById(R.id.receive_street);
		markInput=(EditText) findViewById(R.id.receive_mark);
		if(!TextUtils.isEmpty(order.getRemark())){
			markInput.setText(order.getRemark());
		}
		// Both popups are created and given this activity as callback before bindOrderData and
		// before onCreate starts the area and time requests.
		areaPopup=new AddressPickerPopup(this);
		areaPopup.setCallback(this);
		timePopup=new DatePickerPopup(this);
		timePopup.setCallback(this);
		bindOrderData();
	}
	  
	/**
	 * 加载可配送时间
	 */
	private void loadDeliveryTime(int type){
			String leagueId=order.getLeague_id();
			BingoRequests.queryDeliveryTimes(this, app.getAppConfig(), 0, leagueId, 0,"Api/league/get_delivery_time" ,
					new ModifyAddressTimeCallback(this));
	}
	/**
	 * 修改订单
	 * @param operate
	 * @param order
	 */
	void operateOrder(String operate,Order order){
		BingoRequests.queryOrderType(this, app.getAppConfig(), order.getId(), 
				operate, "Api/Order/order_operate",
				new ModifyAddressResultCallback(this));
	}
	/**
	 * 修改地址
	 * @param name
	 * @param phone
	 * @param area
	 * @param street
	 * @param time
	 * @param mark
	 */
	private void submitAddressEdit(String name,String phone,String area,String street,String time,String mark){
		// addr1 and send_type come from the loaded order, not from the form, so only addr2 (area),
		// addr3 (street), contact details, time and remark can change here.
		BingoRequests.submitOrderAddress(this, app.getAppConfig(), order.getId(), name,
				phone, order.getAddr1(), area, street, order.getSend_type(), time, mark,
				"Api/Order/order_address_edit",
				new ModifyAddressSaveCallback(this));
	}
	private void bindOrderData(){
		if(order != null){
			// Send type 2 hides the name, area and street rows and relabels the time as pickup
			// time; any other value shows the rows and pre-fills them from the order.
			if(order.getSend_type()==2){
				nameLayout.setVisibility(View.GONE);
				areaLayout.setVisibility(View.GONE);
				streetLayout.setVisibility(View.GONE);
				timeLabel.setText("自提时间：");
			}else{
				nameLayout.setVisibility(View.VISIBLE);
				areaLayout.setVisibility(View.VISIBLE);
				streetLayout.setVisibility(View.VISIBLE);
				timeLabel.setText("收货时间：");
				areaText.setText(order.getAddr2());
				areaText.setTextColor(getResources().getColor(R.color.green_txt));
				nameInput.setText(order.getRealname());
				streetInput.setText(order.getAddr3());
			}
			phoneInput.setText(order.getTel());
			timeText.setText(order.getReciveTime());
		}
	}
	
	private void submitOrder(){
		String name=nameInput.getText().toString();
		String phone=phoneInput.getText().toString();
		// The area is taken from selectedArea, not from areaText, because areaText shows addr1 in
		// front of the chosen area; selectedArea starts as the order's addr2 and changes only when
		// a new area is picked.
		String area=selectedArea;
		String street=streetInput.getText().toString();
		String mark=markInput.getText().toString();
		String time=timeText.getText().toString();
		// Name, area and street are required only when send_type is 1, while phone and time are
		// always required, so a pickup order with an empty name but a phone and time filled in
		// still submits; checks run in order and only the first failure is shown.
		if(TextUtils.isEmpty(name) && order.getSend_type()==1){
			Navigator.showToast(this, "请输入收货人姓名");
		}else if(TextUtils.isEmpty(phone)){
			Navigator.showToast(this, "请输入收货人电话");
		}else if(TextUtils.isEmpty(area) && order.getSend_type()==1){
			Navigator.showToast(this, "请选择配送区域");
		}else if(TextUtils.isEmpty(street) && order.getSend_type()==1){
			Navigator.showToast(this, "请填写有效收货街道地址");
		}else if(TextUtils.isEmpty(time)){
			Navigator.showToast(this, "请选择收货时间");
		}else{
			// The progress indicator is shown just before the request is sent, and only when every
			// check has passed.
			Navigator.showProgress(this, "正在提交信息...");
			submitAddressEdit(name, phone, area, street, time, mark);
		}
	}
	
	/**
	 * 加载配送区域
	 */
	private void loadDeliveryAreas(){
		String leagueId=order.getLeague_id();
		// A null branch id is sent as an empty string.
		String branchId=order.getBranch_id() == null ? "" : order.getBranch_id();
		BingoRequests.queryDeliveryAreas(this, app.getAppConfig(), leagueId, branchId,
				"Api/league/get_delivery_area",new ModifyAddressAreaCallback(this));
	}
	
	@Override
	public void onDeliverTimeSelected(DeliveryTimeSlot deliveryTime) {
		// A null selection is ignored; otherwise the slot is kept and its receive time is shown in
		// black.
		if(deliveryTime != null){
			this.deliveryTime=deliveryTime;
			timeText.setText(deliveryTime.getReciveTime());
			timeText.setTextColor(getResources().getColor(R.color.black));
		}

	}

	@Override
	public void onAddressSelected(String address, String prefix) {
		if (!TextUtils.isEmpty(address)) {
			// The label joins addr1 and the pick, so addr1 "A City " and address "B District" show
			// "A City B District", while only "B District" is stored for submitting; an empty pick
			// changes nothing.
			String addr1 = order.getAddr1() == null ? "" : order.getAddr1();
			 selectedArea=address;
			areaText.setText(addr1 + address);
			areaText.setTextColor(getResources().getColor(R.color.green_txt));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.selected_area_layout:
			// The area popup opens only when it already holds a non-empty address list; otherwise
			// a toast says no delivery area is available.
			if(areaPopup.getAddresses()!=null && !areaPopup.getAddresses().isEmpty()){
				areaPopup.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			}else{
				Navigator.showToast(this, "暂无配送地区");
			}
			break;
		case R.id.time_layout:
			// The time popup opens only when its adapter has a day list; a null list gives a toast
			// instead.
			if(timePopup.getAdapter().getDays()==null){
				Navigator.showToast(this, "亲，对不起，暂时没有时间可以选择");
			}else{
				timePopup.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.confirm:
			submitOrder();
			break;
		case R.id.cancel:
			Navigator.showConfirmDialog(ModifyOrderAddressActivity.this,
					"提示","是否取消订单",
					new ModifyAddressCancelListener(this),new DialogDismissListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_address);
		// The order extra must be present, since the next line and initViews read it without a
		// null check.
		order=(Order) getIntent().getSerializableExtra("order");
		selectedArea=order.getAddr2();
		initViews();
		// Only send type 1 loads areas and times; other types set the time popup's days to null.
		if(order.getSend_type()==1){
			loadDeliveryAreas();
			loadDeliveryTime(1);
		}else{
			timePopup.setDeliverDays(null);
		}
	}
}
