package com.valrobex.baselib.mvvm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * A new spacer as tall as the status bar on every call, for a page to insert at index 0 of its
     * root.
     */
    public View getStatusBarView() {
        return newStatusBarView(this);
    }

    static View newStatusBarView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()));
        return view;
    }
}
