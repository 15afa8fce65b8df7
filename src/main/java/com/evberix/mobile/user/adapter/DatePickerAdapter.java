/*
 * Feeds an expandable list in which each group is a day and each child is a time slot of that day.
 * A child row shows its slot label, plus a marker when the slot is flagged as selected. The
 * constructor builds a default schedule, and setDays uses it whenever it is given null, so the
 * adapter has no groups only until the first setDays call. Group rows hide their indicator image
 * while they are expanded. Selection is stored in the slot objects, so callers change the flags
 * and then notify the adapter to redraw.
 */
package com.evberix.mobile.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.DeliverySchedule;
import com.evberix.mobile.user.bean.DeliveryTimeSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DatePickerAdapter extends BaseExpandableListAdapter {
	
	private List<DeliverySchedule> defaultDays;
	private List<DeliverySchedule> days;
	private LayoutInflater inflater;
	
	public DatePickerAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		
		loadDefaults();
	}
	
	// builds the fallback pick-up slots for today, tomorrow and the day after
	private void loadDefaults() {
		// This is Calendar.AM or Calendar.PM for the local time at the moment the adapter is
		// built, so the defaults do not change later in the day.
		int amPm;
		
		defaultDays = new ArrayList<DeliverySchedule>();
		DeliverySchedule today = new DeliverySchedule();;
		DeliveryTimeSlot todaySlot = new DeliveryTimeSlot();;
		List<DeliveryTimeSlot> todaySlots = new ArrayList<DeliveryTimeSlot>();
		
		amPm = new GregorianCalendar().get(Calendar.AM_PM);
		
		// Today gets two slots before noon and only the afternoon slot after it. For example, at
		// 10:00 both slots are offered, and at 14:00 only the afternoon slot is.
		if(amPm == GregorianCalendar.AM) {
			today.setDeliver_name("今天");
			todaySlot.setReciveTime("今天上午自取");
			todaySlot.setDisplay("上午");
			todaySlots.add(todaySlot);
			
			// A new slot object is made here so that the second slot does not overwrite the first,
			// which is already in the list.
			todaySlot = new DeliveryTimeSlot();
			todaySlot.setReciveTime("今天下午自取");
			todaySlot.setDisplay("下午");
			todaySlots.add(todaySlot);
			
			today.setDeliver_time(todaySlots);
			
			defaultDays.add(today);
		} else {
			today.setDeliver_name("今天");
			todaySlot.setReciveTime("今天下午自取");
			todaySlot.setDisplay("下午");
			todaySlots.add(todaySlot);
			
			today.setDeliver_time(todaySlots);
			defaultDays.add(today);
		}
		
		// Tomorrow and the day after always get both the morning and the afternoon slots, so the
		// defaults hold three groups with five or six slots in all.
		DeliverySchedule tomorrow = new DeliverySchedule();
		tomorrow.setDeliver_name("明天");
		List<DeliveryTimeSlot> tomorrowSlots = new ArrayList<DeliveryTimeSlot>();
		
		DeliveryTimeSlot tomorrowMorningSlot = new DeliveryTimeSlot();
		tomorrowMorningSlot.setReciveTime("明天上午自取");
		tomorrowMorningSlot.setDisplay("上午");
		tomorrowSlots.add(tomorrowMorningSlot);
		
		DeliveryTimeSlot tomorrowAfternoonSlot = new DeliveryTimeSlot();
		tomorrowAfternoonSlot.setReciveTime("明天下午自取");
		tomorrowAfternoonSlot.setDisplay("下午");
		tomorrowSlots.add(tomorrowAfternoonSlot);
		
		tomorrow.setDeliver_time(tomorrowSlots);
		defaultDays.add(tomorrow);
		
		DeliverySchedule afterTomorrow = new DeliverySchedule();
		afterTomorrow.setDeliver_name("后天");
		List<DeliveryTimeSlot> afterTomorrowSlots = new ArrayList<DeliveryTimeSlot>();
		
		DeliveryTimeSlot afterTomorrowMorningSlot = new DeliveryTimeSlot();
		afterTomorrowMorningSlot.setReciveTime("后天上午自取");
		afterTomorrowMorningSlot.setDisplay("上午");
		afterTomorrowSlots.add(afterTomorrowMorningSlot);
		
		DeliveryTimeSlot afterTomorrowAfternoonSlot = new DeliveryTimeSlot();
		afterTomorrowAfternoonSlot.setReciveTime("后天下午自取");
		afterTomorrowAfternoonSlot.setDisplay("下午");
		afterTomorrowSlots.add(afterTomorrowAfternoonSlot);
		
		afterTomorrow.setDeliver_time(afterTomorrowSlots);
		defaultDays.add(afterTomorrow);
	}
	
	public List<DeliverySchedule> getDays() {
		return days;
	}

	public void setDays(List<DeliverySchedule> days) {
		// Null falls back to the same default list object every time, so selection flags set on
		// its slots persist across calls.
		if(days == null) {
			this.days = defaultDays;
		} else {
			this.days = days;
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null when no days are set or the day has no slot list; otherwise it returns the
		// slot at childPosition.
		return days != null ? (days.get(groupPosition).getDeliver_time() != null ? days.get(groupPosition).getDeliver_time().get(childPosition) : null) : null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextView childTxt;
		ImageView selector;
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.date_picker_child, null);
		}
		
		childTxt = (TextView) convertView.findViewById(R.id.child_txt);
		selector = (ImageView) convertView.findViewById(R.id.selector);
		
		// Days and the slot list are read here without null checks. getChildrenCount returns zero
		// when either is missing, so the list asks for no children in that case.
		childTxt.setText(days.get(groupPosition).getDeliver_time().get(childPosition).getDisplay());
		if(days.get(groupPosition).getDeliver_time().get(childPosition).isSelected()) {
			selector.setVisibility(View.VISIBLE);
		} else {
			selector.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Example: if the default today group was built after noon, getChildrenCount returns 1 for
		// it and 2 for each of the other two days.
		return days != null ? (days.get(groupPosition).getDeliver_time() != null ? 
				days.get(groupPosition).getDeliver_time().size():0 ): 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return days != null ? days.get(groupPosition): null;
	}

	@Override
	public int getGroupCount() {
		return days != null ? days.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView groupTxt;
		ImageView indicator;
		
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.date_picker_group, null);
		}
		
		groupTxt = (TextView) convertView.findViewById(R.id.group_txt);
		indicator = (ImageView) convertView.findViewById(R.id.indicator);
		
		groupTxt.setText(days.get(groupPosition).getDeliver_name());
		
		// The indicator is shown only while the group is collapsed.
		if(isExpanded) {
			indicator.setVisibility(View.GONE);
		} else {
			indicator.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are just positions, so they change whenever the days list is replaced.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}
	

}
