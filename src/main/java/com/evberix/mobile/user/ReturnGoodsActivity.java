/*
 * Lets the user apply to return or exchange one product of an order. onCreate reads the order and
 * product ids, builds the views and queries the return-product data; submit, add and decrease do
 * nothing until returnProduct is set. Camera photos, three at most, are shown as thumbnails and
 * queued in photoFiles. Submitting checks the quantity, reason and photos, then uploads the queued
 * files one at a time by uploadIndex. When the index reaches the end of the list, the application
 * is sent with the photo URLs joined by commas.
 */
package com.evberix.mobile.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.adapter.WhyAdapter;
import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.bean.ReturnReason;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserConstants;
import com.evberix.mobile.user.util.BlurUtils;
import com.evberix.mobile.user.util.FileUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ReturnGoodsActivity extends BaseActivity implements View.OnClickListener {
	ImageView productImage;//商品图片
	TextView productName;//商品名称
	TextView unitPriceText;//商品单价
	TextView sumText;//商品总价
	TextView numText;//数量
	TextView countText;//退货数量
	private ImageView addButton;//增加数量按钮
	private ImageView decreaseButton;//减少数量按钮
	private ImageView backButton;//返回按钮
	private TextView pageTitle;
	private TextView okButton;//提交按钮
	private RelativeLayout wayLayout;//退货换货方式布局
	private RelativeLayout whyLayout;//退货换货原因布局
	TextView wayText;//退货换货类型
	TextView whyText;//退货换货提示
	private EditText reasonEdit;//退货换货原因
	private LinearLayout editLayout;//原因布局
	private LinearLayout takePhotoLayout;//拍照布局
	LinearLayout photoLayout;//展示的照片
	private String orderId;
	private String productId;
	String specId;
	String returnType;
	/**
	 * The add button can raise the quantity only while it is below this value.
	 */
	int maxReturnNum;//最大退货数量
	List<ReturnReason> returnReasons;//后台返回的退货原因列表
	CartProduct returnProduct;
	ImageLoader imageLoader=ImageLoader.getInstance();
	DisplayImageOptions imageOptions;
	AlertDialog whyDialog;//退货原因弹出框
	private ListView whyList;//退货原因列表
	private WhyAdapter whyAdapter;//原因适配器
	/**
	 * The type dialog lists these labels. validateAndSubmit compares wayText with "换货" to detect
	 * an exchange.
	 */
	String[] returnTypes={"退货","换货"};//退货类型数组
	/**
	 * Each time the reason dialog is rebuilt, this entry is highlighted; it starts at the first
	 * reason.
	 */
	int selectedReasonIndex=0;
	/**
	 * 待上传的图片文件列表
	 */
	private List<File> photoFiles;
	/**
	 * 已经上传后台的图片地址列表
	 */
	List<String> photoUrls;
	private String reasonText;
	private File photoFile;
	/**
	 * Index in photoFiles of the next file to upload. uploadNextPhoto only reads it and submits
	 * once it reaches the list size.
	 */
	int uploadIndex=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_goods);
		photoFiles=new LinkedList<File>();
		photoUrls=new ArrayList<String>();
		// Sent as the return type unless it is changed before submitting.
		returnType="0";
		// Loading, empty-URI and failed images all show the red colour. Images are cached in
		// memory and on disk, and RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
		imageOptions=new DisplayImageOptions.Builder()
		.showImageOnLoading(R.color.red)
		.showImageForEmptyUri(R.color.red)
		.showImageOnFail(R.color.red)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		orderId=getIntent().getStringExtra("order_id");
		productId=getIntent().getStringExtra("product_id");
		initViews();
		// The query is sent after initViews, so its handler, which is given this activity, finds
		// the views already in place.
		BingoRequests.queryReturnProduct(ReturnGoodsActivity.this, app.getAppConfig(), orderId, productId, "Api/AfterSale/get_return_product",
				new ReturnGoodsInfoHandler(this));//查询退货产品相关数据
	}
	private void initViews(){
		View v=findViewById(R.id.item_product_layout);
		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.item_order_bg));
		findViewById(R.id.line).setVisibility(View.GONE);
		pageTitle=(TextView) findViewById(R.id.page_title);
		pageTitle.setText("退货换货");
		backButton=(ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		okButton=(TextView) findViewById(R.id.ok);
		okButton.setVisibility(View.VISIBLE);
		okButton.setText("提交");
		okButton.setOnClickListener(this);
		wayLayout=(RelativeLayout) findViewById(R.id.way_layout);
		whyLayout=(RelativeLayout) findViewById(R.id.why_layout);
		wayLayout.setOnClickListener(this);
		whyLayout.setOnClickListener(this);
		wayText=(TextView) findViewById(R.id.text2);
		whyText=(TextView) findViewById(R.id.text4);
		reasonEdit=(EditText) findViewById(R.id.text6);
		productImage=(ImageView) findViewById(R.id.product_img);
		productName=(TextView) findViewById(R.id.name);
		unitPriceText=(TextView) findViewById(R.id.unit_price);
		sumText=(TextView) findViewById(R.id.sum);
		numText=(TextView) findViewById(R.id.product_num);
		addButton=(ImageView) findViewById(R.id.add);
		countText=(TextView) findViewById(R.id.count);
		decreaseButton=(ImageView) findViewById(R.id.decrease);
		addButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		editLayout=(LinearLayout) findViewById(R.id.edit_layout);
		editLayout.setVisibility(View.VISIBLE);//设置为编辑
		takePhotoLayout=(LinearLayout) findViewById(R.id.take_photo);
		takePhotoLayout.setOnClickListener(this);
		photoLayout=(LinearLayout) findViewById(R.id.photo_layout);
	}
	/**
	 * 验证后提交
	 */
	private void validateAndSubmit(){
		reasonText=reasonEdit.getText().toString();
		// Only an exchange with quantity 0 is refused; a return with quantity 0 passes this check.
		if(returnProduct.getIntegerNum()==0&&wayText.getText().toString().equals("换货")){
			Navigator.showToast(this, "抱歉，您选择换货的商品数量为0");
		}else if(TextUtils.isEmpty(reasonText)){
			Navigator.showToast(this, "亲，请写明原因哦~");
		}else if(photoFiles.size()<=0){
			Navigator.showToast(this, "亲，请拍些照片吧，方便我们尽快处理");
		}else{
			startUpload();
		}
	}
	/**
	 * 提交申请
	 */
	private void submitReturn(){
		String photoString=joinPhotoUrls();
		BingoRequests.applyReturn(this, app.getAppConfig(), orderId, productId, specId,
				returnType, returnProduct.getIntegerNum(), photoString, reasonText,
				"Api/AfterSale/apply_return", new ReturnGoodsSubmitHandler(this));
	}
	/**
	 * Appends each URL followed by a comma, then cuts at the last comma. For example, ["a","b"]
	 * becomes "a,b," and then "a,b". An empty list returns "".
	 */
	private String joinPhotoUrls(){
		String urlString="";
		if(photoUrls.size()>0){
			StringBuilder urls=new StringBuilder();
			for (int i = 0; i < photoUrls.size(); i++) {
				urls.append(photoUrls.get(i)+",");
			}
			String result=urls.toString();
			urlString=result.substring(0, result.lastIndexOf(","));
			System.out.println(urlString);
		}
		return urlString;
	}
	/**
	 * 上传下一个图片，实际上每次一次上传一个
	 */
	final void uploadNextPhoto(){
		// Example with two photos: calls at index 0 and 1 upload those files, and the call at
		// index 2 submits. The upload handler gets this activity and this method.
		if(uploadIndex>=photoFiles.size()){
			submitReturn();
		}else{
			BingoRequests.uploadImage(UserConstants.RETURN_CACHE_KEY, photoFiles.get(uploadIndex),
					"upload.php", new ImageUploadHandler(ReturnGoodsActivity.this, this));
		}
	}
	/**
	 * 照相之后显示图片
	 */
	private Bitmap addPhotoView(){
		ImageView photo=new ImageView(this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
				(int)getResources().getDimension(R.dimen.photo_width),
				(int)getResources().getDimension(R.dimen.photo_height));
		params.setMargins(10, 0, 10, 0);
		photo.setLayoutParams(params);
		// The bitmap decoded here is also returned to onActivityResult, which saves it over
		// photoFile. The queued file is therefore this decoded version.
		Bitmap bitmap=BlurUtils.decodeSampledBitmap(600, 800, photoFile.getAbsolutePath());
		photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
		photo.setImageBitmap(bitmap);
		// The long-click listener is handed the thumbnail view itself.
		photo.setOnLongClickListener(new ImageLongClickListener(this, photo));
		photoLayout.addView(photo);
		return bitmap;
	}
	/**
	 * 开始上传图片
	 */
	public void startUpload(){
		// One progress dialog covers the whole upload chain and the final submit.
		Navigator.showProgress(ReturnGoodsActivity.this, "请稍后...");
		uploadNextPhoto();
	}
	/**
	 * 显示退货类型（退货换货）
	 */
	public void showTypeDialog(){
		new AlertDialog.Builder(this)
		.setItems(returnTypes, new ReturnTypeDialogListener(this)).create().show();
	}
	/**
	 * 显示退货原因
	 */
	public void showReasonDialog(){
		// If the reasons have not arrived yet, the tap does nothing. The dialog and adapter are
		// built anew on each open.
		if(returnReasons!=null){
			final View view=LayoutInflater.from(this).inflate(R.layout.why_list_layout, null);
			whyList=(ListView) view.findViewById(R.id.why_list);
			whyAdapter=new WhyAdapter(this, returnReasons);
			whyList.setAdapter(whyAdapter);
			whyAdapter.selectItem(selectedReasonIndex);
			whyList.setOnItemClickListener(new ReasonItemClickListener(this));
			whyDialog=new AlertDialog.Builder(this)
			.setView(view)
			.create();
			whyDialog.show();
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result with request code 101 and RESULT_OK is used. addPhotoView reads photoFile
		// before saveBitmap writes to it, and only then is the file queued.
		if(requestCode==101&&resultCode==RESULT_OK){
			Bitmap bitmap=addPhotoView();
			FileUtils.saveBitmap(bitmap, photoFile);
			photoFiles.add(photoFile);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ok:
			// Submit, add and decrease wait for the product query to fill returnProduct.
			if(returnProduct==null)
				break;
			validateAndSubmit();
			break;
		case R.id.way_layout:
			showTypeDialog();
			break;
		case R.id.why_layout://弹出原因对话框
			showReasonDialog();
			break;
		case R.id.take_photo://拍照,创建文件名
			// Once three files are queued, further taps only show the limit toast.
			if(photoFiles.size()>=3){
				Navigator.showToast(this, "亲，照片已达到上限了");
			}else{
				try {
					// photoFile is set before the camera opens because onActivityResult reads this
					// same field.
					photoFile=new File(FileUtils.getSaveDir(this), FileUtils.createImageFileName());
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				Navigator.openCamera(this, photoFile);
			}
			break;
		case R.id.add:
			if(returnProduct==null)
				break;
			int returnCount=returnProduct.getIntegerNum();
			// Example with a maximum of 3: a count of 3 shows the toast, and a count of 2 becomes
			// 3.
			if(returnCount>=maxReturnNum){
				Navigator.showToast(this, "您已达到退货数量的上限了");
			}else{
				returnCount++;
				returnProduct.setNum(""+returnCount);
				// The total is recalculated from the new count before the three labels are
				// refreshed.
				returnProduct.calculateTotalPrice();
				numText.setText("x"+returnProduct.getNum());
				countText.setText(returnProduct.getNum());
				sumText.setText(""+returnProduct.getFloatTotalPrice());
			}
			break;
		case R.id.decrease:
			if(returnProduct==null)
				break;
			int count=returnProduct.getIntegerNum();
			// The count stops at 0 and never goes negative.
			if(count==0)
				break;
			count--;
			returnProduct.setNum(""+count);
			returnProduct.calculateTotalPrice();
			numText.setText("x"+returnProduct.getNum());
			countText.setText(returnProduct.getNum());
			sumText.setText(""+returnProduct.getFloatTotalPrice());
			break;
		default:
			break;
		}
	}
}
