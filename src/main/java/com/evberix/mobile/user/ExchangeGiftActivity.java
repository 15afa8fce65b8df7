/*
 * Collects a shipping name, phone, address and optional note for one gift, then submits them as a
 * points exchange. onCreate must build the image options and read the gift from the "score" extra
 * before initViews runs. initViews reads the gift's title, point cost and image, and passes those
 * options to the image loader. Pressing confirm runs the checks; when they pass, it shows a
 * progress dialog and sends the request, whose result goes to ExchangeGiftCallback.
 */
package com.evberix.mobile.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.bean.PromotionRule;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ExchangeGiftActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView needScoreView;
    private TextView pageTitleView;
    private TextView confirmView;
    private ImageView giftImageView;
    private ImageView backView;

    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText markEdit;

    /**
     * The gift being exchanged; it is read from the intent and must be non-null before initViews
     * runs.
     */
    PromotionRule gift;

    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(gift.getTitle());

        needScoreView = (TextView) findViewById(R.id.need_score);
        // A gift needing 50 points shows "消耗50积分".
        needScoreView.setText("消耗" + gift.getNeed_score() + "积分");

        pageTitleView = (TextView) findViewById(R.id.page_title);
        pageTitleView.setText("礼品兑换");

        giftImageView = (ImageView) findViewById(R.id.img);
        // The image URL comes from the gift; the options built in onCreate decide what shows while
        // it loads or if it fails.
        imageLoader.displayImage(gift.getImg(), giftImageView, imageOptions);

        confirmView = (TextView) findViewById(R.id.ok);
        confirmView.setText("兑换");
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setOnClickListener(this);

        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        addressEdit = (EditText) findViewById(R.id.address);
        markEdit = (EditText) findViewById(R.id.mark);
    }

    private void submitExchange() {
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String mark = markEdit.getText().toString();

        // Checks run in the order name, phone, address, and only the first empty field is
        // reported; the note may be empty.
        if (TextUtils.isEmpty(name)) {
            Navigator.showToast(this, "请输入收件人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            Navigator.showToast(this, "请输入收件人电话号码");
        } else if (TextUtils.isEmpty(address)) {
            Navigator.showToast(this, "请输入收件人详细收货地址");
        } else {
            Navigator.showProgress(this, "请稍后...");
            // Sends the gift id and the current league id along with the typed fields as they
            // stand, untrimmed.
            BingoRequests.submitGiftAddress(this, app.getAppConfig(), "Api/Score/score_change",
                    new ExchangeGiftCallback(this), gift.getId(), app.getCurrentLeague().getLeague_id(),
                    name, phone, address, mark);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok:
                submitExchange();
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_gift);

        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.red)          // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.color.red)  // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.color.red)       // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                         // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)                   // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)        // 设置图片的解码类型
                .build();                                   // 创建配置过得DisplayImageOption对象

        // A missing "score" extra leaves gift null, and initViews would then throw on its first
        // getter call.
        gift = (PromotionRule)getIntent().getSerializableExtra("score");

        initViews();

    }


}
