/*
 * Static UI helpers shared across activities. One progress dialog and one alert dialog are held in
 * static fields, so each show replaces the reference that the matching dismiss acts on. Other
 * helpers show toasts, swap a fragment into R.id.content_frame and enable or disable a view tree.
 * The open methods build an explicit Intent, attach named extras and start the target. Those that
 * use startActivityForResult pass fixed request codes (101, 102, 104 to 108), which the calling
 * activity's onActivityResult must compare against.
 */
package com.evberix.mobile.user.support;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evberix.mobile.user.ALiPayActivity;
import com.evberix.mobile.user.AboutActivity;
import com.evberix.mobile.user.AppraiseActivity;
import com.evberix.mobile.user.ComplaintActivity;
import com.evberix.mobile.user.ConfirmPayActivity;
import com.evberix.mobile.user.DeliveryAddressListActivity;
import com.evberix.mobile.user.ExchangeGiftActivity;
import com.evberix.mobile.user.ForgetPasswordActivity;
import com.evberix.mobile.user.FruitDetailActivity;
import com.evberix.mobile.user.HelpActivity;
import com.evberix.mobile.user.LoginActivity;
import com.evberix.mobile.user.MainActivity;
import com.evberix.mobile.user.ModifyNickNameActivity;
import com.evberix.mobile.user.ModifyOrderAddressActivity;
import com.evberix.mobile.user.ModifyPasswordActivity;
import com.evberix.mobile.user.PersonalSettingsActivity;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.ReceivingInfoActivity;
import com.evberix.mobile.user.RegisterActivity;
import com.evberix.mobile.user.ReturnGoodsActivity;
import com.evberix.mobile.user.ReturnGoodsListActivity;
import com.evberix.mobile.user.SelectCityActivity;
import com.evberix.mobile.user.SelectedVoucherActivity;
import com.evberix.mobile.user.SettlementActivity;
import com.evberix.mobile.user.VoucherDetailActivity;
import com.evberix.mobile.user.bean.Order;
import com.evberix.mobile.user.bean.PromotionRule;
import com.evberix.mobile.user.service.NetWorkService;
import com.evberix.mobile.user.widget.AppDialog;
import com.evberix.mobile.user.widget.DialogBuilder;

import java.io.File;

public class Navigator {

    /**
     * Only the latest dialog of each kind is referenced. Showing a second progress dialog before
     * dismissing the first leaves the first one unreachable from here.
     */
    private static ProgressDialog loadingDialog;
    private static AppDialog alertDialog;

    public static void showProgress(Context context, String message) {
        // The context needs a window token, as an Activity has, because the dialog is created and
        // shown at once with an empty title.
        loadingDialog = ProgressDialog.show(context, "", message);
    }

    public static void setProgressMessage(String message){
        // Before the first showProgress this does nothing. After a dismiss, the reference remains
        // and the hidden dialog's text is still changed.
        if(loadingDialog!=null){
            loadingDialog.setMessage(message);
        }
    }

    public static void dismissProgress() {
        if (loadingDialog != null) {
            // The reference is not cleared after dismissal, so later calls find a non-showing
            // dialog and skip it.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public static void dismissAlert() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }


    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    public static void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", posListener);
        builder.setNegativeButton("取消", negListener);
        // Storing the dialog lets dismissAlert close this one; an earlier alert is no longer
        // reachable.
        alertDialog = builder.create();
        alertDialog.show();
    }


    public static void replaceFragment(FragmentActivity activity, Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // replace removes every fragment currently in content_frame, so the activity's layout must
        // contain that id. commit is asynchronous and throws IllegalStateException if called after
        // the activity's state has been saved.
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    /**
     * 递归设置所有子 View 的可用状态
     */
    public static void setEnabledRecursive(ViewGroup group, boolean enabled) {
        // A null group is a no-op, and the group itself is left unchanged. For a LinearLayout
        // holding a Button and a FrameLayout with an EditText, the Button, FrameLayout and
        // EditText all change, but the LinearLayout does not.
        if (group != null) {
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = group.getChildAt(index);
                child.setEnabled(enabled);
                if (child instanceof ViewGroup) {
                    setEnabledRecursive((ViewGroup) child, enabled);
                }
            }
        }
    }

    /**
     * 进入水果详情页
     */
    public static void openFruitDetail(FragmentActivity activity, String fruitId, String type, int restriction, boolean isNew, int allowBuy) {
        Intent intent = new Intent(activity, FruitDetailActivity.class);
        // The receiver must read restriction and is_allow_buy as ints and is_new_user as a
        // boolean. Reading with another type returns the default instead.
        intent.putExtra("fruit_id", fruitId);
        intent.putExtra("fruit_type", type);
        intent.putExtra("restriction", restriction);
        intent.putExtra("is_new_user", isNew);
        intent.putExtra("is_allow_buy",allowBuy);
        activity.startActivity(intent);
    }

    public static void openLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    public static void openMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }


    public static void openForgetPassword(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开支付宝支付页面
     */
    public static void openAlipay(Activity activity,String orderId,String userId) {
        Intent intent = new Intent(activity, ALiPayActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("user_id",userId);
        activity.startActivity(intent);
    }

    /**
     * 打开选择代金券页面
     */
    public static void openSelectedVoucher(Activity activity,String voucherId,String buycar,float totalPrice) {
        Intent intent = new Intent(activity, SelectedVoucherActivity.class);
        intent.putExtra("voucher_id",voucherId);
        intent.putExtra("buycar",buycar);
        // total_price is a float extra, so it must be read with getFloatExtra. The result arrives
        // with request code 105.
        intent.putExtra("total_price",totalPrice);
        activity.startActivityForResult(intent, 105);
    }

    /**
     * 打开注册页面
     */
    public static void openRegister(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动网络服务
     */
    public static void startNetWorkService(Activity activity) {
        // startService creates the service only if it is not running. Later calls deliver another
        // start command to the existing instance.
        Intent intent = new Intent(activity, NetWorkService.class);
        activity.startService(intent);
    }

    /**
     * 打开个人设置
     */
    public static void openPersonalSettings(Activity activity) {
        Intent intent = new Intent(activity, PersonalSettingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开代金券详情页面
     */
    public static void openVoucherDetail(Activity activity,String voucherId) {
        Intent intent = new Intent(activity, VoucherDetailActivity.class);
        intent.putExtra("voucher_id", voucherId);
        activity.startActivity(intent);
    }

    /**
     * 打开修改密码
     */
    public static void openModifyPassword(Activity activity) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);

        activity.startActivity(intent);
        // overridePendingTransition must come right after startActivity to apply to this
        // transition.
        activity.overridePendingTransition(R.anim.int_from_right,R.anim.out_to_left);
    }

    /**
     * 打开修改昵称
     */
    public static void openModifyNickName(Activity activity) {
        Intent intent = new Intent(activity, ModifyNickNameActivity.class);
        // Result comes back with request code 106.
        activity.startActivityForResult(intent, 106);
    }

    /**
     * 打开手机图库
     *
     */
    public static void openImagePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // The picker lists external image media with any image type, and the chosen item's URI is
        // returned with request code 102.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 102);
    }

    /**
     * 打开相机
     *
     * @param file 拍照输出文件
     */
    public static void openCamera(Activity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, or file is null, nothing is launched and the caller
        // gets no result.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (file != null) {
                // With EXTRA_OUTPUT set, the camera writes the photo to file. The result for
                // request code 101 should then be read from that file, not from the returned
                // intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                activity.startActivityForResult(intent, 101);
            }
        }
    }
    /**
     * Equivalent to openSettlement(activity, "normal"), the same value as
     * UserConstants.TYPE_NORMAL.
     */
    public static void openSettlementDirect(Activity activity) {
        Intent intent = new Intent(activity, SettlementActivity.class);
        intent.putExtra("fruit_type", "normal");
        activity.startActivity(intent);
    }

    public static void openSettlement(Activity activity, String fruitType) {
        Intent intent=new Intent(activity,SettlementActivity.class);
//        设置水果类型
        intent.putExtra("fruit_type",fruitType);
        activity.startActivity(intent);
    }


    public static void openDeliveryAddressList(Activity activity) {
        Intent intent=new Intent(activity,DeliveryAddressListActivity.class);
        // Result comes back with request code 104.
        activity.startActivityForResult(intent,104);
    }


    /**
     * 打开申请退货/退款页面
     */
    public static void openReturnGoods(Activity activity,String order_id,String productId) {
        Intent intent=new Intent(activity,ReturnGoodsActivity.class);
        // Here order_id is a String, while openComplaint puts order_id as an int. Each receiver
        // must read the type its sender used.
        intent.putExtra("order_id",order_id);
        intent.putExtra("product_id",productId);
        activity.startActivity(intent);
    }

    public static void openReturnGoodsList(Activity activity, String order_no) {
        Intent intent=new Intent(activity,ReturnGoodsListActivity.class);
        intent.putExtra("order_no", order_no);
        activity.startActivity(intent);
    }
    public static void openAppraise(Activity activity,String orderId) {
        Intent intent=new Intent(activity,AppraiseActivity.class);
        // The id is passed under key order_no, the same key openReturnGoodsList uses.
        intent.putExtra("order_no",orderId);
        activity.startActivity(intent);
    }

    public static void openAbout(Activity activity) {
        Intent intent=new Intent(activity,AboutActivity.class);
        activity.startActivity(intent);
    }

    public static void openHelp(Activity activity) {
        Intent intent=new Intent(activity,HelpActivity.class);
        activity.startActivity(intent);
    }
    public static void openSelectCity(Activity activity) {
        Intent intent=new Intent(activity,SelectCityActivity.class);
        // Result comes back with request code 108.
        activity.startActivityForResult(intent,108);
    }
    public static void openConfirmPay(Activity activity) {
        Intent intent = new Intent(activity, ConfirmPayActivity.class);
        activity.startActivity(intent);
    }

    public static void openExchangeGift(Activity activity,PromotionRule rule) {
        Intent intent = new Intent(activity, ExchangeGiftActivity.class);
        // The rule is passed under key score, and the receiver must read it back with that key.
        intent.putExtra("score",rule);
        activity.startActivity(intent);
    }

    public static void openModifyOrderAddress(Activity activity, Order data) {
        Intent intent = new Intent(activity, ModifyOrderAddressActivity.class);
        // The order travels under key order, so its class must be one the Intent extras accept.
        intent.putExtra("order", data);
        activity.startActivity(intent);
    }

    public static void openReceivingInfo(Activity activity, int addressId, boolean modifyAddress) {
        Intent intent =new Intent(activity,ReceivingInfoActivity.class);
        intent.putExtra("address_id",addressId);
        intent.putExtra("modify_address",modifyAddress);
        // addressId is an int and modify_address a boolean. The result comes back with request
        // code 107.
        activity.startActivityForResult(intent,107);
    }

    public static void openComplaint(Activity activity, int orderId, String deliveryman_id) {
        Intent intent = new Intent(activity, ComplaintActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("deliveryman_id",deliveryman_id);
        activity.startActivity(intent);
    }
}
