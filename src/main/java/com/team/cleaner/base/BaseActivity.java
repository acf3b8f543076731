/*
 * Generic activity base that pairs a presenter with a view binding. onCreate asks the subclass for
 * both, sets the binding root as the content view, styles the status bar and gets Firebase
 * Analytics. onDestroy detaches the presenter and unregisters the battery listener if one is set,
 * before the superclass teardown runs.
 */
package com.team.cleaner.base;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.team.cleaner.R;
import com.team.cleaner.utils.battery.BatteryListener;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

public abstract class BaseActivity<P extends BasePresenter, T extends ViewBinding> extends BaseViewActivity implements View.OnClickListener {

    public T mBinding;
    protected P mPresenter;
    protected String TAG = getClass().getSimpleName();
    protected FirebaseAnalytics mFirebaseAnalytics;
    private BatteryListener listener;

    protected abstract void initData();

    protected abstract T getViewBinding();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter, content view and analytics instance all exist before initData runs.
        mPresenter = createPresenter();
        // getViewBinding must return an inflated binding, because its root is dereferenced on the
        // next line.
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        setStatusBar();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initData();
    }

    public void setStatusBar() {
        // Gives the status bar a white background in light mode, with fitWindow keeping content
        // below the bar.
        UltimateBarX.statusBar(this)
                .colorRes(R.color.white)
                .fitWindow(true)
                .light(true)
                .apply();
    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (listener != null) {
            listener.unregister();
        }

        super.onDestroy();
    }

    /**
     * Makes this activity the click handler for each given view, so subclasses dispatch by view in
     * onClick.
     */
    public void initViewClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Empty hook; subclasses override it to handle messages.
     */
    public void handleMessage(Message msg) {
    }
}
