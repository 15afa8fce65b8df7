/*
 * Shows one product's detail and lets the user change how many of it sit in the current league's
 * shopping cart. onCreate takes the league's cart from the app's cache manager and reads the
 * product id, type and flags from the intent. It then builds the views and asks the server for the
 * detail through FruitDetailCallback. Add and decrease change the cart through ShoppingCart, then
 * refresh the row's subtotal and count and the cart total. onResume redraws those values from the
 * cart, and the settlement area opens checkout only when the cart has items.
 */
package com.evberix.mobile.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.BeanCache;
import com.evberix.mobile.user.support.Navigator;

public class FruitDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Product id as a string; it is parsed with Integer.parseInt as the cart key, so a missing or
     * non-numeric value throws on resume or on add.
     */
    private String fruitId;
    private String fruitType;
    private UserProfile session;
    /**
     * From the "is_new_user" extra, default false; when true, every add is refused with a toast.
     */
    private boolean isNewUser;

    RelativeLayout contentLayout;
    View emptyView;
    WebView contentWebView;
    ProgressBar loadingBar;

    TextView marketPriceView;
    TextView priceView;
    TextView marketUnitView;
    TextView marketUnitIntroView;
    TextView unitView;
    TextView unitIntroView;
    private TextView addButton;
    private TextView decreaseButton;
    private TextView sumView;
    private TextView countView;
    private TextView pageTitleView;
    private TextView totalPriceView;
    TextView titleView;
    TextView subtitleView;
    TextView tipView;

    private RelativeLayout settlementLayout;
    private LinearLayout bottomLayout;
    LinearLayout nowPriceLayout;
    private LinearLayout bingoPriceLayout;
    LinearLayout operaLayout;
    private ImageView backView;

    private BeanCache cartManager;
    private ShoppingCart cart;
    private CartProduct cartItem;

    ProductItem fruit;
    int restriction;
    int isAllowBuy;

    private void loadDetail() {
        BingoRequests.fetchByIdAndType(this, session, fruitId, "Api/Product/product_view",
                fruitType, new FruitDetailCallback(this));
    }

    private void initViews()
    {
        operaLayout=(LinearLayout) findViewById(R.id.opera_layout);
        tipView=(TextView)findViewById(R.id.tip);
        titleView=(TextView)findViewById(R.id.title);
        subtitleView=(TextView)findViewById(R.id.subtitle);
        bottomLayout=(LinearLayout) findViewById(R.id.bottom_layout);
        nowPriceLayout=(LinearLayout) findViewById(R.id.now_price_layout);
        bingoPriceLayout=(LinearLayout) findViewById(R.id.bingo_price_layout);
        // fruitType must be non-null here. Only "normal" shows the two price layouts and the
        // bottom bar; any other type hides them.
        if(!fruitType.equals("normal")){
            bingoPriceLayout.setVisibility(View.GONE);
            nowPriceLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
        else{
            bingoPriceLayout.setVisibility(View.VISIBLE);
            nowPriceLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        loadingBar=(ProgressBar)findViewById(R.id.loading);
        contentLayout=(RelativeLayout) findViewById(R.id.content);
        emptyView=findViewById(R.id.empty);
        contentWebView=(WebView)findViewById(R.id.content_webview);
        WebSettings webSettings = contentWebView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        webSettings.setSupportZoom(false);
        // 设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        marketPriceView=(TextView) findViewById(R.id.shichang_price);
        priceView=(TextView) findViewById(R.id.price);
        marketUnitView=(TextView) findViewById(R.id.shichang_danwei);
        marketUnitIntroView=(TextView) findViewById(R.id.shichang_danwei_intro);
        unitView=(TextView) findViewById(R.id.danwei);
        unitIntroView=(TextView) findViewById(R.id.danwei_intro);
        addButton=(TextView) findViewById(R.id.add);
        decreaseButton=(TextView) findViewById(R.id.decrease);
        sumView=(TextView) findViewById(R.id.sum);
        countView=(TextView) findViewById(R.id.count);
        pageTitleView=(TextView) findViewById(R.id.page_title);
        backView=(ImageView) findViewById(R.id.back) ;
        backView.setVisibility(View.VISIBLE);
        settlementLayout=(RelativeLayout) findViewById(R.id.settlement_layout);
        settlementLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        pageTitleView.setText("水果详情");
        totalPriceView = (TextView) findViewById(R.id.total_price);

        // Needs totalPriceView found just above, and cart set in onCreate before initViews is
        // called.
        updateTotalDisplay();
    }

    private void refreshTotal() {
        // Recomputes the cart's count and total from its item map before reading them.
        cart.recalculate(cart.getItems());

        // The total view is hidden when the recomputed count is 0, even though the cart was not
        // reported empty.
        if(cart.getCount() > 0) {
            totalPriceView.setVisibility(View.VISIBLE);
        } else {
            totalPriceView.setVisibility(View.GONE);
        }

        totalPriceView.setText("" + cart.getCount());
        // The view ends showing the total price, for example "¥12.50" for a total text of 12.50.
        totalPriceView.setText("¥" + cart.getTotalPriceText());
    }

    private void updateTotalDisplay() {
        // An empty cart hides the total without recalculating.
        if(cart.isEmpty()) {
            totalPriceView.setVisibility(View.GONE);
        } else {
            refreshTotal();
        }
    }

    @Override
    public void onClick(View v) {
        String message="";
        switch (v.getId()){
            case R.id.add:
                // Nothing is added until the detail request has filled fruit.
                if (fruit == null) {
                    break;
                }
                if (isNewUser) {
                    Navigator.showToast(this, "新用户才能购买此款产品，新用户指之前没有在乐鲜下过订单的用户");
                    break;
                }

                // A non-empty limit message from the cart blocks the add. An is_allow_buy other
                // than 1 on the loaded product replaces that message with a fixed refusal.
                message = cart.getLimitMessage(cart.getItems(), Integer.parseInt(fruit.getId()));
                if(fruit.getIs_allow_buy()!=1) {
                    message="亲，不能购买了，您可以选购别的水果哦!";
                }

                if(!TextUtils.isEmpty(message)) {
                    Navigator.showToast(this, message);
                    break;
                }

                // The cart line returned for this id supplies the subtotal and count shown on the
                // row.
                cartItem = cart.addProduct(Integer.parseInt(fruitId), fruit, cart.getItems());
                sumView.setText(cartItem.getFloatTotalPrice() + "元");
                countView.setText(cartItem.getNum() + "");
                updateTotalDisplay();
                break;
            case R.id.decrease:
                // reduceItem may return null, as checked below, and then nothing on screen
                // changes.
                cartItem = cart.reduceItem(Integer.parseInt(fruitId), cart.getItems());

                if (cartItem != null) {
                    // A count of 0 or less shows zero price and count rather than the line's own
                    // values.
                    if (cartItem.getIntegerNum() <= 0) {
                        sumView.setText("0.00元");
                        countView.setText("0");
                    } else {
                            sumView.setText(cartItem.getFloatTotalPrice() + "元");
                            countView.setText(cartItem.getNum() + "");
                    }
                    updateTotalDisplay();
                }
                break;
            case R.id.settlement_layout:
                // Settlement opens with type "normal" whatever this product's type is, and only if
                // the cart has items.
                if (!cart.isEmpty()) {
                    Navigator.openSettlement(this, "normal");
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
        setContentView(R.layout.activity_fruit_detail);

        cartManager = app.getCacheManager();
        // The cart is looked up by the current league id, so each league id gets its own cart.
        cart = cartManager.getOrCreate(app.getCurrentLeague().getLeague_id());

        session=app.getAppConfig();
        Intent in = getIntent();
        fruitId=in.getStringExtra("fruit_id");
        fruitType=in.getStringExtra("fruit_type");
        isNewUser=in.getBooleanExtra("is_new_user", false);
        restriction=in.getIntExtra("restriction", 0);
        // The restriction and is_allow_buy extras default to 0 when absent.
        isAllowBuy=in.getIntExtra("is_allow_buy",0);
        initViews();
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateTotalDisplay();
        // A product with no line in the cart shows 0.00元 and a count of 0.
        cartItem = cart.getItems().get(Integer.parseInt(fruitId));
        if(cartItem!=null) {
            sumView.setText(cartItem.getFloatTotalPrice() + "元");
            countView.setText(cartItem.getNum() + "");
        } else {
            sumView.setText("0.00元");
            countView.setText("0");
        }
    }
}
