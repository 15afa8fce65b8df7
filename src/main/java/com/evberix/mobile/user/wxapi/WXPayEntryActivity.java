/*
 * Shows the order confirmation screen and receives WeChat Pay results. onCreate reads the last
 * order from the object file stored under "successorder". For payType 1 it passes the intent to
 * the WeChat API and waits for onResp; for any other payType it fills the fields and renders at
 * once. A pay result of 0 reloads the order and renders the same screen. Cancel or failure shows a
 * toast, opens MainActivity at position 2 unless the order's jump value is 2, and finishes.
 */
package com.evberix.mobile.user.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberix.mobile.user.BaseActivity;
import com.evberix.mobile.user.MainActivity;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.OrderDraft;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.FileUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    /**
     * Assigned only on the payType 1 path in onCreate and used again by onNewIntent.
     */
    private IWXAPI api;
	private OrderDraft successOrder;
	private TextView pageTitleTextView;
	private int payType; //0货到付款，1、微信支付
	private int sendType;//1送货 2自提
	/**
	 * Display values copied from the order; info is the pickup address when sendType is 2, and
	 * area+street+name otherwise.
	 */
	private String orderNum;
	private String time;
	private String info;
	private String phone;
	private int greenColor;
	
	private TextView orderNumTextView;
	private TextView scanOrderTextView;
	private TextView infoTextView;
	
	private ImageView backImageView;
	
	private LinearLayout scanOrderLayout;
	
	/**
	 * Binds the confirmation layout and its click targets, so it must run after
	 * setContentView(activity_order_success). It calls update only for payType 0; the payment path
	 * calls update itself afterwards.
	 */
	private void initView(){
		pageTitleTextView = (TextView) findViewById(R.id.page_title);
		orderNumTextView = (TextView) findViewById(R.id.order_num);
		scanOrderTextView = (TextView) findViewById(R.id.ok);
		infoTextView = (TextView) findViewById(R.id.info);
		
		scanOrderTextView.setText("查看");
		scanOrderTextView.setVisibility(View.VISIBLE);
		scanOrderTextView.setOnClickListener(this);

		backImageView = (ImageView) findViewById(R.id.back);
		backImageView.setVisibility(View.VISIBLE);
		backImageView.setOnClickListener(this);
		
		scanOrderLayout = (LinearLayout) findViewById(R.id.scan_order_layout);
		scanOrderLayout.setOnClickListener(this);
		
		pageTitleTextView.setText("成功下单");
		
		if(payType == 0){
			update();
		}
		
	}
	
	/**
	 * Span offsets follow the fixed text pieces: "我们将在" is 4 chars, "将水果送达" 5 and "的手中，请保持" 7.
	 * Example: a 5-char time colours [4,9), a 2-char info starts at 9+5=14 and covers [14,16), and
	 * phone starts at 16+7=23. Editing any literal means changing these offsets.
	 */
	private void update(){
		if(!TextUtils.isEmpty(orderNum)){
			orderNumTextView.setText("订单编号："+orderNum);
		}
		
		if(sendType == 1){
			// Removing "送达" keeps the word from appearing twice, because the template already says
			// "将水果送达".
			time = time.replace("送达", "");
			SpannableString string = new SpannableString("我们将在"+time+"将水果送达"+info+"的手中，请保持"+phone+"电话畅通!");
			string.setSpan(new ForegroundColorSpan(greenColor), 4, 4+time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			string.setSpan(new ForegroundColorSpan(greenColor), 4+time.length()+5, 4+time.length()+5+info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			string.setSpan(new ForegroundColorSpan(greenColor), 4+time.length()+5+info.length()+7, 4+time.length()+5+info.length()+7+phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			infoTextView.setText(string);
		}else{
			// The pickup message uses plain text with no coloured spans.
			infoTextView.setText("请您尽快到"+info+"收取水果,请保持"+phone+"电话畅通!");
		}
		
	}
	
	
	/**
	 * Opens MainActivity with position 2 and closes this screen.
	 */
	public void jumpToOrderFragment(int flag) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("position", 2);
		startActivity(intent);
		finish();
	}
	
	
	@Override
	public void onClick(View v) {
		// Back and the order layout both return to main; the "查看" text (id ok) opens MainActivity
		// at position 2.
		switch (v.getId()) {
		case R.id.back:
			Navigator.openMain(this);
			finish();
			break;
		case R.id.scan_order_layout:
			Navigator.openMain(this);
			finish();
			break;
		case R.id.ok:
			jumpToOrderFragment(2);
			break;
		default:
			break;
		}
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order must already be written under "successorder" before this activity starts; its
		// payType decides whether to wait for WeChat or to render now.
		successOrder = (OrderDraft) FileUtils.readObject(WXPayEntryActivity.this, "successorder");
		payType = successOrder.getPayType();
		if(payType == 1){//微信支付
			 // app comes from BaseActivity. The API parses the intent and delivers the pay result
			 // to onResp; until then no layout is set.
			 api = app.getWxApi(WXPayEntryActivity.this);
		     api.handleIntent(getIntent(), this);
		}else{
			sendType = successOrder.getSendType();
			orderNum = successOrder.getOrderno();
			time = successOrder.getTime();
			if(sendType == 2){
				info = successOrder.getZitiAddress();
			}else{
				info = successOrder.getArea()+successOrder.getStreet()+successOrder.getName();
			}
			phone = successOrder.getPhone();
			greenColor = getResources().getColor(R.color.green_txt);
			setContentView(R.layout.activity_order_success);
			initView();
		}
	}

	/**
	 * Storing the new intent and passing it to the API lets a later callback to this same instance
	 * reach onResp.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		System.out.println("errCode : "+resp.errCode);
		// Only responses of type 5 are handled; any other type is ignored.
		if (resp.getType() == 5) {// 微信支付结果
            if(resp.errCode == -2){//取消
            	Navigator.showToast(WXPayEntryActivity.this, "已取消支付");
                // A jump value of 2 skips reopening MainActivity, so only finish runs; cancel and
                // failure follow the same rule.
                if(successOrder.getJump() != 2){
                	Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
                	intent.putExtra("position", 2);
                	startActivity(intent);
                }
                
                finish();
            }else if(resp.errCode == 0){//成功
            	// Re-reads the stored order instead of reusing successOrder, then renders. update
            	// is called here because initView calls it only for payType 0.
            	OrderDraft order = (OrderDraft) FileUtils.readObject(WXPayEntryActivity.this, "successorder");
				payType = order.getPayType();
					sendType = order.getSendType();
					orderNum = order.getOrderno();
					time = order.getTime();
					if(sendType == 2){
						info = order.getZitiAddress();
					}else{
						info = order.getArea()+order.getStreet()+order.getName();
					}
					phone = order.getPhone();
					greenColor = getResources().getColor(R.color.green_txt);
					setContentView(R.layout.activity_order_success);
					initView();
					update();
				
            }else{
            	Navigator.showToast(WXPayEntryActivity.this, "支付失败");
            	if(successOrder.getJump() != 2){
            		Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
                	intent.putExtra("position", 2);
                	startActivity(intent);
                }
                
                finish();
            }
        }
	}
	
}
