package com.ixvaza.payments.additionaldata.installmentsImplementation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.additionaldata.installmentsImplementation.R
import com.ixvaza.payments.additionaldata.installmentsImplementation.databinding.InstallmentsActivityBinding
import com.ixvaza.payments.additionaldata.installmentsImplementation.ui.fragments.InstallmentsFragment
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentRequiredData
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.IntentBuilder

/** Hosts the installments list; the fragment reads the options from this activity's intent. */
class InstallmentsActivity : AppCompatActivity() {

    private lateinit var binding: InstallmentsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstallmentsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.installments_nav_host, InstallmentsFragment()).commit()
        }
    }

    companion object {
        fun getIntentBuilder(data: InstallmentRequiredData): IntentBuilder =
            ActivityIntentBuilder().setClass(InstallmentsActivity::class.java)
                .setData(Bundle().apply { putSerializable(InstallmentsFragment.KEY_INSTALLMENTS_REQUIRED_DATA, data) })
    }
}
