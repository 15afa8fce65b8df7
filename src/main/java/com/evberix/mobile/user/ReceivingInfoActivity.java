/*
 * Shows a form for creating or editing one delivery address of the current league. onCreate reads
 * the intent extras and looks up the stored address through LitePal. It then checks whether the
 * league already has a default address, starts the delivery-area query, builds the views and the
 * area popup, and fills the form if an address was found. isDefault drives updateSwitch, which
 * keeps defaultValue at 1 or 0 for saving. Whether address is null decides whether saveAddress
 * calls the add endpoint or the edit endpoint.
 */
package com.evberix.mobile.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.adapter.AddressAdapter;
import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.bean.DeliveryArea;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ReceivingInfoActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout switchGroup;
	private TextView onText,offText;
	private TextView pageTitle;
	private ImageView backButton;
	private TextView okButton;
	PopupWindow areaPopup;
	private View popupView;
	private RelativeLayout areaLayout;//地址布局
	private EditText nameEdit;//收货人姓名
	private EditText phoneEdit;//收货人电话
	private EditText streetEdit,labelEdit;
	TextView areaText;
	ListView addressList;
	private TextView cancelButton;//取消按钮
	/**
	 * onClick treats a null or empty list as having no delivery areas: it shows a toast instead of
	 * opening the popup.
	 */
	List<DeliveryArea> deliveryAreas;//配送区域列表
	AddressAdapter areaAdapter;
	String selectedAreaName;//选中的地区名
	DeliveryAddress address;
	/**
	 * When this is null during an edit, saveAddress sends the stored address's delivery area id in
	 * its place.
	 */
	String areaId;
	private boolean isModify;
	/**
	 * Only updateSwitch sets this, to 1 when isDefault is true and 0 otherwise; saveAddress sends
	 * it as a string, "1" or "0".
	 */
	int defaultValue;
	DeliveryArea selectedArea;
	boolean isDefault;//默认地址
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiving_info);
		isModify=getIntent().getBooleanExtra("modify_address", false);
		// A missing "address_id" extra looks up id -1. When no row matches, address stays null and
		// the screen works in add mode.
		address=DataSupport.find(DeliveryAddress.class, getIntent().getIntExtra("address_id", -1));
		// Finds this league's stored addresses flagged as default ("1"). If there are none, the
		// new address starts switched to default.
		List<DeliveryAddress>list=DataSupport.where("league_id = ? and defaultvalue = ?",app.getCurrentLeague().getLeague_id(),"1").find(DeliveryAddress.class);
		if(list==null||list.isEmpty()){
			isDefault=true;
		}else{
			isDefault=false;
		}
		// The area query starts before the views exist. Its callback is handed this activity.
		loadDeliveryAreas();
		// initViews must run before fillForm, because fillForm writes into the views that
		// initViews looks up.
		initViews();
		fillForm();
	}
	/**
	 * 加载配送区域列表
	 */
	private void loadDeliveryAreas(){
		BingoRequests.queryDeliveryAreas(this, app.getAppConfig(), app.getCurrentLeague().getLeague_id(), app.getCurrentLeague().getBranch_id(), "Api/league/get_delivery_area",
				new ReceivingInfoLoadCallback(this));
	}
	/**
	 * 填充表格内容
	 */
	private void fillForm(){
		if(address!=null){
			areaText.setText(address.getArea_name());
			areaText.setTextColor(getResources().getColor(R.color.green_txt));
			nameEdit.setText(address.getContacts());
			phoneEdit.setText(address.getPhone());
			streetEdit.setText(address.getStreet());
			labelEdit.setText(address.getLabel());
			// The stored flag replaces the value onCreate worked out from the default-address
			// query.
			if(address.getDefaultValue()==1){
				isDefault=true;
			}else{
				isDefault=false;
			}
			updateSwitch();
		}
	}
	private void initViews() {
		switchGroup=(LinearLayout) findViewById(R.id.switch_group);
		onText=(TextView) findViewById(R.id.on);
		offText=(TextView) findViewById(R.id.off);
		// The first draw uses the isDefault value from onCreate; onText and offText must be found
		// before this call.
		updateSwitch();
		switchGroup.setOnClickListener(new DefaultSwitchClickListener(this));
		areaLayout=(RelativeLayout) findViewById(R.id.selected_area_layout);
		areaLayout.setOnClickListener(this);
		pageTitle=(TextView) findViewById(R.id.page_title);
		pageTitle.setText("收货地址");
		backButton=(ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		okButton=(TextView) findViewById(R.id.ok);
		okButton.setVisibility(View.VISIBLE);
		okButton.setOnClickListener(this);
		okButton.setText("完成");
		areaText=(TextView) findViewById(R.id.area);
		streetEdit=(EditText) findViewById(R.id.street);
		nameEdit=(EditText) findViewById(R.id.name);
		phoneEdit=(EditText) findViewById(R.id.phone);
		labelEdit=(EditText) findViewById(R.id.label);
		//初始化弹出窗口
		popupView=LayoutInflater.from(this).inflate(R.layout.address_picker_popwindow, null);
		cancelButton=(TextView) popupView.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new ReceivingInfoDismissListener(this));
		addressList=(ListView) popupView.findViewById(R.id.address_list);
		addressList.setOnItemClickListener(new AreaItemClickListener(this));
		// The popup is full width and wraps its height. A background drawable, even a transparent
		// one, together with focusable and outside-touchable, lets a tap outside the popup or the
		// back key dismiss it.
		areaPopup=new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		areaPopup.setFocusable(true);
		areaPopup.setOutsideTouchable(true);
		areaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		areaPopup.update();
	}
	
	/**
	 * Highlights the "on" or "off" text to match isDefault, clears the other one, and keeps
	 * defaultValue in step. To change the state, set isDefault first and then call this.
	 */
	final void updateSwitch(){
		if(isDefault){
			onText.setBackgroundDrawable(getResources().getDrawable(R.drawable.switch_on_selected_bg));
			offText.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			defaultValue=1;
		}else{
			offText.setBackgroundDrawable(getResources().getDrawable(R.drawable.switch_off_selected_bg));
			onText.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			defaultValue=0;
		}
	}
	/**
	 * Fields are checked in order, and only the first empty one gets a toast. Editing sends the
	 * stored address id, and the stored area id unless a new area was picked.
	 */
	private void saveAddress(){
		String name=nameEdit.getText().toString();
		String phone=phoneEdit.getText().toString();
		// The area check reads the label shown in areaText, not areaId. A prefilled stored area
		// name therefore passes validation without a new pick.
		String area=areaText.getText().toString();
		String street=streetEdit.getText().toString();
		String label=labelEdit.getText().toString();
		if(TextUtils.isEmpty(name)){
			Navigator.showToast(this, "请输入收货人姓名");
		}else if(TextUtils.isEmpty(phone)){
			Navigator.showToast(this, "请输入收货人电话");
		}else if(TextUtils.isEmpty(area)){
			Navigator.showToast(this,  "请选择配送区域");
		}else if(TextUtils.isEmpty(street)){
			Navigator.showToast(this, "请填写有效收货街道地址");
		}else{
			// No stored address means a new one is created. Both branches show a progress dialog,
			// and their callbacks get this activity plus the entered values.
			if(address==null){
				Navigator.showProgress(this, "请稍后...");
				BingoRequests.saveDeliveryAddress(this, app.getAppConfig(), name, phone, areaId, street, label, ""+defaultValue,
						"Api/Users/address_add", new AddressSaveCallback(this, area, name, phone, street, label));
			}else{
				Navigator.showProgress(this, "请稍后...");
				BingoRequests.updateDeliveryAddress(this, app.getAppConfig(), name, phone, areaId == null ? address.getDelivery_area_id() : areaId, street, label,
				""+defaultValue,address.getAddress_id(), "Api/Users/address_edit", new AddressUpdateCallback(this, area, name, phone, street, label));
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selected_area_layout:
			// The popup opens at the bottom of the window, but only when the area list has at
			// least one entry.
			if(deliveryAreas==null||deliveryAreas.isEmpty()){
				Navigator.showToast(this, "暂无配送地区");
			}else{
				areaPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.ok:
			saveAddress();
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
