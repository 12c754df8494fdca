package com.ixvaza.payments.additionaldata.nationalIdImplementation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.additionaldata.nationalIdImplementation.R
import com.ixvaza.payments.additionaldata.nationalIdImplementation.databinding.NationalIdActivityBinding
import com.ixvaza.payments.additionaldata.nationalIdImplementation.ui.fragments.NationalIdFragment
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

/** Asks the cardholder's national id (document number) and returns it to the caller. */
class NationalIdActivity : AppCompatActivity() {

    private lateinit var binding: NationalIdActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NationalIdActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.national_id_nav_host, NationalIdFragment.newInstance(intent.getIntExtra(EXTRA_MIN_LENGTH, 0)))
                .commit()
        }
    }

    companion object {
        internal const val EXTRA_MIN_LENGTH = "nationalIdMinLength"

        fun getIntentBuilder(minLength: Int): IntentBuilder =
            ActivityIntentBuilder().setClass(NationalIdActivity::class.java)
                .setData(Bundle().apply { putInt(EXTRA_MIN_LENGTH, minLength) })
    }
}
