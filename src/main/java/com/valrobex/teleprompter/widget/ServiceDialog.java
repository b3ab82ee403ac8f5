package com.valrobex.teleprompter.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.valrobex.baselib.widget.UserTermsDialog;
import com.valrobex.teleprompter.R;

/**
 * The customer-service dialog: UserTermsDialog's layout and yes/no listeners with the service id in
 * place of the terms; yes copies it.
 */
public class ServiceDialog extends UserTermsDialog {

    public ServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = findViewById(R.id.message);
        message.setText("客服微信号：123456789");
        message.setMovementMethod(null);
        ((TextView) findViewById(R.id.yes)).setText("复制");
        ((TextView) findViewById(R.id.no)).setText("取消");
    }
}
