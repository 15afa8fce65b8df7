/*
 * Fills a product list with rows whose kind is chosen per item. Status -1 gives a fruit row with
 * cart state, stock, prices and optional video; tuan_type 3 gives a zero-size blank view; anything
 * else gives a group-buy row with tier pricing and an end time. Each getView fetches the shopping
 * cart for the app's league id and looks up this product's cart entry by its numeric id. That
 * entry decides whether a fruit row shows quantity and subtotal or a buy button. Rows are reused
 * per type through ProductViewHolder tags, and fruit rows with video get fresh prepared, error and
 * completion listeners bound to their holder.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.bean.PriceTier;
import com.evberix.mobile.user.bean.ProductItem;
import com.evberix.mobile.user.bean.ShoppingCart;
import com.evberix.mobile.user.util.BlurUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;

public class ProductListAdapter extends BaseAdapter {
    private Context                 context;
    private List<ProductItem>       products;
    private BingoApplication        app;
    private OnClickListener         clickListener;
    private OnTouchListener         touchListener;
    // 是否显示价格
    private boolean                 showPrices;
    // 是否显示空
    private boolean                 empty = false;
    private ImageLoader             imageLoader        = ImageLoader.getInstance();
    /**
     * Set in the constructor from the SDK level. When false, every fruit row hides its play
     * button.
     */
    private boolean                 videoSupported     = true;
    /**
     * Fallback image height in pixels: 150dp converted in the constructor. It is used while the
     * image view has not been measured and its width is still 0.
     */
    private int                     imageSize;
    /**
     * Width-to-height ratios for the image area. The ratio is 2.0 for products without video and
     * about 1.77 for products with a video path.
     */
    private float                   imageRatio         = 2.0f;
    private float                   videoRatio         = 1.77121774f;
    /**
     * Overwritten with the current league's cart on every getView call.
     */
    private ShoppingCart cart;

    /**
     * The type ids must stay within 0..getViewTypeCount()-1, which ListView requires to recycle
     * views by type.
     */
    private static final int TYPE_FRUIT = 0;
    private static final int TYPE_GROUP_BUY = 1;
    private static final int TYPE_EMPTY = 2;
    /**
     * Placeholder images for the loading, empty-URI and failed states. A random index from 0 to 5
     * picks one when a row is first created, so a reused row keeps the one it got.
     */
    private static int[]            backgrounds        = { R.drawable.fruit_cell_bg_blue,
            R.drawable.fruit_cell_bg_green, R.drawable.fruit_cell_bg_khaki,
            R.drawable.fruit_cell_bg_pink, R.drawable.fruit_cell_bg_purple,
            R.drawable.fruit_cell_bg_yellow };

    public ProductListAdapter(Context context, OnClickListener clickListener,
            OnTouchListener touchListener, boolean showPrices) {
        this.app = (BingoApplication) context.getApplicationContext();
        this.context = context;
        this.clickListener = clickListener;
        this.touchListener = touchListener;
        this.showPrices = showPrices;
        this.imageSize = BlurUtils.dpToPx(this.context, 150.0f);

        // 视频播放支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            videoSupported = true;
        } else {
            videoSupported = false;
        }
    }

    public List<ProductItem> getProducts() {
        return products;
    }

    /**
     * Only swaps the list. Call updateEmptyState afterwards to set the empty flag and redraw.
     */
    public void setProducts(List<ProductItem> products) {
        this.products = products;
    }

    /**
     * Sets the flag that isEmpty returns, without redrawing.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /**
     * Unlike setEmpty, this derives the flag: a null or zero-size list counts as empty. The list
     * then redraws.
     */
    public void updateEmptyState() {
        if (products != null && products.size() > 0) {
            empty = false;
        } else {
            empty = true;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products == null ? null : products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Status -1 is checked first, so a status -1 item is a fruit row even when its tuan_type
        // is 3.
        if (products.get(position).getStatus() == -1) {
            return TYPE_FRUIT;
        } else if (products.get(position).getTuan_type() == 3) {
            return TYPE_EMPTY;
        } else {
            return TYPE_GROUP_BUY;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three type ids above, so ListView keeps a separate recycle pool for each.
        return 3;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so the list fires no item clicks itself. All interaction
        // goes through the child-view listeners set in getView.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder viewHolder;

        RelativeLayout.LayoutParams params;

        // Fetched on every bind, so cart changes appear after the next redraw.
        cart = app.getCacheManager()
                .getOrCreate(app.getAppConfig().getLeague_id());
        // The cart entry is looked up with the product id parsed by Integer.parseInt, so a
        // non-numeric id throws NumberFormatException. A null result is treated below as the
        // product not being in the cart.
        CartProduct cartProduct = cart.getItems()
                .get(Integer.parseInt(products.get(position).getId()));

        // A new Random is made on every bind, but the drawn index is only used when a row is
        // created.
        Random random = new Random();
        int number = random.nextInt(6);

        // The type is computed before the convertView check because it decides which layout is
        // inflated. ListView only passes back a view of the same type.
        int itemType = getItemViewType(position);
        if (convertView == null) {
            viewHolder = new ProductViewHolder(this);
            // The builder is stored in the holder and built again on each bind. Memory and disk
            // caching, EXIF orientation and RGB_565 apply to every image shown in this row.
            viewHolder.imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(backgrounds[number])
                    .showImageForEmptyUri(backgrounds[number])
                    .showImageOnFail(backgrounds[number]).cacheInMemory(true).cacheOnDisc(true)
                    .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
            switch(itemType) {
                case TYPE_FRUIT:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_fruit, null);
                    viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                    viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.sub_title);
                    viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
                    viewHolder.numberView = (TextView) convertView.findViewById(R.id.number);
                    viewHolder.buyView = (ImageView) convertView.findViewById(R.id.buy);
                    viewHolder.fruitImageView = (ImageView) convertView.findViewById(R.id.fruit_img);
                    viewHolder.increaseView = (ImageView) convertView.findViewById(R.id.increase);
                    viewHolder.reduceView = (ImageView) convertView.findViewById(R.id.reduce);
                    viewHolder.buyLayout = (LinearLayout) convertView.findViewById(R.id.buy_layout);
                    viewHolder.oldPriceView = (TextView) convertView.findViewById(R.id.old_price);
                    viewHolder.introView = (TextView) convertView.findViewById(R.id.intro);
                    viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
                    viewHolder.unitView = (TextView) convertView.findViewById(R.id.unit);
                    viewHolder.videoView = (VideoView) convertView.findViewById(R.id.vv_fruit);
                    viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
                    viewHolder.playButton = (ImageButton) convertView.findViewById(R.id.ib_play);
                    viewHolder.itemBackground = (RelativeLayout) convertView.findViewById(R.id.item_bg);
                    break;
                case TYPE_GROUP_BUY:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_group_buy, null);
                    viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                    viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.sub_title);
                    viewHolder.priceView = (TextView) convertView.findViewById(R.id.price);
                    viewHolder.numberView = (TextView) convertView.findViewById(R.id.number);
                    viewHolder.buyView = (ImageView) convertView.findViewById(R.id.group_buy);
                    viewHolder.fruitImageView = (ImageView) convertView.findViewById(R.id.fruit_img);
                    viewHolder.oldPriceView = (TextView) convertView.findViewById(R.id.old_price);
                    viewHolder.ruleView = (TextView) convertView.findViewById(R.id.rule);
                    viewHolder.endTimeView = (TextView) convertView.findViewById(R.id.end_time);
                    viewHolder.introView = (TextView) convertView.findViewById(R.id.intro);
                    break;
                // A blank zero-size view hides the item. Its holder gets the image options but no
                // child views, and the bind switch below has no case for this type.
                case TYPE_EMPTY:
                    convertView = new View(context);
                    convertView
                            .setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                    break;
            }


            // Set for all three types, so a reused blank view still yields a holder.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }

        switch (itemType) {
            case TYPE_FRUIT:
            {
                viewHolder.titleView.setText(products.get(position).getTitle());
                viewHolder.subtitleView.setText(products.get(position).getSubtitle());
                // The loader fills the image asynchronously, and the placeholder from imageOptions
                // shows until it finishes.
                imageLoader.displayImage(products.get(position).getImg(), viewHolder.fruitImageView,
                        viewHolder.imageOptions.build());

                // One listener receives clicks from the buy, increase, reduce, image and play
                // views, so it has to tell them apart by the view it is given.
                if (clickListener != null) {
                    viewHolder.buyView.setOnClickListener(clickListener);
                    viewHolder.increaseView.setOnClickListener(clickListener);
                    viewHolder.reduceView.setOnClickListener(clickListener);
                    viewHolder.fruitImageView.setOnClickListener(clickListener);
                    viewHolder.playButton.setOnClickListener(clickListener);
                }

                if (touchListener != null) {
                    viewHolder.videoView.setOnTouchListener(touchListener);
                }

                // In the cart, the price view shows the quantity (a quantity of 3 reads "x3 ") and
                // the number view shows the subtotal, on a yellow background. The buy button is
                // hidden and the plus/minus layout is shown.
                if (cartProduct != null) {
                    viewHolder.priceView.setVisibility(View.VISIBLE);
                    viewHolder.numberView.setVisibility(View.VISIBLE);
                    viewHolder.oldPriceView.setVisibility(View.GONE);
                    viewHolder.introView.setVisibility(View.INVISIBLE);
                    viewHolder.buyView.setVisibility(View.INVISIBLE);
                    viewHolder.buyLayout.setVisibility(View.VISIBLE);
                    viewHolder.unitView.setVisibility(View.INVISIBLE);
                    viewHolder.textView.setVisibility(View.GONE);

                    viewHolder.priceView.setText("x" + cartProduct.getNum() + " ");
                    viewHolder.numberView.setText("小计¥" + cartProduct.getFloatTotalPrice() + "元");
                    viewHolder.itemBackground.setBackgroundResource(R.drawable.item_fruit_yellow_bg);
                } else {
                    viewHolder.buyLayout.setVisibility(View.INVISIBLE);
                    viewHolder.buyView.setVisibility(View.VISIBLE);

                    // Stock of 0 or less hides all price views and shows the text view. A tongzhi
                    // of 0 shows the notify icon; any other value shows the wait icon.
                    if (products.get(position).getKucun() <= 0) {
                        // 无库存时支持到货通知
                        if (products.get(position).getTongzhi() == 0) {
                            viewHolder.buyView.setImageResource(R.drawable.notify_drawable);
                        } else {
                            viewHolder.buyView.setImageResource(R.drawable.ic_wait);
                        }
                        viewHolder.textView.setVisibility(View.VISIBLE);
                        viewHolder.oldPriceView.setVisibility(View.GONE);
                        viewHolder.introView.setVisibility(View.GONE);
                        viewHolder.unitView.setVisibility(View.GONE);
                        viewHolder.numberView.setVisibility(View.GONE);
                        viewHolder.priceView.setVisibility(View.GONE);
                    } else {
                        viewHolder.unitView.setVisibility(View.VISIBLE);
                        viewHolder.textView.setVisibility(View.GONE);
                        viewHolder.priceView.setVisibility(View.VISIBLE);

                        // With showPrices false, the price itself still shows, but the original
                        // price, unit intro and price intro are hidden. INVISIBLE keeps their
                        // space, while GONE removes it.
                        if (!showPrices) {
                            viewHolder.oldPriceView.setVisibility(View.GONE);
                            viewHolder.introView.setVisibility(View.INVISIBLE);
                            viewHolder.numberView.setVisibility(View.INVISIBLE);
                        } else {
                            viewHolder.oldPriceView.setVisibility(View.VISIBLE);
                            viewHolder.introView.setVisibility(View.VISIBLE);
                            viewHolder.numberView.setVisibility(View.VISIBLE);

                            // An original price of 0 hides the struck-through old price.
                            if (products.get(position).getOriginal_price() != 0) {
                                viewHolder.oldPriceView.setVisibility(View.VISIBLE);
                                viewHolder.oldPriceView.setText("原价"
                                        + products.get(position).getStringOriginal_price());
                                // setFlags replaces all paint flags, so anti-aliasing is set again
                                // along with strike-through.
                                viewHolder.oldPriceView.getPaint().setFlags(
                                        Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } else {
                                viewHolder.oldPriceView.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(products.get(position).getPrice_intro())) {
                                viewHolder.numberView.setText(products.get(position).getPrice_intro());
                            } else {
                                viewHolder.numberView.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(products.get(position).getDanwei_intro())) {
                                viewHolder.introView.setText("("
                                        + products.get(position).getDanwei_intro() + ")");
                            } else {
                                viewHolder.introView.setVisibility(View.INVISIBLE);
                            }
                        }
                        viewHolder.priceView.setText("" + products.get(position).getStringPrice());
                        viewHolder.buyView.setImageResource(R.drawable.buy_drawable);
                    }

                    // Every row not in the cart gets the gray background, whatever its stock.
                    viewHolder.itemBackground.setBackgroundResource(R.drawable.item_fruit_gray_bg);
                }

                // The listeners are replaced on every bind and each one captures this holder.
                // Callbacks from the VideoView therefore act on the row the view currently belongs
                // to.
                if (videoSupported && !TextUtils.isEmpty(products.get(position).getVideo_path())) {
                    viewHolder.playButton.setVisibility(View.VISIBLE);
                    viewHolder.videoView.setOnPreparedListener(new VideoPreparedListener(this, viewHolder));
                    viewHolder.videoView.setOnErrorListener(new VideoErrorListener(this, viewHolder));
                    viewHolder.videoView.setOnCompletionListener(new VideoCompletionListener(this, viewHolder));
                } else {
                    viewHolder.playButton.setVisibility(View.GONE);
                }

                // 没有视频
                if (TextUtils.isEmpty(products.get(position).getVideo_path())) {
                    // Height follows the measured width. A 720px-wide image gives 360px without
                    // video, and (int)(720/1.77121774) = 406px with video. Before the first layout
                    // the width is 0, so the 150dp fallback is used.
                    int height = viewHolder.fruitImageView.getWidth() == 0 ? imageSize
                            : (int) (viewHolder.fruitImageView.getWidth() / imageRatio);
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    viewHolder.fruitImageView.setLayoutParams(params);
                } else {
                    int height = viewHolder.fruitImageView.getWidth() == 0 ? imageSize
                            : (int) (viewHolder.fruitImageView.getWidth() / videoRatio);
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    viewHolder.fruitImageView.setLayoutParams(params);
                }
                break;
            }
            case TYPE_GROUP_BUY:
                viewHolder.titleView.setText(products.get(position).getTitle());
                viewHolder.subtitleView.setText(products.get(position).getSubtitle());

                // The price intro goes in the number view and the unit intro in the intro view,
                // each wrapped in parentheses and hidden when empty. The number view uses GONE and
                // the intro view uses INVISIBLE.
                if (!TextUtils.isEmpty(products.get(position).getPrice_intro())) {
                    viewHolder.numberView.setVisibility(View.VISIBLE);
                    viewHolder.numberView.setText("("
                            + products.get(position).getPrice_intro() + ")");
                } else {
                    viewHolder.numberView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(products.get(position).getDanwei_intro())) {
                    viewHolder.introView.setVisibility(View.VISIBLE);
                    viewHolder.introView.setText("("
                            + products.get(position).getDanwei_intro() + ")");
                } else {
                    viewHolder.introView.setVisibility(View.INVISIBLE);
                }

                if (clickListener != null) {
                    viewHolder.buyView.setOnClickListener(clickListener);
                    viewHolder.fruitImageView.setOnClickListener(clickListener);
                }

                if (products.get(position).getOriginal_price() != 0) {
                    viewHolder.oldPriceView.setVisibility(View.VISIBLE);
                    viewHolder.oldPriceView.setText("原价"
                            + products.get(position).getStringOriginal_price());
                    viewHolder.oldPriceView.getPaint().setFlags(
                            Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    viewHolder.oldPriceView.setVisibility(View.GONE);
                }

                // The checks run in this order, so an ended group shows the ended icon even when
                // sold out. Sold out means stock at or below the pre-order count, for example
                // kucun 50 with ygcount 50.
                if (products.get(position).getStatus() == 0) {
                    // 结束
                    viewHolder.buyView.setImageResource(R.drawable.group_buy_over);
                } else if (products.get(position).getIs_allow_buy() == 0) {
                    // 拼团成功
                    viewHolder.buyView.setImageResource(R.drawable.group_buy_success);
                } else if (products.get(position).getKucun() <= products.get(position).getYgcount()) {
                    // 卖完
                    viewHolder.buyView.setImageResource(R.drawable.ic_sell_over);
                } else {
                    viewHolder.buyView.setImageResource(R.drawable.group_buy_drawable);
                }

                imageLoader.displayImage(products.get(position).getImg(), viewHolder.fruitImageView,
                        viewHolder.imageOptions.build());

                // Without tiers, the row shows the pre-order price and writes it back into the
                // product with setPrice. The list items therefore change as rows are drawn.
                if (products.get(position).getRule() == null) {
                    products.get(position).setPrice(products.get(position).getYgprice());
                    viewHolder.ruleView.setText(products.get(position).getYgcount()
                            + "人已购买,每预购1份,价格自动降" + products.get(position).getJian_price()
                            + "元");
                    viewHolder.priceView.setText("" + products.get(position).getStringYgprice());
                } else {
                    // Uses the tier with is_current 1. If several match, the last wins. If none
                    // match, the row shows the product's own price and no rule text.
                    viewHolder.ruleView.setText("");
                    viewHolder.priceView.setText("" + products.get(position).getStringPrice());
                    for (PriceTier tier : products.get(position).getRule()) {
                        if (tier.getIs_current() == 1) {
                            // The matching tier's price is also written back into the product.
                            products.get(position).setPrice(tier.getPrice());
                            viewHolder.ruleView.setText(products.get(position).getYgcount()
                                    + "人已参团，满" + tier.getSum_end() + "人价格降至" + tier.getPrice()
                                    + "元");
                            viewHolder.priceView.setText("" + tier.getPrice());
                        }
                    }
                }
                // Status 0 shows a fixed ended text. Otherwise ygendtime is shown as given,
                // followed by "后结束".
                if (products.get(position).getStatus() == 0) {
                    viewHolder.endTimeView.setText("团购结束");
                } else {
                    viewHolder.endTimeView
                            .setText(products.get(position).getYgendtime() + "后结束");
                }
                break;
        }

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        // Returns the flag from setEmpty or updateEmptyState rather than the list size. It changes
        // only through those two methods.
        return empty;
    }
}
