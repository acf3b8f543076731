/*
 * Base for fragments that have a presenter and build their content from a ViewBinding.
 * onCreateView registers with EventBus, captures the host activity, gets FirebaseAnalytics,
 * inflates the binding and runs initView, initData and initListener in that order. onDestroyView
 * unregisters from EventBus and detaches the presenter returned by getPresenter. Loading calls are
 * passed on to the host activity when it is a BaseView, and errors are shown as toasts.
 */
package com.team.cleaner.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.tbruyelle.rxpermissions2.RxPermissions
import com.team.cleaner.bean.ClickEvent
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.utils.log.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<P : BasePresenter<*>, V : ViewBinding> : BaseViewFragment(), BaseView {
    protected lateinit var mActivity: Activity
    protected lateinit var viewBinding: V

    protected var log = Log(javaClass.simpleName)

    protected var mFirebaseAnalytics: FirebaseAnalytics? = null

    protected var rxPermissions: RxPermissions? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)
        // onCreateView needs an attached activity, because mActivity is only assigned here when
        // getActivity() is non-null and the next line reads it.
        getActivity()?.let {
            mActivity = it
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
        // The binding is ready before the init hooks run, so they can use viewBinding.
        viewBinding = getViewBinding(inflater)
        initView()
        initData()
        initListener()
        return viewBinding.root
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater): V
    protected open fun initView() {
    }

    /**
     * 如果是与Activity绑定可以调用
     */
    protected open fun initData() {}

    /**
     * 如果是与Activity绑定可以调用
     */
    protected open fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the register call in onCreateView, so EventBus delivery stops with the view.
        EventBus.getDefault().unregister(this)
        // Fragments whose getPresenter returns null skip the detach.
        getPresenter()?.detachView()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingDialog()
    }

    override fun showError(msg: String?) {
        msg?.let { ToastUtil.showToast(it) }
    }

    override fun showSuccess(msg: String?) {

    }

    override fun onError(code: Int, message: String) {

        ToastUtil.showToast(message)
    }

    /**
     * 封装了一些重复的方法 不放在baseview里面
     */
    protected open fun showLoadingDialog(message: String = "正在加载...") {
        // Does nothing when there is no host activity or it is not a BaseView; message is not
        // passed on.
        if (activity is BaseView) {
            (activity as BaseView).showLoading()
        }
    }

    protected open fun closeLoadingDialog() {
        if (activity is BaseView) {
            (activity as BaseView).hideLoading()
        }
    }


    protected abstract fun getPresenter(): P?

    open fun getRxPermission(): RxPermissions? {
        // The instance is built on the first call made while attached and then cached; while
        // detached, the method returns null and caches nothing.
        return if (rxPermissions != null) {
            rxPermissions
        } else {
            activity ?: return null
            rxPermissions = RxPermissions(activity!!)
            rxPermissions!!.setLogging(true)
            rxPermissions
        }
    }

    /**
     * 点击事件的接受
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onClickEvent(event: ClickEvent) {

    }

}
