/*
 * Shows a terms and privacy prompt whose body text carries two tappable, red-coloured links, plus
 * two buttons that call back to separately set listeners. onCreate inflates the layout and then
 * runs view lookup, text setup and click wiring in that order, because the later steps use the
 * views found first. Listeners may be set before or after the dialog is created, since the click
 * handlers read the fields only at click time.
 */
package com.valrobex.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.valrobex.baselib.R;

public class UserTermsDialog extends Dialog {
    private TextView cancel;
    private TextView delete;
    private TextView message;

    /**
     * Both callbacks are optional; a null listener makes its button do nothing. The dialog does
     * not dismiss itself on either click.
     */
    private onCancelOnclickListener onCancelOnclickListener;
    private onDeleteOnclickListener onDeleteOnclickListener;

    public interface onCancelOnclickListener {
        void onCancelOnclick();
    }

    public interface onDeleteOnclickListener {
        void onDeleteOnclick();
    }

    public UserTermsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDeleteOnclickListener(onDeleteOnclickListener onDeleteOnclickListener) {
        this.onDeleteOnclickListener = onDeleteOnclickListener;
    }


    public void setCancelOnclickListener(onCancelOnclickListener onCancelOnclickListener) {
        this.onCancelOnclickListener = onCancelOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_terms_popup);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // The "no" button is wired to the cancel callback and the "yes" button to the delete
        // callback.
        cancel = findViewById(R.id.no);
        delete = findViewById(R.id.yes);
        message=findViewById(R.id.message);

    }

    private void initData() {
        String content = "亲爱的用户,欢迎您使用爱字幕提词器app," +
                "同时也感谢您对爱字幕提词器的信任和喜欢!" +
                "我们非常重视您的个人信息和隐私保护,为了更好地保证您的个人权益," +
                "我们根据法律制定了《爱字幕提词器版隐私政策》和《爱字幕提词器的用户协议》。" +
                "如您同意，请点击同意开始使用爱字幕提词器APP的服务。";
        // The spans use fixed, end-exclusive character offsets into content. Any change to the
        // wording means recomputing the ranges 82–95 and 96–109 for both the link spans and the
        // colour spans.
        SpannableString spannableString =new SpannableString(content);
        //隐私政策链接
        spannableString.setSpan(new URLSpan("https://terms.example/tici-yinsi.html"),82,95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //用户协议链接
        spannableString.setSpan(new URLSpan("https://terms.example/tici-xieyi.html"),96,109,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans repeat the link ranges. EXCLUSIVE_INCLUSIVE would let text inserted at
        // the end of a range take the colour, which only matters if the text is edited later.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),82,95,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),96,109,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //通过setText将带链接的字符串放入到控件当中
        message.setText(spannableString);
        // Without LinkMovementMethod the URLSpans would still be drawn, but tapping them would not
        // open the links.
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each handler checks its listener when the click happens, so a listener set after the dialog
     * is shown still takes effect.
     */
    private void initEvent() {
        cancel.setOnClickListener(
                view -> {
                    if (onCancelOnclickListener != null) {
                        onCancelOnclickListener.onCancelOnclick();
                    }
                });
        delete.setOnClickListener(view -> {
            if (onDeleteOnclickListener != null) {
                onDeleteOnclickListener.onDeleteOnclick();
            }
        });
    }
}
