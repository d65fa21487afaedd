package au.com.norvilio.endoflife

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.EndOfLifeBinding
import design.CompetitionResIds
import app.ui.extensions2.loadDrawableRes

class EndOfLifeActivity : AppCompatActivity() {

    /**
     * Opens the url in whatever activity handles ACTION_VIEW. If nothing can handle it, the tap
     * does nothing.
     */
    fun openUrl(url: String){
        val uri = Uri.parse(url)
        Intent(Intent.ACTION_VIEW, uri).let {
            // This check avoids ActivityNotFoundException when no handler is installed.
            if (it.resolveActivity(packageManager) != null) {
                startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EndOfLifeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activitySplashBg.loadDrawableRes(CompetitionResIds.splashBackground)

        binding.portalButton.setOnClickListener {
            openUrl("https://www.league.example/")
        }
        binding.registrationButton.setOnClickListener {
            openUrl("https://id.league.example/register")
        }
    }
}
