/*
 * Opens a page that shows the fre_activity_mobile_tips layout. This class adds nothing beyond
 * naming that layout and its view model class. start launches it from any Context and adds no
 * flags to the intent.
 */
package com.ralrarel.server.ctshost.function.tips

import android.content.Context
import android.content.Intent
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.base.FreBaseViewModel
import com.ralrarel.server.ctshost.databinding.FreActivityMobileTipsBinding

class FreMobileTipsActivity : FreBaseActivity<FreBaseViewModel, FreActivityMobileTipsBinding>() {
    override fun getViewModelClass(): Class<FreBaseViewModel> = FreBaseViewModel::class.java

    override fun getBindLayoutId(): Int = R.layout.fre_activity_mobile_tips

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FreMobileTipsActivity::class.java))
        }
    }
}
