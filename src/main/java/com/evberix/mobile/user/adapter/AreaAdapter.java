/*
 * Shows LeagueInfo entries as circular name labels, with one entry highlighted as selected and
 * each entry optionally carrying a "new" badge. selectArea marks one entry's selected flag, clears
 * all the others and redraws. getView reads that flag and getIs_new to style each recycled row
 * through its AreaViewHolder. The list given to setAreas is kept as is, and selectArea changes its
 * items in place.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.LeagueInfo;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.List;

public class AreaAdapter  extends BaseAdapter {

    /**
     * Holds the caller's list by reference, so selectArea writes straight into the caller's items.
     */
    private List<LeagueInfo> areas;
    private LayoutInflater inflater;
    private Context context;

    public AreaAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<LeagueInfo> getAreas() {
        return areas;
    }

    /**
     * For 4 entries and position 2, only index 2 ends up selected. An out-of-range position such
     * as -1 clears every entry, and a null list does nothing and triggers no redraw.
     */
    public void selectArea(int position){
        if(this.areas != null){
            for(int i=0;i<areas.size();i++){
                if(i == position){
                    this.areas.get(i).setSelecteed(true);
                }else{
                    this.areas.get(i).setSelecteed(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setAreas(List<LeagueInfo> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas != null ? areas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return areas != null ? areas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The ListView calls this only while getCount is positive, which requires areas to be
        // non-null.
        LeagueInfo area = areas.get(position);
        AreaViewHolder holder;
        if(view == null) {
            view = inflater.inflate(R.layout.area_item,null);
            holder = new AreaViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.area_txt);
            view.setTag(holder);
        } else {
            holder = (AreaViewHolder)view.getTag();
        }
        holder.nameView.setText(area.getShort_name());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous entry's style.
        if(area.isSelecteed()) {
            holder.nameView.setBackgroundResource(R.drawable.area_circle_selected);
            holder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
        } else {
            holder.nameView.setBackgroundResource(R.drawable.area_circle_normal);
            holder.nameView.setTextColor(context.getResources().getColor(android.R.color.black));
        }

        // getIs_new must be non-null; only the value "1" takes this branch.
        // One badge per row, made once and then shown or hidden as the row is bound.
        if(area.getIs_new().equals("1")) {
            if(holder.newBadge == null) {
                holder.newBadge = new BadgeView(context,holder.nameView);
                holder.newBadge.setText("new");
                holder.newBadge.setTextSize(9);
                holder.newBadge.setBadgePosition(2);
                holder.newBadge.setBadgeMargin(-3,5);
                holder.newBadge.show();
            }
            holder.newBadge.setVisibility(View.VISIBLE);
        } else if(holder.newBadge != null) {
            holder.newBadge.setVisibility(View.GONE);
        }

        return view;
    }
}
