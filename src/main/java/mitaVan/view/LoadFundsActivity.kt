package mitaVan.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.mpossdk.databinding.LoadFundsFragmentBinding
import com.ixvaza.utils.TransitionHelper

/**
 * Tells how to load funds into the account; the complementary code that the companies list puts
 * in the intent is shown in the first step.
 */
class LoadFundsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LoadFundsFragmentBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.s1Detail.text = intent.getStringExtra(KEY_COMPLEMENTARY_CODE).orEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        TransitionHelper.backwardTransition(this)
    }

    companion object {
        private const val KEY_COMPLEMENTARY_CODE = "KEY_COMPLEMENTARY_CODE"
    }
}
