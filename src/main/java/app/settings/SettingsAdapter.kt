/*
 * Binds each SettingsItem to an item_option row: the icon and title come from the item's resource
 * ids, and a tap on the row calls the item's listener.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belberex.notificationcenter.databinding.ItemOptionBinding

/**
 * One row per settings item, showing its icon and label and running its click listener.
 */
class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    /**
     * Assigning a new list notifies nothing, so the rows redraw only when a notify call on the
     * adapter follows.
     */
    var items: List<SettingsItem> = emptyList()

    class SettingsViewHolder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * attachToParent is false because RecyclerView attaches the rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SettingsViewHolder(ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = items[position]
        holder.binding.optionIcon.setImageResource(item.icon)
        holder.binding.optionTitle.setText(item.name)
        // The listener is set again on every bind, so a recycled row runs the item now bound to
        // it, not an earlier one.
        holder.binding.getRoot().setOnClickListener { item.clickListener() }
    }

    override fun getItemCount() = items.size
}
