/*
 * Base for dialog fragments that have a presenter and build their content from a ViewBinding.
 * onCreateDialog applies the style from getDialogStyle. onCreateView registers with EventBus,
 * inflates the binding and then runs initView, initData and initListener in that order. onStart
 * sizes the window from getGravity, and onDestroyView unregisters and detaches the presenter.
 * Loading calls are passed on to the host activity when it is a BaseView, and errors are shown as
 * toasts.
 */
package com.team.cleaner.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.team.cleaner.R
import com.team.cleaner.bean.ClickEvent
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.utils.log.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDialogFragment<P : BasePresenter<*>, V : ViewBinding> : DialogFragment(),
    BaseView {

    /**
     * Created lazily by getRxPermission and reused after that.
     */
    private var rxPermissions: RxPermissions? = null

    protected var log = Log(javaClass.simpleName)

    /**
     * -1 means no gravity was chosen; loadAttributes then wraps the content in both width and
     * height.
     */
    protected open fun getGravity(): Int {
        return -1
    }

    protected lateinit var mBinding: V

    /**
     * Lets callers check before touching mBinding, which is only set in onCreateView; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    fun isBindingInitialized(): Boolean {
        return this::mBinding.isInitialized
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // setStyle has to run before the dialog is built to take effect, so it comes ahead of
        // super.onCreateDialog.
        setStyle(STYLE_NORMAL, getDialogStyle())
        return super.onCreateDialog(savedInstanceState)
    }

    protected open fun getDialogStyle(): Int {
        return R.style.AIDialogStyle
    }

    /**
     * Only has an effect once the dialog exists; before that, the ?. calls do nothing.
     */
    fun setCanceled(isCancel: Boolean) {
        //点击外部 是否允许关闭弹窗
        dialog?.setCanceledOnTouchOutside(isCancel)
        dialog?.setCancelable(isCancel)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                //是否不允许返回按钮点击
                return keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN&& !isCancel
            }

        })
    }

    /**
     * 如果是与Activity绑定可以调用
     */
    protected open fun initData() {
    }

    override fun onStart() {
        // Attributes are applied before super.onStart, so the window already has its size and
        // gravity when the dialog is shown.
        loadAttributes()
        super.onStart()
    }

    protected open fun loadAttributes() {
        val layoutParams = dialog?.window?.attributes ?: return
        if (getGravity() != -1) {
            // CENTER, TOP and BOTTOM each give full width, content height and that gravity. Any
            // other value except -1 gives full width and full height and leaves gravity unset. For
            // example, Gravity.BOTTOM gives a full-width panel anchored at the bottom.
            when (getGravity()) {
                Gravity.CENTER -> {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = getGravity()
                }
                Gravity.TOP -> {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = getGravity()
                }
                Gravity.BOTTOM -> {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    layoutParams.gravity = getGravity()
                }
                else -> {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        } else {
            //由内部填充
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // Writing the params back is what makes the window apply the changed fields.
        dialog?.window?.attributes = layoutParams
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater): V
    protected open fun initView() {}

    /**
     * 如果是与Activity绑定可以调用
     */
    protected open fun initListener() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with unregister in onDestroyView, so subscribers such as onClickEvent only
        // receive events while the view exists.
        EventBus.getDefault().register(this)
        // The binding is created before the init hooks run, so they can use mBinding.
        mBinding = getViewBinding(inflater)
        initView()
        initData()
        initListener()


        return mBinding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes any earlier entry for this fragment before showing it again; exceptions
            // thrown while showing are printed rather than passed on.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // mPresenter may be null, so dialogs without a presenter skip the detach.
        mPresenter?.detachView()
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

    override fun onError(code: Int, message: String?) {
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


    protected abstract val mPresenter: P?

    open fun getRxPermission(): RxPermissions? {
        if (rxPermissions != null) {
            return rxPermissions
        }
        // Stays null while the fragment is detached, so the next call tries again.
        rxPermissions = activity?.let { RxPermissions(it) }
        rxPermissions?.setLogging(true)
        return rxPermissions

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
