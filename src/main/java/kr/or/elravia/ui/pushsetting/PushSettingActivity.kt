/*
 * Lets the user turn push notifications on or off with one switch, backed by a stored preference.
 * onCreate builds the view binding before handing control to the base class, which takes its
 * layout, title, UI setup and listeners from the overrides here. setUI shows the saved choice.
 * Flipping the switch subscribes to or unsubscribes from a shared topic and a per-member topic,
 * then saves the new state so the next visit shows it.
 */
package kr.or.elravia.ui.pushsetting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.google.firebase.messaging.FirebaseMessaging
import kr.or.elravia.base.AppBarActivity
import kr.or.elravia.databinding.ActivityPushSettingBinding
import kr.or.elravia.utils.Constants
import kr.or.elravia.utils.GlobalApplication
import kr.or.elravia.utils.SharedPreference

class PushSettingActivity : AppBarActivity() {
    lateinit var binding : ActivityPushSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before the base class asks for the layout
        binding = ActivityPushSettingBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun setLayoutId(): View {
        return binding.root
    }

    override fun setTitleText(): String = "알림 설정"

    override fun setUI() {
        // The switch only reflects the stored flag here; the topic calls happen in the change
        // listener.
        binding.pushSwitch.isChecked = SharedPreference.getPushPref(this)
    }

    override fun setListener() {
        binding.pushSwitch.setOnCheckedChangeListener(object:CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked){
                    // On is handled as two subscriptions: the shared topic, plus the personal
                    // topic built by appending memNo to a constant prefix.
                    FirebaseMessaging.getInstance().subscribeToTopic(Constants.NOTI_TOPIC_ALL)
                    // Subscribe to the member's own topic
                    FirebaseMessaging.getInstance().subscribeToTopic(Constants.NOTI_TOPIC_PERSNAL+GlobalApplication.INSTANCE.memInfo?.memNo)
                }else if(!isChecked){
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.NOTI_TOPIC_ALL)
                    // Unsubscribe from the member's own topic
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(Constants.NOTI_TOPIC_PERSNAL+GlobalApplication.INSTANCE.memInfo?.memNo)

                }
                // The flag is saved on both branches, and it is written without waiting for the
                // topic calls to finish.
                SharedPreference.setPushPref(this@PushSettingActivity, isChecked)
            }
        })
    }
}
