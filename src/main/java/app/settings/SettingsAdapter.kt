package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belberex.notificationcenter.databinding.ItemOptionBinding

/**
 * One row per settings item, showing its icon and label and running its click listener.
 */
class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    var items: List<SettingsItem> = emptyList()

    class SettingsViewHolder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.o())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SettingsViewHolder(ItemOptionBinding.s(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = items[position]
        holder.binding.c.setImageResource(item.icon)
        holder.binding.d.setText(item.name)
        holder.binding.o().setOnClickListener { item.clickListener() }
    }

    override fun getItemCount() = items.size
}
