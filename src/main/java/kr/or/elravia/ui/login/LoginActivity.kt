/*
 * Runs the login screen: a click sends the trimmed id and password to the view model and shows a
 * progress indicator. A successful login starts a second step: the activity fetches the FCM token,
 * saves the auth string in memory and in preferences, and sends the token to the server through
 * the view model. Only a confirmed FCM registration (fcmData) opens MainActivity. Any error from
 * either step arrives on errorData, which hides progress and shows the message. The text watcher
 * keeps the button enabled only while both fields hold text.
 */
package kr.or.elravia.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import kr.or.elravia.R
import kr.or.elravia.databinding.ActivityLoginBinding
import kr.or.elravia.ui.MainActivity
import kr.or.elravia.utils.Common
import kr.or.elravia.utils.Constants
import kr.or.elravia.utils.Dlog
import kr.or.elravia.utils.GlobalApplication
import kr.or.elravia.utils.SharedPreference

class LoginActivity : AppCompatActivity(), TextWatcher {
    lateinit var binding: ActivityLoginBinding
    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        setContentView(binding.root)

        // Each login result triggers a fresh FCM token request. If that request fails, progress is
        // hidden and nothing is stored, so the user stays on this screen.
        viewModel.authData.observe(this, Observer {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            firebaseMessaging.token.addOnCompleteListener(OnCompleteListener<String?> { task ->

                if (!task.isSuccessful) {
                    Dlog.d("fcm token 발급 실패")
                    Common.progressOff()
                    Common.showToast(this, "로그인 실패")
                    return@OnCompleteListener
                }

                val token = task.result
                // For example, token_type "Bearer" and access_token "abc" give "Bearer abc".
                val authStr = it.token_type+" "+it.access_token

                GlobalApplication.INSTANCE.authStr = authStr
                SharedPreference.setAuthStrPref(this, authStr)
                Dlog.d("fcm : $token")
                // Progress stays on here; only the fcmData or errorData observer turns it off, so
                // navigation waits for the server to accept the token.
                viewModel.setFcm(token.toString())

                FirebaseMessaging.getInstance().subscribeToTopic(Constants.NOTI_TOPIC_ALL)
                // Subscribes to the shared topic and to a topic named after this member's memNo.
                FirebaseMessaging.getInstance().subscribeToTopic(Constants.NOTI_TOPIC_PERSNAL+it.memNo)
                SharedPreference.setPushPref(this, true)
            })


        })

        // finish() removes the login screen, so Back from MainActivity does not return here.
        viewModel.fcmData.observe(this, Observer {
            Dlog.d(it)
            Common.progressOff()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        })

        viewModel.errorData.observe(this, Observer {
            Common.progressOff()
            Common.showToast(this, it)
        })

        with(binding) {

            loginBtn.setOnClickListener {
                val id = idInput.text.toString().trim()
                val pw = pwInput.text.toString().trim()

                if(id.isNotEmpty() && pw.isNotEmpty()) {
                    viewModel.setLogin(id, pw)
                    Common.progressOn(this@LoginActivity)
                } else Common.showToast(this@LoginActivity, "아이디와 비밀번호를 입력하세요")
            }

            parentLayout.setOnClickListener {
                Common.hideKeyboard(this@LoginActivity, it)
            }

            idInput.addTextChangedListener(this@LoginActivity)
            pwInput.addTextChangedListener(this@LoginActivity)
        }

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Both fields share this callback, so typing in either one rechecks both values.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val id = binding.idInput.text.toString()
        val pw = binding.pwInput.text.toString()

        if (id.isNotEmpty() && pw.isNotEmpty()) {
            binding.loginBtn.isEnabled = true
            binding.loginBtn.setBackgroundResource(R.drawable.round_primary_25)
        } else {
            binding.loginBtn.isEnabled = false
            binding.loginBtn.setBackgroundResource(R.drawable.round_drak4_25)
        }
    }

    override fun afterTextChanged(p0: Editable?) {
    }

}
