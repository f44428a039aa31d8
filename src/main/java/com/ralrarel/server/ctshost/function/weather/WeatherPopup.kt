package com.ralrarel.server.ctshost.function.weather

import android.content.Context
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import lib.hybrid.popup.HybridPopup

/**
 * Weather popup over a full-screen ad: the packed-up badge, expanded to the weather card on a tap;
 * a tap on the card packs it up again.
 */
class WeatherPopup(context: Context) : HybridPopup(context) {

    private var views: ExpandCollapseViews? = null

    override fun getCollapseTransition(): Transition = ChangeBounds()

    override fun getExpandTransition(): Transition = ChangeBounds()

    override fun onCreateView(root: ViewGroup): ExpandCollapseViews {
        val views = ExpandCollapseViews()
        views.expandedView = createExpandedView()
        views.collapsedView = FloatingWeatherPackUpView(context, null).apply {
            setOnClickListener { expand() }
        }
        this.views = views
        return views
    }

    /**
     * The weather card drops weather that arrives while it is detached, so each expand shows a new
     * card, made as it is attached.
     */
    override fun expand() {
        views?.expandedView = createExpandedView()
        super.expand()
    }

    private fun createExpandedView() = FloatingWeatherExpansionView(context, null).apply {
        setOnClickListener { collapse() }
    }
}
