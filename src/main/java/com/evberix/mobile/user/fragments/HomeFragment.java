/*
 * Runs the home screen: three pull-to-refresh product tabs (main products, special activity
 * products, gift boxes) and a cart bar that shows the count and total of the league's
 * ShoppingCart. onCreateView builds the pages and starts their first loads, while onResume, reload
 * and switchPage re-fetch the cart and redraw the bar. handleProductAction receives a tapped view
 * and its list, finds the visible row it belongs to, and adds to or reduces the cart, starts a
 * group buy, opens the detail screen or plays the row's video. Listener classes in this package
 * keep a reference to the fragment and use its package-private fields.
 */
package com.evberix.mobile.user.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cn.jpush.android.api.JPushInterface;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.MainActivity;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.ActivityProductAdapter;
import com.evberix.mobile.user.adapter.ProductListAdapter;
import com.evberix.mobile.user.bean.ActivityConfig;
import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.bean.ProductList;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.evberix.mobile.user.bean.ThirdPartyUserInfo;
import com.evberix.mobile.user.support.BeanCache;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.util.DisplayUtils;
import com.evberix.mobile.user.util.FlyAnimator;
import com.evberix.mobile.user.util.Md5Util;
import com.evberix.mobile.user.widget.CircleImageView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by casting the host in onAttach; attaching to any other activity type throws
     * ClassCastException there.
     */
    private MainActivity mainActivity;

    RelativeLayout wholeLayout;

    BingoApplication app;

    private ImageLoader imageLoader;

    private LinearLayout cartLayout;

    /**
     * Starts false; CartLayoutListener sets it once it has stored the cart image's window
     * position, so that lookup happens only once.
     */
    boolean cartOffsetReady = false;

    private TextView cartCountText;

    private TextView totalText;

    private BeanCache cartManager;

    /**
     * Cart for a league, fetched from cartManager in onCreateView, onResume, reload and
     * switchPage; every add, reduce and summary update goes through this reference.
     */
    ShoppingCart cart;

    private DisplayImageOptions displayOptions;

    ImageView cartImage;

    private RelativeLayout topLayout;

    /**
     * List position of the row whose video was last started, or -1 before any video has played.
     */
    int playingPosition = -1;

    boolean isVideoPlaying = false;

    /**
     * Views of the row whose video is playing, stored under ib_play, video, iv_pictrue, buy,
     * progressbar, position and uri; an empty map means no row is recorded.
     */
    Map<Object, Object> videoState;

    /**
     * Page ids accepted by switchPage; 2 is not among them, and an unlisted id leaves page
     * visibility unchanged.
     */
    public static final int PAGE_PRODUCT = 0;

    public static final int PAGE_SPECIAL = 1;

    public static final int PAGE_GIFT_BOX = 3;

    // page 1 products
    private View productPage;

    PullToRefreshListView productList;

    ListView productListView;

    ProductListAdapter productAdapter;

    List<ProductItem> productItems;

    ProductList productListData;

    ProductList giftBoxListData;

    // page 2 gift box
    private View giftBoxPage;

    PullToRefreshListView giftBoxList;

    ListView giftBoxListView;

    ProductListAdapter giftBoxAdapter;

    List<ProductItem> giftBoxItems;

    // page 3 special product
    private View specialProductPage;

    PullToRefreshListView specialProductList;

    ListView specialProductListView;

    ActivityProductAdapter specialProductAdapter;

    ActivityConfig specialProductInfo;

    // empty views
    private View productEmptyView;

    private View specialEmptyView;

    private View giftEmptyView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    /**
     * Registers CartLayoutListener on the cart image so its window position is captured once laid
     * out, and routes taps on the cart bar to onClick.
     */
    private void initCartViews(View root) {
        cartImage = (ImageView) root.findViewById(R.id.cart_img);
        cartImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new CartLayoutListener(this));
        cartLayout = (LinearLayout) root.findViewById(R.id.product_cart_layout);
        cartLayout.setOnClickListener(this);
        cartCountText = (TextView) root.findViewById(R.id.number);
        totalText = (TextView) root.findViewById(R.id.total_txt);
    }

    public HomeFragment() {
        super();
        // Universal Image Loader's shared instance; the display options it uses are built later in
        // onCreateView.
        this.imageLoader = ImageLoader.getInstance();
    }

    /**
     * Handle onclick at product listview.
     * 
     * @param view
     */
    final void handleProductAction(View view, ListView listView,
            List<ProductItem> items, ProductList listData,
            ProductListAdapter adapter, boolean isMainFruitPage) {

        // Only visible rows are scanned, since the tapped view must belong to one of them.
        // Positions run one ahead of items: position index reads child index minus first visible
        // and items.get(index - 1). For example, with first visible 5, a tap in position 7 reads
        // child 2 and item 6.
        for (int index = listView.getFirstVisiblePosition(); index <= listView
                .getLastVisiblePosition(); index++) {
            ImageView buy = (ImageView) listView.getChildAt(
                    index - listView.getFirstVisiblePosition()).findViewById(
                    R.id.buy);

            // Buy button on a row that is not yet in the cart.
            if (view == buy) {
                // Sold out with tongzhi 0 requests a restock notice through setJPushAlias; sold
                // out with tongzhi 1 ignores the tap. Both returns skip the cart summary update
                // after the loop.
                if (items.get(index - 1).getKucun() <= 0
                        && items.get(index - 1).getTongzhi() == 0) {
                    setJPushAlias(items, index, buy);// 推送到货提醒
                    return;
                } else if (items.get(index - 1).getKucun() <= 0
                        && items.get(index - 1).getTongzhi() == 1) {
                    return;// 售罄了，并且不允许到货提醒，快点返回
                }

                // True when the server reports is_new_user 0 and this product's pid is in the list
                // from ConfigCallback; until that list arrives it is null and nothing is blocked
                // here.
                boolean isNOTNewUser = listData.getIs_new_user() == 0
                        && newUserProductIds != null
                        && newUserProductIds.contains(items.get(index - 1)
                                .getPid());

                if (isNOTNewUser) {
                    Navigator
                            .showToast(
                                    getActivity(),
                                    "新用户才能购买此款产品，新用户指之前没有在示例商城下过订单的用户");
                    return;
                }

                // checkCanBuy returns true, after showing a toast, when the product must not be
                // added.
                if (checkCanBuy(items, index)) {
                    return;
                }
                // Switches the row to its in-cart layout: old price, intro, unit and buy button
                // are hidden, buy_layout is shown, and the row is tinted yellow below.
                listView.getChildAt(index - listView.getFirstVisiblePosition())
                        .findViewById(R.id.old_price).setVisibility(View.GONE);
                listView.getChildAt(index - listView.getFirstVisiblePosition())
                        .findViewById(R.id.intro).setVisibility(View.INVISIBLE);
                buy.setVisibility(View.INVISIBLE);
                listView.getChildAt(index - listView.getFirstVisiblePosition())
                        .findViewById(R.id.buy_layout)
                        .setVisibility(View.VISIBLE);
                listView.getChildAt(index - listView.getFirstVisiblePosition())
                        .findViewById(R.id.unit).setVisibility(View.INVISIBLE);
                // The animation reads the buy button's window position; INVISIBLE keeps the button
                // in layout, so that position is still valid.
                animateAddToCart(buy, items.get(index - 1));
                // The cart is keyed by the item id parsed as an int, so a non-numeric id throws
                // NumberFormatException; the returned entry holds the new count and subtotal.
                CartProduct newItem = cart
                        .addProduct(Integer.parseInt(items.get(index - 1).getId()),
                                items.get(index - 1),
                                cart.getItems());
                TextView price = (TextView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.price);
                TextView number = (TextView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.number);
                // In cart mode the price view shows x plus the count and the number view shows the
                // subtotal.
                price.setText("x" + newItem.getNum() + " ");
                number.setText("小计¥" + newItem.getFloatTotalPrice() + "元");
                number.setVisibility(View.VISIBLE);

                listView.getChildAt(index - listView.getFirstVisiblePosition())
                        .findViewById(R.id.item_bg)
                        .setBackgroundResource(R.drawable.item_fruit_yellow_bg);

            } else if (view == listView.getChildAt(
                    index - listView.getFirstVisiblePosition()).findViewById(
                    R.id.increase)) {
                // Checked before adding, so a non-empty limit message stops the increase.
                if (checkCanBuy(items, index)) {
                    return;
                }

                CartProduct preItem = cart.getItems().get(
                        Integer.parseInt(items.get(index - 1).getId()));

                // The fly animation starts from the buy button's spot even though the button is
                // invisible in cart mode.
                animateAddToCart(buy, items.get(index - 1));
                CartProduct newItem = cart
                        .addProduct(Integer.parseInt(items.get(index - 1).getId()),
                                items.get(index - 1), cart.getItems());
                TextView price = (TextView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.price);
                TextView number = (TextView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.number);
                price.setText("x" + newItem.getNum() + " ");
                number.setText("小计¥" + newItem.getFloatTotalPrice() + "元");
                updateCartSummary();
            } else if (view == listView.getChildAt(
                    index - listView.getFirstVisiblePosition()).findViewById(
                    R.id.reduce)) {
                TextView price = (TextView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.price);
                TextView number = (TextView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.number);
                // reduceItem returns null or an entry with count 0 once the product leaves the
                // cart; both cases restore the row's original layout.
                CartProduct productItem = cart.reduceItem(
                        Integer.parseInt(items.get(index - 1).getId()),
                        cart.getItems());
                // Still in the cart, so only the count and subtotal change.
                if ((productItem != null) && productItem.getIntegerNum() > 0) {
                    price.setText("x" + productItem.getNum() + " ");
                    number.setText("小计¥" + productItem.getFloatTotalPrice()
                            + "元");
                } else {
                    // Only the main product page brings back the old price and intro; other lists
                    // leave those views alone.
                    if (isMainFruitPage) {
                        TextView oldprice = (TextView) listView
                                .getChildAt(
                                        index
                                                - listView
                                                        .getFirstVisiblePosition())
                                .findViewById(R.id.old_price);
                        // An original price of 0 means there is none to show; otherwise it is
                        // drawn struck through, keeping anti-aliasing on.
                        if (items.get(index - 1).getOriginal_price() != 0) {
                            oldprice.setVisibility(View.VISIBLE);
                            oldprice.setText("原价"
                                    + items.get(index - 1)
                                            .getStringOriginal_price());
                            oldprice.getPaint().setFlags(
                                    Paint.STRIKE_THRU_TEXT_FLAG
                                            | Paint.ANTI_ALIAS_FLAG);
                        } else {
                            oldprice.setVisibility(View.GONE);
                        }
                        listView.getChildAt(
                                index - listView.getFirstVisiblePosition())
                                .findViewById(R.id.intro).setVisibility(View.VISIBLE);
                    }
                    price.setText("" + items.get(index - 1).getPrice());

                    // Without a price intro the number view is hidden rather than left showing the
                    // last subtotal.
                    if (!TextUtils.isEmpty(items.get(index - 1)
                            .getPrice_intro())) {
                        number.setText(items.get(index - 1).getPrice_intro());
                    } else {
                        number.setVisibility(View.GONE);
                    }

                    // Restores the buy button, hides buy_layout, shows the unit and tints the row
                    // gray, the reverse of the buy branch.
                    buy.setVisibility(View.VISIBLE);
                    buy.setImageResource(R.drawable.buy_drawable);
                    listView.getChildAt(
                            index - listView.getFirstVisiblePosition())
                            .findViewById(R.id.buy_layout)
                            .setVisibility(View.INVISIBLE);
                    listView.getChildAt(
                            index - listView.getFirstVisiblePosition())
                            .findViewById(R.id.unit).setVisibility(View.VISIBLE);
                    listView.getChildAt(
                            index - listView.getFirstVisiblePosition())
                            .findViewById(R.id.item_bg)
                            .setBackgroundResource(
                                    R.drawable.item_fruit_gray_bg);
                }
                updateCartSummary();
            } else if (view == listView.getChildAt(
                    index - listView.getFirstVisiblePosition()).findViewById(
                    R.id.group_buy)) {
                // Group buy is refused without a message when buying isn't allowed, status is 0,
                // or kucun is not above ygcount; for example, kucun 10 with ygcount 10 returns.
                if (items.get(index - 1).getIs_allow_buy() == 0
                        || items.get(index - 1).getStatus() == 0
                        || items.get(index - 1).getKucun() <= items.get(index - 1)
                                .getYgcount()) {
                    return;
                }
                // Clearing first means the settlement screen opened with groupbuy sees only this
                // product, and whatever was in the cart before is dropped.
                cart.clear();
                cart.addProduct(Integer.parseInt(items.get(index - 1).getId()),
                        items.get(index - 1), cart.getItems());
                Navigator.openSettlement(getActivity(), "groupbuy");
            } else if (view == listView.getChildAt(
                    index - listView.getFirstVisiblePosition()).findViewById(
                    R.id.fruit_img)) {
                // Same test the buy branch uses to block a purchase; it is passed to the detail
                // screen together with restriction and is_allow_buy. Status -1 opens the detail as
                // normal, and any other status opens it as groupbuy.
                boolean isNewUser = listData.getIs_new_user() == 0
                        && newUserProductIds != null
                        && newUserProductIds.contains(items.get(index - 1)
                                .getPid());
                String isPintuan = items.get(index - 1).getStatus() == -1 ? "normal"
                        : "groupbuy";
                Navigator.openFruitDetail(getActivity(),
                        items.get(index - 1).getId(), isPintuan,
                        items.get(index - 1).getRestriction(), isNewUser, items
                                .get(index - 1).getIs_allow_buy());
            } else if (view == listView.getChildAt(
                    index - listView.getFirstVisiblePosition()).findViewById(
                    R.id.ib_play)) {

                // Looks up every view of the tapped row so that they can be stored in videoState
                // and put back later.
                String videoPath = items.get(index - 1)
                        .getVideo_path();
                VideoView videoView = (VideoView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.vv_fruit);
                ImageButton ibPlay = (ImageButton) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.ib_play);
                ImageView ivPicture = (ImageView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.fruit_img);
                ProgressBar progressBar = (ProgressBar) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.progressbar);
                ImageView imageView = (ImageView) listView.getChildAt(
                        index - listView.getFirstVisiblePosition()).findViewById(
                        R.id.buy);
                // Absolute list position of the tapped button, which matches index for this row.
                int listPosition = listView.getPositionForView(view);

                // If another row's video is recorded, that row gets its picture and play button
                // back, its buy image is aligned to the bottom of fruit_layout again, and its
                // playback is stopped. If the same row is tapped again, only the record is cleared
                // and its video restarts below.
                if (videoState != null && videoState.size() > 0) {
                    if (listPosition != (Integer) videoState.get("position")) {
                        VideoView playingVideo = (VideoView) videoState
                                .get("video");
                        ImageButton playingPlayButton = (ImageButton) videoState
                                .get("ib_play");
                        ImageView playingPicture = (ImageView) videoState
                                .get("iv_pictrue");
                        ImageView playingBuyImage = (ImageView) videoState
                                .get("buy");
                        ProgressBar playingProgressBar = (ProgressBar) videoState
                                .get("progressbar");
                        playingPlayButton.setVisibility(View.VISIBLE);
                        playingPicture.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams playingBuyParams = (RelativeLayout.LayoutParams) playingBuyImage
                                .getLayoutParams();
                        playingBuyParams.addRule(RelativeLayout.BELOW, 0);
                        playingBuyParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                                R.id.fruit_layout);
                        playingBuyImage.setLayoutParams(playingBuyParams);

                        playingVideo.pause();
                        playingVideo.stopPlayback();
                        playingVideo.setVisibility(View.GONE);
                        playingProgressBar.setVisibility(View.GONE);
                    }
                    videoState.clear();
                }
                ivPicture.setVisibility(View.INVISIBLE);
                ibPlay.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                int width = ivPicture.getWidth();
                // Video height follows the picture width by a fixed factor; for example, width
                // 1000 gives height 564 after the int cast.
                int height = (int) (width * 0.56458336f);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                videoView.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams buyParams = (RelativeLayout.LayoutParams) imageView
                        .getLayoutParams();
                // Rule value 0 removes ALIGN_BOTTOM, so the buy image sits below fruit_layout
                // while the video shows; stopping this row from another play tap reverses it.
                buyParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                buyParams.addRule(RelativeLayout.BELOW, R.id.fruit_layout);
                imageView.setLayoutParams(buyParams);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath(videoPath);
                videoView.requestFocus();
                videoView.start();
                // Records this row so that a later play tap on another row can stop it and restore
                // its views.
                isVideoPlaying = true;
                videoState.put("ib_play", ibPlay);
                videoState.put("video", videoView);
                videoState.put("iv_pictrue", ivPicture);
                videoState.put("buy", imageView);
                videoState.put("progressbar", progressBar);
                videoState.put("position", listPosition);
                videoState.put("uri", videoPath);
                playingPosition = listPosition;
            }
        }
        // 购物车面板状态更新
        updateCartSummary();
    }

    // 添加购物车，小范围移动动画
    private void animateAddToCart(View startView, ProductItem fruit) {
        // Shows the cart image, places a round copy of the product image over the tapped view
        // inside topLayout, and hands it to FlyAnimator with the start position.
        cartImage.setVisibility(View.VISIBLE);
        int[] location = DisplayUtils.getLocationInWindow(startView);
        CircleImageView face = new CircleImageView(getActivity());
        RelativeLayout.LayoutParams faceParam = new RelativeLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.fruit_width),
                (int) getResources().getDimension(R.dimen.fruit_height));
        // The window position becomes margins inside topLayout: x is moved 20 pixels right, and y
        // loses the status bar and title bar heights. For example, y 800 with a 50 status bar and
        // a 96 title bar gives a top margin of 654.
        faceParam.leftMargin = location[0] + 20;
        faceParam.topMargin = location[1]
                - DisplayUtils.getStatusBarHeight(getActivity())
                - DisplayUtils.getDimensionPixel(getActivity(),
                        R.dimen.title_bar_height);
        face.setLayoutParams(faceParam);
        imageLoader.displayImage(fruit.getImg(), face,
                displayOptions);
        // The copy has to be in topLayout before FlyAnimator.fly moves it toward cartImage.
        topLayout.addView(face);
        FlyAnimator.fly(topLayout, cartImage, face, location);
    }

    /**
     * Product ids filled in by ConfigCallback; null until that response succeeds.
     */
    List<String> newUserProductIds;

    private void setJPushAlias(final List<ProductItem> items,
            final int index, final ImageView buyImage) {
        // The alias is the MD5 of the third-party openid for login type 1, and the app config's
        // bingo openid otherwise. StockoutTagCallback receives the row data it needs for when
        // JPush reports the result.
        int loginType = UserStore.getLoginType(getActivity());
        ThirdPartyUserInfo info = UserStore.getThirdUserInfo(getActivity());
        String zidian_user_id = "";
        if (loginType == 1) {
            zidian_user_id = Md5Util.hash(info.getOpenid());
        } else {
            zidian_user_id = app.getAppConfig().getBingo_openid();
        }

        JPushInterface.setAlias(getActivity(), zidian_user_id,
                new StockoutTagCallback(this, loginType, items,
                        index, buyImage));
    }

    // 产品不能购买时提示，并返回 true
    private boolean checkCanBuy(List<ProductItem> items, int index) {
        // A non-empty limit message from the cart refuses the product. An is_allow_buy other than
        // 1 replaces that message with a fixed one, so such products are always refused. Any
        // message is shown as a toast and true is returned.
        boolean result = false;
        String resultStr = cart.getLimitMessage(cart.getItems(),
                Integer.parseInt(items.get(index - 1).getId()));
        if (items.get(index - 1).getIs_allow_buy() != 1) {
            resultStr = "亲，不能购买了，您可以选购别的水果哦!";
        }

        if (!TextUtils.isEmpty(resultStr)) {
            Navigator.showToast(getActivity(), resultStr);

            result = true;
        }
        return result;
    }

    // 初始化 special产品标签页
    private void initSpecialPage(View root) {
        // The empty view shows while the adapter has no rows; the page stays hidden until
        // switchPage(PAGE_SPECIAL).
        specialEmptyView = root.findViewById(R.id.empty_view_2);
        specialProductPage = root.findViewById(R.id.special_product_page);
        specialProductList = (PullToRefreshListView) root
                .findViewById(R.id.special_product_list);
        specialProductListView = specialProductList.getRefreshableView();
        specialProductListView.setEmptyView(specialEmptyView);
        // Set a listener to be invoked when the list should be refreshed.
        specialProductList
                .setOnRefreshListener(new SpecialRefreshListener(this));

        specialProductAdapter = new ActivityProductAdapter(getActivity(),
                new RobButtonListener(this));
        specialProductList.setAdapter(specialProductAdapter);
        specialProductListView
                .setOnItemClickListener(new SpecialItemClickListener(this));
        specialProductPage.setVisibility(View.GONE);
    }

    // 初始化 产品列表标签页
    private void initProductPage(View root) {
        productEmptyView = root.findViewById(R.id.empty_view_1);
        productPage = root.findViewById(R.id.product_page);
        productList = (PullToRefreshListView) root.findViewById(R.id.product_list);
        productListView = productList.getRefreshableView();
        productListView.setEmptyView(productEmptyView);

        // Only the product page gets a scroll listener and a video touch listener; the gift box
        // adapter gets null for the touch listener and false as its last flag.
        productListView.setOnScrollListener(new VideoScrollListener(this));
        // Set a listener to be invoked when the list should be refreshed.
        productList.setOnRefreshListener(new ProductListRefreshListener(this));

        productAdapter = new ProductListAdapter(getActivity(),
                new ProductTabClickListener(this), new VideoTouchListener(this),
                true);
        productList.setAdapter(productAdapter);
    }

    // 初始化 礼盒标签页
    private void initGiftBoxPage(View root) {
        giftEmptyView = root.findViewById(R.id.empty_view_3);
        giftBoxPage = root.findViewById(R.id.gift_box_page);
        giftBoxList = (PullToRefreshListView) root
                .findViewById(R.id.gift_box_list);
        giftBoxListView = giftBoxList.getRefreshableView();
        giftBoxListView.setEmptyView(giftEmptyView);
        // Set a listener to be invoked when the list should be refreshed.
        giftBoxList.setOnRefreshListener(new PackageListRefreshListener(this));

        giftBoxAdapter = new ProductListAdapter(getActivity(),
                new ProductClickListener(this), null, false);
        giftBoxList.setAdapter(giftBoxAdapter);

        giftBoxPage.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
        case R.id.product_cart_layout:
            // A non-empty cart opens settlement in normal mode; an empty cart scrolls all three
            // lists back to the top instead.
            if (!cart.isEmpty()) {
                Navigator.openSettlement(getActivity(), "normal");
            } else {
                productListView.setSelection(0);
                giftBoxListView.setSelection(0);
                specialProductListView.setSelection(0);
            }
            break;
        default:
            // do nothing
            break;
        }
    }

    /**
     * recalculate has to run first so that getCount and getTotalPrice reflect the latest add or
     * reduce. The count text is set even while hidden.
     */
    private void updateCartSummary() {
        ShoppingCart curShoppingCart = cart;
        Map<Integer, CartProduct> cartmap = curShoppingCart.getItems();
        curShoppingCart.recalculate(cartmap);

        // 购物车显示数目
        if ((cart.getCount() > 0)) {
            cartCountText.setVisibility(View.VISIBLE);
            // 显示购物车钱的总数
            totalText.setText("去结算" + " ¥" + cart.getTotalPrice());
        } else {
            cartCountText.setVisibility(View.GONE);
            totalText.setText("请选择水果");
        }

        cartCountText.setText("" + cart.getCount());
    }

    /**
     * An empty cart skips recalculation and shows the prompt directly.
     */
    private void refreshCartSummary() {
        if (cart.isEmpty()) {
            cartCountText.setVisibility(View.GONE);
            totalText.setText("请选择水果");
        } else {
            updateCartSummary();
        }
    }

    /**
     * Restarts all three lists, then fetches the cart for the app config's league id; switchPage
     * uses app.getCurrentLeague() instead.
     */
    public void reload() {
        resetProductList();
        resetSpecialList();
        resetGiftBoxList();

        cart = cartManager.getOrCreate(app.getAppConfig().getLeague_id());
        refreshCartSummary();
    }

    // 转换 product、special product 和 gift box 三个标签页面
    public void switchPage(int pageId) {
        // Each of the three known ids leaves exactly one page visible; the cart is re-fetched for
        // the current league whatever id is passed.
        switch (pageId) {
        case PAGE_PRODUCT:
            productPage.setVisibility(View.VISIBLE);
            giftBoxPage.setVisibility(View.GONE);
            specialProductPage.setVisibility(View.GONE);
            break;
        case PAGE_SPECIAL:
            productPage.setVisibility(View.GONE);
            giftBoxPage.setVisibility(View.GONE);
            specialProductPage.setVisibility(View.VISIBLE);
            break;
        case PAGE_GIFT_BOX:
            productPage.setVisibility(View.GONE);
            specialProductPage.setVisibility(View.GONE);
            giftBoxPage.setVisibility(View.VISIBLE);
            break;
        }
        cart = cartManager.getOrCreate(app.getCurrentLeague().getLeague_id());
        refreshCartSummary();
    }

    // 重新载入产品列表
    public void resetProductList() {
        // In the pull-to-refresh library, setRefreshing(false) starts a refresh without scrolling
        // the header into view and calls the list's OnRefreshListener, which loads the data;
        // scrolling to the top and setEmpty(false) prepare the list for it.
        productList.getRefreshableView().setSelection(0);
        productAdapter.setEmpty(false);
        productList.setRefreshing(false);
    }

    public void resetGiftBoxList() {
        giftBoxList.getRefreshableView().setSelection(0);
        giftBoxAdapter.setEmpty(false);
        giftBoxList.setRefreshing(false);
    }

    public void resetSpecialList() {
        specialProductList.getRefreshableView().setSelection(0);
        // Special data is dropped before the reload, while the product and gift box lists keep
        // their rows.
        specialProductAdapter.setData(null);
        specialProductAdapter.setEmpty(false);
        specialProductList.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // app, cartManager and cart are set before any view is built, because the listeners and
        // resets below read them.
        app = (BingoApplication) getActivity().getApplicationContext();
        cartManager = app.getCacheManager();

        cart = cartManager.getOrCreate(app.getAppConfig().getLeague_id());
        // Options for the flying product image drawn in animateAddToCart.
        displayOptions = new DisplayImageOptions.Builder()

                .showImageOnLoading(R.drawable.public_default_header)// 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.public_default_header)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.public_default_header)// 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565).build();// 设置图片的解码类型//

        // Created before any row can be tapped, because the play branch writes to it without a
        // null check.
        videoState = new HashMap<Object, Object>();
        View rootView = inflater.inflate(R.layout.fragment_home, container,
                false);
        // 查询新用户优惠列表
        BingoRequests.queryPublicConfig(getActivity(), app.getAppConfig(),
                "/Api/BaseService/get_public_config", new ConfigCallback(this));

        topLayout = (RelativeLayout) rootView.findViewById(R.id.top_layout);
        wholeLayout = (RelativeLayout) rootView
                .findViewById(R.id.llWholeLayout);
        // Cart views and pages must exist before the resets, which use the adapters and start the
        // first loads.
        initCartViews(rootView);
        initProductPage(rootView);
        initSpecialPage(rootView);
        initGiftBoxPage(rootView);
        resetProductList();
        resetGiftBoxList();
        resetSpecialList();
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-fetches the cart and summary, refreshes the product and gift box lists
        // and redraws their rows; the special list is not reloaded here.
        cart = cartManager.getOrCreate(app.getAppConfig().getLeague_id());
        refreshCartSummary();
        productList.setRefreshing(false);
        productAdapter.notifyDataSetChanged();
        giftBoxList.setRefreshing(false);
        giftBoxAdapter.notifyDataSetChanged();

    }
}
