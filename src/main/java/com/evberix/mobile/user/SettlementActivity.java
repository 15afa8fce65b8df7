/*
 * The checkout screen for the current league's shopping cart. onCreate takes the cart and its
 * price summary from the app cache, resets the summary, builds the views from the intent's fruit
 * type, asks for delivery times, and posts the cart to fetch checkout info. Taps on rows change
 * the shared cart through ShoppingCart and ProductListView. The address, voucher and time pickers
 * report back through onActivityResult and onDeliverTimeSelected. submitOrder checks the gathered
 * state in a fixed order and sends the order with the product string from buildProductParams.
 */
package com.evberix.mobile.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.adapter.AddPriceAdapter;
import com.evberix.mobile.user.support.BeanCache;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.bean.DeliverySchedule;
import com.evberix.mobile.user.bean.DeliveryTimeSlot;
import com.evberix.mobile.user.bean.PickupInfo;
import com.evberix.mobile.user.bean.PriceTotals;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.net.JsonResponseHandler;
import com.evberix.mobile.user.response.CheckoutInfoResponse;
import com.evberix.mobile.user.widget.DatePickerPopup;
import com.evberix.mobile.user.widget.DeliverTimeSelectCallback;
import com.evberix.mobile.user.widget.ProductListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Acts as its own click listener for every tappable view and as the delivery-time picker's
 * callback, so the picker's choice arrives in onDeliverTimeSelected.
 */
public class SettlementActivity extends BaseActivity implements View.OnClickListener, DeliverTimeSelectCallback {
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;

	/**
	 * Stays null until loadDeliveryAddress finds a default address for the league; submitOrder
	 * refuses home delivery while it is null.
	 */
	DeliveryAddress address = null;

	List<DeliverySchedule> deliveryDays;

	ShoppingCart cart;

	AddPriceAdapter cartAdapter;
	//商品列表
	Map<Integer, CartProduct> cartProducts;

	/**
	 * The cart's own summary object, reset in onCreate. discount holds the shipping fee and
	 * surcharge holds the negated voucher amount.
	 */
	PriceTotals priceSummary;

	/**
	 * 是否允许使用代金券
	 */
	boolean voucherEnabled = true;

	/**
	 * Null until the picker returns a slot; submitOrder blocks on null for both delivery and
	 * pickup.
	 */
	DeliveryTimeSlot deliveryTime;

	float pricePending = 0;
	//代金券金额
	float voucherMoney = 0;
	float reducedTotal = 0;
	float fullReductionTotal = 0;

	float totalPrice;

	private float savedOffset;


	PopupWindow zitiPopup;

	//代金券
	RelativeLayout voucherLayout;

	TextView switchOn;
	TextView switchOff;

	TextView deliveryType;

	/*满X减Y*/
	View fullReductionLayout;
	TextView intro1;
	TextView intro2;
	//加价购
	View addPriceLayout;
	ListView addPriceList;

	//自提
	TextView timeLabel;
	TextView discountPrice;
	TextView expenses;
	TextView zitiAddress;
	TextView bingoPhone;
	EditText zitiPhone;

	private EditText remarkInput;
	private TextView deliverTime;
	private RelativeLayout deliverTimeLayout;
	TextView voucher;
	private TextView addressTip;
	private TextView addressIntro;

	//微信或支付宝
	private RadioGroup payGroup;
	private RadioButton weixinPay;
	private RadioButton zhifubaoPay;
	/**支付方式, 1表示微信支付.
	 */
	int payType = 0;

	//配送方式, 1 是配送, 2 是自提
	RadioGroup receiveTypeGroup;
	/**
	 * Starts as home delivery, so the first fee calculation in loadDeliveryAddress charges
	 * shipping.
	 */
	int receiveType = 1;

	TextView totalPriceText;
	TextView totalCount;
	private TextView settleButton;
	private TextView pageTitle;
	private TextView editButton;

	ImageView popupImage;
	private TextView cancelButton;

	private ProductListView productListView;
	RelativeLayout zitiPhoneLayout;

	PickupInfo config;

	/**
	 * 代金券id
	 */
	String voucherId = "";
	String voucherInfo;//这是显示在代金券栏目的消息.
	String voucherCode = "";//代金券的码


	private BeanCache cartManager;

	/**
	 * 是否处于编辑模式.
	 */
	private boolean editMode = false;
	/**
	 * Refreshed from productListView on every row click, so removals made in an earlier click are
	 * never seen again.
	 */
	private Map<Integer, View> itemViews;
	/**
	 * 商品类型，例如 normal、groupbuy
	 */
	String fruitType;
	/**
	 * 免运费的最低金额
	 */
	float feeThreshold;
	/**
	 * 运费
	 */
	float deliveryFee;
	RelativeLayout receivingInfoLayout;
	private ImageView backButton;
	/**
	 * Only opened from onClick once its adapter holds days.
	 */
	DatePickerPopup deliveryTimePicker;
	/**
	 * 代金券可以使用最小金额
	 */
	float voucherMinUse = 0;
	/**
	 * Passed unchanged to createOrder as the add-on purchase id.
	 */
	String addPriceId;
	String extraInfo = "";
	private UserProfile userInfo;
	private RelativeLayout wholeLayout;
	RelativeLayout zitiAddressLayout;
	private LinearLayout switchGroup;

	/**
	 * 请求配送时间。
	 * @param receiveType 1表示配送， 2表示自提
	 */
	private void loadDeliveryTime(int receiveType, int arriveIn) {
		// The receiveType argument is not forwarded; only arriveIn and the current league id reach
		// the request. DeliveryTimeCallback receives the result with this activity.
		BingoRequests.queryDeliveryTimes(this, app.getAppConfig(), 0, app.getCurrentLeague().getLeague_id(), arriveIn, "Api/league/get_delivery_time", new DeliveryTimeCallback(this));
	}

	/*-------跟购物车有关的管理-----------------*/

	void handleCartItemClick(View view) {
		// Matches the clicked view against the delete, add and decrease buttons of each row, keyed
		// by the same Integer used in cartProducts and the cart.
		itemViews = productListView.getItemViews();
		if (itemViews != null) {
			Iterator<Map.Entry<Integer, View>> iterator = itemViews.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<Integer, View> entry = iterator.next();
				Integer key = entry.getKey();

				// Deleting the only remaining product opens a confirmation instead, so the cart is
				// never emptied without the user agreeing.
				if (view == entry.getValue().findViewById(R.id.delete)) {
					if (cartProducts.size() <= 1) {
						showClearCartDialog(key);
						return;
					} else {
						//判断购物车条目的数量不能为1， 至少要保留一件商品。
						productListView.removeItem(entry.getKey().intValue());
						// Removing through the iterator keeps the ongoing entrySet loop valid;
						// removing from the map directly would throw
						// ConcurrentModificationException.
						iterator.remove();
						cart.removeItem(key, cart.getItems());
						if (cartProducts.isEmpty()) {
							editButton.setVisibility(View.INVISIBLE);
						}
					}
				} else if (view == entry.getValue().findViewById(R.id.add)) {
					CartProduct product = cartProducts.get(entry.getKey());

					// Any type other than "normal" allows one unit only, so add is rejected before
					// the limits are checked.
					if (!fruitType.equals("normal")) {
						Navigator.showToast(this, "亲，该商品限购一份哦!");
						return;
					}
					// A restriction of 0 means no limit. For example, restriction 3 with 3 already
					// in the cart blocks the add, while restriction 0 skips this check.
					if (product != null && (product.getIntegerNum() >= product.getRestriction() && product.getRestriction() != 0)) {
						Navigator.showToast(SettlementActivity.this,
								product.getTitle() + "产品限量购买,不能再多了");
						return;
					}
					// Stock cap: with kucun 5 and 5 in the cart, the add is refused. This runs
					// after the restriction check, so the restriction message wins when both
					// apply.
					if (product != null && product.getIntegerNum() >= product.getKucun()) {
						Navigator.showToast(SettlementActivity.this, "亲，已经没有库存了");
						return;
					}

					// Returns the updated product, or null, which ends the handling with no view
					// change.
					CartProduct updatedProduct = cart.increaseItem(cartProducts, key);

					if (updatedProduct != null) {
						// Writes the new quantity and line total into the row's count, sum and
						// "xN" labels.
						TextView countText = (TextView) entry.getValue().findViewById(R.id.count);
						TextView sumText = (TextView) entry.getValue().findViewById(R.id.sum);
						TextView numText = (TextView) entry.getValue().findViewById(R.id.product_num);

						countText.setText("" + updatedProduct.getNum());
						sumText.setText("" + updatedProduct.getFloatTotalPrice());
						numText.setText("x" + updatedProduct.getNum());
					} else {
						return;
					}
				} else if (view == entry.getValue().findViewById(R.id.decrease)) {
					//判断购物车条目的数量不能为1， 至少要保留一件商品。
					if (cartProducts.size() <= 1 && cartProducts.get(key).getIntegerNum() <= 1) {
						showClearCartDialog(key);
						return;
					} else {
						// If the count reaches 0 the row is dropped from the list and from
						// itemViews; otherwise the three labels are refreshed.
						CartProduct updatedProduct = cart.reduceItem(key, cartProducts);

						if (updatedProduct != null) {
							if (updatedProduct.getIntegerNum() <= 0) {
								productListView.removeItem(entry.getKey().intValue());
								iterator.remove();

								if (cartProducts.isEmpty()) {
									editButton.setVisibility(View.INVISIBLE);
								}
							} else {
								TextView countText = (TextView) entry.getValue().findViewById(R.id.count);
								TextView sumText = (TextView) entry.getValue().findViewById(R.id.sum);
								TextView numText = (TextView) entry.getValue().findViewById(R.id.product_num);

								countText.setText("" + updatedProduct.getNum());
								sumText.setText("" + updatedProduct.getFloatTotalPrice());
								numText.setText("x" + updatedProduct.getNum());
							}
						} else {
							return;
						}
					}
				}
			}
		}
	}

	private void showClearCartDialog(Integer position) {
		// The confirm listener receives the row key, and the message tells the user that
		// confirming returns to the home page.
		new AlertDialog.Builder(this)
				.setMessage("是否删除最后一份水果，点击确定将回到首页")
				.setPositiveButton("确定", new ClearCartConfirmListener(this, position))
				.setNegativeButton("取消", new ClearCartCancelListener(this))
				.create().show();
	}


	/*----调用服务器的请求单独封装的开始-----------*/
	private void requestWithCallback(String path, com.loopj.android.http.AsyncHttpResponseHandler cb) {
		// Every cart request carries the user, the fruit type and the current product string, so
		// cartProducts must be filled first.
		BingoRequests.submitBuycar(this, userInfo, fruitType, buildProductParams(), path, cb);
	}

	/**
	 * 展示收货地址
	 * @param name
	 * @param phone
	 * @param area
	 * @param address
	 */
	private void showAddress(String name, String phone, String area, String address) {
		// Shows the four address parts on separate lines in one text view.
		addressIntro.setText("收货人：" + name + "\n电话：" + phone + "\n配送地区：" + area + "\n街道地址：" + address);
	}

	private void loadCart() {
		// Parses the reply into CheckoutInfoResponse and hands it to SettlementInfoHandler.
		requestWithCallback("Api/Buycar/car", new JsonResponseHandler(this, new CheckoutInfoResponse(), new SettlementInfoHandler(this)));
	}

	/**
	 * Needs fruitType and cartProducts set first, because several branches call equals on
	 * fruitType and the product list is bound to cartProducts.
	 */
	private void initViews() {
		wholeLayout = (RelativeLayout) findViewById(R.id.llWholeLayout);
		deliveryType = (TextView) findViewById(R.id.delivery_type);
		expenses = (TextView) findViewById(R.id.expenses);
		timeLabel = (TextView) findViewById(R.id.time_label);

		zitiPhoneLayout = (RelativeLayout) findViewById(R.id.ziti_phone_layout);
		remarkInput = (EditText) findViewById(R.id.remark);
		zitiPhone = (EditText) findViewById(R.id.ziti_phone);
		discountPrice = (TextView) findViewById(R.id.youhui_price);
		zitiAddress = (TextView) findViewById(R.id.ziti_address);
		bingoPhone = (TextView) findViewById(R.id.bingo_phone);

		fullReductionLayout = findViewById(R.id.man_x_jian_y_layout);
		intro1 = (TextView) findViewById(R.id.intro_1);
		intro2 = (TextView) findViewById(R.id.intro_2);

		zitiAddressLayout = (RelativeLayout) findViewById(R.id.ziti_address_layout);
		zitiAddressLayout.setOnClickListener(this);

		addPriceLayout = findViewById(R.id.add_price_layout);
		addPriceList = (ListView) findViewById(R.id.add_price_list);
		addPriceList.setOnItemClickListener(new AddPriceItemClickListener(this));

		voucherLayout = (RelativeLayout) findViewById(R.id.voucher_layout);
		voucherLayout.setOnClickListener(this);
		voucher = (TextView) findViewById(R.id.voucher);
		switchGroup = (LinearLayout) findViewById(R.id.switch_group);
		switchOn = (TextView) findViewById(R.id.on);
		switchOff = (TextView) findViewById(R.id.off);

		switchGroup.setOnClickListener(new CouponSwitchClickListener(this));
		// Vouchers are offered only for the "normal" type. For the others the layout is hidden and
		// disabled, and the switch is hidden.
		if (!fruitType.equals("normal")) {
			voucherLayout.setVisibility(View.GONE);
			voucher.setText("不能使用代金券");
			switchGroup.setVisibility(View.GONE);
			voucherLayout.setEnabled(false);
		} else {
			voucherLayout.setVisibility(View.VISIBLE);
			voucher.setText("请选择或输入代金券");
			switchGroup.setVisibility(View.VISIBLE);
			voucherLayout.setEnabled(true);
		}

		settleButton = (TextView) findViewById(R.id.total_settle);
		settleButton.setOnClickListener(this);

		productListView = (ProductListView) findViewById(R.id.product_list);
		productListView.setProducts(cartProducts, new CartProductsChangeListener(this));

		editButton = (TextView) findViewById(R.id.edit);
		editButton.setOnClickListener(this);

		// Editing row quantities is hidden for non-normal types, in line with their one-unit
		// limit.
		if (!fruitType.equals("normal")) {
			editButton.setVisibility(View.GONE);
		}

		pageTitle = (TextView) findViewById(R.id.page_title);
		pageTitle.setText("结算");

		totalCount = (TextView) findViewById(R.id.total);
		totalPriceText = (TextView) findViewById(R.id.total_price);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		receivingInfoLayout = (RelativeLayout) findViewById(R.id.receiving_info_layout);
		receivingInfoLayout.setOnClickListener(this);
		deliverTimeLayout = (RelativeLayout) findViewById(R.id.deliver_time_layout);
		deliverTimeLayout.setOnClickListener(this);
		deliverTime = (TextView) findViewById(R.id.deliver_time);
		addressTip = (TextView) findViewById(R.id.address_tip);

		addressIntro = (TextView) findViewById(R.id.address_intro);

		deliveryTimePicker = new DatePickerPopup(this);
		deliveryTimePicker.setCallback(this);

		payGroup = (RadioGroup) findViewById(R.id.pay_group);
		weixinPay = (RadioButton) findViewById(R.id.weixin_pay);
		zhifubaoPay = (RadioButton) findViewById(R.id.zhifubao_pay);
		// For "groupbuy" both payment options are hidden.
		if (fruitType.equals("groupbuy")) {
			weixinPay.setVisibility(View.GONE);
			zhifubaoPay.setVisibility(View.GONE);
		} else {
			weixinPay.setVisibility(View.VISIBLE);
			zhifubaoPay.setVisibility(View.VISIBLE);
		}
		payGroup.setOnCheckedChangeListener(new PaymentCheckedListener(this));

		receiveTypeGroup = (RadioGroup) findViewById(R.id.receive_type_group);

		receiveTypeGroup.setOnCheckedChangeListener(new DeliveryModeCheckedListener(this));

		// Builds the pickup-address popup last, since its cancel button also uses this listener.
		initPopup();
	}

	private void initPopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.ziti_address_layout, null);
		cancelButton = (TextView) view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
		popupImage = (ImageView) view.findViewById(R.id.img);

		// A full-screen, focusable popup shown from onClick when the pickup address row is tapped.
		zitiPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		zitiPopup.setFocusable(true);
		zitiPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		view.setOnTouchListener(new PopupTouchListener(this, view));
	}

	private void submitOrder() {
		// WeChat payment (payType 1) is refused before any validation when WeChat is not
		// installed.
		if (payType == 1 && !app.isWxInstalled()) {
			Navigator.showToast(this, "亲，您还没有安装微信，不能使用微信支付哦");
		} else {
			String name = "";
			String phone = "";
			String area = "";
			String street = "";
			String product = null;

			//自提的话就使用输入的电话
			if (receiveType == 2) {
				phone = zitiPhone.getText().toString();
			}

			// Checks run in order (empty cart, address for delivery, time slot, pickup phone), and
			// the first failure shows a toast and stops.
			if (cartProducts != null && cartProducts.isEmpty()) {
				Navigator.showToast(SettlementActivity.this,
						"亲，您的购物车是空的");
				return;
			}

			if (receiveType == 1 && address == null) {
				Navigator.showToast(SettlementActivity.this,
						"亲，请先填写收货地址");
				return;
			}

			if (deliveryTime == null) {
				Navigator.showToast(SettlementActivity.this,
						"亲，请先选择收货时间");
				return;
			}

			if (TextUtils.isEmpty(phone) && receiveType == 2) {
				Navigator.showToast(SettlementActivity.this,
						"亲，请先填写联系电话");
				return;
			}

			// Built only after validation, so an empty cart never reaches buildProductParams here.
			product = buildProductParams();

			String reciveTime = "";
			String forward = "";

			// For delivery, name, phone, area, street and forward time come from the saved address
			// and slot. Pickup keeps empty name, area and street and the typed phone.
			if (receiveType == 1) {
				name = address.getContacts();
				phone = address.getPhone();
				area = address.getArea_name();
				street = address.getStreet();
				forward = "" + deliveryTime.getForwardTime();
			}
			reciveTime = deliveryTime.getReciveTime();

			Navigator.showProgress(this, "正在提交订单...");
			// A progress dialog is shown before the request. OrderSubmitCallback also receives the
			// product string that was sent.
			BingoRequests.createOrder(this, userInfo, 2, product, name, phone, app.getCurrentLeague().getShort_name(), area, street, payType, reciveTime, forward, fruitType, remarkInput.getText().toString(), voucherId, voucherCode, addPriceId, receiveType, "Api/Order/order_submit", new OrderSubmitCallback(this, product));
		}
	}

	/**
	 * 收集商品的信息。主要用于向服务器提交的时候。有产品ID，名字，数量以及价格
	 */
	final String buildProductParams() {
		// Produces "id,title,num,price" per entry joined by "|". For example, two items give
		// "12,Apple,2,3.5|15,Pear,1,4.0". The cart must not be empty: with no entries lastIndexOf
		// returns -1 and substring(0, -1) throws.
		StringBuffer buffer = new StringBuffer();
		for (Map.Entry<Integer, CartProduct> entry : cartProducts.entrySet()) {
			buffer.append(entry.getValue().getId() + "," + entry.getValue().getTitle() + "," + entry.getValue().getNum() + "," + entry.getValue().getPrice() + "|");
		}
		return buffer.substring(0, buffer.toString().lastIndexOf("|"));
	}

	final void refreshAddress() {
		// Switches between the "add address" tip and the formatted address.
		if (address != null) {
			this.addressTip.setVisibility(View.GONE);
			addressIntro.setVisibility(View.VISIBLE);
			showAddress(address.getContacts(), address.getPhone(), address.getArea_name(), address.getStreet());
		} else {
			addressTip.setVisibility(View.VISIBLE);
			addressIntro.setVisibility(View.GONE);
		}
	}

	final void loadDeliveryAddress() {
		// Reads the league's default address from the local LitePal store. When several match, the
		// first is used.
		List<DeliveryAddress> addressList = DataSupport.where("league_id = ? and defaultvalue = ?", app.getCurrentLeague().getLeague_id(), "1").find(DeliveryAddress.class);
		if (null == addressList || addressList.isEmpty()) {
			address = null;
		} else {
			address = addressList.get(0);
			deliveryFee = address.getFee();
			feeThreshold = address.getFee_fee();

			// Shipping is free once the cart total reaches the threshold. With a threshold of 50
			// and a fee of 5, a total of 60 gives 0 and a total of 40 gives 5. Pickup always
			// clears the fee.
			if (receiveType == 1) {
				if (cart.getTotalPrice() >= feeThreshold) {
					priceSummary.discount = 0;
					expenses.setText("运费：0.00元");
				} else {
					priceSummary.discount = deliveryFee;
					expenses.setText("运费：" + deliveryFee + "元");
				}
			} else {
				priceSummary.discount = 0;
			}
			// The fee and total are only rewritten when an address exists. Without one, the
			// earlier values stay.
			totalPriceText.setText("总价：" + cart.getTotalPriceText() + "元");
		}

		refreshAddress();
	}

	public void loadAvailableActivities() {
		//向服务器请求可用的活动
		Navigator.setEnabledRecursive(getWholeLayout(), false);
		String products = buildProductParams();
		BingoRequests.queryAvailableActivities(this, userInfo, fruitType, products, "Api/Buycar/get_available_activity", new AvailableActivitiesCallback(this));
	}

	@Override
	public void onDeliverTimeSelected(DeliveryTimeSlot selected) {
		// A null selection is ignored, so the earlier slot and label stay.
		if (selected != null) {
			deliveryTime = selected;
			deliverTime.setText(selected.getReciveTime());
			deliverTime.setTextColor(getResources().getColor(R.color.black));
		}
	}

	@Override
	protected ViewGroup getWholeLayout() {
		return wholeLayout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 105 is the voucher picker. Its id, code, label, minimum spend and amount replace
		// the previous voucher.
		if (requestCode == 105 && resultCode == RESULT_OK) {
			if (data != null) {
				voucherId = data.getStringExtra("voucher_id");
				voucherCode = data.getStringExtra("voucher_code");
				voucherInfo = data.getStringExtra("voucher_info");
				voucherMinUse = data.getFloatExtra("usemin", 0f);
				voucherMoney = data.getFloatExtra("money", 0f);

				// Zeroing before subtracting keeps voucher choices from adding up. Picking a 10
				// voucher and then a 5 voucher leaves surcharge at -5, not -15.
				priceSummary.surcharge = 0f;
				priceSummary.surcharge -= voucherMoney;

				discountPrice.setText("优惠：" + priceSummary.getAdjustedAmount() + "元");
				totalPriceText.setText("总价：" + cart.getTotalPriceText() + "元");
				discountPrice.setVisibility(View.VISIBLE);
				voucher.setText(voucherInfo);
				voucher.setTextColor(getResources().getColor(R.color.black));
			}
		}
		// Request 104 reloads the default address whatever the result code, since it may have
		// changed even on cancel.
		if (requestCode == 104) {
			loadDeliveryAddress();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Toggles edit mode on the product list and flips the button text between done and
			// edit.
			case R.id.edit:
				//改变editMode
				editMode = !editMode;
				//单品布局需要有编辑啥的。
				productListView.setEditable(editMode);

				if (editMode) {
					editButton.setText("完成");
				} else {
					editButton.setText("编辑");
				}
				break;
			case R.id.cancel:
				zitiPopup.dismiss();
				break;
			case R.id.ziti_address_layout:
				zitiPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
				break;
			case R.id.receiving_info_layout:
				// With no saved addresses for the league, the new-address form opens with -1;
				// otherwise the address list opens.
				if (DataSupport.where("league_id = ?", app.getCurrentLeague().getLeague_id()).find(DeliveryAddress.class).isEmpty()) {
					Navigator.openReceivingInfo(this, -1, false);
				} else {
					Navigator.openDeliveryAddressList(this);
				}
				break;
			case R.id.deliver_time_layout:
				// The time picker only opens once the delivery-time reply has filled its adapter
				// with days.
				if (deliveryTimePicker.getAdapter() != null && deliveryTimePicker.getAdapter().getDays() != null) {
					deliveryTimePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				} else {
					Navigator.showToast(SettlementActivity.this, "亲，对不起，暂时没有时间可以选择");
				}
				break;
			case R.id.voucher_layout:
				if (voucherEnabled) {
					// The spend passed to the voucher picker is totalPrice plus adjustment plus
					// deduction from the summary, and a null voucherId is sent as "".
					float usePrice = priceSummary.totalPrice + priceSummary.adjustment + priceSummary.deduction;
					Navigator.openSelectedVoucher(this, voucherId == null ? "" : voucherId, buildProductParams(), usePrice);
				}
				break;
			case R.id.total_settle:
				submitOrder();
				break;
			case R.id.back:
				// For non-normal types, leaving checkout also empties the cart.
				finish();
				//非普通商品退出结算之后，购物车清空。
				if (!fruitType.equals("normal")) {
					cart.clear();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement);
		// Images are cached in memory and on disk and decoded as RGB_565.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		cartManager = app.getCacheManager();
		// One cart per league id; it is created if missing and shared with the rest of the app
		// through the cache manager.
		cart = cartManager.getOrCreate(app.getCurrentLeague().getLeague_id());

		userInfo = app.getAppConfig();

		Intent intent = getIntent();
		fruitType = intent.getStringExtra("fruit_type");

		cartProducts = cart.getItems();
		priceSummary = cart.getPriceSummary();
		// The summary is reset before the views read it, so leftover fees or voucher values from
		// an earlier checkout are not shown.
		priceSummary.reset();

		initViews();

		// A "groupbuy" checkout asks for delivery times with arriveIn 1, and every other type uses
		// 0.
		if (fruitType.equals("groupbuy")) {
			loadDeliveryTime(1, 1);
		} else {
			loadDeliveryTime(1, 0);
		}

		// Totals are recalculated before the count and price labels are filled, and the checkout
		// info request is sent last.
		cart.recalculate(cartProducts);

		totalCount.setText("共" + cart.getCount() + "份水果");
		totalPriceText.setText("总价：" + cart.getTotalPriceText() + "元");

		loadCart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reloads the default address when the activity is brought back with a new intent, which
		// also recalculates the shipping fee.
		loadDeliveryAddress();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
