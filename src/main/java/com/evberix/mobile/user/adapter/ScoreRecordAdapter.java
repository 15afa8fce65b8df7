/*
 * Lists PromotionRule records as score history rows showing the rule name, the creation date and
 * the score with a plus sign. setRecords replaces the list, sets the empty flag from whether the
 * list is null, and redraws. isEmpty returns that flag instead of checking the size, so an empty
 * non-null list does not count as empty. getView finds its three text views again on every bind
 * instead of keeping a holder.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.PromotionRule;
import com.evberix.mobile.user.util.DateUtil;

import java.util.List;

public class ScoreRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private boolean empty = false;
    private List<PromotionRule> records;


    public ScoreRecordAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<PromotionRule> getRecords() {
        return records;
    }

    public void setRecords(List<PromotionRule> records) {
        this.records = records;
        if (this.records == null) {
            this.empty = true;
        } else {
            this.empty = false;
        }
        notifyDataSetChanged();
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never asked for a position in that case.
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (records != null) ? records.get(position) : records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEmpty() {
        return this.empty;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = inflater.inflate(R.layout.item_score_record, null);
        }
        // The row has no tag holder, so each bind repeats these three lookups, including on
        // recycled views.
        TextView ruleName = (TextView) view.findViewById(R.id.rule_name);
        TextView createTime = (TextView) view.findViewById(R.id.create_time);
        TextView score = (TextView) view.findViewById(R.id.score);

        ruleName.setText(records.get(position).getRule_name());
        // getCreate_time must be a decimal count of seconds since the epoch, or parsing throws.
        // Multiplying by 1000 gives milliseconds, and the dashes of the yyyy-MM-dd result are then
        // replaced with dots.
        createTime.setText(DateUtil.formatMillis(Long.parseLong(records.get(position).getCreate_time()) * 1000, "yyyy-MM-dd").replaceAll("-", "."));
        score.setText("+" + records.get(position).getScore());

        return view;
    }

}
