/*
 * Feeds the recommended-function cards through the base adapter: refresh replaces the whole list,
 * and each bound card's binding gets a click handler built from the view model, the item and the
 * item's position in the current data.
 */
package com.ralrarel.server.ctshost.function.traffic

import app.traffic.funcs.model.FuncItemData
import app.traffic.ui.FuncItemClickHandler
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseAdapter
import com.ralrarel.server.ctshost.databinding.FreTrafficRecommendFuncItemBinding
import com.ralrarel.server.ctshost.function.traffic.viewmodel.ActTrafficViewModel

/** The recommended-function cards of the traffic page; a card's click is routed by the view model. */
class FuncListAdapter(private val vm: ActTrafficViewModel) :
    FreBaseAdapter<FuncItemData, FreTrafficRecommendFuncItemBinding>(R.layout.fre_traffic_recommend_func_item) {

    /**
     * Hands the list to the base adapter's setNewData, which replaces the previous items instead
     * of appending to them.
     */
    fun refresh(list: List<FuncItemData>) {
        setNewData(list)
    }

    override fun onBind(binding: FreTrafficRecommendFuncItemBinding, item: FuncItemData) {
        // The position comes from an equality lookup in the current data, so an item equal to an
        // earlier one gets the earlier one's index.
        binding.state = FuncItemClickHandler(vm, item, mData.indexOf(item))
    }
}
