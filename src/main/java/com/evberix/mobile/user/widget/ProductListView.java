/*
 * LinearLayout that shows product rows in three ways. addProduct appends one read-only row for a
 * ProductItem, addOrder appends one numbered row per item of an Order, and setProducts rebuilds
 * the list from a cart map. Only setProducts records its rows in itemViews, keyed by the map key.
 * removeItem and setEditable work from that map, so they never see rows added by addProduct or
 * addOrder. setProducts starts with removeAllViews, which also drops rows added by the other two
 * methods.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.CartProduct;
import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.bean.ProductItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 *
 */
public class ProductListView extends LinearLayout {

    private int hintColor;
    private LayoutInflater inflater;
    /**
     * Holds the cart rows from the last setProducts call, keyed like the products map; it is a
     * HashMap, so its iteration order is unspecified.
     */
    private Map<Integer, View> itemViews;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    private Map<Integer, CartProduct> products;

    public ProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here; addOrder applies it to greyed-out rows.
        hintColor = context.getResources().getColor(R.color.gray_hint_txt);
        inflater = LayoutInflater.from(context);
        itemViews = new HashMap<Integer, View>();
        // The same placeholder shows while loading, for an empty URI and on failure. Images are
        // cached in memory and on disc, and RGB_565 uses two bytes per pixel instead of four.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.public_default_header)
                .showImageForEmptyUri(R.drawable.public_default_header)
                .showImageOnFail(R.drawable.public_default_header).cacheInMemory(true).cacheOnDisc(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Appends every stored row in itemViews iteration order; setProducts calls it right after
     * clearing the layout, so each row is added once.
     */
    private void showItems() {
        if (itemViews != null) {
            Iterator iterator = itemViews.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer,View> entry = (Map.Entry<Integer,View>) iterator.next();
                addView(entry.getValue());
            }
        }
        invalidate();
    }

    /**
     * 移除item
     *
     * @param position
     */
    public void removeItem(int position) {
        // position is a key of the products map, not a child index: removeItem(5) removes the row
        // built for key 5. Only the view leaves the layout; itemViews keeps its entry.
        removeView(itemViews.get(position));
        invalidate();
    }

    /**
     * The quantity is fixed at x1 and the sum shows the unit price, matching that single unit.
     */
    public void addProduct(ProductItem productItem) {
        View view = inflater.inflate(R.layout.item_product, null);
        ImageView foodImg = (ImageView) view.findViewById(R.id.product_img);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView unitPrice = (TextView) view.findViewById(R.id.unit_price);
        TextView productNum = (TextView) view.findViewById(R.id.product_num);
        TextView sum = (TextView) view.findViewById(R.id.sum);

        name.setText(productItem.getTitle());
        unitPrice.setText("单价：" + productItem.getPrice());
        productNum.setText("x1");
        sum.setText(productItem.getPrice() + "");

        imageLoader.displayImage(productItem.getThu_img() , foodImg, displayOptions);
        addView(view);
    }

    /**
     * Appends rows without clearing earlier ones; a null or empty subject list adds nothing.
     */
    public void addOrder(Order order) {
        List<ProductItem> fruitList = order.getSubject();
        if (fruitList != null && fruitList.size() > 0) {
            for (int i = 0; i < fruitList.size(); i++) {
                View view = inflater.inflate(R.layout.item_order_fruit, null);
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.price_layout);
                TextView name = (TextView) view.findViewById(R.id.fruit_name);
                TextView num = (TextView) view.findViewById(R.id.num);
                TextView price = (TextView) view.findViewById(R.id.price);
                TextView oldPrice = (TextView) view.findViewById(R.id.old_price);
                TextView nowPrice = (TextView) view.findViewById(R.id.now_price);

                // Rows are numbered from 1, so the second item titled T with num 3 shows 2.T and
                // X3.
                name.setText((i + 1) + "." + fruitList.get(i).getTitle());
                num.setText("X" + fruitList.get(i).getNum());
                // A zero price leaves the price text as the layout supplies it.
                if (fruitList.get(i).getPrice() != 0) {
                    price.setText(fruitList.get(i).getPrice() + "元");
                }
                // The old and current price block shows only when both strings are non-empty;
                // otherwise GONE removes its space.
                if (!TextUtils.isEmpty(fruitList.get(i).getOldPrice()) && !TextUtils.isEmpty(fruitList.get(i).getNowprice())) {
                    layout.setVisibility(View.VISIBLE);
                    nowPrice.setText("现价：" + fruitList.get(i).getNowprice() + "元");
                    oldPrice.setText("原价：" + fruitList.get(i).getOldPrice() + "元");
                } else {
                    layout.setVisibility(View.GONE);
                }
                // Every row of an order with pay_type 0 and opstatus -1 is drawn in the hint
                // colour.
                if(order.getPay_type().equals("0") && order.getOpstatus().equals("-1")){
                    nowPrice.setTextColor(hintColor);
                    oldPrice.setTextColor(hintColor);
                    price.setTextColor(hintColor);
                    num.setTextColor(hintColor);
                    name.setTextColor(hintColor);
                }
                addView(view);
            }
        }
        invalidate();
    }

    /**
     * One listener serves add, decrease and delete on every row, so it must tell the button and
     * the row apart from the clicked view alone. A null listener leaves those buttons without
     * handlers.
     */
    public void setProducts(Map<Integer, CartProduct> products, View.OnClickListener onClickListener) {
        // Rows from an earlier call are dropped first, so a refresh shows each entry once.
        removeAllViews();
        itemViews.clear();
        if (products != null && products.size() > 0) {
            Iterator iterator = products.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, CartProduct> entry = (Map.Entry<Integer, CartProduct>) iterator.next();
                View view = inflater.inflate(R.layout.item_product, null);
                ImageView foodImg = (ImageView) view.findViewById(R.id.product_img);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView unitPrice = (TextView) view.findViewById(R.id.unit_price);
                ImageView add = (ImageView) view.findViewById(R.id.add);
                ImageView decrease = (ImageView) view.findViewById(R.id.decrease);
                TextView count = (TextView) view.findViewById(R.id.count);
                TextView delete = (TextView) view.findViewById(R.id.delete);
                TextView productNum = (TextView) view.findViewById(R.id.product_num);
                TextView sum = (TextView) view.findViewById(R.id.sum);

                if (onClickListener != null) {
                    add.setOnClickListener(onClickListener);
                    decrease.setOnClickListener(onClickListener);
                    delete.setOnClickListener(onClickListener);
                }

                CartProduct cartProduct = entry.getValue();
                // Limited items get (特价) appended to the title.
                name.setText(cartProduct.isLimit() ? (cartProduct.getTitle() + "(特价)") : cartProduct.getTitle());
                unitPrice.setText("单价：" + cartProduct.getPrice());
                // The quantity appears twice: as the editor's count, such as 3, and as the summary
                // x3.
                count.setText(cartProduct.getNum() + "");
                productNum.setText("x" + cartProduct.getNum());
                sum.setText(cartProduct.getStringTotalPrice());
                imageLoader.displayImage(cartProduct.getThu_img(), foodImg, displayOptions);

                if (itemViews != null) {
                    itemViews.put(entry.getKey(), view);
                }
            }
        }
        showItems();
    }

    public void setEditable(boolean editable) {
        if (itemViews != null && itemViews.size() > 0) {
            Iterator iterator = itemViews.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, View> entry = (Map.Entry<Integer, View>) iterator.next();
                // INVISIBLE, unlike GONE, keeps the space of the edit controls, so the rows keep
                // the same layout in both states.
                if(editable){
                    entry.getValue().findViewById(R.id.edit_layout).setVisibility(View.VISIBLE);
                    entry.getValue().findViewById(R.id.delete).setVisibility(View.VISIBLE);
                }else{
                    entry.getValue().findViewById(R.id.edit_layout).setVisibility(View.INVISIBLE);
                    entry.getValue().findViewById(R.id.delete).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Returns the map itself, so callers see, and can change, the rows that setEditable and
     * removeItem use.
     */
    public Map<Integer, View> getItemViews() {
        return itemViews;
    }
}
