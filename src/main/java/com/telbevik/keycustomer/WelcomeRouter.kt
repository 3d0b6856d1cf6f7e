/*
 * Hands the start decision to the presenter through a single shared, stateless instance.
 */
package com.telbevik.keycustomer

/**
 * 启动页检查完（广告已取到或失败）后决定往哪走：页面已在关闭（如签名校验未通过）时不再跳转
 */
class WelcomeRouter {

    fun start(activity: BaseActivity<*>, presenter: WelcomePresenter) {
        // The activity's finishing flag is what arrives as needLogin.
        presenter.onStartChecked(activity.isFinishing)
    }

    companion object {
        private val instance = WelcomeRouter()

        fun getInstance(): WelcomeRouter = instance
    }
}
