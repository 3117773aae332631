/*
 * Shows a running screen with distance, time and calories derived from a step count, plus a
 * ranking: the first three entries fill fixed podium slots and the rest go into a list. Every view
 * is found at runtime by resource name through ResUtils rather than by generated ids. The view
 * model comes from the host activity's provider, so other fragments in that activity share the
 * same instance and its data. On first visibility the fragment attaches observers to the rank and
 * step LiveData and then starts both requests; each emission rewrites the matching views.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zm.common.BaseFragment
import com.zm.common.util.ScreenUtils
import com.zm.module.walk.core.SportStepJsonUtils
import com.zm.sport_zy.adapter.KotlinDataAdapter
import com.zm.sport_zy.bean.RankEntity
import com.zm.sport_zy.modle.HwRunViewModel

import configs.load

import utils.ResUtils

class ZyRunFragment : BaseFragment() {
    /**
     * Lazy, so activity!! is only evaluated on first use, in onFragmentFirstVisible; touching it
     * before the fragment is attached would throw.
     */
    private val viewModel by lazy { ViewModelProviders.of(activity!!).get(HwRunViewModel::class.java) }
    /**
     * Converted to pixels once, when the fragment is constructed, and reused for every list row
     * icon.
     */
    private val iconSize = ScreenUtils.dpToPx(32f)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The inflated view exists by this point, so the lookups can succeed; if a name resolves
        // to no view, ?. skips the listener silently.
        view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context, "hw_dd_run_start2"))?.setOnClickListener {
            router.push("/sport_zy/zy_running")
        }
        view?.findViewById<ImageView>(ResUtils.getIdRes(context, "hw_dd_btn_rank"))?.setOnClickListener {
            router.push("/sport_zy/zy_rank")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(ResUtils.getLayoutRes(context, "hw_run_fragment"), container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // The observers use the fragment as lifecycle owner and are registered before the requests
        // below are fired.
        viewModel.rankListData().observe(this, Observer {
            // With fewer than three entries, for example two, nothing is updated: the podium keeps
            // its old content and no list is built.
            if (it.size < 3) return@Observer
            // The image lookups use !!, so a missing podium image view throws here, while the text
            // lookups below use ?. and just skip.
            Glide.with(activity!!).load(it[0].headimgurl).into(view?.findViewById<ImageView>(ResUtils.getIdRes(context, "hw_run_img1"))!!)
            Glide.with(activity!!).load(it[1].headimgurl).into(view?.findViewById<ImageView>(ResUtils.getIdRes(context, "hw_run_img2"))!!)
            Glide.with(activity!!).load(it[2].headimgurl).into(view?.findViewById<ImageView>(ResUtils.getIdRes(context, "hw_run_img3"))!!)
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_name1"))?.text = it[0].nickname
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_name2"))?.text = it[1].nickname
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_name3"))?.text = it[2].nickname
            // The distance text is getDistanceByStep's result with a fixed unit suffix appended.
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_km1"))?.text = SportStepJsonUtils.getDistanceByStep(it[0].step) + "\u516c\u91cc"
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_km2"))?.text = SportStepJsonUtils.getDistanceByStep(it[1].step) + "\u516c\u91cc"
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_km3"))?.text = SportStepJsonUtils.getDistanceByStep(it[2].step) + "\u516c\u91cc"
            // With 10 entries, drop(3) leaves 7, numbered 4 to 10; the rank field is written onto
            // those same entity objects.
            view?.findViewById<RecyclerView>(ResUtils.getIdRes(context, "hw_rank_list"))?.let { recyclerView ->
                val ranks = it.drop(3)
                // The top three are shown separately, so the list starts at rank 4
                ranks.forEachIndexed { index, rankEntity ->
                    rankEntity.rank = index + 4
                }
                recyclerView.layoutManager = LinearLayoutManager(activity)
                // A new layout manager and adapter are built on every emission, so the list always
                // shows only the latest data.
                recyclerView.adapter = KotlinDataAdapter.Builder<RankEntity>()
                    .setData(ranks).setLayoutId(ResUtils.getLayoutRes(context, "item_rank")).bindView { itemView, itemData ->
                        itemView.findViewById<TextView>(ResUtils.getIdRes(context, "hw_rank_num"))?.text = itemData.rank.toString()
                        itemView.findViewById<ImageView>(ResUtils.getIdRes(context, "hw_rank_img"))?.load(itemData.headimgurl, null, null, iconSize)
                        itemView.findViewById<TextView>(ResUtils.getIdRes(context, "hw_rank_name"))?.text = itemData.nickname
                        itemView.findViewById<TextView>(ResUtils.getIdRes(context, "hw_rank_step"))?.text = SportStepJsonUtils.getDistanceByStep(itemData.step) + "\u516c\u91cc"
                    }.build()
            }
        })
        viewModel.stepData().observe(this, Observer {
            // One step count feeds all three figures; calories take it as a Long.
            val distanceByStep = SportStepJsonUtils.getDistanceByStep(it)
            val timeByStep = SportStepJsonUtils.getTimeByStep(it)
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_distance"))?.text = distanceByStep
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_time"))?.text = timeByStep
            view?.findViewById<TextView>(ResUtils.getIdRes(context, "hw_run_kcal"))?.text = SportStepJsonUtils.getCalorieByStep(it.toLong())
        })
        viewModel.requestRankList()
        viewModel.requestStepData()
    }

    /**
     * Only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun createInstance(): ZyRunFragment {
            return ZyRunFragment()
        }
    }
}
