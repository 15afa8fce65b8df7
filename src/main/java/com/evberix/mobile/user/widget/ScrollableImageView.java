/*
 * Custom view that draws a bitmap unscaled at its top-left corner. setImage replaces the drawn
 * bitmap directly, while setOriginalImage keeps the given bitmap and draws one made from it by
 * Bitmap.createBitmap. Both setters request a redraw.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可滑动的图片
 * 
 */
public class ScrollableImageView extends View {
	private Bitmap image;
	private Bitmap originalImage;
	private Paint paint = new Paint();

	private int screenWidth;
	private int scrollOffset = 0;

	public ScrollableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollableImageView(Context context) {
		this(context, null);
	}

	public void setImage(Bitmap bmp) {
		this.image = bmp;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until one of the two setters has supplied a bitmap.
		if (image != null) {
			canvas.drawBitmap(image, 0, 0, paint);
		}
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setOriginalImage(Bitmap bitmap) {
		originalImage = bitmap;
		image = Bitmap.createBitmap(originalImage);
		invalidate();
	}

}
