/*
 * Settings screen that shows the nickname and avatar, opens the nickname, password, address, help
 * and about screens, and confirms logout. It also changes the avatar: the photo popup leads to the
 * camera (request 101) or the gallery (102), either result is sent to a crop screen (103), and the
 * cropped bitmap is written into photoFile and uploaded. photoFile is created in onCreate and used
 * by the camera launch, the crop intent and the upload; photoUri tells the crop step whether to
 * decode from a file or read a bitmap from the result. Request 106 re-reads the nickname from the
 * app config.
 */
package com.evberix.mobile.user;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserConstants;
import com.evberix.mobile.user.support.UserStore;
import com.evberix.mobile.user.util.FileUtils;
import com.evberix.mobile.user.util.ImageIntents;
import com.evberix.mobile.user.widget.CircleImageView;
import com.evberix.mobile.user.widget.TakePhotoPopupWindow;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PersonalSettingsActivity extends BaseActivity implements
		OnClickListener {

	/** 头像 */
	CircleImageView headerImage;
	/**
	 * Built in onCreate before initViews, which passes it to displayImage, so the default header
	 * image appears while loading, for an empty URI and on failure.
	 */
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/** 关闭按钮 */
	private TextView closeButton;
	/** 昵称 */
	private TextView nicknameText;
	/** 昵称布局 */
	private RelativeLayout nicknameLayout;
	/** 修改密码布局 */
	private RelativeLayout modifyPswLayout;
	/** 修改地址布局 */
	private RelativeLayout modifyAddLayout;
	/** 头像布局 */
	private RelativeLayout headerLayout;
	/** 帮助中心 */
	private RelativeLayout helpLayout;
	/** 关于 */
	private RelativeLayout aboutLayout;
	/** 注销 */
	private Button logoutButton;
	/** 线 */
	private View line1;
	/** 线 */
	private View line2;
	/** 线 */
	private View line3;
	/** 布局 */
	private LinearLayout settingLayout;
	/** 拍照弹窗 */
	private TakePhotoPopupWindow photoPopup;

	/** 截图图片URI */
	private Uri photoUri;
	
	/** 截图图片文件 */
	private File photoFile;
	
	
	/**
	 * Holds the cropped image between decoding in request 103 and saving it to photoFile.
	 */
	Bitmap photoBitmap;
	

	/**
	 * Returns null when the context or URI is null or the stream cannot be opened; an IOException
	 * is printed and also gives null.
	 */
	private Bitmap decodeUriBitmap(Context context, Uri imageUri) {
		Bitmap picBitmap = null;
		if (context != null && imageUri != null) {
			try {
				InputStream in = context.getContentResolver().openInputStream(imageUri);
				picBitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return picBitmap;
	}

	private void initViews() {
		closeButton = (TextView) findViewById(R.id.close);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(this);

		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		headerLayout.setOnClickListener(this);

		nicknameLayout = (RelativeLayout) findViewById(R.id.nickname_layout);
		nicknameLayout.setOnClickListener(this);

		modifyPswLayout = (RelativeLayout) findViewById(R.id.modify_psw_layout);
		modifyPswLayout.setOnClickListener(this);

		modifyAddLayout = (RelativeLayout) findViewById(R.id.modify_add_layout);
		modifyAddLayout.setOnClickListener(this);

		logoutButton = (Button) findViewById(R.id.login_out);
		logoutButton.setOnClickListener(this);

		nicknameText = (TextView) findViewById(R.id.nickname);
		nicknameText.setText(app.getAppConfig().getNickname());

		line1 = (View) findViewById(R.id.line1);
		line2 = (View) findViewById(R.id.line2);
		line3 = (View) findViewById(R.id.line3);

		settingLayout = (LinearLayout) findViewById(R.id.setting_one_layout);
		// Login type 1 hides the avatar, nickname and password rows and their three separator
		// lines; any other type shows the settings block and loads the avatar from the app config.
		if (UserStore.getLoginType(this) == 1) {
			headerLayout.setVisibility(View.GONE);
			nicknameLayout.setVisibility(View.GONE);
			modifyPswLayout.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
		} else {
			settingLayout.setVisibility(LinearLayout.VISIBLE);
			headerImage = (CircleImageView) findViewById(R.id.header);
			imageLoader.displayImage(app.getAppConfig().getAvatar(),headerImage, displayOptions);
		}
		// The popup's take-photo and pick-photo buttons report to this activity's onClick.
		photoPopup = new TakePhotoPopupWindow(this);
		photoPopup.setPhotoClickListener(this);

		helpLayout = (RelativeLayout) findViewById(R.id.help_layout);
		helpLayout.setOnClickListener(this);

		aboutLayout = (RelativeLayout) findViewById(R.id.about_layout);
		aboutLayout.setOnClickListener(this);
		helpLayout = (RelativeLayout) findViewById(R.id.help_layout);
		helpLayout.setOnClickListener(this);
	}
	

	/**
	 * 上传头像
	 */
	private void uploadHeader(){
			
		// Uploads photoFile, which request 103 has just overwritten with the cropped bitmap.
		BingoRequests.uploadImage(UserConstants.AVATAR_CACHE_KEY, photoFile,
				"upload.php", new AvatarUploadCallback(this,this));
	}
	
	
	
	
	public void showLogoutConfirm(){
		Navigator.showConfirmDialog(PersonalSettingsActivity.this, "注销", "你确定要注销吗?", new LogoutClickListener(this), new CancelClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 拍照返回
		case 101: {
			// A cancelled capture starts no crop.
			if (resultCode != RESULT_OK)
				break;
			// With a capture file, cropping starts from that file and photoUri is kept so the crop
			// result is decoded from it; otherwise the camera's small bitmap from the "data" extra
			// is cropped and photoUri is cleared.
			if(photoFile != null){
				photoUri = Uri.fromFile(photoFile);
				Intent intent = ImageIntents.buildCropIntent(Uri.fromFile(photoFile));
				if (intent != null) {
					startActivityForResult(intent, 103);
				}
			}else{
				Bitmap photo = (Bitmap)data.getParcelableExtra("data");
				photoUri=null;
				Intent intent=ImageIntents.buildBitmapCropIntent(photo);
				if (intent != null) {
					startActivityForResult(intent, 103);
				}
			}	
			break;
		}
		// 相册选择返回
		case 102: {
			if (data != null) {
				// The picked content URI is resolved to a file path through its "_data" column,
				// and that file is both the crop source and photoUri.
				Cursor cursor = managedQuery(data.getData(), new String[] { "_data" }, null,
						null, null);
				int columnIndex = cursor.getColumnIndexOrThrow("_data"); 
				cursor.moveToFirst();
				String path = cursor.getString(columnIndex);
				photoUri = Uri.fromFile(new File(path));
				Intent intent = ImageIntents.buildCropIntent(photoUri);
				startActivityForResult(intent, 103);
			}
			break;
		}
		// 裁剪返回
		case 103: {
			// A cancelled crop leaves the avatar as it was.
			if (resultCode != RESULT_OK)
				break;
			// A file URI takes priority; only when it is null is the bitmap read from the crop
			// result's "data" extra.
			if (photoUri != null) {
				photoBitmap=decodeUriBitmap(this, photoUri);
			} else
				if(photoUri==null && data!=null){
				photoBitmap = (Bitmap) data.getParcelableExtra("data");
			}
			// Only a decoded bitmap is saved and uploaded, and saving it into photoFile replaces
			// the earlier capture.
			if (photoBitmap != null) {
				FileUtils.saveBitmap(photoBitmap, photoFile);
				Navigator.showProgress(this, "请稍后...");
				uploadHeader();
			}
			break;
		}
		case 106:{
			// The nickname is re-read from the app config whatever the result code.
			nicknameText.setText(app.getAppConfig().getNickname());
			break;
		}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		case R.id.nickname_layout:
			Navigator.openModifyNickName(this);
			break;
		case R.id.modify_psw_layout:
			Navigator.openModifyPassword(this);
			break;
		case R.id.modify_add_layout:
			Navigator.openDeliveryAddressList(this);
			break;
		case R.id.header_layout:
			photoPopup.showAtLocation((View) findViewById(R.id.top), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.take_photo_btn:
			photoPopup.dismiss();
			// The camera is given photoFile, the same file the crop and upload steps use.
			Navigator.openCamera(this, photoFile);
			break;
		case R.id.pick_photo_btn:
			photoPopup.dismiss();
			Navigator.openImagePicker(this);
			break;
		case R.id.help_layout:{
			Navigator.openHelp(this);
			break;
		}
        case R.id.about_layout:{
        	Navigator.openAbout(this);
			break;
		}
        case R.id.login_out:{
        	showLogoutConfirm();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.public_default_header)
		.showImageForEmptyUri(R.drawable.public_default_header)
		.showImageOnFail(R.drawable.public_default_header)
		.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		initViews();
		// photoFile is created after initViews; the camera and crop paths read it only after later
		// clicks and results, by which time it is set.
		photoFile = new File(FileUtils.getSaveDir(this), "header.jpg");
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

}
