package com.evberix.mobile.user;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

/**
 * Opens a confirmation dialog when a photo thumbnail is long-pressed. The confirm and cancel
 * buttons get this listener, so the confirm button can remove the stored imageView.
 */
final class ImageLongClickListener implements View.OnLongClickListener {

    final ReturnGoodsActivity activity;
    ImageView imageView;

    ImageLongClickListener(ReturnGoodsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("是否删除当前选中图片")
                .setPositiveButton("确定", new ConfirmDeleteListener(this))
                .setNegativeButton("取消", new CancelDeleteListener(this)).create();
        dialog.show();
        // Returning false reports the long click as not consumed, so the view's ordinary click can
        // still fire.
        return false;
    }

}
