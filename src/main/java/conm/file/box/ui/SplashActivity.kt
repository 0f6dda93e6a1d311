/*
 * Splash screen that reads the persisted "is_entered_home" flag to choose between two paths. On a
 * repeat visit it hides the start panel and runs a two-second animator whose end is handled by
 * AnimatorEndDispatcher. Otherwise it shows the start panel with a styled start view and
 * underlined privacy and terms links. A GrantedChangeEvent opens MainActivity and closes this
 * screen.
 */
package conm.file.box.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.AnimatorEndDispatcher
import com.bumptech.glide.AppGlobals
import com.file.manager.toolbox.spfiles.R
import app.eventbus.SubscriberActivity
import app.filebox.action.SplashClickListener
import app.installation.VersatileHolder
import app.shape.GradientDirection
import events.GrantedChangeEvent
import layouts.SplashBinding
import org.greenrobot.eventbus.Subscribe

class SplashActivity : SubscriberActivity() {
    lateinit var binding: SplashBinding

    companion object {
        const val STATE_DEFAULT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Rounds the start view's corners and fills it with a two-color gradient toward the
        // bottom.
        VersatileHolder.forView(binding.tvStart).apply {
            setCornerRadius(27f)
            setGradientColors(arrayOf("#DEF1EF", "#F2E9E0"), GradientDirection.BOTTOM)
        }

        // 根据持久化标记决定UI显示
        val isEntered = (AppGlobals.dbDao.getValue("is_entered_home") ?: "0") == "1"
        binding.containerStart.visibility = if (isEntered) View.GONE else View.VISIBLE

        // 已进入过首页时播放 2 秒动画
        if (isEntered) ValueAnimator.ofInt(0, 100).apply {
            duration = 2000L
            addListener(AnimatorEndDispatcher(this@SplashActivity, 12))
            start()
        }

        // 隐私协议与服务条款链接
        val privacyLink = getString(R.string.privacy_policy)
        // The underline spans the whole string, from 0 to its length.
        binding.tvPrivacy.text = SpannableString(privacyLink).apply {
            setSpan(
                UnderlineSpan(),
                0,
                privacyLink.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val termsLink = getString(R.string.terms_of_service)
        binding.tvTerms.text = SpannableString(termsLink).apply {
            setSpan(
                UnderlineSpan(),
                0,
                termsLink.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // --- 核心交互 ---
        binding.btnStart.setOnClickListener( SplashClickListener(this, 0))
        binding.tvPrivacy.setOnClickListener(SplashClickListener(this, 1))
        binding.tvTerms.setOnClickListener(SplashClickListener(this, 2))
    }

    @Subscribe
    fun onGrantedChange(event: GrantedChangeEvent) {
        MainActivity.enter(this); finish()
    }
}
