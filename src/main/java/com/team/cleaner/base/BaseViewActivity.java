/*
 * Activity base that supplies a shared title bar, a reusable loading dialog, toast error display,
 * lazily created RxPermissions and a lock on system font scaling. onCreate registers the activity
 * with EventBus and onDestroy unregisters it and closes the dialog. Title views are looked up on
 * first use, so the layout must contain them before a title method is called. mDestroy becomes
 * true at pause when the activity is finishing, or otherwise at destroy.
 */
package com.team.cleaner.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.team.cleaner.R;
import com.team.cleaner.activity.MainActivity;
import com.team.cleaner.bean.ClickEvent;
import com.team.cleaner.dialog.LoadingDialog;
import com.team.cleaner.listener.MyOnClickListener;
import com.team.cleaner.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseViewActivity extends AppCompatActivity implements BaseView {
    protected boolean mDestroy = false;
    public Context mContext;
    public Activity mActivity;
    private TextView tvTitleContent;
    private ImageView ivTitleLeft;
    private LoadingDialog dialog;
    private View viewLine;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // EventBus registration needs at least one @Subscribe method, which onClickEvent provides.
        EventBus.getDefault().register(this);
    }

    //1 没有左边图标，只有标题
    protected final void initTitle(String titleContent) {
        initTitle(0, titleContent, "");
    }

    //1 有左边图标与标题
    protected final void initTitle(int leftIconId, String titleContent) {
        initTitle(leftIconId, titleContent, "");
    }

    //1 无右边 ， 有左边title，  点击左边就是退出
    protected final void initTitleWithBack(String titleContent) {
        initTitle(R.drawable.icon_left_back, titleContent, "");
    }

    protected final void initTitle(String content, int holderId) {
        initTitle(0, content, getString(holderId));
    }

    /**
     * Looks up the title view lazily, so this works even if initTitle was never called.
     */
    public final void changeTitle(String titleContent) {
        if (tvTitleContent == null) {
            tvTitleContent = findViewById(R.id.tv_title_content);
        }
        tvTitleContent.setText(titleContent);
    }

    //1 有左边title，无右边， 填充空 , 点击左边就是退出(R.drawable.icon_left_back)
    protected final void initTitle(String titleContent, String content) {
        initTitle(R.drawable.icon_left_back, titleContent, content);
    }

    // 设置左边图标点击与标题 , isShowLine 决定是否显示底部线
    protected final void initTitle(int leftIconId, String titleContent, String content) {
        if (ivTitleLeft == null) {
            ivTitleLeft = findViewById(R.id.iv_title_left);
        }
        if (tvTitleContent == null) {
            tvTitleContent = findViewById(R.id.tv_title_content);
        }
        if (viewLine == null) {
            viewLine = findViewById(R.id.view_title_line);
        }
        // Resets the icon visibility and click listener first, so a later call with leftIconId 0
        // removes a back button set by an earlier call.
        ivTitleLeft.setVisibility(View.GONE);
        // Hidden by default, because isShowLine returns false unless a subclass overrides it.
        viewLine.setVisibility(isShowLine() ? View.VISIBLE : View.GONE);

        ivTitleLeft.setOnClickListener(null);

        if (leftIconId != 0) {   //   左边图标
            ivTitleLeft.setImageResource(leftIconId);
            ivTitleLeft.setVisibility(View.VISIBLE);
            // The click goes through onClickTitleLeft, which by default finishes the activity.
            ivTitleLeft.setOnClickListener(new MyOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickTitleLeft(v);
                }
            }));
        }
        tvTitleContent.setText(titleContent);
    }


    //1 没有底部线
    protected boolean isShowLine() {
        return false;
    }

    //  1点击返回
    protected void onClickTitleLeft(View v) {
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    public void showLoading(String msg) {
        showLoadingDialog(msg, true);
    }

    public void showLoading(String msg, boolean isCancel) {
        showLoadingDialog(msg, isCancel);
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showSuccess(String msg) {
        // do nothing
    }

    @Override
    public void onError(int code, String errorMessage) {
        showToast(errorMessage);
    }


    public void showToast(String msg) {  ToastUtil.showToast(msg);}

    private void showLoadingDialog() {
        showLoadingDialog("正在加载...", true);
    }

    /**
     * One dialog is created and reused. Each call resets its key listener and message.
     */
    private void showLoadingDialog(String msg, boolean isCancel) {
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
        }
        if (isCancel) {
            // With isCancel, Back dismisses the dialog and finishes the activity, except when it
            // is MainActivity. Returning false leaves the key event unconsumed.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        dialogInterface.dismiss();
                        if (!(this instanceof MainActivity)) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            });
        } else {
            dialog.setOnKeyListener(null);
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    /**
     * Dismiss errors are printed and swallowed so that teardown continues.
     */
    private void closeLoadingDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Created on the first call and cached for later calls.
     */
    public RxPermissions getRxPermission() {
        if (rxPermissions != null) {
            return rxPermissions;
        }
        rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        return rxPermissions;
    }

    //想要让App任何界面都不受系统字体大小影响，全局屏蔽系统字体
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources applies the reset below whenever the new configuration carries a
        // non-default font scale.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: with a system font scale of 1.3, the configuration is replaced by defaults with
        // fontScale 1, so sp text draws at its default size.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // When finishing, mDestroy becomes true at pause, before onDestroy. markDestroyed only
        // sets the flag once.
        if (isFinishing()) {
            markDestroyed();
        }
    }

    private void markDestroyed() {
        if (mDestroy) {
            return;
        }
        mDestroy = true;
    }


    @Override
    protected void onDestroy() {
        // Unregisters before superclass teardown so that no further events are delivered.
        EventBus.getDefault().unregister(this);
        closeLoadingDialog();
        super.onDestroy();
        // Also covers activities destroyed without a finishing pause; the flag is set only once.
        markDestroyed();
    }

    /**
     * Empty subscriber that keeps EventBus registration valid; subclasses may override it to react
     * to ClickEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(ClickEvent event) {
        //do nothing
    }
}
