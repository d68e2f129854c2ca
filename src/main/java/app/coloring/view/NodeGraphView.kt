/*
 * Shows a node graph: its win and lose events go to the base board's handlers, start2 switches
 * tapping on, stop switches it off, and bindData hands the first config's nodes and edges to the
 * graph view.
 */
package app.coloring.view

import android.content.Context
import app.ui.binding.ViewNodeGraphBinding
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.battle.NodeWithEdge

class NodeGraphView(context: Context) : BaseBoardView(context) {
    private val binding = ViewNodeGraphBinding.inflate(layoutInflater, this, true)
    init {
        binding.apply {
            nodeView.setOnWinListener(::onWin)
            nodeView.setOnLoseListener(::onLose)
            btnNext.setOnClickListener(null)
        }
    }

    private fun setEnableTap(b: Boolean) {
        binding.nodeView.setEnableTap(b)
    }

    override fun stop() {
        super.stop()
        setEnableTap(false)
    }

    override fun start2() {
        running = true
        setEnableTap(true)
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        // Only the first item is used; if it is not a NodeWithEdge, the graph keeps whatever it
        // already held.
        val b = list.firstOrNull() as? NodeWithEdge ?: return
        val nodes = b.nodes
        val edges = b.edges
        binding.nodeView.setGraph(nodes, edges)
    }


}
