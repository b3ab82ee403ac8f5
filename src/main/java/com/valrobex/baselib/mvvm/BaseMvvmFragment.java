/*
 * Fragment counterpart of the activity base: onCreateView inflates the layout through data
 * binding, and onViewCreated ties the binding to the view lifecycle, looks up the view model by
 * the fragment's first type argument, wires the loading dialog, then calls initView and
 * initObserver. It also offers a status-bar spacer and a copy-to-clipboard helper.
 */
package com.valrobex.baselib.mvvm;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.valrobex.baselib.widget.LoadingDialog;

public abstract class BaseMvvmFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {
    protected VM mViewModel;
    protected DB mDatabind;
    private LoadingDialog loadingDialog;

    public abstract int layoutId();

    public abstract void initView(View rootView);

    public abstract void initObserver();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attach is false because the fragment manager adds the returned root to the container
        // itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        return mDatabind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle ends with the view, so bound observers stop when the view is
        // destroyed even while the fragment itself lives on.
        mDatabind.setLifecycleOwner(getViewLifecycleOwner());
        // ViewModelProvider(this) scopes the view model to this fragment, not to its activity.
        mViewModel = new ViewModelProvider(this).get(BaseMvvmActivity.viewModelClass(getClass()));
        mViewModel.loading.observe(getViewLifecycleOwner(), show -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(requireActivity());
            }
            if (show) loadingDialog.show(); else loadingDialog.dismiss();
        });
        initView(view);
        initObserver();
    }

    public View getStatusBarView() {
        return BaseActivity.newStatusBarView(requireContext());
    }

    /**
     * Puts the text on the clipboard and tells the user.
     */
    public void copyTxt(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("已复制: " + text);
    }
}
