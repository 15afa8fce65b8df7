/*
 * Feeds a ListView with an optional header row for a running or an upcoming activity, followed by
 * one row per product of an ActivityConfig. getCount, getItem, isEnabled, getItemViewType and
 * getView all use one position rule: when getNow_hd or getNext_hd is non-null, position 0 is the
 * header and the product index is position minus 1. The upcoming-activity header starts a
 * CountdownTask on this adapter's Timer, and that task writes the time left into the header's
 * views. setActivityInfo or setData must supply a config before getItem, getItemViewType or
 * isEnabled run, because they read activityInfo directly.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.ActivityConfig;
import com.evberix.mobile.user.bean.ProductItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Timer;

public class ActivityProductAdapter extends BaseAdapter {

    private ActivityConfig activityInfo;  //活动配置
    private List<ProductItem> products; //商品信息
    private Context context;
    /**
     * isEmpty reports this flag instead of deriving a value from getCount, and only setEmpty and
     * reset change it.
     */
    private boolean empty = false;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once here: the same drawable is shown for loading, an empty URI and a failure, images
     * are cached in memory and on disc, and RGB_565 decoding uses two bytes per pixel.
     */
    private DisplayImageOptions displayOptions;
    /**
     * Given to every product row's rob button, so the handler receives only the clicked view and
     * not a row index.
     */
    private View.OnClickListener robListener;

    /**
     * A java.util.Timer runs its tasks one after another on a single thread. A newly scheduled
     * countdown therefore starts only after the previous run() loop has returned, and the
     * cancelled flag is what makes that loop return.
     */
    private Timer timer;
    private CountdownTask countdown;


    public ActivityProductAdapter(Context context, View.OnClickListener robListener) {
        this.context = context;
        this.robListener = robListener;
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.public_default_header)
                .showImageForEmptyUri(R.drawable.public_default_header)
                .showImageOnFail(R.drawable.public_default_header).cacheInMemory(true).cacheOnDisc(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        this.timer = new Timer();
    }

    public List<ProductItem> getProducts() {
        return products;
    }

    /**
     * Unlike setData, this does not redraw the list. A null config leaves the old products list in
     * place, but getCount still returns 0 because it checks activityInfo first.
     */
    public void setActivityInfo(ActivityConfig activityInfo) {
        this.activityInfo = activityInfo;
        if (this.activityInfo != null) {
            this.products = this.activityInfo.getProduct();
        }
    }

    /**
     * Replaces the config and its products (null drops both) and redraws the list.
     */
    public void setData(ActivityConfig activityInfo) {
        this.activityInfo = activityInfo;
        this.products = activityInfo == null ? null : activityInfo.getProduct();
        notifyDataSetChanged();
    }

    /**
     * Only changes what isEmpty returns, and the list notices it at its next data change
     * notification.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /**
     * Cancelling only the TimerTask does not stop a run() already in progress. Setting the
     * cancelled flag first lets its loop exit on the next tick. Only the most recently scheduled
     * task is held here; binding the waiting header again stops the one before it.
     */
    public void reset() {
        // The empty flag follows whether a config is present, not whether that config has
        // products.
        if (this.activityInfo == null) {
            this.empty = true;
        } else {
            this.empty = false;
        }
        if (countdown != null) {
            countdown.setCancelled(true);
            countdown.cancel();
            countdown = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (activityInfo != null) {
            if ((activityInfo.getNext_hd() != null || activityInfo.getNow_hd() != null) && products != null) {
                count = products.size() + 1;
            } else if ((activityInfo.getNext_hd() != null || activityInfo.getNow_hd() != null)) {
                count = 1;
            } else if (products != null) {
                count = products.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the header row when there is one, so products start at position 1.
        if (activityInfo.getNext_hd() != null || activityInfo.getNow_hd() != null)
            position -= 1;
        return products != null && position >= 0 ? products.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // getNow_hd is tested first, so when both activities are present the header is the running
        // type 0. Every position after 0, and position 0 when there is no header, is a product row
        // of type 2.
        if (position == 0 && activityInfo.getNow_hd() != null) {
            return 0;
        } else if (position == 0 && activityInfo.getNext_hd() != null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        // The three types match the three layouts, so the ListView hands back only a recycled view
        // of the same type and the holder fields read below are the ones that were filled.
        return 3;
    }


    @Override
    public boolean isEnabled(int position) {
        // 如果是第一项则排除listview的item点击事件
        if (position == 0 && (activityInfo.getNow_hd() != null || activityInfo.getNext_hd() != null)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isEmpty() {
        // Can disagree with getCount: a header with no products gives one row, yet setEmpty(true)
        // still makes this report empty.
        return empty;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ActivityViewHolder holder;
        // The type is computed once so that the creation switch and the binding switch below agree
        // on the layout.
        int type = getItemViewType(position);
        if (view == null) {
            holder = new ActivityViewHolder(this);
            switch (type) {
                case 0:// 进行中活动
                    view = LayoutInflater.from(context).inflate(R.layout.activity_begin_top, null);
                    holder.activityTitleView = (TextView) view.findViewById(R.id.activity_title);
                    break;
                case 1: //等待活动
                    view = LayoutInflater.from(context).inflate(R.layout.activity_wait_top, null);
                    holder.hourView = (TextView) view.findViewById(R.id.hour);
                    holder.minuteView = (TextView) view.findViewById(R.id.minute);
                    holder.secondView = (TextView) view.findViewById(R.id.second);
                    holder.activityWaitTitleView = (TextView) view.findViewById(R.id.activity_wait_title);
                    holder.beginTimeView = (TextView) view.findViewById(R.id.begin_time);
                    break;
                case 2:// 商品信息部分
                    view = LayoutInflater.from(context).inflate(R.layout.special_product_list_item, null);
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.oldPriceView = (TextView) view.findViewById(R.id.old_price);
                    holder.nowPriceView = (TextView) view.findViewById(R.id.now_price);
                    holder.countView = (TextView) view.findViewById(R.id.count);
                    holder.leaveView = (TextView) view.findViewById(R.id.leave);
                    holder.robView = (ImageView) view.findViewById(R.id.rob);
                    holder.fruitImgView = (ImageView) view.findViewById(R.id.fruit_img);
                    break;
            }
            view.setTag(holder);
        } else {
            holder = (ActivityViewHolder) view.getTag();
        }
        switch (type) {
            case 0:  //进行中
                holder.activityTitleView.setText(activityInfo.getNow_hd().getTitle());
                break;
            case 1: //等待
                holder.activityWaitTitleView.setText(activityInfo.getNext_hd().getTitle());
                holder.beginTimeView.setText(activityInfo.getNext_hd().getSt());
                // getSt must hold at least two numeric parts split by colons, or parsing throws,
                // and any third part is ignored. For "14:30", time is 14*3600 + 30*60 = 52200
                // seconds since midnight, the same scale CountdownTask uses.
                String[] times = activityInfo.getNext_hd().getSt().split(":");
                long time = Long.parseLong(times[0]) * 3600 + Long.parseLong(times[1]) * 60;
                if (countdown != null) {
                    countdown.setCancelled(true);
                    countdown.cancel();
                }
                countdown = new CountdownTask(this, time, holder);
                // Every bind of the waiting header stops the task kept in countdown, then
                // schedules a fresh one with no delay in its place.
                timer.schedule(countdown, 0);
                break;
            case 2:// 普通商品信息
                // Applies the same one-row shift as getItem, so when a header exists the first
                // product is bound at list position 1.
                if (activityInfo.getNext_hd() != null || activityInfo.getNow_hd() != null) //包含活动标题的情况
                    position -= 1;
                holder.titleView.setText(products.get(position).getTitle());
                holder.leaveView.setText("还剩：" + products.get(position).getKucun() + "份");
                holder.oldPriceView.setText("原价：" + products.get(position).getShichangjia() + "元");
                holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.nowPriceView.setText("¥" + products.get(position).getPrice()+"/");
                holder.countView.setText(products.get(position).getDanwei());
                imageLoader.displayImage(products.get(position).getThu_img(), holder.fruitImgView, displayOptions);

                // With only an upcoming activity, every product shows the wait icon whatever its
                // stock. Otherwise the rob icon is set and then swapped for the sold-out icon when
                // getKucun is 0 or less.
                if (activityInfo.getNow_hd() == null && activityInfo.getNext_hd() != null) { // 等待活动
                    holder.robView.setImageResource(R.drawable.ic_wait_rob);
                } else {
                    holder.robView.setImageResource(R.drawable.rob_drawable);
                    if (products.get(position).getKucun() <= 0) { //判断商品是否抢完
                        holder.robView.setImageResource(R.drawable.ic_rob_over);
                    }
                }

                // Set again on every bind because recycled rows share one listener, and nothing
                // here tags the button with its row position.
                holder.robView.setOnClickListener(robListener);
                break;
        }

        return view;
    }
}
