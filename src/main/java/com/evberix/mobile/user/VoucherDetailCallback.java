/*
 * Fills the voucher detail screen from the coupon reply. It shows the amount twice, the validity
 * range, the minimum spend, the date obtained and a description. Null data leaves the views
 * untouched, and failure shows the server's text.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.Coupon;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.CouponResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.DateUtil;

import org.apache.http.Header;

class VoucherDetailCallback implements ResponseCallback {
    final VoucherDetailActivity activity;

    VoucherDetailCallback(VoucherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Header[] headers, Object responseBody) {
        CouponResponse response = (CouponResponse) responseBody;
        if (response.getData() != null) {
            Coupon coupon = response.getData();
            // The value is prefixed with the ¥ sign.
            activity.value1View.setText("\u00a5" + coupon.getMoney());
            activity.value2View.setText("优惠金额：" + coupon.getMoney() + "元");
            // Times arrive as seconds in strings and are multiplied by 1000 for milliseconds, so
            // "1500000000" becomes 1500000000000. A non-numeric string throws
            // NumberFormatException.
            String startDate = DateUtil.formatMillis(Long.parseLong(coupon.getStarttime()) * 1000, "yyyy-MM-dd");
            String endDate = DateUtil.formatMillis(Long.parseLong(coupon.getEndtime()) * 1000, "yyyy-MM-dd");
            activity.validTimeView.setText("有效日期：" + startDate + "-" + endDate);
            // The created date is computed here but set after the condition line, and the order of
            // the setText calls does not change the result.
            String createdDate = DateUtil.formatMillis(Long.parseLong(coupon.getCreate_time()) * 1000, "yyyy-MM-dd");
            activity.conditionView.setText("使用限制：消费满" + coupon.getUsemin() + "元");
            activity.createTimeView.setText("获取日期：" + createdDate);
            activity.instructionView.setText("优惠券说明：满" + coupon.getUsemin() + "元可抵扣" + coupon.getMoney() + "元");
        }
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse errorResponse) {
        Navigator.showToast(activity, errorResponse.getData());
    }
}
