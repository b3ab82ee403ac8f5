/*
 * Base screen that inflates its layout through data binding, fetches its view model by the class
 * named in its own type arguments, and shows or hides a loading dialog as the view model's loading
 * value flips. onCreate fixes the order: binding first, then view model, then initView and
 * initObserver, so both hooks may use mDataBind and mViewModel.
 */
package com.valrobex.baselib.mvvm;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valrobex.baselib.widget.LoadingDialog;

import java.lang.reflect.ParameterizedType;

public abstract class BaseMvvmActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity {
    protected VM mViewModel;
    protected DB mDataBind;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initObserver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBind.setLifecycleOwner(this);
        mViewModel = new ViewModelProvider(this).get(viewModelClass(getClass()));
        mViewModel.loading.observe(this, show -> {
            if (show) showLoading(); else dismissLoading();
        });
        initView(savedInstanceState);
        initObserver();
    }

    /**
     * The view model class is the first type argument that the page gives its base class.
     */
    @SuppressWarnings("unchecked")
    static <VM> Class<VM> viewModelClass(Class<?> page) {
        // Walks up from the concrete page until a superclass is written with type arguments; for
        // Foo extends BaseMvvmActivity<MyVm, MyBinding> the loop stops at once and yields MyVm,
        // while a plain subclass of Foo climbs one step to Foo first.
        while (!(page.getGenericSuperclass() instanceof ParameterizedType)) {
            page = page.getSuperclass();
        }
        return (Class<VM>) ((ParameterizedType) page.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Skips showing while the activity is finishing, and never shows the same dialog twice.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
