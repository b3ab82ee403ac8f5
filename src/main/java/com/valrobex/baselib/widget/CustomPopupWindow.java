/*
 * Builder collects layout, size, dim level and touch mode; create() inflates the layout and hands
 * it to the PopupWindow constructor. Dimming lowers the alpha of the host activity's window before
 * showAsDropDown and restores it to 1 on dismiss.
 */
package com.valrobex.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow that dims the page behind it to the given level while it shows.
 */
public class CustomPopupWindow extends PopupWindow {
    private final Window window;
    private final float backGroundLevel;

    private CustomPopupWindow(Builder builder) {
        super(LayoutInflater.from(builder.context).inflate(builder.layoutId, null), builder.width, builder.height);
        // Only an Activity context has a window to dim; for any other context the window is null
        // and setPageAlpha does nothing.
        window = builder.context instanceof Activity ? ((Activity) builder.context).getWindow() : null;
        backGroundLevel = builder.backGroundLevel;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        // Focusable follows the outside-touch flag, so a popup that closes on outside taps also
        // takes focus.
        setFocusable(builder.outsideTouchable);
        // Restores full opacity however the popup closes.
        setOnDismissListener(() -> setPageAlpha(1f));
    }

    private void setPageAlpha(float alpha) {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        setPageAlpha(backGroundLevel);
        super.showAsDropDown(anchor);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 1 means no dimming; a level such as 0.5 makes the page half transparent while the popup
         * shows.
         */
        private float backGroundLevel = 1f;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackGroundLevel(float level) {
            backGroundLevel = level;
            return this;
        }

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
