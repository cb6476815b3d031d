/*
 * Shows one video's details. onCreate sets up the toolbar, turns the progress indicator on, and
 * asks VideoRepository for the video whose number came in the "videoNo" extra, with this activity
 * as the listener. Then exactly one of two callbacks runs. onVideoSucceed fills the views, starts
 * the player and fades the content in. onVideoFailed shows the message and closes the screen. The
 * root starts fully transparent, so nothing appears until data arrives.
 */
package kr.or.elravia.ui.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import kr.or.elravia.R
import kr.or.elravia.data.dto.Video
import kr.or.elravia.data.repository.VideoRepository
import kr.or.elravia.databinding.ActivityVideoBinding
import kr.or.elravia.utils.Common
import kr.or.norrinex.utils.AnimationUtil

class VideoActivity : AppCompatActivity(),VideoRepository.VideoDetailListener {

    lateinit var binding : ActivityVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<AppCompatTextView>(R.id.app_bar_title).text = "동영상 게시판"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.btn_back)
        Common.progressOn(this)
        // If the extra is missing, the value is -1, and it is still sent to the repository.
        val videoNo = intent.getIntExtra("videoNo",-1)
        VideoRepository().getVideoDetail(videoNo,this)

        // Hidden until the detail is loaded, then faded in
        binding.root.alpha=0f

    }

    override fun onVideoSucceed(d: Video) {
        // Both callbacks turn the progress indicator off, which matches the progressOn call in
        // onCreate.
        Common.progressOff()
        binding.name.text = d.regName
        binding.date.text = Common.dateSplitDay(d.regDate)
        binding.title.text = d.title
        binding.youtubePlayer.play(d.youtubeID)
        binding.contents.setHtmlText(d.contents)
        AnimationUtil.fadeInView(binding.root, 500)

    }

    override fun onVideoFailed(msg: String) {
        Common.progressOff()
        Common.showToast(this,msg)
        // Nothing is left to show, so the screen closes after the toast.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's Up arrow behaves like the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }



}
