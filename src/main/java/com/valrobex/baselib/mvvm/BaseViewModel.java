package com.valrobex.baselib.mvvm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Loading is posted, so it may be shown or dismissed from any thread; the owning screen shows
 * LoadingDialog while it is true.
 */
public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    protected Context mContext;

    public void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public void showLoading() {
        loading.postValue(true);
    }

    public void dismissLoading() {
        loading.postValue(false);
    }
}
